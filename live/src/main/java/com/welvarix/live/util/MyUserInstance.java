package com.welvarix.live.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.hawk.Hawk;
import com.welvarix.live.base.MyApp;
import com.welvarix.live.eventbus.TaskRecord;
import com.welvarix.live.model.entity.MyTaskBean;
import com.welvarix.live.model.entity.UserConfig;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.ui.act.LoginActivity2;
import com.nasinet.nasinet.utils.AppManager;

import org.greenrobot.eventbus.EventBus;

/**
 * The signed-in user and the common config of this process. A user is signed in while it has a
 * non-empty token; until then getUserinfo() gives a placeholder whose id is "0" and whose token
 * is empty. The config is kept in Hawk under USER_CONFIG (as JSON text) so a later start can
 * restore it; the task counters live in SPUtils, one record per user and day.
 */
public class MyUserInstance {
    public static MyUserInstance instance;

    public static UserConfig config;

    public static UserRegist userInfo;

    /**
     * Returned while no user is set: id "0", empty token.
     */
    public static UserRegist userInfo_null = newPlaceholder();

    private static UserRegist newPlaceholder() {
        UserRegist placeholder = new UserRegist();
        placeholder.setId("0");
        placeholder.setToken("");
        return placeholder;
    }

    public static MyUserInstance getInstance() {
        synchronized (MyUserInstance.class) {
            if (null == instance) {
                instance = new MyUserInstance();
            }
        }
        return instance;
    }

    /**
     * Never null: the placeholder when no user is set.
     */
    public UserRegist getUserinfo() {
        if (null != userInfo) {
            return userInfo;
        } else {
            return userInfo_null;
        }
    }

    public void setUserInfo(UserRegist userInfo) {
        MyUserInstance.userInfo = userInfo;
    }

    /**
     * Only the length is checked: any 11 characters pass.
     */
    public boolean checkePhone2(String phone) {
        return phone != null && phone.length() == 11;
    }

    public void setUserConfig(UserConfig config) {
        MyUserInstance.config = config;
        // An empty text is stored for null, so a later restore gives null instead of a stale config.
        Hawk.put("USER_CONFIG", config != null ? JSON.toJSONString(config) : "");
    }

    /**
     * The config in memory, else the one stored by setUserConfig; null when none was ever stored.
     */
    public UserConfig getUserConfig() {
        if (config == null) {
            String stored = Hawk.get("USER_CONFIG");
            if (!TextUtils.isEmpty(stored)) {
                config = JSON.parseObject(stored, UserConfig.class);
            }
        }
        return config;
    }

    /**
     * The site domain of the config, "" when there is none.
     */
    public String getSiteDoMain() {
        if (getUserConfig() != null && getUserConfig().getConfig() != null
                && !TextUtils.isEmpty(getUserConfig().getConfig().getSite_domain())) {
            return getUserConfig().getConfig().getSite_domain();
        }
        return "";
    }

    /**
     * The icon of a user level, mipmap lv1 .. lv20; unknown or empty levels give the level 1
     * icon.
     */
    public int getLevel(String level) {
        return levelIcon("lv", level);
    }

    public int getLevel(int level) {
        return getLevel(String.valueOf(level));
    }

    /**
     * The icon of an anchor level, mipmap anchor_lv1 .. anchor_lv20, as getLevel.
     */
    public int getAnchorLevel(String level) {
        return levelIcon("anchor_lv", level);
    }

    public int getAnchorLevel(int level) {
        return getAnchorLevel(String.valueOf(level));
    }

    private int levelIcon(String prefix, String level) {
        int n = 1;
        try {
            n = Integer.parseInt(level);
        } catch (Exception e) {
        }
        if (n < 1 || n > 20) {
            n = 1;
        }
        Context context = MyApp.getInstance();
        return context.getResources().getIdentifier(prefix + n, "mipmap", context.getPackageName());
    }

    /**
     * The signed-in user's vip level, "0" when there is none.
     */
    public String getVip() {
        String vip = getUserinfo().getVip_level();
        return TextUtils.isEmpty(vip) ? "0" : vip;
    }

    /**
     * Always false: no caller is throttled by this check.
     */
    public boolean isFastClick() {
        return false;
    }

    public boolean hasToken() {
        return getUserinfo().getToken() != null && !TextUtils.equals(getUserinfo().getToken(), "");
    }

    /**
     * True when signed in; a pure check, with no navigation.
     */
    public boolean visitorIsLogin2() {
        return hasToken();
    }

    /**
     * True when signed in; otherwise opens the login screen and gives false.
     */
    public boolean visitorIsLogin() {
        if (hasToken()) {
            return true;
        } else {
            AppManager.getAppManager().startActivity(LoginActivity2.class);
            return false;
        }
    }

    /**
     * True when signed in; otherwise opens the login screen for a result (request code 1111) to
     * the given activity and gives false.
     */
    public boolean visitorIsLogin(Activity context) {
        if (hasToken()) {
            return true;
        } else {
            context.startActivityForResult(new Intent(context, LoginActivity2.class), 1111);
            return false;
        }
    }

    public boolean loginMode() {
        return MyApp.getsInstance().isLogin_mode();
    }

    /**
     * Today's task counters of the signed-in user (a zeroed record on a new day); null while no
     * user is set.
     */
    public MyTaskBean getTaskBean() {
        if (null == userInfo) return null;
        String key = userInfo.getId() + DateUtil.getNowTime();
        MyTaskBean taskBean = JSON.parseObject(SPUtils.getInstance().getString(key), MyTaskBean.class);
        if (null == taskBean) {
            taskBean = new MyTaskBean();
            taskBean.setDate(DateUtil.getNowTime());
            taskBean.setId(userInfo.getId());
            taskBean.setSendcomment(0);
            taskBean.setSharelive(0);
            taskBean.setReadinfo(0);
            taskBean.setWatchlive(0);
            SPUtils.getInstance().put(key, JSON.toJSONString(taskBean), false);
        }
        return taskBean;
    }

    private void saveTaskBean(MyTaskBean taskBean) {
        SPUtils.getInstance().put(userInfo.getId() + DateUtil.getNowTime(), JSON.toJSONString(taskBean), false);
    }

    // Task record codes: 1 comment, 2 share, 3 read, 4 watch.

    //设置阅读赛事文章数量（任务）
    public void setReadinfo() {
        MyTaskBean taskBean = getTaskBean();
        if (null == taskBean) return;
        taskBean.setReadinfo(taskBean.getReadinfo() + 1);
        saveTaskBean(taskBean);
        EventBus.getDefault().post(new TaskRecord(3));
    }

    //设置分享赛事次数（任务）
    public void setSharelive() {
        MyTaskBean taskBean = getTaskBean();
        if (null == taskBean) return;
        taskBean.setSharelive(taskBean.getSharelive() + 1);
        saveTaskBean(taskBean);
        EventBus.getDefault().post(new TaskRecord(2));
    }

    //设置观看赛事时长（任务）
    public void setWatchlive() {
        MyTaskBean taskBean = getTaskBean();
        if (null == taskBean) return;
        taskBean.setWatchlive(taskBean.getWatchlive() + 1);
        saveTaskBean(taskBean);
        // The watch event fires on every 30th count only.
        int nowLiveTime = taskBean.getWatchlive();
        if (0 != nowLiveTime && 0 == nowLiveTime % 30)
            EventBus.getDefault().post(new TaskRecord(4));
    }
}
