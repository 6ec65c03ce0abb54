/*
 * Callbacks for item taps, sub-view taps and long presses, keyed by list position.
 */
package com.prireria.food.util;

import android.view.View;

public interface ItemClickListener
{
    void onItemClick(View view, int position,String selectMenu);
    void onItemSubViewClick(View view, int position);
    void onItemLongClick(View view, int position);
}
