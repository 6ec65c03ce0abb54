/*
 * Shows only the thumbnail of each cart item for settlement, loaded by Glide from the image host
 * plus goods_thumb. No text, price or click target is bound.
 */
package com.prireria.food.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireria.food.R;
import com.prireria.food.bean.Settlement_bean;

import java.util.List;

public class Adapter_food_settlement extends BaseQuickAdapter<Settlement_bean.CartGoodsBean, BaseViewHolder> {
    public Adapter_food_settlement(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Settlement_bean.CartGoodsBean item) {
        Glide.with(mContext)
                .load("http://www.shop-images.example/" + item.getGoods_thumb())
                .crossFade()
                .into((ImageView) helper.getView(R.id.food_settlement_iv_img));
    }
}
