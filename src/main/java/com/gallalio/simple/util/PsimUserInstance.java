/*
 * Holds the app-wide session state for the current user: the logged-in user record, a guest
 * fallback record and the server-supplied feature configuration, all kept in static fields reached
 * through a lazily created singleton. Most methods answer UI questions by reading that
 * configuration, where a switch string of "1" means on and anything else, empty or absent means
 * off. Some of them also require a login token, or compare the user's level and third-party member
 * levels with configured thresholds. Configuration, guest identity and per-key task counters are
 * persisted through SPUtils, and task progress and login readiness are announced on the default
 * EventBus.
 */
package com.gallalio.simple.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.eventbus.ImLoginSuccessEvent;
import com.gallalio.simple.eventbus.PSimImLoginEvent;
import com.gallalio.simple.eventbus.PSimTaskRecord;
import com.gallalio.simple.model.entity.PSimLiveBadge;
import com.gallalio.simple.model.entity.PSimLoginConfig;
import com.gallalio.simple.model.entity.PSimMyTaskBean;
import com.gallalio.simple.model.entity.PSimProfile;
import com.gallalio.simple.model.entity.PSimSearchTimeBean;
import com.gallalio.simple.model.entity.PSimUserConfig;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.ui.act.PSimPhoneLoginActivity;
import com.tx.im.modules.chat.base.PsimChatInfo;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class PsimUserInstance {
    /**
     * Shared singleton, created on the first call to getInstance; all user state lives in static
     * fields, so the data is the same whichever instance reads it.
     */
    public static PsimUserInstance instance;

    /**
     * Server feature configuration; it stays null until setUserConfig runs or getUserConfig
     * restores it from the stored JSON copy.
     */
    public static PSimUserConfig config;

    /**
     * Logged-in user record; while it is null, getUserinfo hands out userInfo_null instead.
     */
    public static PSimUserRegist userInfo;

    public PSimSearchTimeBean selectPSimSearchTimeBean = null;

    public AlertDialog.Builder builder;

    /**
     * Fallback record that getUserinfo returns while userInfo is null, so callers can read its
     * fields directly; initVistor fills it with a fetched guest identity or replaces it with a
     * cached one.
     */
    public static PSimUserRegist userInfo_null = new PSimUserRegist("0",
            "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "",
            new PSimProfile());

    /**
     * 获取单例
     *
     * @return
     */
    public static PsimUserInstance getInstance() {
        // Locks on the class on every call, so two threads racing on first use still create a
        // single instance.
        synchronized (PsimUserInstance.class) {
            if (null == instance) {
                instance = new PsimUserInstance();
            }
        }
        return instance;
    }

    /**
     * Returns the fallback record rather than null when no user is set, so token and id checks
     * built on it test the guest record in that case.
     */
    public PSimUserRegist getUserinfo() {
        if (null != userInfo) {
            return userInfo;
        } else {
            return userInfo_null;
        }
    }


    /**
     * Checks length only: any 11-character string passes whatever its characters, and a null phone
     * throws NullPointerException.
     */
    public boolean checkePhone2(String phone) {
        if (phone.length() == 11) {
            return true;
        }
        return false;
    }

    /**
     * Goes through getUserConfig, so a missing in-memory config is first restored from storage;
     * returns an empty string, not null, when the config or account is absent or empty.
     */
    public String getTopupAccount() {
        if (getUserConfig() != null && getUserConfig().getConfig() != null && !TextUtils.isEmpty(getUserConfig().getConfig().getTopup_account())) {
            return getUserConfig().getConfig().getTopup_account();
        }
        return "";
    }

    public void setUserInfo(PSimUserRegist userInfo) {
        PsimUserInstance.userInfo = userInfo;
    }

    public PSimUserRegist getUserInfo_null() {
        return userInfo_null;
    }

    public void setUserInfo_null(PSimUserRegist userInfo_null) {
        PsimUserInstance.userInfo_null = userInfo_null;
    }

    /**
     * Keeps the in-memory copy and the persisted JSON in step; passing null stores an empty
     * string, so a later restore in getUserConfig finds nothing to parse.
     */
    public void setUserConfig(PSimUserConfig config) {
        PsimUserInstance.config = config;
        if (config != null) {
            SPUtils.getInstance().put("PSimUserConfig", JSON.toJSONString(config));
        } else {

            SPUtils.getInstance().put("PSimUserConfig", "");
        }
    }

    public PSimUserConfig getUserConfig() {
        // Restores lazily: after a process restart the static field is empty, so the JSON saved by
        // setUserConfig is parsed back; if nothing was saved the result stays null and callers
        // must check for it.
        if (config == null) {
            Logger.e("PSimUserConfig==null");
            config = JSON.parseObject(SPUtils.getInstance().getString("PSimUserConfig"), PSimUserConfig.class);
        }
        return config;
    }


    /**
     * 获取等级图标
     *
     * @param level
     * @return
     */
    public int getLevel(String level) {
        // Level 1 is the default, so any level outside "1" to "20", such as "0" or "21", also gets
        // the level 1 icon; a null level makes the string switch throw NullPointerException.
        int leve_ico = R.mipmap.lv1_psim;
        switch (level) {
            case "1":
                leve_ico = R.mipmap.lv1_psim;
                break;
            case "2":
                leve_ico = R.mipmap.lv2_psim;
                break;
            case "3":
                leve_ico = R.mipmap.lv3_psim;
                break;
            case "4":
                leve_ico = R.mipmap.lv4_psim;
                break;
            case "5":
                leve_ico = R.mipmap.lv5_psim;
                break;
            case "6":
                leve_ico = R.mipmap.lv6_psim;
                break;
            case "7":
                leve_ico = R.mipmap.lv7_psim;
                break;
            case "8":
                leve_ico = R.mipmap.lv8_psim;
                break;
            case "9":
                leve_ico = R.mipmap.lv9_psim;
                break;
            case "10":
                leve_ico = R.mipmap.lv10_psim;
                break;
            case "11":
                leve_ico = R.mipmap.lv11_psim;
                break;
            case "12":
                leve_ico = R.mipmap.lv12_psim;
                break;
            case "13":
                leve_ico = R.mipmap.lv13_psim;
                break;
            case "14":
                leve_ico = R.mipmap.lv14_psim;
                break;
            case "15":
                leve_ico = R.mipmap.lv15_psim;
                break;
            case "16":
                leve_ico = R.mipmap.lv16_psim;
                break;
            case "17":
                leve_ico = R.mipmap.lv17_psim;
                break;
            case "18":
                leve_ico = R.mipmap.lv18_psim;
                break;
            case "19":
                leve_ico = R.mipmap.lv19_psim;
                break;
            case "20":
                leve_ico = R.mipmap.lv20_psim;
                break;
            default:
                break;
        }
        return leve_ico;
    }

    /**
     * Returns false on every call, so no caller that guards on it ever treats a click as too fast.
     */
    public boolean isFastClick() {
        return false;
    }

    public boolean hasToken() {
        // Same token test as visitorIsLogin2 and the first branch of visitorIsLogin, but with no
        // side effect.
        return getUserinfo().getToken() != null && !TextUtils.equals(getUserinfo().getToken(), "");
    }

    public boolean visitorIsLogin2() {
        return getUserinfo() != null && getUserinfo().getToken() != null && !TextUtils.isEmpty(getUserinfo().getToken());
    }


    public boolean visitorIsLogin() {
        if (getUserinfo().getToken() != null && !TextUtils.equals(getUserinfo().getToken(), "")) {
            return true;
        } else {
            // With no token the login screen is opened through the app's activity manager before
            // false is returned, so callers only have to abandon their action.
            PsimActivityManager.getAppManager().startActivity(PSimPhoneLoginActivity.class);
            return false;
        }
    }


    public boolean visitorIsLogin(Activity context) {
        if (getUserinfo().getToken() != null && !TextUtils.equals(getUserinfo().getToken(), "")) {
            return true;
        } else {
            Intent loginIntent = new Intent(context, PSimPhoneLoginActivity.class);
            // Opens login for a result under request code 1111, so the calling activity can react
            // in onActivityResult when the user comes back.
            context.startActivityForResult(loginIntent, 1111);
            return false;
        }
    }

    public PSimMyTaskBean getTaskBean() {
        // Task counters are stored per user under the id followed by PsimDateUtil.getNowTime(), so
        // each new value of that time string starts a separate record with zeroed counters; with
        // no userInfo there is no task tracking at all.
        if (null == userInfo) return null;
        String key = userInfo.getId() + PsimDateUtil.getNowTime();
        String webdto = SPUtils.getInstance().getString(key);
        PSimMyTaskBean taskBean;
        // A missing entry parses to null, so a zeroed record for this key is created and saved at
        // once; the third argument false makes SPUtils write with apply, asynchronously, instead
        // of commit.
        if (null == JSON.parseObject(webdto, PSimMyTaskBean.class)) {
            taskBean = new PSimMyTaskBean();
            taskBean.setDate(PsimDateUtil.getNowTime());
            taskBean.setId(userInfo.getId());
            taskBean.setSendcomment(0);
            taskBean.setSharelive(0);
            taskBean.setReadinfo(0);
            taskBean.setWatchlive(0);
            SPUtils.getInstance().put(key, JSON.toJSONString(taskBean), false);
        } else {
            taskBean = JSON.parseObject(webdto, PSimMyTaskBean.class);
        }
        // Repeats the zeroed-record fallback, so the method returns a non-null record whenever
        // userInfo is set.
        if (null == taskBean) {
            taskBean = new PSimMyTaskBean();
            taskBean.setDate(PsimDateUtil.getNowTime());
            taskBean.setId(userInfo.getId());
            taskBean.setSendcomment(0);
            taskBean.setSharelive(0);
            taskBean.setReadinfo(0);
            taskBean.setWatchlive(0);
            SPUtils.getInstance().put(key, JSON.toJSONString(taskBean), false);
        }
        return taskBean;
    }


    //设置阅读赛事文章数量（任务）
    public void setReadinfo() {
        if (null == userInfo) return;
        if (null == getTaskBean()) return;
        // Each task setter reloads today's record, bumps one counter, saves it under the same key
        // and posts a PSimTaskRecord whose code names the task: 1 comments, 2 shares, 3 reading, 4
        // watching.
        PSimMyTaskBean taskBean = getTaskBean();
        if (null == taskBean) return;
        taskBean.setReadinfo(taskBean.getReadinfo() + 1);
        // The key has to be built exactly as in getTaskBean, otherwise the increment would land in
        // a record that getTaskBean never reads.
        String key = userInfo.getId() + PsimDateUtil.getNowTime();
        SPUtils.getInstance().put(key, JSON.toJSONString(taskBean), false);

        // Code 3 tells listeners that reading progress changed.
        EventBus.getDefault().post(new PSimTaskRecord(3));
    }

    //设置发表评论/弹幕条数（任务）
    public void setSendComment() {
        if (null == userInfo) return;
        if (null == getTaskBean()) return;

        PSimMyTaskBean taskBean = getTaskBean();
        if (null == taskBean) return;
        taskBean.setSendcomment(taskBean.getSendcomment() + 1);
        String key = userInfo.getId() + PsimDateUtil.getNowTime();
        SPUtils.getInstance().put(key, JSON.toJSONString(taskBean), false);

        // Code 1 tells listeners that the comment count changed.
        EventBus.getDefault().post(new PSimTaskRecord(1));
    }

    //设置分享赛事次数（任务）
    public void setSharelive() {
        if (null == userInfo) return;
        if (null == getTaskBean()) return;

        PSimMyTaskBean taskBean = getTaskBean();
        if (null == taskBean) return;
        taskBean.setSharelive(taskBean.getSharelive() + 1);
        String key = userInfo.getId() + PsimDateUtil.getNowTime();
        SPUtils.getInstance().put(key, JSON.toJSONString(taskBean), false);

        // Code 2 tells listeners that the share count changed.
        EventBus.getDefault().post(new PSimTaskRecord(2));
    }

    //设置观看赛事时长（任务）
    public void setWatchlive() {
        if (null == userInfo) return;
        if (null == getTaskBean()) return;

        PSimMyTaskBean taskBean = getTaskBean();
        if (null == taskBean) return;
        taskBean.setWatchlive(taskBean.getWatchlive() + 1);
        String key = userInfo.getId() + PsimDateUtil.getNowTime();
        SPUtils.getInstance().put(key, JSON.toJSONString(taskBean), false);

        int nowLiveTime = taskBean.getWatchlive();
        // Unlike the other counters, the watch event fires only on every 30th increment: counts 30
        // and 60 post code 4, while 31 to 59 post nothing.
        if (0 != nowLiveTime && 0 == nowLiveTime % 30)
            EventBus.getDefault().post(new PSimTaskRecord(4));
    }


    public boolean loginMode() {
        // Reads a flag held on the application object; the cast requires the context instance to
        // be a PsimApp.
        return ((PsimApp) PsimApp.getContextInstance()).isLogin_mode();
    }

    /**
     * 是否显示用户聊天
     *
     * @return boolean true 正常显示，false 不显示
     */
    public boolean isShowUserChat() {
        boolean show = false;
        // Chat stays hidden for anyone without a token before the switch is even read; with a
        // token it shows only when switch_userchat is exactly "1", and a missing config also keeps
        // it hidden.
        if (!visitorIsLogin2()) {
            show = false;
        } else if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_userchat())) {
                show = "1".equals(getUserConfig().getConfig().getSwitch_userchat()) ? true : false;
            }
        }
        return show;
    }

    /**
     * 判断是否显示私聊
     *
     * @return boolean false 不显示  true显示
     */
    public boolean isShowPrivateChat() {
        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            // Same switch rule as the other isShow methods, with no login requirement; here the
            // private chat depends on switch_room_operate.
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_room_operate())) {
                show = "1".equals(getUserConfig().getConfig().getSwitch_room_operate()) ? true : false;
            }
        }
        return show;
    }


    /**
     * 是否显示余额
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowBalance() {

        boolean show = false;
        // Like isShowUserChat, the balance also needs a token in addition to switch_balance being
        // "1".
        if (!visitorIsLogin2()) {
            show = false;
        } else if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_balance())) {
                show = "1".equals(getUserConfig().getConfig().getSwitch_balance()) ? true : false;
            }
        }
        return show;
    }

    /**
     * 是否显示充值
     *
     * @return boolean false 不显示  true 显示
     */
    public boolean isShowRecharge() {

        boolean show = false;
        // Recharge is governed by the config switch alone, so it can show for users without a
        // token.
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_topup())) {
                show = "1".equals(getUserConfig().getConfig().getSwitch_topup()) ? true : false;
            }
        }
        return show;
    }


    /**
     * 是否显示回放
     *
     * @return boolean false 不显示  true 显示
     */
    public boolean isShowPlayBack() {
        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_playback_check())) {
                show = "1".equals(getUserConfig().getConfig().getSwitch_playback_check()) ? true : false;
            }
        }
        return show;
    }

    /**
     * 是否显示主播模式
     *
     * @return boolean false 不显示  true 显示
     */
    public boolean isShowAnchorLive() {

        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_anchorroom())) {
                show = "1".equals(getUserConfig().getConfig().getSwitch_anchorroom()) ? true : false;
            }
        }
        return show;
    }

    /**
     * 是否显示机器人赛事
     *
     * @return boolean false 不显示  true 显示
     */
    public boolean isShowRobotLive() {

        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_robotroom())) {
                show = "1".equals(getUserConfig().getConfig().getSwitch_robotroom()) ? true : false;
            }
        }
        return show;
    }

    /**
     * 是否显示红包
     *
     * @return boolean false 不显示  true 显示
     */
    public boolean isShowRedForm() {

        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_redform_check())) {
                show = "1".equals(getUserConfig().getConfig().getSwitch_redform_check()) ? true : false;
            }
        }
        return show;
    }

    /**
     * 是否显示小助手
     * @return boolean false 不显示  true 显示
     */
    public boolean isShowHelper() {
        // This switch is an int in the config, so it is compared with 1 rather than with the
        // string "1".
        return getUserConfig() != null && getUserConfig().getConfig() != null && 1 == getUserConfig().getConfig().getSwitch_helper_check();
    }

    /**
     * 是否显示短视频
     *
     * @return boolean false 不显示  true 显示
     */
    public boolean isShowShortVideo() {

        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_shortvideo_check())) {
                show = "1".equals(getUserConfig().getConfig().getSwitch_shortvideo_check()) ? true : false;
            }
        }
        return show;
    }


    /**
     * 获取房间输入框提示文字
     *
     * @return String
     */
    public String getRoom_input_placeholder() {

        String show = "";
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            // Falls back to an empty string when the placeholder is missing or empty, so callers
            // can put it on a view without a null check.
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getRoom_input_placeholder())) {
                show = getUserConfig().getConfig().getRoom_input_placeholder();
            }
        }
        return show;
    }

    /**
     * 获取站点域名
     *
     * @return String
     */
    public String getSiteDoMain() {
        String show = "";
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            // Returns an empty string when no domain is configured, so callers building addresses
            // from it must check for that case.
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSite_domain())) {
                show = getUserConfig().getConfig().getSite_domain();
            }
        }
        return show;
    }

    /**
     * 是否显示二维码
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowQrAd() {
        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getAd_noqr_enable())) {
                show = "1".equals(getUserConfig().getConfig().getAd_noqr_enable()) ? true : false;
            }
        }
        return show;
    }


    /**
     * 是否显示底部广告
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowBottomAd() {

        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_room_bottom_ad())) {
                show = "1".equals(getUserConfig().getConfig().getSwitch_room_bottom_ad()) ? true : false;
            }
        }
        return show;
    }

    /**
     * 是否显示房间轮播广告
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowAdHistoryMsg() {

        boolean show = false;
        if (getUserinfo() != null && getUserConfig() != null && getUserConfig().getConfig() != null) {
            // Special users bypass both the master switch and every level threshold.
            if (getUserinfo().isSpecialUser()) {
                return true;
            }
            PSimLoginConfig config = getUserConfig().getConfig();
            // Master switch: when room_polling_ad_show_enable is not "1" no level can turn the ads
            // on.
            if (!"1".equals(config.getRoom_polling_ad_show_enable())) return false;
            // The user level alone is enough once it reaches the ul_ threshold; with threshold 5,
            // a level of 5 returns true here.
            if (getUserinfo().getUser_level() >= config.getUl_room_polling_ad_show_enable()) {    //房间轮播广告显示：用户等级
                return true;
            }

            PSimUserRegist.ThirdMember thirdMember = getUserinfo().getThird_member();
            // Otherwise any one of the three third-party member levels reaching the al_ threshold
            // is enough: with threshold 3 and levels ql 1, qm 4, th 0, qm passes and the ads show.
            if (null != thirdMember && (thirdMember.getQl_level() >= config.getAl_room_polling_ad_show_enable()
                    || thirdMember.getQm_level() >= config.getAl_room_polling_ad_show_enable()
                    || thirdMember.getTh_level() >= config.getAl_room_polling_ad_show_enable())) {
                return true;
            }
        }
        return show;
    }

    /**
     * 是否显示房间广告
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowLiveRoomPop() {

        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            // Both strings must be present; the pop-up shows only when the user's is_no_popad is
            // "0" and switch_pop is "1", so is_no_popad "1" hides it whatever the switch says.
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_pop()) && getUserinfo() != null && !TextUtils.isEmpty(getUserinfo().getIs_no_popad())) {
                if ("0".equals(getUserinfo().getIs_no_popad()) && "1".equals(getUserConfig().getConfig().getSwitch_pop())) {
                    show = true;
                } else {
                    show = false;
                }
            } else {
                show = false;
            }
        }

        return show;
    }


    /**
     * 是否显示二维码广告
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowQrCode() {
        // Depends on the user record only, not on the config: is_no_qrad "0" shows the ad, and any
        // other or empty value hides it.
        if (getUserinfo() != null && !TextUtils.isEmpty(getUserinfo().getIs_no_qrad())) {
            if ("0".equals(getUserinfo().getIs_no_qrad())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否显示管理员信息
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowAdminMsg() {
        boolean show = false;
        if (getUserinfo() != null && getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (getUserinfo().isSpecialUser()) {
                return true;
            }
            PSimLoginConfig config = getUserConfig().getConfig();
            // Here the master switch is the int room_user_read_limit, which must equal 1; the
            // level thresholds come from the ul_ and al_switch_room_operate settings.
            if (config.getRoom_user_read_limit() != 1) return false;

            if (getUserinfo().getUser_level() >= config.getUl_switch_room_operate()) {    //房间查看管理员聊天记录：用户等级
                return true;
            }

            PSimUserRegist.ThirdMember thirdMember = getUserinfo().getThird_member();
            if (null != thirdMember && (thirdMember.getQl_level() >= config.getAl_switch_room_operate()
                    || thirdMember.getQm_level() >= config.getAl_switch_room_operate()
                    || thirdMember.getTh_level() >= config.getAl_switch_room_operate())) {
                return true;
            }

        }
        return show;
    }

    /**
     * 是否显示专家聊天
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowExpertChatUser() {
        boolean show = false;
        if (getUserinfo() != null && getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (getUserinfo().isSpecialUser()) {
                return true;
            }
            PSimLoginConfig config = getUserConfig().getConfig();
            // Same tiered check as isShowAdminMsg: special user, then an int master switch that
            // must be 1, then the user level, then any third-party member level against the
            // expert-chat thresholds.
            if (config.getSwitch_userchat_to_expert() != 1) return false;

            if (getUserinfo().getUser_level() >= config.getUl_switch_userchat_to_expert()) {    //聊天开关：用户等级
                return true;
            }

            PSimUserRegist.ThirdMember thirdMember = getUserinfo().getThird_member();
            if (null != thirdMember && (thirdMember.getQl_level() >= config.getAl_switch_userchat_to_expert()
                    || thirdMember.getQm_level() >= config.getAl_switch_userchat_to_expert()
                    || thirdMember.getTh_level() >= config.getAl_switch_userchat_to_expert())) {
                return true;
            }


        }
        return show;
    }


    /**
     * 是否显示赛事竞猜
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowRaceQuiz() {
        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_race_quiz_check())) {
                show = "1".equals(getUserConfig().getConfig().getSwitch_race_quiz_check()) ? true : false;
            }
        }
        return show;
    }

    /**
     * 是否显示赛事分析
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowRaceAnalysis() {
        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_race_analysis())) {
                show = "1".equals(getUserConfig().getConfig().getSwitch_race_analysis()) ? true : false;
            }
        }
        return show;
    }


    /**
     * 是否显示赛事指数
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowRaceIndex() {
        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_race_index())) {
                show = "1".equals(getUserConfig().getConfig().getSwitch_race_index()) ? true : false;
            }
        }
        return show;
    }

    public boolean isShowRaceListIndex() {
        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_race_list_index())) {
                show = "1".equals(getUserConfig().getConfig().getSwitch_race_list_index()) ? true : false;
            }
        }
        return show;
    }

    /**
     * 是否显示赛事阵容
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowRaceLineup() {
        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_race_lineup())) {
                show = "1".equals(getUserConfig().getConfig().getSwitch_race_lineup()) ? true : false;
            }
        }
        return show;
    }

    /**
     * 是否显示赛事排名
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowRaceRank() {
        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_room_rank())) {
                show = "1".equals(getUserConfig().getConfig().getSwitch_room_rank()) ? true : false;
            }
        }
        return show;
    }

    /**
     * 是否显示赛事状态
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowRaceStatus() {
        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_race_status())) {
                show = "1".equals(getUserConfig().getConfig().getSwitch_race_status()) ? true : false;
            }
        }
        return show;

    }


    /**
     * 是否显示赛事信息左
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowRaceLeftPic() {

        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getRaceroom_scroll_left_pic_enable())) {
                show = "1".equals(getUserConfig().getConfig().getRaceroom_scroll_left_pic_enable()) ? true : false;
            }
        }
        return show;
    }

    /**
     * 是否显示赛事信息中
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowRaceScrollText() {

        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getRaceroom_scroll_text_enable())) {
                show = "1".equals(getUserConfig().getConfig().getRaceroom_scroll_text_enable()) ? true : false;
            }
        }
        return show;
    }

    /**
     * 是否显示赛事信息右
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowRaceRightPic() {

        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getRaceroom_scroll_right_pic_enable())) {
                show = "1".equals(getUserConfig().getConfig().getRaceroom_scroll_right_pic_enable()) ? true : false;
            }
        }
        return show;
    }

    /**
     * 是否显示赛事页面左侧按钮
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowRoomLeftBtn() {

        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getRoom_left_button_enable())) {
                show = "1".equals(getUserConfig().getConfig().getRoom_left_button_enable()) ? true : false;
            }
        }
        return show;
    }


    /**
     * 是否显示赛事页面右侧按钮
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowRoomRightBtn() {

        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getRoom_right_button_enable())) {
                show = "1".equals(getUserConfig().getConfig().getRoom_right_button_enable()) ? true : false;
            }
        }
        return show;
    }


    /**
     * 是否显示赛事联系人
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowRoomContact() {

        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_room_player_contact())) {
                show = "1".equals(getUserConfig().getConfig().getSwitch_room_player_contact()) ? true : false;
            }
        }
        return show;
    }

    /**
     * 是否显示用法说明
     *
     * @return boolean false 不显示 true 显示
     */
    public boolean isShowUsage() {

        boolean show = false;
        if (getUserConfig() != null && getUserConfig().getConfig() != null) {
            if (!TextUtils.isEmpty(getUserConfig().getConfig().getSwitch_usage())) {
                show = "1".equals(getUserConfig().getConfig().getSwitch_usage()) ? true : false;
            }
        }
        return show;
    }


    public PSimLiveBadge getBadgeBean(int id) {

        // Reads the static config field directly instead of calling getUserConfig, so it returns
        // null until a config has been set or restored; otherwise it returns the first badge whose
        // id matches, or null when none does.
        if (config != null) {
            List<PSimLiveBadge> liveBadge = config.getLive_badge();

            if (config.getLive_badge() != null && !config.getLive_badge().isEmpty()) {
                for (int i = 0; i < liveBadge.size(); i++) {
                    if (id == liveBadge.get(i).getId()) {
                        return liveBadge.get(i);
                    }
                }
            }

        }

        return null;
    }

    /**
     * 初始化访客登录
     **/
    public void initVistor() {

        // Nothing to do once a token is present.
        if (getInstance().visitorIsLogin2()) return;

        // An id other than empty or "0" means an identity is already known, either a real user or
        // the guest record filled by an earlier fetch, so listeners are told that login succeeded
        // instead of fetching again.
        if (null != getInstance().getUserinfo() && !TextUtils.isEmpty(getInstance().getUserinfo().getId()) && !TextUtils.equals(getInstance().getUserinfo().getId(), "0")) {

            EventBus.getDefault().post(new ImLoginSuccessEvent());
            return;
        }
        // Guest identity cached by an earlier fetch; a null parse result or a record that reports
        // itself expired triggers a new server request.
        String userInfoStr = SPUtils.getInstance().getString("USER_TEMP");
        PSimUserRegist userRegistResp = JSON.parseObject(userInfoStr, PSimUserRegist.class);
        if (userRegistResp == null || userRegistResp.isExpired()) {
            // The request is issued from a new thread and answered through the callback, so
            // callers must wait for PSimImLoginEvent rather than read userInfo_null right after
            // this method returns.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    long timestamp = PSimUtils.getTimeGMT0();
                    // nextInt(99) yields 0 to 98, modulo 90 folds that to 0 to 89, and adding 10
                    // gives a two-digit number from 10 to 99; for example 95 becomes 5 and then
                    // 15.
                    int cryptor = new Random().nextInt(99) % 90 + 10;
                    // The sign string joins the GMT timestamp and the random number, and the same
                    // two values are also passed separately with the request.
                    String sign = "timestamp=" + timestamp + "&random_num=" + cryptor;

                    PsimHttpUtils.getInstance().getGuestUserInfo(sign, timestamp, cryptor + "", new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject jsonObject = JSON.parseObject(response.body());
                            String status = jsonObject.getString("status");

                            // Only status "0" counts as success; any other status leaves the guest
                            // record unchanged and posts no event.
                            if (TextUtils.equals(status, "0")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String txim_sign = data.getString("txim_sign");
                                String userid = data.getString("userid");
                                String nick_name = data.getString("nick_name");
                                String expire_time = data.getString("expire_time");
                                // The guest fields go into the shared fallback record, so
                                // getUserinfo returns the guest identity while no real user is
                                // set; the record is then cached under USER_TEMP for later
                                // launches.
                                PsimUserInstance.getInstance().getUserInfo_null().setTxim_sign(txim_sign);
                                PsimUserInstance.getInstance().getUserInfo_null().setId(userid);
                                PsimUserInstance.getInstance().getUserInfo_null().setNick_name(nick_name);
                                PsimUserInstance.getInstance().getUserInfo_null().setExpire_time(expire_time);
                                SPUtils.getInstance().put("USER_TEMP", JSON.toJSONString(PsimUserInstance.getInstance().getUserInfo_null()), false);

                                // Announces that the guest credentials for the IM login are in
                                // place.
                                EventBus.getDefault().post(new PSimImLoginEvent());
                            }

                        }
                    });
                }
            }.start();

        } else {
            // A valid cached guest record replaces the fallback directly, with no network call and
            // no event posted.
            PsimUserInstance.getInstance().setUserInfo_null(userRegistResp);
        }

    }


    public void startChatActivity(Context context, String id, String name, Class aclass) {

        PsimChatInfo psimChatInfo = new PsimChatInfo();
        // Every chat started here uses type 1.
        psimChatInfo.setType(1);
        psimChatInfo.setId(id);
        psimChatInfo.setChatName(name);
        // The chat opens with admin rights when the current user is an anchor admin or an admin
        // expert, each flagged by the string "1".
        psimChatInfo.setAdmin("1".equals(getUserinfo().getIs_anchor_admin()) || "1".equals(getUserinfo().getIs_admin_expert()));
        Intent intent = new Intent(context, aclass);
        intent.putExtra("chatInfo", psimChatInfo);
        // NEW_TASK lets this start from a non-Activity context such as the application context,
        // which Android requires for a plain startActivity call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


}
