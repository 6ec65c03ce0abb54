/*
 * On each scroll step onScrolled checks the direction; if the list moved down and has no more
 * content below, the bottom callback fires.
 */
package com.prireria.food.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that calls OnBottomCallback when a downward scroll reaches the end of the list.
 */
public class SuperRecycler extends RecyclerView {
    private OnBottomCallback mOnBottomCallback;

    public SuperRecycler(Context context) {
        super(context);
    }

    public SuperRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBottomCallback(OnBottomCallback onBottomCallback) {
        mOnBottomCallback = onBottomCallback;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // canScrollVertically(1) tests for more content below. The dy > 0 check keeps upward
        // scrolls and steps with dy 0 from firing the callback.
        if (dy > 0 && mOnBottomCallback != null && !canScrollVertically(1)) {
            mOnBottomCallback.onBottom();
        }
    }

    public interface OnBottomCallback {
        void onBottom();
    }
}
