package com.gallalio.simple.ui.adapter;

import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.eventbus.PSimQuizSubmitEvent;
import com.gallalio.simple.model.entity.PSimQuiz;
import com.gallalio.simple.util.PsimDateUtil;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Quiz rows of one match list ("home" for the current match, "other" for the rest). A row shows
 * the quiz title, the two teams and the time left to vote, counted down every second. While the
 * quiz is open its three choices (home win, draw, away win) take a vote: the amount is asked for,
 * the vote is sent, and on success PSimQuizSubmitEvent is posted with this list's type so the
 * screen reloads that list. A settled quiz shows its result instead of the choices.
 */
public class PSimQuizAdapter extends BaseQuickAdapter<PSimQuiz, BaseViewHolder> {

    /**
     * vote_item values of the three choices.
     */
    private static final String VOTE_HOME = "home";
    private static final String VOTE_DRAW = "draw";
    private static final String VOTE_AWAY = "away";

    private final String type;
    /**
     * Keyed by the hashCode of a row's countdown view, so rebinding a recycled row replaces that
     * row's timer.
     */
    private final SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    /**
     * The list is copied: the screen keeps its own list and hands it over again with addData after
     * clearing the adapter's data.
     */
    public PSimQuizAdapter(@Nullable List<PSimQuiz> data, FragmentManager fragmentManager, String type) {
        super(R.layout.item_quiz_psim, data == null ? new ArrayList<>() : new ArrayList<>(data));
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PSimQuiz item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_home_name, item.getHome_name_zh());
        helper.setText(R.id.tv_away_name, item.getAway_name_zh());

        TextView tvTime = helper.getView(R.id.tv_time);
        CountDownTimer old = countDownMap.get(tvTime.hashCode());
        if (old != null) {
            old.cancel();
            countDownMap.remove(tvTime.hashCode());
        }

        boolean settled = !TextUtils.isEmpty(item.getMatch_result());
        // end_time is in seconds; the countdown runs in milliseconds.
        long leftMillis = 1000L * (item.getEnd_time() - PsimDateUtil.getNowTimeTenByte());
        boolean open = !settled && leftMillis > 0;

        helper.setGone(R.id.ll_vote, open);
        helper.setGone(R.id.tv_result, settled);
        if (settled) {
            helper.setText(R.id.tv_result, getResultName(item));
        }

        if (open) {
            CountDownTimer timer = new CountDownTimer(leftMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvTime.setText("距截止 " + PsimDateUtil.getRemainingTime2(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    tvTime.setText("已截止");
                    helper.setGone(R.id.ll_vote, false);
                }
            }.start();
            countDownMap.put(tvTime.hashCode(), timer);
        } else {
            tvTime.setText("已截止");
        }

        helper.getView(R.id.tv_vote_home).setOnClickListener(v -> askAmount(item, VOTE_HOME));
        helper.getView(R.id.tv_vote_draw).setOnClickListener(v -> askAmount(item, VOTE_DRAW));
        helper.getView(R.id.tv_vote_away).setOnClickListener(v -> askAmount(item, VOTE_AWAY));
    }

    private String getResultName(PSimQuiz item) {
        switch (item.getMatch_result()) {
            case VOTE_HOME:
                return item.getHome_name_zh() + "胜";
            case VOTE_DRAW:
                return "平局";
            case VOTE_AWAY:
                return item.getAway_name_zh() + "胜";
            default:
                return item.getMatch_result();
        }
    }

    /**
     * Asks for the coin amount of the vote; a logged-out user only gets the login hint.
     */
    private void askAmount(PSimQuiz item, String voteItem) {
        if (!PsimUserInstance.getInstance().visitorIsLogin()) {
            PsimToastUtils.showT(mContext.getResources().getString(R.string.no_login_tip));
            return;
        }
        EditText input = new EditText(mContext);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setHint("金币数量");
        new AlertDialog.Builder(mContext)
                .setTitle(item.getTitle())
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String amount = input.getText().toString().trim();
                    if (TextUtils.isEmpty(amount) || "0".equals(amount)) {
                        PsimToastUtils.showT("请输入金币数量");
                        return;
                    }
                    vote(item, amount, voteItem);
                })
                .show();
    }

    private void vote(PSimQuiz item, String amount, String voteItem) {
        PsimHttpUtils.getInstance().voteQuiz(item.getId(), amount, voteItem, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = PsimHttpUtils.getInstance().check(response);
                if (jsonObject != null && PsimHttpUtils.getInstance().swtichStatus(jsonObject)) {
                    PsimToastUtils.showT("竞猜成功");
                    EventBus.getDefault().post(new PSimQuizSubmitEvent(type));
                }
            }
        });
    }

    /**
     * Stops every running countdown.
     */
    public void cancelAllTimers() {
        for (int i = 0; i < countDownMap.size(); i++) {
            CountDownTimer timer = countDownMap.valueAt(i);
            if (timer != null) {
                timer.cancel();
            }
        }
        countDownMap.clear();
    }
}
