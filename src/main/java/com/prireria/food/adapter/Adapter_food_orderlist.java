/*
 * Shows only the thumbnail of each goods line of an order detail, loaded by Glide from the image
 * host plus goods_thumb into the settlement image view. No text is bound and no click targets are
 * registered.
 */
package com.prireria.food.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireria.food.R;
import com.prireria.food.bean.OrderDetails_bean;

import java.util.List;

public class Adapter_food_orderlist extends BaseQuickAdapter<OrderDetails_bean.DataInfoBean.GoodsListBean, BaseViewHolder> {
    public Adapter_food_orderlist(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetails_bean.DataInfoBean.GoodsListBean item) {
        Glide.with(mContext)
                .load("http://www.shop-images.example/" + item.getGoods_thumb())
                .crossFade()
                .into((ImageView) helper.getView(R.id.food_settlement_iv_img));
    }
}
