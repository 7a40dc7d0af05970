package com.gallalio.simple.ui.act;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.blankj.utilcode.util.GsonUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.eventbus.LiveFinishEvent;
import com.gallalio.simple.interfaces.OnPsimSendGiftFinish;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.ui.fragment.PSimChatFragment;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimMarqueeTextView;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tx.player.PsimPlayerView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播页面
 */
public class PSimPlayerActivity extends PSimBaseActivity<PSimPlayerPresenter> implements PSimPlayerContrat.View, View.OnClickListener, PsimPlayerView.OnPsimPlayerViewCallback, OnPsimSendGiftFinish {

    @BindView(R.id.v_anchor_info)
    View v_anchor;

    @BindView(R.id.iv_weather)
    ImageView iv_weather;

    @BindView(R.id.tv_weather)
    PsimMarqueeTextView tv_weather;

    ArrayList<String> tabTitles = new ArrayList<>();

    V2TIMSimpleMsgListener simpleMsgListener;

    DecimalFormat decimalFormat = new DecimalFormat("#.##");

    private AlertDialog.Builder builder;

    private PSimChatFragment chatFragment;

    private int sportId = 0;//科目
    private String matchId = "";//赛事id

    private String animationUrl;

    private PSimInfo liveInfo;

    private boolean anchorFinish = false;


    private String curAnchorid = "";

    /**
     * 标记用户禁言
     */
    private List<Long> blackList = new ArrayList<>();


    /**
     * ******************画中画相关参数*****************
     */

    private boolean shoulShowPipMode = false;


    /**
     * 直播间数据
     */
    public PSimHotLive hotLive;


    @Override
    public void getLiveInfo(PSimBaseResponse<PSimInfo> response) {
        // A null response changes nothing and shows no dialog.
        if (response == null) return;
        if (response.isSuccess() && response.getData() != null) {
            v_anchor.setVisibility(View.VISIBLE);
            liveInfo = response.getData();
            animationUrl = liveInfo.getAnimation_url();

            if (liveInfo.getEnvironment() != null) {
                iv_weather.setVisibility(View.VISIBLE);
                tv_weather.setVisibility(View.VISIBLE);
                tv_weather.setText(liveInfo.getEnvironment().getEnvStr());
            } else {
                iv_weather.setVisibility(View.GONE);
                tv_weather.setVisibility(View.GONE);
                tv_weather.setText("");
            }

            handleVideoSource(liveInfo.getAnchors(), liveInfo.getVideos());

            // An empty plan count is stored as "0" so later readers always get a number string.
            if (TextUtils.isEmpty(liveInfo.getRedform_plan_count()))
                liveInfo.setRedform_plan_count("0");
            // hotLive keeps its previous value when the response carries no live object, so the
            // setters below write into the earlier room data.
            if (liveInfo.getLive() != null)
                hotLive = liveInfo.getLive();
            // An empty sport id keeps the current sportId, which starts at 0.
            if (!TextUtils.isEmpty(liveInfo.getSportid()))
                sportId = Integer.parseInt(liveInfo.getSportid());
            matchId = liveInfo.getMatchid();
            hotLive.setSportid(sportId);
            hotLive.setMatchid(matchId);

            setAdData(liveInfo.getLive());

            hotLive.setPull_url(liveInfo.getLive().getPull_url());
            playAnchorVideo();
            initAnchor();

            // Stream sources 0 and 3, or anchor live turned off for this user, build the tabs from
            // the response flags. Any other case asks the presenter for the live chat instead.
            if (hotLive.getLivestream_source() == 0 || hotLive.getLivestream_source() == 3 || !PsimUserInstance.getInstance().isShowAnchorLive()) {
                // Only the exact string "1" turns a tab on. Null or any other value leaves it off.
                boolean isShowRedFormWeek = TextUtils.equals("1", liveInfo.getIs_lineup());//是否显示顶级排
                boolean isShowRedForm = TextUtils.equals("1", liveInfo.getIs_redform());//是否显示专业红单
                boolean isShowGameQuest = TextUtils.equals("1", liveInfo.getIs_race_quiz());//是否显示围猜竞猜
                boolean isShowLive = TextUtils.equals("1", liveInfo.getIs_odd());
                initPage(true, isShowRedForm, isShowGameQuest, isShowRedFormWeek, isShowLive);
            } else
                mPresenter.getLiveChat(hotLive.getLiveid());
            setHot(hotLive.getHot());
            // The server list replaces the local one and may be null, so every use below checks
            // for null.
            blackList = hotLive.getBlack_list();
            if (blackList != null) {
                Log.d("dev", "blackList=" + GsonUtils.toJson(blackList));
            }
            if (chatFragment != null) {
                chatFragment.setBlackList(blackList);
                chatFragment.setHotLive(hotLive);
                if (liveInfo.getHistory_message() != null) {
                    chatFragment.setHistoryMessage(liveInfo.getHistory_message());
                    chatFragment.update();
                }
                // This runs after the history update, so already shown messages from muted users
                // are removed. It only runs while the chat fragment is visible.
                if (chatFragment.isVisible() && blackList != null) {
                    for (Long uid : blackList) {
                        chatFragment.delBanUserMessage(String.valueOf(uid));
                    }
                }
            }
            curAnchorid = hotLive.getAnchorid();
        } else {//主播没开直播
            // Turning off picture-in-picture and flagging the anchor as finished come before the
            // event is posted.
            shoulShowPipMode = false;
            anchorFinish = true;
            EventBus.getDefault().post(new LiveFinishEvent());
            // The dialog can't be cancelled, so only its button closes the page. It is skipped
            // when the page is already finishing.
            if (!isFinishing()) {
                builder = new AlertDialog.Builder(this).setTitle("直播结束").setCancelable(false)
                        .setMessage("当前直播已经结束,主播已下播")
                        .setPositiveButton("确定", (dialog, which) -> finish());
                builder.create().show();
            }
        }
    }

    @Override
    public void onStartPsimFloatWindowPlay() {

    }

}
