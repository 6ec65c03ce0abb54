/*
 * Binds order menu titles. It shows the second text view only on the row whose adapter position
 * equals the stored selected index, which starts at 0, and hides it on every other row.
 */
package com.prireria.food.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireria.food.R;
import com.prireria.food.bean.bean_Hmenus;

import java.util.List;

public class Adapter_orderMenus extends BaseQuickAdapter<bean_Hmenus, BaseViewHolder> {

    public Adapter_orderMenus(int layoutResId, List data) {
        super(layoutResId, data);
    }

    private int selectedPosition = 0;

    /**
     * Only stores the index; the caller must refresh the adapter so the previous and new rows
     * rebind.
     */
    public void setSelectedPosition(int position) { //更新list的条目布局
        selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, bean_Hmenus item) {
        helper.setText(R.id.item_order_menu_tv1, item.getTitle());
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setVisible(R.id.item_order_menu_tv2, true);
        } else {
            helper.setVisible(R.id.item_order_menu_tv2, false);

        }

    }
}
