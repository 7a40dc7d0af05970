// Stand-in for XBanner (com.stx.xhb.xbanner), androidx flavour: the banner view.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of banner pages, one per model given to setData, each inflated from the layout id and
 * filled by the XBannerAdapter's loadBanner. A tap on a page goes to the OnItemClickListener with
 * that page's model and position. With auto play on, startAutoPlay moves to the next page every
 * few seconds (wrapping round) while the banner is attached.
 */
public class XBanner extends FrameLayout {

    /**
     * The five-second interval is fixed in this stub, where the library's XBanner lets the
     * auto-play time be set, for example through its AutoPlayTime attribute.
     */
    private static final long AUTO_PLAY_INTERVAL_MS = 5000;

    private final ViewPager mViewPager;
    private final TextView mTipView;
    private final List<View> mPageViews = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips;
    private int mLayoutResId;

    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private boolean mAutoPlayAble = true;
    private boolean mPlaying;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (!mPlaying || mModels.size() <= 1) {
                return;
            }
            // On the last page this stub jumps back to page 0 without a smooth scroll, while the
            // library's XBanner keeps looping forward with a smooth scroll.
            int next = (mViewPager.getCurrentItem() + 1) % mModels.size();
            mViewPager.setCurrentItem(next, next != 0);
            postDelayed(this, AUTO_PLAY_INTERVAL_MS);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    /**
     * Only FrameLayout sees attrs here; the library's XBanner also reads its own styled
     * attributes, such as the auto-play and indicator settings.
     */
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The only overlay in this stub is this tip text, with no point indicators, which the
        // library's XBanner draws by default.
        mTipView = new TextView(context);
        mTipView.setVisibility(View.GONE);
        LayoutParams tipParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipParams.gravity = android.view.Gravity.BOTTOM;
        addView(mTipView, tipParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
    }

    /**
     * One page per model, inflated from layoutResId; tips (may be null) are shown under the page
     * of the same position.
     */
    public void setData(@LayoutRes int layoutResId, @Nullable List<?> models, @Nullable List<String> tips) {
        mLayoutResId = layoutResId;
        mModels = models == null ? new ArrayList<>() : models;
        mTips = tips;
        mPageViews.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mModels.size(); i++) {
            View page = inflater.inflate(mLayoutResId, mViewPager, false);
            final int position = i;
            page.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(XBanner.this, mModels.get(position), v, position);
                }
            });
            mPageViews.add(page);
            if (mAdapter != null) {
                mAdapter.loadBanner(this, mModels.get(i), page, i);
            }
        }
        mViewPager.setAdapter(new BannerPagerAdapter());
        showTip(0);
    }

    /** The adapter fills the pages; pages made already are filled at once. */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mPageViews.size(); i++) {
            mAdapter.loadBanner(this, mModels.get(i), mPageViews.get(i), i);
        }
    }

    /**
     * With true the neighbouring pages show at both sides of the current one (the pager draws
     * outside its padding); false shows one page across the whole banner.
     */
    public void setIsClipChildrenMode(boolean clipChildrenMode) {
        float density = getResources().getDisplayMetrics().density;
        int peek = clipChildrenMode ? (int) (30 * density) : 0;
        setClipChildren(!clipChildrenMode);
        mViewPager.setClipChildren(!clipChildrenMode);
        mViewPager.setClipToPadding(!clipChildrenMode);
        mViewPager.setPadding(peek, 0, peek, 0);
        mViewPager.setPageMargin(clipChildrenMode ? (int) (10 * density) : 0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        if (!autoPlayAble) {
            stopAutoPlay();
        }
    }

    public void startAutoPlay() {
        if (!mAutoPlayAble) {
            return;
        }
        stopAutoPlay();
        mPlaying = true;
        if (isAttachedToWindow()) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL_MS);
        }
    }

    private void stopAutoPlay() {
        mPlaying = false;
        removeCallbacks(mAutoPlayTask);
    }

    private void showTip(int position) {
        if (mTips != null && position >= 0 && position < mTips.size()) {
            mTipView.setText(mTips.get(position));
            mTipView.setVisibility(View.VISIBLE);
        } else {
            mTipView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPlaying) {
            removeCallbacks(mAutoPlayTask);
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = mPageViews.get(position);
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
