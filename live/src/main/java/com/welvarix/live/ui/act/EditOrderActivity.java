/*
 * Shows an order confirmation screen for one exchange-mall item passed in the starting Intent, and
 * submits that order through HomePresenter. initView reads the Good and attaches the presenter.
 * The confirm button sends an order for that Good, and the presenter reports back through order()
 * on success or onError() on failure. On success a result dialog appears, and dismissing it leads
 * to the exchange record screen. The good field is the state shared by the click handler and the
 * success callback, so it must be set before either runs.
 */
package com.welvarix.live.ui.act;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sharelib.GiftData;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseDialog;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.dialog.ExchangeResultDialog;
import com.welvarix.live.model.entity.Activity;
import com.welvarix.live.model.entity.AllSportEvent;
import com.welvarix.live.model.entity.AnchorHistory;
import com.welvarix.live.model.entity.AnchorMatch;
import com.welvarix.live.model.entity.AttentUser;
import com.welvarix.live.model.entity.Banners;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.CashOutHistory;
import com.welvarix.live.model.entity.ChatGiftBean;
import com.welvarix.live.model.entity.Comment;
import com.welvarix.live.model.entity.GetExpertHome;
import com.welvarix.live.model.entity.GetExpertPlan;
import com.welvarix.live.model.entity.Good;
import com.welvarix.live.model.entity.HomeAd;
import com.welvarix.live.model.entity.HomeLiveData;
import com.welvarix.live.model.entity.HomeRecommendData;
import com.welvarix.live.model.entity.HotLive;
import com.welvarix.live.model.entity.Invite;
import com.welvarix.live.model.entity.LiveInfo;
import com.welvarix.live.model.entity.MatchData;
import com.welvarix.live.model.entity.MatchList;
import com.welvarix.live.model.entity.MatchOdd;
import com.welvarix.live.model.entity.MomentDetail;
import com.welvarix.live.model.entity.MultipleNews;
import com.welvarix.live.model.entity.News;
import com.welvarix.live.model.entity.NewsCategory;
import com.welvarix.live.model.entity.NotifyMsg;
import com.welvarix.live.model.entity.NotifyPageInfo;
import com.welvarix.live.model.entity.Order;
import com.welvarix.live.model.entity.PageInfo;
import com.welvarix.live.model.entity.PersonalAnchorInfo;
import com.welvarix.live.model.entity.ProfitLog;
import com.welvarix.live.model.entity.RaceBean;
import com.welvarix.live.model.entity.RaceTagBean;
import com.welvarix.live.model.entity.RealLives;
import com.welvarix.live.model.entity.RedFormExpert;
import com.welvarix.live.model.entity.RedFormHome;
import com.welvarix.live.model.entity.RedFormPlans;
import com.welvarix.live.model.entity.RedFormRace;
import com.welvarix.live.model.entity.RedPacketMsg;
import com.welvarix.live.model.entity.RoomManager;
import com.welvarix.live.model.entity.SearchMuti;
import com.welvarix.live.model.entity.ShortVideo;
import com.welvarix.live.model.entity.SportMatchList;
import com.welvarix.live.model.entity.SportMatchesList;
import com.welvarix.live.model.entity.TaskInfo;
import com.welvarix.live.model.entity.TextliveData;
import com.welvarix.live.model.entity.Trend;
import com.welvarix.live.model.entity.UserInfo;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.net.TaskCheck;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirms an exchange-mall order for the item in good. It registers as the HomeContract.View so
 * presenter results arrive in order() and onError(). Start it only on API 23 or later.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class EditOrderActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {

    /**
     * ButterKnife binds these fields to views in the layout returned by getLayoutId, matching each
     * R.id to a view.
     */
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_amount)
    TextView tvGoodAmount;

    /**
     * Item being ordered, read from the Intent extra "good" in initView. Both onClick and order()
     * dereference it, so the starting Intent must carry a Serializable Good under that key.
     */
    Good good;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_order;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTitle("兑换商城");
        hideOther(false);
        setOtherLayout(20, 20);
        setOtherBackRound(R.mipmap.ic_customer_right);
        // The presenter is created and attached before any click can reach onClick, because
        // btn_sure calls mPresenter.order and the result must find this view.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        setOtherBackRound(R.mipmap.ic_customer_right);
        // getSerializableExtra returns null when the extra is absent, and the cast then leaves
        // good null, which a later confirm tap or success callback would dereference.
        good = (Good) getIntent().getSerializableExtra("good");
    }

    /**
     * ButterKnife routes clicks on the listed ids to this method, and the switch picks the action
     * by the clicked view's id.
     */
    @OnClick({R.id.tv_other, R.id.lin_address, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_other://客服
                // Opens customer service through the shared helper. No order state is read or
                // changed.
                CommonUtils.goCustomer(this);
                break;

            case R.id.btn_sure:
                // Each tap submits a quantity of 1 of the "good" the screen was started with.
                mPresenter.order(good.getId(),1);
                break;
        }
    }

    /**
     * This only hides the loading indicator. No message is shown, and the screen stays open so the
     * user can tap again.
     */
    @Override
    public void onError(Throwable e) {
        hideLoading();
    }

    /**
     * Success callback for the request sent from btn_sure. It runs once per successful order, so
     * two quick taps that both succeed would show two dialogs.
     */
    @Override
    public void order(BaseResponse<ArrayList<String>> data) {
        // The dialog text comes from good (its category title and item title), not from data, so
        // good must still hold the ordered item when the response arrives.
        ExchangeResultDialog.newInstance("兑换成功", good.getCategory().getTitle(), good.getTitle(), "您已兑换成功请与客服联系使用")
                .setOnDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Dismissing the dialog opens the exchange record screen. This activity is
                        // not finished, so Back returns to the confirmation screen.
                        startActivity(new Intent(EditOrderActivity.this, ExchangeRecordActivity.class));
                    }
                }).show(getSupportFragmentManager());
    }
}
