/*
 * Binds home menu entries, showing each item's title and a local drawable taken from its image
 * resource id, with no network loading and no click targets registered.
 */
package com.prireria.food.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireria.food.R;
import com.prireria.food.bean.bean_Hmenus;

import java.util.List;

public class Adapter_HomeMenu extends BaseQuickAdapter<bean_Hmenus, BaseViewHolder> {
    public Adapter_HomeMenu(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, bean_Hmenus item) {
        helper.setText(R.id.hmenu_title_item, item.getTitle());
        helper.setImageResource(R.id.hmenu_img_item, item.getImg());
    }
}
