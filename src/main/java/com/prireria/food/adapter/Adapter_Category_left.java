/*
 * Renders the category names of the left-hand list and highlights one row by comparing each row's
 * layout position with a stored index. The selected row gets dark text on white with the marker
 * view shown. Other rows get grey text on light grey with the marker hidden. Title taps reach the
 * host through the library's child-click callback.
 */
package com.prireria.food.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireria.food.R;
import com.prireria.food.bean.Food_fl_bean;

import java.util.List;

/**
 * Left category list. Exactly one row is drawn as selected. Index 0 is selected until
 * setSelectedPosition is called.
 */
public class Adapter_Category_left extends BaseQuickAdapter<Food_fl_bean.DataInfoBean, BaseViewHolder> {
    //选中位置；
    private int selectedPosition = 0;

    public Adapter_Category_left(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the index. Nothing here redraws, so the caller must notify the adapter (for
     * example with notifyDataSetChanged) so that convert runs again and repaints both the old and
     * new rows.
     */
    public void setSelectedPosition(int position) { //更新list的条目布局
        selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, Food_fl_bean.DataInfoBean item) {
        helper.setText(R.id.left_category_item_title, item.getCat_name())
                .addOnClickListener(R.id.left_category_item_title);
        // Both branches set colour, background and marker, so a recycled row never keeps the other
        // row's look.
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.left_category_item_title, Color.parseColor("#333333"));
            helper.setBackgroundColor(R.id.left_category_item_title, Color.parseColor("#ffffff"));
            helper.setVisible(R.id.left_category_item_color, true);
        } else {
            helper.setTextColor(R.id.left_category_item_title, Color.parseColor("#949494"));
            helper.setBackgroundColor(R.id.left_category_item_title, Color.parseColor("#f8f8f8"));
            helper.setVisible(R.id.left_category_item_color, false);
        }
    }
}
