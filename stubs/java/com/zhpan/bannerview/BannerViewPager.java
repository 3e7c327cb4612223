// Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager 3.x), not served by Maven Central: a
// ViewPager2 (its first child) showing the adapter's pages, turning to the next page every 3 s while looping;
// as a lifecycle observer it stops on pause/destroy and starts again on resume.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout implements LifecycleObserver {

    private static final long INTERVAL = 3000L;

    private final ViewPager2 mViewPager;
    private BaseBannerAdapter<T> mBannerPagerAdapter;
    private boolean isLooping;

    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            int size = mBannerPagerAdapter == null ? 0 : mBannerPagerAdapter.getItemCount();
            if (size > 1) {
                // From the last page this jumps straight back to page 0, while the library's
                // looping banner keeps paging forward over a repeated page range.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % size);
                postDelayed(this, INTERVAL);
            } else {
                isLooping = false;
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.mBannerPagerAdapter = adapter;
        return this;
    }

    /** Shows the pages of the adapter given to setAdapter. */
    public void create() {
        mViewPager.setAdapter(mBannerPagerAdapter);
    }

    public void refreshData(List<? extends T> list) {
        if (mBannerPagerAdapter == null) return;
        stopLoop();
        mBannerPagerAdapter.setData(list);
        mBannerPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        startLoop();
    }

    public void startLoop() {
        if (!isLooping && mBannerPagerAdapter != null && mBannerPagerAdapter.getItemCount() > 1) {
            isLooping = true;
            postDelayed(mRunnable, INTERVAL);
        }
    }

    public void stopLoop() {
        if (isLooping) {
            removeCallbacks(mRunnable);
            isLooping = false;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        stopLoop();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        startLoop();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        stopLoop();
    }
}
