package com.welvarix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.welvarix.live.ui.act.AllMessageActivity;
import com.welvarix.live.ui.act.CancelAccountActivity;
import com.welvarix.live.ui.act.CancelAccountSuccessActivity;
import com.welvarix.live.ui.act.ChangePassWordActivity;
import com.welvarix.live.ui.act.CollectActivity;
import com.welvarix.live.ui.act.FanMangActivity;
import com.welvarix.live.ui.act.FollowMangActivity;
import com.welvarix.live.ui.act.HomeActivity;
import com.welvarix.live.ui.act.LoginActivity2;
import com.welvarix.live.ui.act.MallActivity;
import com.welvarix.live.ui.act.MessageDetailActivity;
import com.welvarix.live.ui.act.MySettingActivity;
import com.welvarix.live.ui.act.MyTrendActivity;
import com.welvarix.live.ui.act.NotifyMessageActivity;
import com.welvarix.live.ui.act.PersonCenterActivity;
import com.welvarix.live.ui.act.PhoneLoginActivity;
import com.welvarix.live.ui.act.PushRightSetupActivity;
import com.welvarix.live.ui.act.SettingActivity;
import com.welvarix.live.ui.act.SystemMessageActivity;
import com.welvarix.live.ui.act.TaskCenterActivity;
import com.welvarix.live.util.MyUserInstance;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * W's user centre with stubs/server running, each job from the My tab of the signed-in home screen
 * through MyFragment's clicks: follows, task centre, daily sign-in, personal centre, settings with
 * password change, account cancelling, push setup and logout, messages, fans, collections and own
 * moments.
 */
@RunWith(RobolectricTestRunner.class)
public class WUserCenterJobsTest {

    @Rule
    public final WTestSupport.Server server = new WTestSupport.Server();

    private HomeActivity home;
    /** The My tab's own view (the home tab holds views with the same ids). */
    private View my;

