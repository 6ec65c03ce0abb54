/*
 * Binds hot-search titles as child-click targets and shows a divider line on every entry except
 * each third one.
 */
package com.prireria.food.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireria.food.R;
import com.prireria.food.bean.bean_Hmenus;

import java.util.List;

public class Adapter_hot_Search extends BaseQuickAdapter<bean_Hmenus, BaseViewHolder> {
    public Adapter_hot_Search(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, bean_Hmenus item) {
        helper.setText(R.id.hot_search_item_tv, item.getTitle())
                .addOnClickListener(R.id.hot_search_item_tv);
        // Positions 2, 5, 8 and so on give remainder 2 and hide the line; positions 0, 1, 3 and 4
        // keep it.
        if (helper.getAdapterPosition() % 3 == 2) {
            helper.setVisible(R.id.hot_search_item_line, false);
        } else {
            helper.setVisible(R.id.hot_search_item_line, true);
        }
    }
}
