/*
 * Binds goods tiles for the home classification list with name, price text and a Glide image built
 * from the image host plus goods_img. The image, price, title and add button all report taps
 * through the library's child-click callback. The host routes each tap by view id.
 */
package com.prireria.food.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireria.food.R;
import com.prireria.food.bean.Home_fl_bean;

import java.util.List;

public class Adapter_HomeClassify extends BaseQuickAdapter<Home_fl_bean.DataInfoBean.Gid, BaseViewHolder> {
    public Adapter_HomeClassify(int layoutResId, List data) {
        super(layoutResId, data);
    }

    private boolean flag = false;

    public void add_flag(boolean flag) {
    }
    @Override
    protected void convert(BaseViewHolder helper, Home_fl_bean.DataInfoBean.Gid item) {
        helper.setText(R.id.food_mould_text_title, item.getGoods_name());
        // The price is set as given, without a currency prefix, so the server string is shown
        // exactly.
        helper.setText(R.id.food_mould_text_price, item.getShop_price());

        Glide.with(mContext)
                .load("http://www.shop-images.example/" + item.getGoods_img())
                .crossFade()
                .into((ImageView) helper.getView(R.id.food_mould_iv_img));

        helper.addOnClickListener(R.id.food_mould_iv_img);
        helper.addOnClickListener(R.id.food_mould_text_price);
        helper.addOnClickListener(R.id.food_mould_text_title);
        helper.addOnClickListener(R.id.food_mould_btn_add);

    }
}
