/*
 * Shows the user's recharge records inside a fragment and offers a title-bar button that opens
 * customer service in a web screen. onCreate sets up the title bar and wires the button; initView2
 * adds a RechargeRecordFragment unless the container already holds one. The click handler builds
 * the feedback URL from platform, login, app version and device details.
 */
package com.gallalio.simple.ui.act;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBase2Activity;
import com.gallalio.simple.net.PSimAPIService;
import com.gallalio.simple.ui.fragment.RechargeRecordFragment;
import com.gallalio.simple.util.PsimCommonUtils;
import com.gallalio.simple.util.PsimMatchUtils;
import com.gallalio.simple.util.PsimUserInstance;

/**
 * @Description 充值记录
 */
public class RechargeRecordActivity extends PSimBase2Activity {

    private void initFragment() {
        // A fragment restored into fl_contact after recreation is kept, so a second copy is never
        // added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_contact) != null) {
            return;
        }
        // The record list needs no arguments, unlike the detail screen, which passes an order id.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_contact, new RechargeRecordFragment()).commit();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_list_psim;
    }

    @Override
    protected void initView2() {
        initFragment();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hidePsimBaseTitle(false);
        setBasePsimTitle("充值记录");
        tv_other.setText("");
        // With its text cleared, the button shows only the customer-service icon set as its
        // background.
        tv_other.setBackgroundResource(R.mipmap.ic_customer);
        tv_other.setTextColor(getResources().getColor(R.color.color_999999));
        tv_other.setVisibility(View.VISIBLE);
        tv_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PsimUserInstance.getInstance() == null) {
                    return;
                }
                String kefu_url = PSimAPIService.FeedBack;
                if (PSimUtils.isHarmonyOs()) {
                    // Each parameter is appended with "&" straight after getSkinH5Url's result;
                    // system_ver is "HarmonyOs_" plus its version on HarmonyOS, otherwise the API
                    // level.
                    kefu_url = PsimMatchUtils.getSkinH5Url(kefu_url) + "&system_ver=HarmonyOs_" + PSimUtils.getHarmonyVersion();
                } else {
                    kefu_url = PsimMatchUtils.getSkinH5Url(kefu_url) + "&system_ver=" + Build.VERSION.SDK_INT;
                }
                // Only a logged-in user, as reported by visitorIsLogin2, adds uid and token to the
                // URL.
                if(PsimUserInstance.getInstance().visitorIsLogin2()) {
                    kefu_url =  kefu_url + "&uid="  + PsimUserInstance.getInstance().getUserinfo().getId() + "&token="+ PsimUserInstance.getInstance().getUserinfo().getToken();
                }

                // mobile_model joins brand and model with no separator, e.g. "acme" and "X1" give
                // "acmeX1".
                kefu_url =  kefu_url + "&app_ver="+ PsimCommonUtils.getVersion(RechargeRecordActivity.this) + "&mobile_model=" + Build.BRAND + Build.MODEL;

                Intent intent = new Intent(RechargeRecordActivity.this, PSimWebShopActivity.class);
                // The URL travels under "jump_url" and the title "联系客服" under "title".
                intent.putExtra("jump_url", kefu_url);
                intent.putExtra("title", "联系客服");
                startActivity(intent);
            }
        });
    }
}
