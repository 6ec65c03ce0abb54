/*
 * Binds saved-shop rows, filling name, time, address and distance text straight from each
 * Shop_bean. Only the row container is registered for the host's child-click callback, and no
 * image is loaded.
 */
package com.prireria.food.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireria.food.R;
import com.prireria.food.bean.Shop_bean;

import java.util.List;

public class Adapter_Shop_Collection extends BaseQuickAdapter<Shop_bean, BaseViewHolder> {
    public Adapter_Shop_Collection(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Shop_bean item) {
        helper.setText(R.id.shop_collection_item_title, item.getName())
                .setText(R.id.shop_collection_item_time, item.getTime())
                .setText(R.id.shop_collection_item_ads, item.getAddress())
                .setText(R.id.shop_collection_item_range,item.getDistance())
                .addOnClickListener(R.id.shop_collection_item_ry);
    }
}
