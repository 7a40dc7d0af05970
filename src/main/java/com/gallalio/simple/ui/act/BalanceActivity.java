/*
 * Shows the balance screen: a page titled 余额 whose header text action opens the recharge record
 * list, with a single BalanceFragment placed into the fl_contact container.
 */
package com.gallalio.simple.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBase2Activity;
import com.gallalio.simple.ui.fragment.BalanceFragment;

public class BalanceActivity extends PSimBase2Activity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_list_psim;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hidePsimBaseTitle(false);
        setBasePsimTitle("余额");
        // The inherited right-hand header text is relabelled 充值记录, greyed, made visible and wired
        // to open RechargeRecordActivity.
        tv_other.setText("充值记录");
        tv_other.setTextColor(getResources().getColor(R.color.color_999999));
        tv_other.setVisibility(View.VISIBLE);
        tv_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BalanceActivity.this, RechargeRecordActivity.class));
            }
        });
    }

    @Override
    protected void initView2() {
        initFragment();
    }

    private void initFragment() {
        // When the system recreates the activity it restores fragments already in the container,
        // so adding again would stack a second BalanceFragment; the early return prevents that.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_contact) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_contact, new BalanceFragment())
                .commit();
    }
}
