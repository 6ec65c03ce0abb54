/*
 * Binds shopping-cart rows with name, price with a ¥ prefix, quantity, a Glide thumbnail and a
 * checkbox driven by the item's checkStatus. The add, reduce and checkbox views report taps
 * through the library's child-click callback, identified by view id.
 */
package com.prireria.food.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireria.food.R;
import com.prireria.food.bean.ShopCart_bean;

import java.util.List;

public class Adapter_Shop_list extends BaseQuickAdapter<ShopCart_bean.DataInfoBean, BaseViewHolder> {
    public Adapter_Shop_list(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCart_bean.DataInfoBean item) {
        helper.setText(R.id.shop_item_title, item.getGoods_name())
                .setText(R.id.shop_item_price, "\u00A5"+item.getGoods_price())
                .setText(R.id.shop_item_et_num, ""+item.getGoods_number())
                .addOnClickListener(R.id.shop_item_ib_add)
                .addOnClickListener(R.id.shop_item_ib_reduce)
                .addOnClickListener(R.id.shop_item_check_box);
        Glide.with(mContext)
                .load("http://www.shop-images.example/" + item.getGoods_thumb())
                .crossFade()
                .into((ImageView) helper.getView(R.id.shop_item_pic));
        // Both branches set the box, so a recycled row never keeps the previous item's check
        // state.
        if(!item.isCheckStatus()){
            helper.setChecked(R.id.shop_item_check_box,false);

        }else{
            helper.setChecked(R.id.shop_item_check_box,true);
        }

    }
}
