package com.gallalio.simple.ui.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.adapter.PSimShortVideoAdapter;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.widget.pagerlayoutmanager.PsimOnViewPagerListener;
import com.gallalio.simple.widget.pagerlayoutmanager.PsimViewPagerLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PSimShortVideoActivity extends PSimBaseActivity<PSimHomePresenter> implements PSimHomeContract.View, PsimOnViewPagerListener {

    @BindView(R.id.recycler)
    RecyclerView rv_short;
    @BindView(R.id.back_video)
    View back_video;
    @BindView(R.id.rl_back2)
    RelativeLayout rl_back2;
    @BindView(R.id.iv_emoji)
    ImageView iv_emoji;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    private ArrayList<PSimShortVideo> data;
    private PSimShortVideoAdapter videoAdapter;
    private PsimViewPagerLayoutManager pagerLayoutManager;
    private int mPosition = 0;
    public boolean action = false;
    private long lastFetchDataTime = System.currentTimeMillis();
    private Map<String, Long> lastFetchDataTimeMap = new HashMap<>();
    /**
     * 15 minutes in milliseconds, the age after which an item's data is refetched.
     */
    private long minute_15 = 15 * 60 * 1000;

    @Override
    protected int getLayout() {
        return R.layout.activity_short_video_psim;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {
        Intent intent = getIntent();
        data = (ArrayList<PSimShortVideo>) intent.getSerializableExtra("data");
        lastFetchDataTime = intent.getLongExtra("lastFetchDataTime", System.currentTimeMillis());
        mPosition = intent.getIntExtra("position", 0);
        mPresenter = new PSimHomePresenter();
        mPresenter.attachView(this);
        rlTitle.setVisibility(View.GONE);
        rv_short.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP) {
                //手指离开屏幕事件处理
                if (rv_short.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && pagerLayoutManager.findSnapPosition() == 0 && rv_short.getChildAt(0).getY() == 0 && rv_short.canScrollVertically(1)) {
                    rv_short.stopScroll();
                }
            }
            // Returning false lets the RecyclerView still handle every touch event itself.
            return false;
        });
        pagerLayoutManager = new PsimViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        pagerLayoutManager.setOnViewPagerListener(this);
        videoAdapter = new PSimShortVideoAdapter(this);
        rv_short.setLayoutManager(pagerLayoutManager);
        rv_short.setAdapter(videoAdapter);
        videoAdapter.addData(data);
        rv_short.scrollToPosition(mPosition);

        rl_back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent();
                // The caller receives the adapter's current list with result code 1003.
                // onBackPressed does the same.
                intent1.putExtra("data", (Serializable) videoAdapter.dataList);
                setResult(1003, intent1);
                finish();
            }
        });

        // Runs only when mPosition indexes a non-null item. Every item is stamped with the list's
        // fetch time, and null entries are skipped.
        if (data != null && data.size() > mPosition && data.get(mPosition) != null) {
            for (PSimShortVideo datum : data) {
                if (datum == null) {
                    continue;
                }
                lastFetchDataTimeMap.put(datum.getId(), lastFetchDataTime);
            }
            // If the list is older than 900000 ms (15 * 60 * 1000), only the opening item is
            // refetched. A missing "lastFetchDataTime" extra defaults to now, so no refetch
            // happens then.
            if (System.currentTimeMillis() - lastFetchDataTime > minute_15)
                mPresenter.getVideoInfo(data.get(mPosition).getId());
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void getVideoInfo(PSimShortVideo response) {
        // onDestroy nulls data, so a response that arrives after teardown is dropped here.
        if (data == null || data.size() <= mPosition || data.get(mPosition) == null || response == null) {
            return;
        }
        // A response for an item the user has already swiped away from is ignored.
        if (!TextUtils.equals(response.getId(), data.get(mPosition).getId())) {
            return;
        }
        if (lastFetchDataTimeMap == null) {
            lastFetchDataTimeMap = new HashMap<>();
        }
        lastFetchDataTimeMap.put(data.get(mPosition).getId(), System.currentTimeMillis());
        data.set(mPosition, response);
        videoAdapter.notifyItemChanged(mPosition);
        // Forcing true reloads the refreshed play_url even if the old stream is still playing.
        playVideo(mPosition, true);
    }

    @Override
    public void onErrOcurred(Throwable obj) {

    }

    @Override
    public void onInitComplete() {
        // Plays the starting page once the layout manager reports its first layout.
        playVideo(mPosition);
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
        Log.e("aaa", "onPageRelease " + position);
        // Stops the page leaving the screen so only the selected page plays.
        stopVideo(position);
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        Log.e("aaa", "onPageSelected " + position);
        playVideo(position);
        mPosition = position;
    }


    private void playVideo(int position) {
        playVideo(position, false);
    }

    private void playVideo(int position, boolean continuePlayAlreadyCurrent) {
        if (data != null && data.size() > mPosition && data.get(mPosition) != null) {
            if (lastFetchDataTimeMap != null && lastFetchDataTimeMap.containsKey(data.get(mPosition).getId())) {
                if (System.currentTimeMillis() - lastFetchDataTimeMap.get(data.get(mPosition).getId()) > minute_15) {
                    mPresenter.getVideoInfo(data.get(mPosition).getId());
                }
            }
        }
        if (rv_short == null) return;
        PSimShortVideoAdapter.VideoViewHolder holder = (PSimShortVideoAdapter.VideoViewHolder) rv_short.findViewHolderForLayoutPosition(position);
        PSimShortVideo videoBean = videoAdapter.getDataByPosition(position);
        // There is no holder while the page is not laid out, and then nothing plays.
        if (holder != null) {
            // A page that is already playing is left alone unless a reload is forced.
            if (!holder.videoView.isPlaying() || continuePlayAlreadyCurrent) {
                String url = videoBean.getPlay_url();
                Log.e(className, "url:" + url);
                // reset comes before setVideoPath so the player accepts the new source.
                holder.videoView.reset();
                holder.videoView.setVideoPath(url);
                holder.videoView.setLooping(true);
                holder.videoView.start();
                holder.iv_pause.setImageResource(R.mipmap.ic_vod_pause_normal_psim);
            }
        }
    }

    private void stopVideo(int position) {
        if (rv_short == null) return;
        PSimShortVideoAdapter.VideoViewHolder holder = (PSimShortVideoAdapter.VideoViewHolder) rv_short.findViewHolderForLayoutPosition(position);
        if (holder != null) {
            holder.videoView.stopPlayback();
        }
    }

    private void restartVideo() {
        int position = pagerLayoutManager.findSnapPosition();
        // Only a non-negative snap position is looked up.
        if (position >= 0) {
            PSimShortVideoAdapter.VideoViewHolder holder = (PSimShortVideoAdapter.VideoViewHolder) rv_short.findViewHolderForLayoutPosition(position);
            if (holder != null) {
                holder.videoView.start();
            }
        }
    }

    private void pauseVideo() {
        int position = pagerLayoutManager.findSnapPosition();
        if (position >= 0) {
            PSimShortVideoAdapter.VideoViewHolder holder = (PSimShortVideoAdapter.VideoViewHolder) rv_short.findViewHolderForLayoutPosition(position);
            if (holder != null) {
                holder.videoView.pause();
            }
        }
    }

    private void releaseVideo(int index) {
        if (rv_short == null) return;
        // Halts any fling before the player is released.
        rv_short.stopScroll();
        PSimShortVideoAdapter.VideoViewHolder holder = (PSimShortVideoAdapter.VideoViewHolder) rv_short.findViewHolderForLayoutPosition(index);
        if (holder != null) {
            holder.videoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("data", (Serializable) videoAdapter.dataList);
        setResult(1003, intent);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseVideo();
        action = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (data != null && data.size() > mPosition && data.get(mPosition) != null) {
            if (lastFetchDataTimeMap != null && lastFetchDataTimeMap.containsKey(data.get(mPosition).getId())) {
                if (System.currentTimeMillis() - lastFetchDataTimeMap.get(data.get(mPosition).getId()) > minute_15) {
                    mPresenter.getVideoInfo(data.get(mPosition).getId());
                    // A stale item is refetched instead of resumed. Playback then restarts from
                    // getVideoInfo.
                    return;
                }
            }
        }
        // Resumes the view paused in onPause, using the snapped page rather than mPosition.
        restartVideo();
    }

    @Override
    protected void onDestroy() {
        // Pending like and follow requests are cancelled by tag so they do not complete after the
        // activity is gone.
        PsimHttpUtils.getInstance().cancelByTag("likeVideo");
        PsimHttpUtils.getInstance().cancelByTag("attentAnchor");
        data = null;
        releaseVideo(mPosition);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (pagerLayoutManager != null) {
            pagerLayoutManager.release();
        }
        super.onDestroy();
    }
}
