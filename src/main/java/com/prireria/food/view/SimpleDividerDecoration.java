/*
 * getItemOffsets reserves a strip below each item and onDraw fills that strip under each laid-out
 * child. Both use dividerHeight, so they stay in step.
 */
package com.prireria.food.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1dp light grey line under every item.
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {
    private final int dividerHeight;
    private final Paint dividerPaint = new Paint();

    public SimpleDividerDecoration(Context context) {
        // Density is rounded to whole pixels with a floor of 1: density 1.5 gives 2 px, and 0.75
        // gives 1 px.
        dividerHeight = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        dividerPaint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the children currently laid out are drawn, each line starting at that child's
        // bottom edge.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, dividerPaint);
        }
    }
}
