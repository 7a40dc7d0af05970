/*
 * Hosts a UserTrendsFragment, given type 17 in its arguments, inside fl_trends, and adds a back
 * button that finishes the activity.
 */
package com.welvarix.live.ui.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.welvarix.live.R;
import com.welvarix.live.base.OthrBase2Activity;
import com.welvarix.live.ui.fragment.UserTrendsFragment;

public class CollectActivity extends OthrBase2Activity {

    @Override
    protected void initData() {

        initFragment();

        findViewById(R.id.rl_back2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_list;
    }


    @Override
    @SuppressLint("WrongViewCast")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideTitle(true);
    }

    private void initFragment() {

        // A fragment already in fl_trends, such as one the fragment manager restores after
        // recreation, is kept, so no second copy is added.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_trends) != null) {
            return;
        }
        Fragment fragment = new UserTrendsFragment();
        Bundle bundle = new Bundle();
        // The arguments carry only type 17.
        bundle.putInt("type", 17);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_trends, fragment).commit();
    }
}
