/*
 * Binds info-list rows from menu items: the title text, which is registered as a child-click
 * target, and an icon drawn from the item's drawable resource id.
 */
package com.prireria.food.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireria.food.R;
import com.prireria.food.bean.bean_Hmenus;

import java.util.List;

public class Adapter_Info_list extends BaseQuickAdapter<bean_Hmenus, BaseViewHolder> {
    public Adapter_Info_list(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, bean_Hmenus item) {
        // Taps on the title arrive in the host's child-click callback with this text view's id.
        helper.setText(R.id.info_list_item_textview, item.getTitle())
                .addOnClickListener(R.id.info_list_item_textview);
        // A value of 0 means no icon. Resource 0 clears the image view, which a recycled row reuses.
        if(item.getImg()!=0){
        helper.setImageResource(R.id.info_list_item_imageView,item.getImg());
        }else{
        helper.setImageResource(R.id.info_list_item_imageView,0);
        }
    }
}
