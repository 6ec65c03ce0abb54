/*
 * Binds favourite-goods rows with name, price and a Glide-loaded thumbnail whose URL is the image
 * host followed by goods_thumb. The row container, the delete button and the picture are
 * registered as child-click targets. The host's single child-click callback receives all three and
 * distinguishes them by view id.
 */
package com.prireria.food.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireria.food.R;
import com.prireria.food.bean.Collection_bean;

import java.util.List;

public class Adapter_Food_Collection extends BaseQuickAdapter<Collection_bean.DataInfoBean, BaseViewHolder> {
    //选中位置；
    private int selectedPosition = 0;
    public Adapter_Food_Collection(int layoutResId, List data) {
        super(layoutResId, data);
    }



    public void setSelectedPosition(int position) { //更新list的条目布局
        selectedPosition = position;
    }
    @Override
    protected void convert(BaseViewHolder helper, Collection_bean.DataInfoBean item) {
        helper.setText(R.id.food_collection_item_title, item.getGoods_name())
                .setText(R.id.food_collection_item_price, item.getShop_price());
        // The host is fixed, so goods_thumb must be a relative path, for example a thumb of
        // "a/b.jpg" loads host + "a/b.jpg".
        Glide.with(mContext)
                .load("http://www.shop-images.example/" + item.getGoods_thumb())
                .crossFade()
                .into((ImageView) helper.getView(R.id.food_collection_item_pic));

        helper.addOnClickListener(R.id.food_collection_item_ry);
        helper.addOnClickListener(R.id.food_collection_item_ib_del);
        helper.addOnClickListener(R.id.food_collection_item_pic);
    }
}
