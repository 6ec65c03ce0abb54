package com.prireria.food.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireria.food.R;
import com.prireria.food.bean.OrderDetails_bean;

import java.util.List;

/**
 * Goods rows on the order details screen. Same item layout as Adapter_Order_list, but the price
 * comes from goods_price.
 */
public class Adapter_OrderDetails extends BaseQuickAdapter<OrderDetails_bean.DataInfoBean.GoodsListBean, BaseViewHolder> {
    public Adapter_OrderDetails(int layoutResId, List data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderDetails_bean.DataInfoBean.GoodsListBean item) {
        helper.setText(R.id.item_orderdetails_title, item.getGoods_name());
        helper.setText(R.id.item_orderdetails_price, item.getGoods_price());
        // The quantity is prefixed with the multiplication sign U+00D7, so 2 shows as "×2".
        helper.setText(R.id.item_orderdetails_num, "\u00D7" + item.getGoods_number());
        Glide.with(mContext)
                .load("http://www.shop-images.example/" + item.getGoods_thumb())
                .crossFade()
                .into((ImageView) helper.getView(R.id.item_orderdetails_pic));

    }
}
