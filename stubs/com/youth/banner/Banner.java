/*
 * Stand-in for youth Banner 1.4.9 (com.youth.banner.Banner), which no Maven registry serves.
 * A ViewPager of images that auto-plays with a Handler. Like 1.4.9 it holds count + 2 pages
 * (page 0 repeats the last image, page count + 1 the first one) and hands the pager's raw
 * positions to the OnPageChangeListener, so the images are at 1..count.
 */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {
    private static final String TAG = "banner";
    private final Context context;
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> imageUrls = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private int delayTime = 2000;
    private int count;
    private int currentItem;

    /** Moves one page on; from the wrap page count + 1 it jumps to page 1 without animation. */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1) {
                currentItem = currentItem % (count + 1) + 1;
                if (currentItem == 1) {
                    viewPager.setCurrentItem(currentItem, false);
                    handler.post(this);
                } else {
                    viewPager.setCurrentItem(currentItem);
                    handler.postDelayed(this, delayTime);
                }
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the pager is added: there is no indicator or title as in the library, and the
     * attributes are passed to FrameLayout only, so the library's XML attributes such as the delay
     * time have no effect.
     */
    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(this);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls = imageUrls;
        this.count = imageUrls.size();
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    /** Builds the pages from the images set so far, shows page 1 and starts auto-play. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        stopAutoPlay();
        if (imageUrls == null || imageUrls.isEmpty()) {
            Log.e(TAG, "The image data set is empty.");
            return this;
        }
        List<View> views = new ArrayList<>();
        for (int i = 0; i <= count + 1; i++) {
            Object url;
            if (i == 0) {
                url = imageUrls.get(count - 1);
            } else if (i == count + 1) {
                url = imageUrls.get(0);
            } else {
                url = imageUrls.get(i - 1);
            }
            View view = imageLoader != null ? imageLoader.createImageView(context) : null;
            if (view == null) {
                view = new ImageView(context);
            }
            if (view instanceof ImageView) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (imageLoader != null) {
                imageLoader.displayImage(context, url, view);
            } else {
                Log.e(TAG, "Please set images loader.");
            }
            views.add(view);
        }
        viewPager.setAdapter(new BannerPagerAdapter(views));
        currentItem = 1;
        viewPager.setCurrentItem(1, false);
        startAutoPlay();
        return this;
    }

    /**
     * Auto-play cannot be switched off here; the library's isAutoPlay setting has no counterpart,
     * so every start() and every lifted finger restarts the timer.
     */
    private void startAutoPlay() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    /** A finger on the banner pauses auto-play; lifting it resumes. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_OUTSIDE) {
            startAutoPlay();
        } else if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Pager position to the 0-based index of its image. */
    private int toRealPosition(int position) {
        int realPosition = (position - 1) % count;
        if (realPosition < 0) {
            realPosition += count;
        }
        return realPosition;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageScrollStateChanged(state);
        }
        // Leaving a wrap page: jump to the same image among the real pages.
        if (state == ViewPager.SCROLL_STATE_IDLE || state == ViewPager.SCROLL_STATE_DRAGGING) {
            int item = viewPager.getCurrentItem();
            if (item == 0) {
                viewPager.setCurrentItem(count, false);
            } else if (item == count + 1) {
                viewPager.setCurrentItem(1, false);
            }
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        private final List<View> views;

        BannerPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = views.get(position);
            container.addView(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(toRealPosition(position));
                    }
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
