/*
 * Shows the membership purchase screen as a swipeable pager with one page per VIP price tier,
 * fetched from the server when the activity is created. The back button finishes the activity. The
 * price-list callback builds the fragment pages and attaches them to the pager and tab strip. It
 * then jumps to the tab matching the user's current VIP level.
 */
package com.welvarix.live.ui.act;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.VippriceList;
import com.welvarix.live.ui.adapter.ItemMemberPagerAdapter;
import com.welvarix.live.ui.fragment.ItemMemberFragment;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.MyUserInstance;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class BuyMemberActivity extends FragmentActivity{

    /**
     * Filled only inside the price-list callback, so it stays empty until the request succeeds.
     */
    List<Fragment> fragments=new ArrayList<>();

    ViewPager viewPager;
    SlidingTabLayout slidingTabLayout;
    RelativeLayout backLayout;

    /**
     * Passed to the adapter as is; the visible tab labels come from the fixed array given to the
     * tab layout instead.
     */
    List<String> titles=new ArrayList<>();

    /**
     * Built by string concatenation, so a null level becomes the text "null" rather than a null
     * reference.
     */
    String vipLevel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_member_activity);
        ImmersionBar.with(this).init();

        viewPager=findViewById(R.id.vp_my_income);
        slidingTabLayout=findViewById(R.id.tl_my_income);
        backLayout=findViewById(R.id.rl_back);
        vipLevel = MyUserInstance.getInstance().getVip()+"";
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pages appear only after this asynchronous request returns, so the pager is blank until
        // then.
        HttpUtils.getInstance().getVipPriceList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = HttpUtils.getInstance().check(response);
                if(HttpUtils.getInstance().swtichStatus(jsonObject)){
                    try {
                        VippriceList vippriceList = JSON.parseObject(jsonObject.toString(),VippriceList.class);
                        if(vippriceList==null) return;
                        // An empty tier list leaves the pager without an adapter.
                        if(vippriceList.getData().size()==0) return;

                        for (int t=0;t<vippriceList.getData().size();t++){
                            // Pages are numbered from 1, so the tier at index t is created with
                            // t+1.
                            fragments.add(ItemMemberFragment.newInstance(t+1,vippriceList.getData().get(t)));
                        }
                        viewPager.setAdapter(new ItemMemberPagerAdapter(getSupportFragmentManager(),fragments,titles));
                        // Labels the tabs with four fixed titles and binds them to the same pager
                        // and fragment list.
                        slidingTabLayout.setViewPager(viewPager,new String[]{"游侠","骑士","公爵","国王"},BuyMemberActivity.this,(ArrayList<Fragment>) fragments);
                        if (vipLevel == null) return;
                        // Covers the "null" text produced when the stored level was null, and an
                        // empty level.
                        if(vipLevel.equals("null")||vipLevel.equals("")) return;
                        // Level n selects page n-1, which holds the tier created with n; for
                        // example, level "3" opens index 2. A non-numeric level throws, and the
                        // catch below logs it.
                        viewPager.setCurrentItem(Integer.parseInt(vipLevel)-1);
                        slidingTabLayout.setCurrentTab(Integer.parseInt(vipLevel)-1);
                    }catch (Exception e){
                        Log.e("Exception",e.toString());
                    }
                }

            }
        });
    }
}
