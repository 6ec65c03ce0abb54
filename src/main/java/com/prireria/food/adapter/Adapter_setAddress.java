/*
 * Fills each address row with consignee and phone, then city and address, and lets taps on the
 * edit control reach the adapter's child-click listener. A marker line is shown only on the row
 * whose adapter position equals the selected position.
 */
package com.prireria.food.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireria.food.R;
import com.prireria.food.bean.Address_bean;

import java.util.List;

public class Adapter_setAddress extends BaseQuickAdapter<Address_bean.DataInfoBean, BaseViewHolder> {
    /**
     * Starts at the first row. The setter only stores the value, so rows that are already bound
     * keep their marker until they are bound again, for example after notifyDataSetChanged.
     */
    private int selectedPosition = 0;
    public Adapter_setAddress(@LayoutRes int layoutResId, @Nullable List<Address_bean.DataInfoBean> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, Address_bean.DataInfoBean item) {
        helper.setText(R.id.set_address_item_title, item.getConsignee() + "      " + item.getTel())
                .setText(R.id.set_address_item_ads, item.getAddress_city() + item.getAddress())
                .addOnClickListener(R.id.set_address_item_edit);
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setVisible(R.id.set_address_line, true);
        } else {
            helper.setVisible(R.id.set_address_line, false);
        }
    }
}