    /** The My tab shows the user and each of its entries opens its screen (customer service the feedback page, inviting friends the share panel). */
    @Test
    public void myTabShowsTheUserAndOpensEachScreen() throws Exception {
        List<String> shown = WTestSupport.show("MY TAB", myTab("13800000001").getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("球迷小王") && shown.contains("500"));
        Object[][] entries = {
                {R.id.tv_user_info, PersonCenterActivity.class}, {R.id.lin_message, AllMessageActivity.class},
                {R.id.ll_my_message, AllMessageActivity.class}, {R.id.ll_follow, FollowMangActivity.class},
                {R.id.ll_fans, FanMangActivity.class}, {R.id.lin_task, TaskCenterActivity.class},
                {R.id.ll_setting, SettingActivity.class}, {R.id.ll_my_collect, CollectActivity.class},
                {R.id.ll_my_trend, MyTrendActivity.class}, {R.id.ll_exchange_mall, MallActivity.class}};
        for (Object[] entry : entries) {
            WTestSupport.tap(my.findViewById((Integer) entry[0]));
            Intent started = WTestSupport.startedScreen();
            assertNotNull("nothing opened for " + entry[1], started);
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
        }
        WTestSupport.tap(my.findViewById(R.id.ll_online_customer));
        Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, service.getAction());
        assertTrue(service.getDataString(), service.getDataString().startsWith(com.welvarix.live.net.APIService.FeedBack) && service.getDataString().contains("uid=100001"));
        WTestSupport.tap(my.findViewById(R.id.ll_invite_friends));
        WTestSupport.idleFor(1);
        assertTrue(shownIn(home, com.welvarix.live.dialog.NewsShareDialog.class) != null);
    }

    /** The My tab lists the activities in progress that the server has, each row with its picture. */
    @Test
    public void myTabListsTheServersActivities() throws Exception {
        myTab("13800000001");
        RecyclerView list = my.findViewById(R.id.rv_activity);
        WTestSupport.waitUntil("the activities", () -> list.getAdapter().getItemCount() > 0);
        com.google.gson.JsonArray served = server.post("/api/Activity/getActivityList", session() + "&list_type=processing&page=1&size=10")
                .getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(served.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < served.size(); i++) {
            com.welvarix.live.model.entity.Activity shown = ((com.welvarix.live.ui.adapter.ActivityBannerAdapter) list.getAdapter()).getItem(i);
            assertEquals(served.get(i).getAsJsonObject().get("thumb_url").getAsString(), shown.getThumb_url());
            android.widget.ImageView picture = row(list, i).findViewById(R.id.iv_image);
            WTestSupport.waitUntil("activity " + i + "'s picture", () -> picture.getDrawable() != null);
        }
    }

    /** Follow management lists the followed anchors who are not live now (as G's does); unfollowing one drops it here and on the server. */
    @Test
    public void followManagementUnfollowsAnAnchor() throws Exception {
        FollowMangActivity follows = open("13800000001", R.id.ll_follow, FollowMangActivity.class);
        RecyclerView list = follows.findViewById(R.id.rv_follow);
        WTestSupport.waitUntil("the followed anchors", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        List<String> shown = WTestSupport.show("FOLLOWS", follows.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("小徐聊球"));
        row(list, 0).findViewById(R.id.ll_attend).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WTestSupport.waitUntil("the unfollow", () -> list.getAdapter().getItemCount() == 0);
        String followed = server.post("/api/Anchor/getAttentAnchors", session() + "&page=1&size=20&haslive=0").get("data").toString();
        assertFalse(followed, followed.contains("100104"));
    }

    /** The task centre shows the coins; claiming the first-login award adds it once. */
    @Test
    public void taskCenterClaimsTheFirstLoginAward() throws Exception {
        TaskCenterActivity tasks = open("13800000001", R.id.lin_task, TaskCenterActivity.class);
        TextView coin = tasks.findViewById(R.id.tv_coin);
        WTestSupport.waitUntil("the task info", () -> "金币：500".equals(coin.getText().toString()));
        View claim = tasks.findViewById(R.id.iv_login_state);
        assertTrue(claim.isEnabled());
        WTestSupport.tap(claim);
        WTestSupport.waitUntil("the award", () -> !"金币：500".equals(coin.getText().toString()));
        int gold = Integer.parseInt(server.server.state().user("100001").get("gold").getAsString());
        assertTrue("gold " + gold, gold > 500);
        assertEquals("金币：" + gold, coin.getText().toString());
        assertFalse("claimed once", claim.isEnabled());
    }

    /** The daily sign-in pays its award; a second one the same day is refused (the button stays off). */
    @Test
    public void dailySignInOnceADay() throws Exception {
        myTab("13800000001");
        DialogFragment sign = signDialog();
        // The screen's saved state holds the dialog's arguments, the day's tasks and level info.
        android.os.Parcel saved = android.os.Parcel.obtain();
        sign.getArguments().writeToParcel(saved, 0);
        saved.recycle();
        TextView button = sign.getDialog().findViewById(R.id.btn_sign);
        assertEquals("立即签到", button.getText().toString());
        WTestSupport.tap(button);
        WTestSupport.waitUntil("the award", () -> "550".equals(server.server.state().user("100001").get("gold").getAsString()));
        WTestSupport.waitUntil("the sign-in dialog closes", () -> sign.getDialog() == null || !sign.getDialog().isShowing());
        TextView coin = my.findViewById(R.id.tv_coin);
        WTestSupport.waitUntil("the My tab's new gold", () -> "550".equals(coin.getText().toString()));

        DialogFragment again = signDialog();
        TextView second = again.getDialog().findViewById(R.id.btn_sign);
        assertEquals("您今天已签到", second.getText().toString());
        assertFalse(second.isEnabled());
        assertEquals("550", server.server.state().user("100001").get("gold").getAsString());
    }

    /** A make-up sign-in short of gold shows the coin-short dialog and takes no gold. */
    @Test
    public void makeUpSignInShortOfGoldShowsTheCoinShortDialog() throws Exception {
        // signed in the day before yesterday, missed yesterday; 199 gold is short of the make-up's 200
        server.server.state().checkins.put("100002", new java.util.HashSet<>(java.util.Arrays.asList(
                java.time.LocalDate.now(stubserver.StubState.ZONE).minusDays(2).toString())));
        server.server.state().user("100002").addProperty("gold", "199");
        myTab("13800000002");
        RecyclerView days = signDialog().getDialog().findViewById(R.id.rv_date);
        View makeUp = row(days, 1).findViewById(R.id.lin_item);
        assertTrue("the tapped cell shows 补签", WTestSupport.show("MAKE-UP CELL", makeUp).contains("补签"));
        assertFalse("the signed cell shows no 补签", WTestSupport.show("SIGNED CELL", row(days, 0)).contains("补签"));
        WTestSupport.tap(makeUp);
        DialogFragment[] shown = new DialogFragment[1];
        WTestSupport.waitUntil("the make-up prompt", () -> (shown[0] = shownIn(home, com.welvarix.live.dialog.SignFixDialog.class)) != null);
        WTestSupport.tap(shown[0].getDialog().findViewById(R.id.tv_sure));
        WTestSupport.waitUntil("the coin-short dialog", () -> (shown[0] = shownIn(home, com.welvarix.live.dialog.CoinShortDialog.class)) != null);
        assertTrue(WTestSupport.show("COIN SHORT", shown[0].getDialog().getWindow().getDecorView()).contains("您当前金币不足补签金额，再去看看其他任务赚取金币吧！"));
        assertEquals("199", server.server.state().user("100002").get("gold").getAsString());
    }

    /** The personal centre shows the user's name and coins; edit opens the profile settings, and a saved name shows on return. */
    @Test
    public void personalCenterShowsTheUser() throws Exception {
        PersonCenterActivity person = open("13800000001", R.id.tv_user_info, PersonCenterActivity.class);
        WTestSupport.waitUntil("the user info", () -> WTestSupport.show("PERSONAL CENTRE", person.getWindow().getDecorView()).contains("球迷小王"));
        assertTrue(WTestSupport.show("PERSONAL CENTRE", person.getWindow().getDecorView()).contains("500"));
        WTestSupport.tap(person.findViewById(R.id.tv_edit));
        MySettingActivity edit = WTestSupport.next(MySettingActivity.class);
        ((EditText) edit.findViewById(R.id.tv_nickname)).setText("球迷大王");
        WTestSupport.tap(edit.findViewById(R.id.tv_other));
        WTestSupport.waitUntil("the saved profile", edit::isFinishing);
        assertEquals("球迷大王", server.server.state().user("100001").get("nick_name").getAsString());
        TextView name = person.findViewById(R.id.tv_nickname);
        WTestSupport.waitUntil("the new name on the personal centre", () -> "球迷大王".equals(name.getText().toString()));
    }

    /** Change password from the settings with the SMS code; the new one then signs in. */
    @Test
    public void settingsChangePassword() throws Exception {
        ChangePassWordActivity change = fromSettings("13800000002", R.id.rl_change, ChangePassWordActivity.class, "修改密码");
        ((EditText) change.findViewById(R.id.phone_number)).setText("13800000002");
        WTestSupport.tap(change.findViewById(R.id.verification_code));
        WTestSupport.waitUntil("the SMS code", () -> server.server.state().smsCode("13800000002") != null);
        ((EditText) change.findViewById(R.id.verification_code_et)).setText(server.server.state().smsCode("13800000002"));
        ((EditText) change.findViewById(R.id.pwd_et)).setText("newpass77");
        WTestSupport.tap(change.findViewById(R.id.next_tv));
        WTestSupport.waitUntil("the change", change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.post("/api/user/login", "account=13800000002&pwd=newpass77").get("status").getAsInt());
    }

    /** Cancelling the account needs the agreement ticked; then the server holds the request and done signs out. */
    @Test
    public void settingsCancelAccount() throws Exception {
        CancelAccountActivity cancel = fromSettings("13800000002", R.id.rl_cancelAccount, CancelAccountActivity.class, "注销账号");
        ((EditText) cancel.findViewById(R.id.et_word)).setText("不再使用");
        WTestSupport.tap(cancel.findViewById(R.id.rl_cancelAccount_btn));
        assertEquals("请勾选同意《隐私策略》和《用户协议》", ShadowToast.getTextOfLatestToast());
        assertTrue(server.server.state().cancelApplies.isEmpty());
        cancel.findViewById(R.id.user_strategy_cb).performClick();
        WTestSupport.tap(cancel.findViewById(R.id.rl_cancelAccount_btn));
        CancelAccountSuccessActivity done = WTestSupport.next(CancelAccountSuccessActivity.class);
        assertEquals("不再使用", server.server.state().cancelApplies.get(0).get("content").getAsString());
        WTestSupport.tap(done.findViewById(R.id.rl_cancel_account_success_btn));
        WTestSupport.next(LoginActivity2.class);
        assertFalse(MyUserInstance.getInstance().visitorIsLogin2());
    }

    /** Push setup asks the system to exempt the app from battery optimisation. */
    @Test
    public void settingsPushSetup() throws Exception {
        PushRightSetupActivity push = fromSettings("13800000001", R.id.rl_push_setup, PushRightSetupActivity.class);
        WTestSupport.show("PUSH SETUP", push.getWindow().getDecorView());
        push.findViewById(R.id.battery_optimize_btn).performClick();
        Intent asked = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.getAction());
        assertEquals("package:" + push.getPackageName(), asked.getDataString());
    }

    /** The settings rows read their labels and the app's version; logout after the confirmation leads to the login chooser with no user. */
    @Test
    public void settingsLogout() throws Exception {
        SettingActivity settings = open("13800000001", R.id.ll_setting, SettingActivity.class);
        List<String> reads = WTestSupport.show("SETTINGS", settings.getWindow().getDecorView());
        assertTrue(reads.toString(), reads.containsAll(List.of("关于我们", "清除缓存", "当前版本", "1.0.0", "推送设置")));
        TextView exit = settings.findViewById(R.id.tv_exit);
        assertEquals("退出登录", exit.getText().toString());
        WTestSupport.tap(exit);
        WTestSupport.idleFor(1);
        DialogFragment confirm = (DialogFragment) settings.getSupportFragmentManager().getFragments().get(settings.getSupportFragmentManager().getFragments().size() - 1);
        confirm.getDialog().findViewById(R.id.tv_confirm).performClick();
        WTestSupport.next(LoginActivity2.class);
        assertFalse(MyUserInstance.getInstance().visitorIsLogin2());
        assertTrue(settings.isFinishing());
    }

    /** Messages: a system notice opens in full on the detail screen; the interactive list shows another user's like of the user's moment. */
    @Test
    public void messagesShowTheSystemAndInteractiveLists() throws Exception {
        server.post("/api/Moment/likeMoment", server.session("13800000002", "abc12345") + "&momentid=304");
        AllMessageActivity all = open("13800000001", R.id.lin_message, AllMessageActivity.class);
        WTestSupport.show("ALL MESSAGES", all.getWindow().getDecorView());
        assertEquals(List.of("系统消息"), WTestSupport.show("SYSTEM ROW", all.findViewById(R.id.lin_system_msg)));
        assertEquals(List.of("互动消息"), WTestSupport.show("INTERACTIVE ROW", all.findViewById(R.id.lin_active_msg)));
        WTestSupport.tap(all.findViewById(R.id.lin_system_msg));
        SystemMessageActivity system = WTestSupport.next(SystemMessageActivity.class);
        RecyclerView notices = system.findViewById(R.id.cv_system_message);
        WTestSupport.waitUntil("the notices", () -> notices.getAdapter().getItemCount() == 2);
        assertTrue(WTestSupport.show("SYSTEM MESSAGES", system.getWindow().getDecorView()).contains("签到活动上线"));
        row(notices, 0).performClick();
        MessageDetailActivity detail = WTestSupport.next(MessageDetailActivity.class);
        List<String> full = WTestSupport.show("MESSAGE DETAIL", detail.getWindow().getDecorView());
        assertTrue(full.toString(), full.contains("签到活动上线") && full.contains("每日签到领金币，连续签到奖励更多"));

        WTestSupport.tap(all.findViewById(R.id.lin_active_msg));
        NotifyMessageActivity notify = WTestSupport.next(NotifyMessageActivity.class);
        RecyclerView list = notify.findViewById(R.id.cv_system_message);
        WTestSupport.waitUntil("the notifications", () -> list.getAdapter().getItemCount() > 0);
        List<String> shown = WTestSupport.show("INTERACTIVE MESSAGES", notify.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("篮球老李点赞了你的动态"));
        View liked = row(list, 0);
        String time = ((TextView) liked.findViewById(R.id.tv_time)).getText().toString();
        liked.performClick();
        List<String> likeDetail = WTestSupport.show("INTERACTIVE DETAIL", WTestSupport.next(MessageDetailActivity.class).getWindow().getDecorView());
        assertTrue(likeDetail.toString(), !time.isEmpty() && likeDetail.contains("篮球老李点赞了你的动态") && likeDetail.contains(time));
    }

    /** An anchor's fans list shows the users who follow them. */
    @Test
    public void fansListShowsTheFollowers() throws Exception {
        FanMangActivity fans = open("13900000104", R.id.ll_fans, FanMangActivity.class);
        WTestSupport.waitUntil("the fans", () -> {
            List<String> shown = WTestSupport.show("FANS", fans.getWindow().getDecorView());
            return shown.contains("球迷小王") && shown.contains("篮球老李");
        });
        // While the server can't be reached, two taps on a fan's follow icon both ask to follow:
        // the failed first one leaves the fan as the icon still shows it.
        List<String> asked = new java.util.ArrayList<>();
        server.server.route(req -> {
            asked.add(req.str("type"));
            return new stubserver.PsimStubServer.Raw(503, "text/plain", new byte[0]);
        }, "/api/Anchor/attentAnchor");
        View follow = row(fans.findViewById(R.id.rv_follow), 0).findViewById(R.id.iv_follow);
        WTestSupport.tap(follow);
        WTestSupport.waitUntil("the failed follow", () -> asked.size() == 1);
        WTestSupport.settle();
        WTestSupport.tap(follow);
        WTestSupport.waitUntil("the second follow", () -> asked.size() == 2);
        assertEquals(asked.get(0), asked.get(1));
    }

    /** Own moments by review state, and a collected moment under collections; at a phone's size each list has room and its moment lies within the window. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void myMomentsAndCollections() throws Exception {
        addOlderMoments(server, "100001", 20);
        MyTrendActivity trends = open("13800000001", R.id.ll_my_trend, MyTrendActivity.class);
        WTestSupport.waitUntil("the reviewed moment", () -> WTestSupport.show("MY MOMENTS", trends.getWindow().getDecorView()).toString().contains("第一次在直播间抢到红包"));
        momentWithinWindow("my moments", trends, "第一次在直播间抢到红包！");
        swipeIntoWindow("my moments", trends, "第一次在直播间抢到红包！", "往期动态 20");
        trends.finish();

        for (int i = 20; i >= 1; i--) {
            server.post("/api/Moment/collectMoment", session() + "&momentid=" + (990000 + i) + "&type=1");
        }
        server.post("/api/Moment/collectMoment", session() + "&momentid=303&type=1");
        WTestSupport.tap(my.findViewById(R.id.ll_my_collect));
        CollectActivity collect = WTestSupport.next(CollectActivity.class);
        WTestSupport.waitUntil("the collected moment", () -> WTestSupport.show("COLLECTIONS", collect.getWindow().getDecorView()).toString().contains("凯尔特人第三节"));
        momentWithinWindow("collections", collect, "凯尔特人第三节打出一波12比0，太精彩了");
        swipeIntoWindow("collections", collect, "凯尔特人第三节打出一波12比0，太精彩了", "往期动态 20");
    }

    /** The moments list holding the moment's text starts in the window's upper half, leaving the rest for its rows, and the moment's row lies within the window. */
    private static void momentWithinWindow(String screen, Activity activity, String text) {
        WTestSupport.idleFor(1);
        View decor = activity.getWindow().getDecorView();
        View row = WHomeJobsTest.row(decor, text);
        assertNotNull(screen + ": the row of " + text, row);
        View list = (View) row.getParent();
        int[] listAt = new int[2];
        list.getLocationInWindow(listAt);
        int[] rowAt = new int[2];
        row.getLocationInWindow(rowAt);
        String where = screen + ": list at y " + listAt[1] + ", row at y " + rowAt[1] + " (" + row.getHeight() + " px), window " + decor.getHeight() + " px";
        assertTrue(where, listAt[1] >= 0 && listAt[1] < decor.getHeight() / 2);
        assertTrue(where, rowAt[1] >= 0 && rowAt[1] + row.getHeight() <= decor.getHeight());
    }

    /**
     * Adds n approved moments of the user to stubs/server, copies of the user's first one, each
     * older than the one before: 往期动态 1 .. n, ids 990001 on. (The state keeps its moments to
     * itself, so the test reaches them by reflection.)
     */
    @SuppressWarnings("unchecked")
    static void addOlderMoments(WTestSupport.Server server, String uid, int n) throws ReflectiveOperationException {
        Object state = server.server.state();
        java.lang.reflect.Field w = state.getClass().getDeclaredField("w");
        w.setAccessible(true);
        java.lang.reflect.Field field = w.getType().getDeclaredField("moments");
        field.setAccessible(true);
        List<JsonObject> moments = (List<JsonObject>) field.get(w.get(state));
        synchronized (state) {
            JsonObject first = moments.stream().filter(m -> uid.equals(m.get("uid").getAsString()) && "1".equals(m.get("status").getAsString())).findFirst().get();
            for (int i = 1; i <= n; i++) {
                JsonObject m = first.deepCopy();
                m.addProperty("id", String.valueOf(990000 + i));
                m.addProperty("content", "往期动态 " + i);
                moments.add(0, m);
            }
        }
    }

    /**
     * A finger drags up the moments list that holds the shown row, stroke by stroke, until the row
     * showing the last text shows its foot in the window (a row may be taller than the list's box); at the list's foot a stroke is the refresh
     * layout's load more, which brings what the first page lacks.
     */
    static void swipeIntoWindow(String screen, Activity activity, String shown, String last) {
        View decor = activity.getWindow().getDecorView();
        View list = (View) WHomeJobsTest.row(decor, shown).getParent();
        android.graphics.Rect seen = new android.graphics.Rect();
        int[] at = new int[2];
        for (int strokes = 0; ; strokes++) {
            View row = WHomeJobsTest.row(decor, last);
            if (row != null && row.getGlobalVisibleRect(seen)) {
                row.getLocationInWindow(at);
                if (seen.bottom == at[1] + row.getHeight()) {
                    return;
                }
            }
            assertTrue(screen + ": " + last + " is not in the window after " + strokes + " strokes", strokes < 60);
            list.getGlobalVisibleRect(seen);
            list.getLocationInWindow(at);
            int before = at[1];
            int x = seen.centerX();
            float from = seen.top + seen.height() * 0.9f;
            float to = seen.top + seen.height() * 0.1f;
            long t = android.os.SystemClock.uptimeMillis();
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int step = 1; step <= 10; step++) {
                decor.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
            }
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, to, 0));
            WTestSupport.idleFor(1);
            list.getLocationInWindow(at);
            if (at[1] == before) {
                // the list did not move: the stroke was a load more, whose answer takes its time
                WTestSupport.settle();
            }
        }
    }

    /** Signs in from the launcher and opens the My tab of the home screen. */
    private HomeActivity myTab(String phone) throws Exception {
        if (phone.startsWith("139")) {
            SPUtils.getInstance().put("isFirst", false);
            PhoneLoginActivity login = WTestSupport.loginScreen(WTestSupport.launch());
            WTestSupport.signIn(login, phone, "anchor123");
            home = WTestSupport.next(HomeActivity.class);
        } else {
            home = WTestSupport.signedInHome(phone);
        }
        home.findViewById(R.id.my_tab).performClick();
        WTestSupport.idleFor(1);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.welvarix.live.ui.fragment.MyFragment) {
                my = f.getView();
            }
        }
        return home;
    }

    private <T extends Activity> T open(String phone, int entry, Class<T> screen) throws Exception {
        myTab(phone);
        WTestSupport.tap(my.findViewById(entry));
        return WTestSupport.next(screen);
    }

    /** The settings row's screen, from the My tab's settings (the row reads the label given). */
    private <T extends Activity> T fromSettings(String phone, int row, Class<T> screen, String... label) throws Exception {
        SettingActivity settings = open(phone, R.id.ll_setting, SettingActivity.class);
        List<String> reads = WTestSupport.show("SETTINGS ROW", settings.findViewById(row));
        assertTrue(reads.toString(), reads.containsAll(List.of(label)));
        WTestSupport.tap(settings.findViewById(row));
        return WTestSupport.next(screen);
    }

    /** The signed-in user's uid and token, as its requests carry them. */
    private static String session() {
        return "uid=" + MyUserInstance.getInstance().getUserinfo().getId() + "&token=" + MyUserInstance.getInstance().getUserinfo().getToken();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps sign-in on the My tab and returns the sign-in dialog it opens. */
    private DialogFragment signDialog() {
        WTestSupport.tap(my.findViewById(R.id.lin_sign));
        DialogFragment[] found = new DialogFragment[1];
        WTestSupport.waitUntil("the sign-in dialog", () -> (found[0] = shownIn(home, com.welvarix.live.dialog.SignDialog.class)) != null);
        return found[0];
    }

    /** The dialog of that class a fragment of the home screen shows. */
    private static DialogFragment shownIn(HomeActivity home, Class<? extends DialogFragment> dialog) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (dialog.isInstance(child) && child.isResumed()) {
                    return (DialogFragment) child;
                }
            }
        }
        return null;
    }
}
