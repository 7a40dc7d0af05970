/*
 * Shows a centered daily check-in dialog that the user cannot cancel, built from a TaskInfo passed
 * in its arguments. initViewAndData attaches a HomePresenter, shows the current streak, and fills
 * a four-column grid with seven fixed labels through SignDateAdapter, telling it the streak and
 * whether a make-up check-in is needed. The sign button calls presenter.checkin(0), while tapping
 * a grid item child opens SignFixDialog, whose confirm calls checkin(1). The presenter replies
 * through getCheckIn, which dismisses this dialog in both of its branches and then opens either
 * CoinShortDialog or TaskSuccessDialog.
 */
package com.welvarix.live.dialog;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseDialog;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.eventbus.UpdateUserInfo;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.TaskInfo;
import com.welvarix.live.net.TaskCheck;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.SignDateAdapter;
import com.welvarix.live.util.GridSpacingItemDecoration;
import com.nasinet.nasinet.utils.DipPxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SignDialog extends BaseDialog implements HomeContract.View {
    @BindView(R.id.tv_continue_date)
    TextView continueDateText;
    @BindView(R.id.tv_rule_content)
    TextView ruleContentText;
    @BindView(R.id.rv_date)
    RecyclerView dateRecycler;
    @BindView(R.id.btn_sign)
    Button signButton;

    /**
     * Created only on the first initViewAndData call; the null check below relies on it to skip
     * setup when it has already run.
     */
    SignDateAdapter dateAdapter;
    TaskInfo taskInfo;
    HomePresenter presenter;
    /**
     * Labels for the grid cells, added once during setup; seven values give two rows at four per
     * row.
     */
    List<String> signDates = new ArrayList<>();
    /**
     * Worked cases from the test below: streak 3 with continuous 0 gives true; streak 0 gives
     * false; continuous 2 gives false.
     */
    boolean needFixSign = false;

    /**
     * Use this factory rather than the constructor, because initViewAndData reads "taskInfo" from
     * getArguments() without checking for null.
     */
    public static SignDialog newInstance(TaskInfo taskInfo) {
        Bundle args = new Bundle();
        args.putSerializable("taskInfo", taskInfo);
        SignDialog fragment = new SignDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_sign;
    }

    @Override
    public void initViewAndData() {
        setGravity(Gravity.CENTER);
        setCancelable(false);
        // The presenter is created and attached before any click handler can reach checkin, so
        // presenter is set by the time a click arrives.
        presenter = new HomePresenter();
        presenter.attachView(this);
        taskInfo = (TaskInfo) getArguments().getSerializable("taskInfo");
        if (dateAdapter == null) {
            continueDateText.setText(String.valueOf(taskInfo.getCheckin_nearest_contious()));
            dateRecycler.setLayoutManager(new GridLayoutManager(
                    getContext(), 4));

            // The 4 matches the GridLayoutManager span count above; the 20 dp spacing is converted
            // to pixels for the current screen.
            dateRecycler.addItemDecoration(new GridSpacingItemDecoration(4, DipPxUtils.dip2px(getContext(), 20), true));
            signDates.add("50");
            signDates.add("60");
            signDates.add("70");
            signDates.add("80");
            signDates.add("90");
            signDates.add("100");
            signDates.add("200");
            dateAdapter = new SignDateAdapter(signDates);
            // The adapter receives the same streak value shown in continueDateText, so the
            // highlighted cells and the number stay in step.
            dateAdapter.setSignDate(taskInfo.getCheckin_nearest_contious());
            // 有最近连续签到记录但连续签到已中断时需要补签
            needFixSign = taskInfo.getCheckin_nearest_contious() == 0 || taskInfo.getCheckin_continuous() != 0 ? false : true;
            dateAdapter.setNeedFixSign(needFixSign);
            dateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    SignFixDialog signFixDialog = new SignFixDialog();
                    signFixDialog.setOnResultListener(new SignFixDialog.OnResultListener() {
                        @Override
                        public void onConfirm() {
                            // Argument 1 marks a make-up check-in, as opposed to 0 from the sign
                            // button; both answers come back through getCheckIn.
                            presenter.checkin(1);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    signFixDialog.show(getFragmentManager());
                }
            });
            dateRecycler.setAdapter(dateAdapter);
            // A checkin value of 0 enables the button; any other value shows the
            // already-checked-in state.
            setBtnState(taskInfo.getCheckin() == 0);
        }
    }

    @OnClick({R.id.iv_close, R.id.btn_sign, R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_rule:
                // Each tap on the rule label flips the rule text between VISIBLE and GONE.
                if (ruleContentText.getVisibility() == View.VISIBLE) {
                    ruleContentText.setVisibility(View.GONE);
                } else {
                    ruleContentText.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_sign:
                presenter.checkin(0);
                break;
            default:
                break;
        }
    }

    /**
     * true gives an enabled blue button labelled "check in now"; false gives a disabled light
     * button saying today's check-in is done.
     */
    public void setBtnState(boolean state) {
        signButton.setEnabled(state);
        if (state) {
            signButton.setBackgroundResource(R.drawable.shape_corner_blue_25);
            signButton.setTextColor(getResources().getColor(R.color.white));
            signButton.setText("立即签到");
        } else {
            signButton.setBackgroundResource(R.drawable.shape_corner_blue_light_25);
            signButton.setTextColor(getResources().getColor(R.color.color_333333));
            signButton.setText("您今天已签到");
        }
    }

    @Override
    public void getCheckIn(BaseResponse<TaskCheck> data) {
        // Status 1001 is the insufficient-coins answer; only the other branch reads
        // data.getData(), so the award is never read for that status.
        if (data.getStatus() == 1001) {
            // 金币不足
            dismiss();
            CoinShortDialog dlg = CoinShortDialog.newInstance("您当前金币不足补签金额，再去看看其他任务赚取金币吧！");
            dlg.show(getFragmentManager());
        } else {
            // Posted before the success dialog opens so that subscribers can refresh the user's
            // coin and profile data.
            EventBus.getDefault().post(new UpdateUserInfo());
            dismiss();
            TaskSuccessDialog dialog = TaskSuccessDialog.newInstance("签到成功", data.getData().getAward());
            dialog.show(getFragmentManager());
            setBtnState(false);
        }
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Presenter subscriptions that use this converter are disposed when this dialog reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public boolean isLoggedIn(boolean isShow) {
        return false;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
