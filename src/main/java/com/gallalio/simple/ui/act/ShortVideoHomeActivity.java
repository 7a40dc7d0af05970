/*
 * Full-screen host for PSimMicroVideoFragment: it hides the base title, places the fragment in
 * fl_trends and closes on a tap of rl_back2.
 */
package com.gallalio.simple.ui.act;

import android.view.View;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBase2Activity;
import com.gallalio.simple.ui.fragment.PSimMicroVideoFragment;

public class ShortVideoHomeActivity extends PSimBase2Activity
{
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_short_videl_list;
    }

    @Override
    protected void initView2()
    {
        hidePsimBaseTitle(true);

        initFragment();

        findViewById(R.id.rl_back2).setOnClickListener(v -> finish());
    }

    private void initFragment(){
        // When the activity is recreated the fragment manager already restores the fragment into
        // fl_trends, so adding it again would stack a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_trends) != null) {
            return;
        }
        PSimMicroVideoFragment fragment = new PSimMicroVideoFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_trends,fragment).commit();
    }
}
