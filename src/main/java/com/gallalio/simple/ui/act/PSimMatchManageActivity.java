package com.gallalio.simple.ui.act;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBase2Activity;
import com.gallalio.simple.ui.fragment.PSimPreMatchFragment;

/**
 * Screen of the matches the user has booked: it hosts PSimPreMatchFragment (type 0), which lists
 * them with paging, pull-to-refresh and unbook; a tap opens the match.
 */
public class PSimMatchManageActivity extends PSimBase2Activity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_list_psim;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBasePsimTitle("赛事管理");
    }

    @Override
    protected void initView2() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_contact) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_contact, PSimPreMatchFragment.newInstance(0)).commit();
        }
    }
}
