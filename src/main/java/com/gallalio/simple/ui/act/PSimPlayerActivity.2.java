package com.gallalio.simple.ui.act;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.bean.PSimMessage;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.dialog.PSimGoAdDialog;
import com.gallalio.simple.eventbus.LiveFinishEvent;
import com.gallalio.simple.im.PSimImUserId;
import com.gallalio.simple.interfaces.OnPsimSendGiftFinish;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimIMRedPacketMsg;
import com.gallalio.simple.model.entity.PSimLoginConfig;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimQuizBalanceFinished;
import com.gallalio.simple.model.entity.PSimUpdateUnReadMsgEvent;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.ui.fragment.PSimChatFragment;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimDragImageView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tx.player.PsimPlayerView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PSimPlayerActivity extends PSimBaseActivity<PSimPlayerPresenter> implements PSimPlayerContrat.View, View.OnClickListener, PsimPlayerView.OnPsimPlayerViewCallback, OnPsimSendGiftFinish {
    @BindView(R.id.superVodPlayerView)
    PsimPlayerView mPsimPlayerView;
    private List<Fragment> list;
    private PSimMatchList matchList;
    private PSimChatFragment chatFragment;
    //红包
    public PsimDragImageView drawRedPacket;
    public PSimHotLive hotLive;

    //黑名单users
    private List<Long> blackList = new ArrayList<>();
    private boolean isPlayVideoSourc = false;
    private boolean anchorFinish = false;
    private boolean mIsDisableEffect = true;

    /**
     * The joined group's ID; room events are compared against it.
     */
    private String gid = "";
    //显示画中画
    private boolean shoulShowPipMode = false;
    V2TIMSimpleMsgListener simpleMsgListener;
    private AlertDialog.Builder builder;

    /**
     * At most two decimals with no trailing zeros, for example 3.456 prints as "3.46" and 2.0 as
     * "2".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");

    //管理员事件：直播结束、成员进出
    private void dealAdministratorEvent(String msg, String roomId) {
        //字符串解析
        JSONObject jsonObject = JSON.parseObject(msg);

        // Action selects the handler; events with any other action are ignored.
        String action = jsonObject.getString("Action");
        switch (action) {
            case "LiveFinished":
                // The end notice is acted on only for the room this screen joined, so notices for
                // other groups cannot close it.
                if (!TextUtils.equals(roomId, gid)) {
                    return;
                }
                // Picture-in-picture is turned off so the ended stream is not carried into a
                // floating window.
                shoulShowPipMode = false;
                anchorFinish = true;
                //通知直播已结束
                EventBus.getDefault().post(new LiveFinishEvent());
                // The dialog is skipped while the activity is finishing, because a window cannot
                // be shown on a closing activity.
                if (!isFinishing()) {
                    builder = new AlertDialog.Builder(PSimPlayerActivity.this);
                    // The dialog cannot be cancelled, so its button, which finishes the activity,
                    // is the only way out.
                    builder.setTitle("直播结束").setCancelable(false).setMessage("当前直播已经结束,主播已下播").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //退出
                            finish();
                        }
                    }).create().show();
                }

                break;
            case "LiveGroupMemberJoinExit":
                // Fetches the first page of members to refresh the displayed count after someone
                // joins or leaves.
                V2TIMManager.getGroupManager().getGroupMemberList(gid, 0, 0L, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {

                        // The callback arrives asynchronously, so the activity may already be
                        // gone; the same guard protects the other IM callbacks.
                        if (isFinishing() || isDestroyed()) return;
                        if (PsimUserInstance.getInstance().getUserConfig() == null) return;

                        List<V2TIMGroupMemberFullInfo> memberList = v2TIMGroupMemberInfoResult.getMemberInfoList();
                        Log.e("getGroupMembers", "getGroupMembers  = " + memberList.size());
                        int memberNum = memberList.size();
                        int mag = PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_people_magnification();
                        Log.e(className, "setOnlineNum addMessage memberNum:" + memberNum + ",mag" + mag);
                        // The shown count is the member count times the configured magnification,
                        // for example 40 members with magnification 3 shows 120.
                        setOnlineNum(memberNum * mag);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
                break;
            default:
                return;
        }
    }

    //直播间的广播事件
    private void dealBroadCastEvent(String msg) {
        //字符串解析
        JSONObject jsonObject = JSON.parseObject(msg);
        String action = jsonObject.getString("Action");
        switch (action) {
            case "QuizBalanceFinished":
                //投注结果
                PSimQuizBalanceFinished psimQuizBalanceFinished = JSON.parseObject(jsonObject.getString("Data"), PSimQuizBalanceFinished.class);
                if (psimQuizBalanceFinished == null) return;
                // The balance is requested only when the result carries a quiz ID and a visitor is
                // logged in.
                if (!TextUtils.isEmpty(psimQuizBalanceFinished.getData().getQuizId())) {//包含竞猜ID
                    if (PsimUserInstance.getInstance().visitorIsLogin2()) {
                        mPresenter.getQuizBalance(psimQuizBalanceFinished.getData().getQuizId());
                    }
                }
                break;
        }
    }

    private void getMessageListener() {
        if (simpleMsgListener != null) V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener);
    }


    private void connectRoom() {
        V2TIMManager.getInstance().joinGroup(gid, "some reason", new V2TIMCallback() {

            @Override
            public void onSuccess() {
                if (isFinishing() || isDestroyed()) return;
                // Only anchors and anchor administrators start the online-count retrieval after
                // joining the group.
                if (TextUtils.equals("1", PsimUserInstance.getInstance().getUserinfo().getIs_anchor())
                        || TextUtils.equals("1", PsimUserInstance.getInstance().getUserinfo().getIs_anchor_admin()))
                    runGetOnlineNum(PSimPlayerActivity.this);

            }

            @Override
            public void onError(final int code, final String desc) {
                Log.e("applyJoinGroup", "applyJoinGroup err code = " + code + ", desc = " + desc);


            }
        });
    }

    //画中画控制按钮
    @RequiresApi(api = 26)
    private RemoteAction createRemoteAction(@DrawableRes int iconId, String title, int requestCode, int controlType) {
        return new RemoteAction(Icon.createWithResource(this, iconId), title, title,
                PendingIntent.getBroadcast(this, requestCode,
                        new Intent("stopwatch_control").putExtra("control_type", controlType),
                        PendingIntent.FLAG_IMMUTABLE));
    }


    //获取当前的会话个数，赋值初始化
    private void fetchConversations() {
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        //获取的会话类型：C2C
        filter.setConversationType(V2TIMConversation.V2TIM_C2C);
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                if (isFinishing() || isDestroyed()) return;
                if (v2TIMConversationResult == null) return;
                Log.i("imsdk", "success nextSeq:" + v2TIMConversationResult.getNextSeq() + ", isFinish:" + v2TIMConversationResult.isFinished());

                List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
                int unreadCount = 0;
                // Counts unread messages only in one-to-one conversations, leaving out the
                // broadcast and administrator accounts.
                for (V2TIMConversation conversation : conversationList) {
                    Log.i("imsdk", "success showName:" + conversation.getShowName());
                    if (conversation.getType() != V2TIMConversation.V2TIM_C2C) {
                        continue;
                    }
                    if (TextUtils.equals(PSimImUserId.BROADCAST, conversation.getShowName())) {
                        continue;
                    }
                    if (TextUtils.equals(PSimImUserId.ADMINISTRATOR, conversation.getShowName())) {
                        continue;
                    }
                    unreadCount += conversation.getUnreadCount();
                }
                setUnReadPrivateMsgCount(PSimPlayerActivity.this, unreadCount);
                PSimUpdateUnReadMsgEvent updateUnReadMsgEvent = new PSimUpdateUnReadMsgEvent();
                updateUnReadMsgEvent.setUnReadCount(unreadCount);//未读消息（私聊）
                // Only the private count is computed here; the system count is passed as -1.
                updateUnReadMsgEvent.setUnsysReadCount(-1);
                UpdateUnReadMsgEvent(updateUnReadMsgEvent);
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "failure, code:" + code + ", desc:" + desc);
            }
        });

    }

    private void getOnlineNum(){

        //获取在线人数
        List<String> idList = new ArrayList<>();
        idList.add(gid);
        //开始获取群信息
        V2TIMManager.getGroupManager().getGroupsInfo(idList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> resultList) {

                if (isFinishing() || isDestroyed()) return;
                if (resultList == null || resultList.size() < 1) return;

                V2TIMGroupInfo v2TIMGroupInfo = resultList.get(0).getGroupInfo();

                // The count from the group info is multiplied by the magnification, but it is
                // shown only when getVipInType returns 1.
                int memberNum = v2TIMGroupInfo.getMemberCount();
                if (PsimUserInstance.getInstance().getUserConfig() != null) {
                    int mag = PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_people_magnification();
                    //按放大倍数设置在线人数
                    if (getVipInType(PSimPlayerActivity.this) == 1) {
                        setOnlineNum(memberNum * mag);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Builds "event homeVSaway" from the short Chinese names, falling back to full names; returns
     * "" if either team name is missing.
     */
    private String getVideoTitle() {
        if (matchList == null) return "";
        String hostTeam = "";
        String visitingTeam = "";
        String legName = "";
        if (matchList.getMatchevent() != null) {
            //简
            if (TextUtils.isEmpty(matchList.getMatchevent().getShort_name_zh())) {
                legName = matchList.getMatchevent().getName_zh();
            } else {
                legName = matchList.getMatchevent().getShort_name_zh();
            }
        }
        if (matchList.getHometeam() != null) {
            //简
            if (TextUtils.isEmpty(matchList.getHometeam().getShort_name_zh())) {
                hostTeam = matchList.getHometeam().getName_zh();
            } else {
                hostTeam = matchList.getHometeam().getShort_name_zh();
            }
        }
        if (matchList.getAwayteam() != null) {
            if (TextUtils.isEmpty(matchList.getAwayteam().getShort_name_zh())) {
                visitingTeam = matchList.getAwayteam().getName_zh();
            } else {
                visitingTeam = matchList.getAwayteam().getShort_name_zh();
            }
        }

        if (TextUtils.isEmpty(hostTeam) || TextUtils.isEmpty(visitingTeam)) return "";
        if (TextUtils.isEmpty(legName)) {
            return String.format("%sVS%s", hostTeam, visitingTeam);
        } else {
            return String.format("%s %sVS%s", legName, hostTeam, visitingTeam);
        }
    }

    private void dealLiveRoomEvent(String msg) {
        //字符串解析
        JSONObject jsonObject = JSON.parseObject(msg);
        String action = jsonObject.getString("Action");
        switch (action) {
            case "OtherRoomPackageNotify":
                //插入聊天
                try {
                    // While isPlayVideoSourc is set, chat, danmu and red packet notices from the
                    // room are ignored.
                    if (isPlayVideoSourc) return;
                    PSimMessage imMessage = new Gson().fromJson(msg, PSimMessage.class);
                    if (imMessage == null) return;
                    if (imMessage.getData() == null) return;
                    if (imMessage.getData().getChat() == null) return;
                    if (imMessage.getData().getChat().getSender() == null) return;
                    if (!imMessage.getData().getChat().getSender().isMsgAvailable()) return;
                    // The message goes to chat first; the danmu is added afterwards only if it
                    // carries non-empty text.
                    if (chatFragment != null)
                        chatFragment.setCaht(imMessage);
                    //弹幕展示
                    JSONObject noticeObj = jsonObject.getJSONObject("Data").getJSONObject("data");
                    String getMsg = noticeObj.getString("msg");
                    if (TextUtils.isEmpty(getMsg)) return;
                    if (mPsimPlayerView == null) return;
                    mPsimPlayerView.addPsimDanmu(getMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case "SendPackage":
                try {
                    if (isPlayVideoSourc) return;
                    PSimIMRedPacketMsg imMessage = JSON.parseObject(msg, PSimIMRedPacketMsg.class);
                    if (imMessage.getData() == null) return;

                    //推送某个主播的一个红包
                    if (imMessage.getData().isMsgAvailable()) {
                        if (hotLive != null)
                            mPresenter.availablePackage(hotLive.getAnchorid());
                    }

                    //让后台查找该主播的直播间是否有红包
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "Banuser":
                //禁言用户
                try {
                    long userId = jsonObject.getJSONObject("Data").getJSONObject("ban").getJSONObject("user").getLong("id");
                    // Banned IDs are kept unique, and the chat list is pushed only when a new ID
                    // is added.
                    if (!blackList.contains(userId)) {
                        blackList.add(userId);
                        if (chatFragment != null)
                            chatFragment.setBlackList(blackList);
                    }
                    // The banned user's messages are removed every time, even if the ID was
                    // already listed.
                    if (chatFragment != null)
                        chatFragment.delBanUserMessage(String.valueOf(userId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "OneLuckyMoneyFinished":
                //红包结束
                if (drawRedPacket != null) drawRedPacket.setVisibility(View.GONE);
                break;
            case "RoomNotification":
                //任命了新的管理员,取消了一个管理员的身份的通知
                PSimMessage message2 = new Gson().fromJson(msg, PSimMessage.class);
                if (TextUtils.equals(message2.getData().getNotify().getType(), "RoomNotifyTypeSetManager")) {
                    //添加管理标志
                    if (chatFragment != null && TextUtils.equals("" + message2.getData().getNotify().getUser().getId(), PsimUserInstance.getInstance().getUserinfo().getId()))
                        chatFragment.is_manager = true;

                } else if (TextUtils.equals(message2.getData().getNotify().getType(), "RoomNotifyTypeCancelManager")) {
                    //取消管理
                    if (chatFragment != null && TextUtils.equals("" + message2.getData().getNotify().getUser().getId(), PsimUserInstance.getInstance().getUserinfo().getId()))
                        chatFragment.is_manager = false;
                }
                break;

            case "GiftAnimation":
                if (isPlayVideoSourc) return;
                PSimMessage imMessage = new Gson().fromJson(msg, PSimMessage.class);
                Log.e(className + " hjq", "GiftAnimation");
                // Gift messages always go to chat; the animation plays only while mIsDisableEffect
                // is true and the activity is not finishing.
                if (chatFragment != null)
                    chatFragment.setCaht(imMessage);
                if (isFinishing()) return;
                if (!mIsDisableEffect) return;
                //展示礼物动画
                showGift(initGift(imMessage.getData().getGift()));
                break;
        }
    }

    /**
     * Despite the parameter name, the input is in milliseconds and is divided by 1000 only when
     * positive. Example: 3661000 becomes 3661 s, giving s=1, m=61 reduced to 1, h=1, d=0, shown as
     * 00 01 01 01.
     */
    private void formatSeconds(long seconds) {

        long s = 0;//秒
        long m = 0;
        long h = 0;//时
        long d = 0;//天
        long ss = seconds;
        if (ss > 0) {
            ss = ss / 1000;
        }
        // Minutes, hours and days are derived only when more than 60 seconds remain; otherwise the
        // whole value goes into the seconds field.
        if (ss > 60) {
            s = ss % 60;
            m = ss / 60;
            if (m > 60) {
                m = m % 60;
                h = ss / 3600;
                if (h % 24 == 0) {
                    d = h / 24;
                } else {
                    // Above 24 hours the surplus moves into days. Example: 90061 s gives h=25, so
                    // d=1 and h=1.
                    if (h > 24) {
                        d = h / 24;
                        h = h % 24;
                    } else {
                        d = 0;
                    }
                }
            } else {
                h = 0;
            }
        } else {
            s = ss;
        }
        // Each field is padded to two digits, so 7 becomes "07"; values of 10 or more are shown as
        // they are.
        String sStr = s < 10 ? "0" + s : s + "";
        String mStr = m < 10 ? "0" + m : m + "";
        String hStr = h < 10 ? "0" + h : h + "";
        String dStr = d < 10 ? "0" + d : d + "";

        if (tv_d_v != null) tv_d_v.setText(dStr);
        if (tv_h_v != null) tv_h_v.setText(hStr);
        if (tv_m_v != null) tv_m_v.setText(mStr);
        if (tv_s_v != null) tv_s_v.setText(sStr);

    }

    @BindView(R.id.tv_d_v)
    TextView tv_d_v;
    @BindView(R.id.tv_h_v)
    TextView tv_h_v;
    @BindView(R.id.tv_m_v)
    TextView tv_m_v;
    @BindView(R.id.tv_s_v)
    TextView tv_s_v;


    /**
     * pqlink(http://www.baidu.com)###hahello(http:/)
     */
    private String dealLink(String linkStr) {
        String destt = linkStr;
        // Escaped "\n" sequences and <br> tags are turned into real newlines before the link
        // markup is parsed.
        destt = (destt.replace("\\n", "\n").replace("<br>", "\n").replace("<br\n>", "\n"));
        StringBuilder deststring = new StringBuilder();
        if (destt.indexOf("pqlink(") != -1) {
            // Splitting on the marker leaves the text before the first link as a piece without
            // "http", which falls through as plain text.
            String strS[] = destt.split("pqlink\\(");
            for (String str : strS) {
                if (TextUtils.isEmpty(str)) continue;
                StringBuilder linkString = new StringBuilder();
                String str1 = "";
                String str2 = "";
                String str3 = "";
                if (str.contains("http")) {//包括http
                    // With "###", the part before it is the URL and the part after it is the
                    // label; a non-empty label replaces the URL in the output.
                    if (str.contains("###")) {//第一次去除
                        str1 = str.substring(0, str.indexOf("###"));
                        str2 = str.substring(str.indexOf("###") + 3, str.length());
                    } else if (str.contains(")")) {//没有多个链接
                        str1 = str.substring(0, str.indexOf(")"));
                        str3 = str.substring(str.indexOf(")") + 1, str.length());
                    } else {
                        str1 = str;
                    }
                } else {
                    if (str.contains("###")) {//第一次去除
                        str2 = str.substring(str.indexOf("###") + 3, str.length());
                    } else {
                        str2 = str;
                    }
                }

                // Only the last ")" closes the label, so brackets inside the label survive and any
                // text after it is kept in str3.
                if (str2.contains(")")) {
                    int k = str2.lastIndexOf(")");
                    StringBuilder stringbuiler = new StringBuilder();
                    stringbuiler.append(str2.substring(0, k));
                    if (k + 1 < str2.length()) {
                        str3 = str2.substring(k + 1, str2.length());
                    }
                    str2 = stringbuiler.toString();
                }
                if (str1.contains(")")) str1 = str1.replace(")", "");
                if (TextUtils.isEmpty(str2)) {
                    if (TextUtils.isEmpty(str3)) {
                        linkString.append(str1);
                    } else {
                        linkString.append(str1).append(str3);
                    }
                } else {
                    linkString.append(str2);
                    if (!TextUtils.isEmpty(str3)) {
                        linkString.append(str3);
                    }
                }
                deststring.append(linkString);
            }
        } else {
            deststring.append(destt);
        }
        return deststring.toString();
    }

    //展示广告弹窗
    private void gotoAd() {
        // Nothing is shown when the user config or its inner config is missing.
        if (PsimUserInstance.getInstance().getUserConfig() == null) return;
        PSimLoginConfig config = PsimUserInstance.getInstance().getUserConfig().getConfig();
        if (config == null) return;
        // Picture-in-picture is turned off while the ad dialog is shown.
        shoulShowPipMode = false;
        PSimGoAdDialog dialog = new PSimGoAdDialog(this, R.style.custom_dialog2);
        dialog.setLink(config.getAd_noqr_button_link());
        dialog.setName(config.getAd_noqr_nick_name());
        dialog.setAvatar(config.getAd_noqr_avatar());
        dialog.setDesc(config.getAd_noqr_text());
        dialog.setButtonText(config.getAd_noqr_button_text());
        dialog.show();
    }
}
