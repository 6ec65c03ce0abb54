/*
 * Binds the goods lines nested inside each order row with name, shop price, quantity and a Glide
 * thumbnail from the image host plus goods_thumb. No click targets are registered here. The order
 * list adapter sets the item-click listener that opens order details.
 */
package com.prireria.food.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireria.food.R;
import com.prireria.food.bean.Order_bean;

import java.util.List;

public class Adapter_Order_list extends BaseQuickAdapter<Order_bean.GoodsBean, BaseViewHolder> {
    public Adapter_Order_list(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Order_bean.GoodsBean item) {
        helper.setText(R.id.item_orderdetails_title, item.getGoods_name());
        helper.setText(R.id.item_orderdetails_price, item.getShop_price());
        // Prefixing with a string turns the number into text, so a goods_number of 2 becomes ×2.
        helper.setText(R.id.item_orderdetails_num, "\u00D7" + item.getGoods_number());
        Glide.with(mContext)
                .load("http://www.shop-images.example/" + item.getGoods_thumb())
                .crossFade()
                .into((ImageView) helper.getView(R.id.item_orderdetails_pic));

    }
}
