/*
 * ViewFlipper whose rows setViews supplies, each row set to report its index and view to the item
 * listener. init fixes the 3 s interval and the slide animations. The listener is read at click
 * time, so it may be set before or after setViews.
 */
package com.prireria.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical marquee: shows the given rows one at a time, sliding up to the next every 3 s.
 */
public class UPMarqueeView extends ViewFlipper {
    private OnItemClickListener onItemClickListener;

    public UPMarqueeView(Context context) {
        super(context);
        init();
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFlipInterval(3000);
        // The incoming row starts one of its own heights below (y from 1 to 0) and slides into
        // place over 500 ms.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(500);
        // At the same time the outgoing row moves from 0 to -1, one height up, so the two rows
        // appear to scroll up together.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Replaces the rows with views (which must have no other parent) and flips when there are two
     * or more.
     */
    public void setViews(List<View> views) {
        // Stopping and clearing first means a repeat call replaces the old rows instead of
        // appending; an empty list leaves the view blank.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // Each row keeps its own index through this final copy, so the third row reports 2.
            final int position = i;
            final View view = views.get(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, view);
                    }
                }
            });
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
