package com.nasinet.nasinet.base;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.nasinet.nasinet.utils.AppManager;
import com.nasinet.nasinet.utils.DipPxUtils;
import com.welvarix.live.R;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. It puts the subclass layout under the title bar (back, title and the
 * right-hand "other" button, hidden until a screen shows it), binds the views and then calls
 * initView and initData. The screen leaves AppManager's stack when destroyed.
 */
public abstract class NasiBaseActivity extends AppCompatActivity {
    public Context context;
    public View rl_title;
    public View rl_back;
    private TextView tvTitle;
    public TextView tv_other;

    /**
     * The layout of the screen under the title bar; 0 shows the title bar alone.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        context = this;
        View rootView = View.inflate(this, R.layout.nasi_activity_base, null);
        rl_title = rootView.findViewById(R.id.rl_title);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tv_other = rootView.findViewById(R.id.tv_other);
        rl_back = rootView.findViewById(R.id.rl_back);
        rl_back.setOnClickListener(v -> onBackPressed());
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            FrameLayout content = rootView.findViewById(R.id.nasi_content);
            View.inflate(this, layoutId, content);
        }
        setContentView(rootView);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        super.setTitle(title);
        tvTitle.setText(title);
    }

    /**
     * true hides the title bar, false shows it.
     */
    public void hideTitle(boolean hide) {
        rl_title.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * true hides the right-hand button of the title bar, false shows it.
     */
    public void hideOther(boolean hide) {
        tv_other.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * The text of the right-hand button.
     */
    public void setOther(String text) {
        tv_other.setText(text);
    }

    /**
     * The text colour of the right-hand button, from a colour resource.
     */
    public void setOtherTextColor(int colorRes) {
        tv_other.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * The background of the right-hand button, from a drawable resource.
     */
    public void setOtherBackRound(int drawableRes) {
        tv_other.setBackgroundResource(drawableRes);
    }

    /**
     * The size of the right-hand button in dp.
     */
    public void setOtherLayout(int widthDp, int heightDp) {
        ViewGroup.LayoutParams params = tv_other.getLayoutParams();
        params.width = DipPxUtils.dip2px(this, widthDp);
        params.height = DipPxUtils.dip2px(this, heightDp);
        tv_other.setLayoutParams(params);
    }

    /**
     * The class name of the activity on top of this task, or of this screen when the system tells
     * none.
     */
    public String getRunningActivityName() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                ComponentName top = tasks.get(0).topActivity;
                if (top != null) {
                    return top.getClassName();
                }
            }
        }
        return getClass().getName();
    }

    /**
     * An IM notice that an anchor the user follows started streaming; handed to
     * handleBroadcastStreamer.
     */
    public void onBroadcastStreamer(JSONObject jsonObject) {
        handleBroadcastStreamer(jsonObject);
    }

    /**
     * What a screen does when a followed anchor starts streaming: by default the notice is only
     * logged; a screen that shows it overrides this.
     */
    public void handleBroadcastStreamer(JSONObject jsonObject) {
        Log.d(getClass().getSimpleName(), "BroadcastStreamer " + jsonObject);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
