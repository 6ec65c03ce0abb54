/*
 * Shows one title per menu entry and registers that same title view as a child click target, so a
 * tap on a row's text reaches whatever child-click listener the owner sets on the adapter.
 */
package com.prireria.food.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireria.food.R;
import com.prireria.food.bean.bean_Hmenus;

import java.util.List;

public class Adapter_setting_list extends BaseQuickAdapter<bean_Hmenus, BaseViewHolder> {
    public Adapter_setting_list(@LayoutRes int layoutResId, @Nullable List<bean_Hmenus> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, bean_Hmenus item) {
        helper.setText(R.id.info_setting_item_textview, item.getTitle())
                .addOnClickListener(R.id.info_setting_item_textview);
    }
}
