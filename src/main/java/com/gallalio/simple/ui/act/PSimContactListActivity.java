/*
 * Screen that hosts the contact list by placing a PSimContactListFragment into the fl_contact
 * container, with the base title hidden.
 */
package com.gallalio.simple.ui.act;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBase2Activity;
import com.gallalio.simple.ui.fragment.PSimContactListFragment;

/**
 * desc :联系人
 */
public class PSimContactListActivity extends PSimBase2Activity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_list_psim;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hidePsimBaseTitle(true);

    }

    @Override
    protected void initView2() {
        initFragment();
    }

    private void initFragment() {
        // Skips adding when the container already holds a fragment, such as one restored after
        // recreation, so no second list is stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_contact) != null) {
            return;
        }
        PSimContactListFragment contactListFragment = new PSimContactListFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_contact, contactListFragment).commit();
    }
}
