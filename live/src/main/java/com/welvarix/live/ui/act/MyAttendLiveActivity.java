package com.welvarix.live.ui.act;

import com.welvarix.live.R;
import com.welvarix.live.base.OthrBase2Activity;
import com.welvarix.live.ui.fragment.LiveListFragment;

/**
 * 我的关注: the rooms on air of the anchors the user follows, as the live tab lists them (two to
 * a row, pull to reload, push for more, tap to enter).
 */
public class MyAttendLiveActivity extends OthrBase2Activity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_attend_live;
    }

    @Override
    protected void initView() {
        setTitle("我的关注");
        // List type 3 is the followed anchors' rooms.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_attend_live, new LiveListFragment(3))
                .commit();
    }
}
