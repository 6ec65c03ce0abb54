/*
 * Binds goods rows for the right-hand category list with name, price and a thumbnail that Glide
 * fetches from the image host plus the item's relative image path. Taps on the title, price, image
 * and add button are each registered as child clicks. The host's child-click callback tells them
 * apart by view id.
 */
package com.prireria.food.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireria.food.R;
import com.prireria.food.bean.Food_list_bean;

import java.util.List;

public class Adapter_Category_right extends BaseQuickAdapter<Food_list_bean.DataInfoBean, BaseViewHolder> {
    public Adapter_Category_right(int layoutResId, List data) {
        super(layoutResId, data);
    }
    private boolean flag = false;

    public void add_flag(boolean flag) {
    }

    @Override
    protected void convert(BaseViewHolder helper, Food_list_bean.DataInfoBean item) {
        helper.setText(R.id.right_item_text_title, item.getGoods_name())
                .addOnClickListener(R.id.right_item_text_title);
        // The price gets a ¥ prefix, so a shop_price of 12.50 shows as ¥12.50.
        helper.setText(R.id.right_item_text_price, "\u00A5" + item.getShop_price())
                .addOnClickListener(R.id.right_item_text_price)
                .addOnClickListener(R.id.right_item_iv_img)
                .addOnClickListener(R.id.right_item_btn_add);
        Glide.with(mContext)
                .load("http://www.shop-images.example/" + item.getGoods_img())
                .crossFade()
                .into((ImageView) helper.getView(R.id.right_item_iv_img));
    }
}
