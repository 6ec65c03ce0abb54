/*
 * Binds search-history rows. Each bind logs the row's layout position with KLog, sets the row text
 * and registers the text and delete views for the library's child-click callback. The host tells
 * those two views apart by view id.
 */
package com.prireria.food.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.prireria.food.R;

import java.util.List;

public class Adapter_history_Search extends BaseQuickAdapter<List<String>, BaseViewHolder> {
    public Adapter_history_Search(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<String> item) {

        KLog.i(helper.getLayoutPosition()+"pos");
        helper.setText(R.id.history_search_item_tv, "11")
                .addOnClickListener(R.id.history_search_item_tv)
                .addOnClickListener(R.id.history_search_item_del);
    }
}
