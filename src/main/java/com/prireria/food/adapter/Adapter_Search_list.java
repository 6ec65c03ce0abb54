/*
 * Binds search result rows with name, price text and a Glide image from the image host plus
 * goods_img. The title, price, image, add button and row container are all registered as
 * child-click targets. The host's child-click callback receives each tap and tells them apart by
 * view id.
 */
package com.prireria.food.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireria.food.R;
import com.prireria.food.bean.Search_bean;

import java.util.List;

public class Adapter_Search_list extends BaseQuickAdapter<Search_bean.DataInfoBean, BaseViewHolder> {
    public Adapter_Search_list(int layoutResId, List data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Search_bean.DataInfoBean item) {
        helper.setText(R.id.right_item_text_title, item.getGoods_name())
                .addOnClickListener(R.id.right_item_text_title);
        // The price is shown as the server string, with no currency sign added.
        helper.setText(R.id.right_item_text_price, item.getShop_price())
                .addOnClickListener(R.id.right_item_text_price)
                .addOnClickListener(R.id.right_item_iv_img)
                .addOnClickListener(R.id.right_item_btn_add)
                .addOnClickListener(R.id.right_item_ry);

        Glide.with(mContext)
                .load("http://www.shop-images.example/" +item.getGoods_img())
                .crossFade()
                .into((ImageView) helper.getView(R.id.right_item_iv_img));

    }
}
