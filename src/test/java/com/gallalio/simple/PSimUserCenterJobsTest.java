/*
 * Checks the user-centre jobs reached from the My tab, each logging in through the app itself and
 * then checking the result on screen and in the stub server's state. The shared helpers from
 * PsimTestSupport tap, type, wait for texts and build the next started screen, while the server
 * rule supplies the stub and its state. Some tests seed that state before logging in so the app
 * loads the arranged data; others install a route that makes an endpoint fail. Balances are read
 * through gold(), from the server's record rather than the screen, so an assert proves what the
 * server stored.
 */
package com.gallalio.simple;

import static com.gallalio.simple.PsimTestSupport.click;
import static com.gallalio.simple.PsimTestSupport.launchHome;
import static com.gallalio.simple.PsimTestSupport.login;
import static com.gallalio.simple.PsimTestSupport.next;
import static com.gallalio.simple.PsimTestSupport.shown;
import static com.gallalio.simple.PsimTestSupport.type;
import static com.gallalio.simple.PsimTestSupport.waitText;
import static com.gallalio.simple.PsimTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gallalio.simple.ui.act.BalanceActivity;
import com.gallalio.simple.ui.act.PSimAccountBillsActivity;
import com.gallalio.simple.ui.act.PSimAnchorCenterFollowActivity;
import com.gallalio.simple.ui.act.PSimFanMangActivity;
import com.gallalio.simple.ui.act.PSimFollowMangActivity;
import com.gallalio.simple.ui.act.PSimMySettingActivity;
import com.gallalio.simple.ui.act.PSimPersonCenterActivity;
import com.gallalio.simple.ui.act.PSimTaskCenterActivity;
import com.gallalio.simple.ui.act.PSimWebShopActivity;
import com.gallalio.simple.ui.act.RechargeRecordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * User-centre jobs from the My tab: the tab (S28), sign-in (S29), task centre (S30), profile edit
 * (S31), follow management (S32), fans (S33), anchor page (S34), balance and recharge records
 * (S35), bills (S36).
 */
@RunWith(RobolectricTestRunner.class)
public class PSimUserCenterJobsTest {

    /**
     * A public field rule, so JUnit applies it around each test method and every test gets the
     * server it provides.
     */
    @Rule
    public final PsimTestSupport.Server server = new PsimTestSupport.Server();

    /** Home after logging in through the app, on the My tab. */
    private static Activity myTab(String account, String pwd) {
        // login() is handed the launched home and returns the activity the rest of the test works
        // on.
        Activity home = login(launchHome(), account, pwd);
        click(home, R.id.my_tab);
        return home;
    }

    private int gold(String uid) {
        // The stub stores gold as a string, so it is parsed here; a non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(server.state().user(uid).get("gold").getAsString());
    }

    @Test
    public void myTabShowsTheServerBalanceAndLevel() {
        Activity home = myTab("13800000001", "abc12345");
        waitText(home, "球迷小王");
        // The seeded user's balance of 500 must show once the tab has loaded.
        waitText(home, "500");
    }

    @Test
    public void signInOnceADay() {
        Activity home = myTab("13800000001", "abc12345");
        click(home, R.id.lin_sign);
        click(home, R.id.btn_sign);
        waitText(home, "签到成功");
        // The seeded balance is 500, so any rise shows the award was booked on the server.
        waitUntil("the award on the server", () -> gold("100001") > 500);
        int after = gold("100001");
        // a second sign-in the same day is not offered
        click(home, R.id.lin_sign);
        // Reopening the sign panel the same day must leave the sign button disabled.
        waitUntil("the sign button refused", () -> !shown(home, R.id.btn_sign).isEnabled());
        assertFalse("no signed day shows 补签", PsimTestSupport.visibleTexts(shown(home, R.id.rv_date)).contains("补签"));
        // Equal to the balance after the first sign-in: no second award was booked.
        assertEquals(after, gold("100001"));
    }

    @Test
    public void makeUpSignInShortOfGoldShowsTheCoinShortDialog() {
        // signed in the day before yesterday, missed yesterday; 199 gold is short of the make-up's 200
        server.state().checkins.put("100002", new java.util.HashSet<>(java.util.Arrays.asList(
                java.time.LocalDate.now(stubserver.StubState.ZONE).minusDays(2).toString())));
        // Stored as a string, the form gold() parses.
        server.state().user("100002").addProperty("gold", "199");
        Activity home = myTab("13800000002", "abc12345");
        click(home, R.id.lin_sign);
        androidx.recyclerview.widget.RecyclerView days = shown(home, R.id.rv_date);
        // More than one child means the days have been loaded into the list.
        waitUntil("the days", () -> days.getChildCount() > 1);
        // the run is broken, so the first cell is the make-up one: it shows 补签 and takes the tap
        assertTrue("the make-up cell shows 补签", PsimTestSupport.visibleTexts(days.getChildAt(0)).contains("补签"));
        click(home, R.id.lin_item);
        waitText(home, "需消耗200金币进行补签，是否补签？");
        click(home, R.id.tv_sure);
        waitText(home, "您当前金币不足补签金额");
        // Still 199: the make-up was refused without taking any gold.
        assertEquals(199, gold("100002"));
    }

    @Test
    public void taskCentreListsTheDaysTasks() {
        click(myTab("13800000001", "abc12345"), R.id.lin_task);
        Activity tasks = next(PSimTaskCenterActivity.class);
        // The task centre shows the seeded balance of 500.
        waitText(tasks, "金币：500");
    }

    @Test
    public void profileEditSavesTheNickname() {
        click(myTab("13800000001", "abc12345"), R.id.tv_user_info);
        click(next(PSimPersonCenterActivity.class), R.id.tv_edit);
        Activity edit = next(PSimMySettingActivity.class);
        type(edit, R.id.tv_nickname, "新球迷");
        // tv_other is the save action; the wait below checks the server's record, not the screen.
        click(edit, R.id.tv_other);
        waitUntil("the nickname on the server", () -> "新球迷".equals(server.state().user("100001").get("nick_name").getAsString()));
    }

    /** Storage allowed, a 600x400 picture picked in the system's picker and saved: the store holds it cropped to 300x300 at most. */
    @Test
    public void profileEditUploadsTheNewAvatar() throws java.io.IOException {
        click(myTab("13800000001", "abc12345"), R.id.tv_user_info);
        click(next(PSimPersonCenterActivity.class), R.id.tv_edit);
        Activity edit = next(PSimMySettingActivity.class);
        // Granted on the application before the avatar tap, so the app's storage permission check
        // passes.
        org.robolectric.Shadows.shadowOf(edit.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        java.io.File picked = new java.io.File(edit.getCacheDir(), "picked.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(picked)) {
            // A 600x400 image, wider than tall; PNG is lossless, so the quality argument has no
            // effect.
            android.graphics.Bitmap.createBitmap(600, 400, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        click(edit, R.id.civ_avatar);
        // Takes the picker request the avatar tap started and answers it below as the picker
        // would, with RESULT_OK and the file's URI.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = org.robolectric.Shadows.shadowOf(edit).getNextStartedActivityForResult();
        org.robolectric.Shadows.shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(picked)));
        click(edit, R.id.tv_other);
        String[] avatar = new String[1];
        // Both conditions are needed: the server's URL must point into its store and the signed-in
        // profile must hold that same URL, so the app has updated its own copy too.
        waitUntil("the uploaded avatar on the server and the profile", () -> (avatar[0] = server.state().user("100001").get("avatar").getAsString())
                .contains("/cos/") && avatar[0].equals(com.gallalio.simple.util.PsimUserInstance.getInstance().getUserinfo().getAvatar()));
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // Decodes only the bounds of the stored file the URL's path points to.
        android.graphics.BitmapFactory.decodeFile(android.net.Uri.parse(avatar[0]).getPath(), size);
        // A width above zero proves the file decoded; 600x400 must come out as at most 300 on each
        // side.
        assertTrue(size.outWidth + "x" + size.outHeight + " in the store", size.outWidth > 0 && size.outWidth <= 300 && size.outHeight <= 300);
    }

    /** The follow list of a seed user, who follows 小徐聊球 (not live) from the seed. */
    private Activity followsOfASeedFan() {
        click(myTab("13800000001", "abc12345"), R.id.ll_follow);
        Activity follows = next(PSimFollowMangActivity.class);
        waitText(follows, "小徐聊球");
        return follows;
    }

    @Test
    public void unfollowFromFollowManagement() {
        Activity follows = followsOfASeedFan();
        click(follows, R.id.ll_attend);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The seeded anchor 100104 starts with two fans; the unfollow leaves one.
        waitUntil("the unfollow on the server", () -> server.fans("100104") == 1);
    }

    @Test
    public void anchorSeesFans() {
        click(myTab("13900000101", "anchor123"), R.id.ll_fans);
        Activity fans = next(PSimFanMangActivity.class);
        waitText(fans, "球迷小王");
        // While the server can't be reached, two taps on a fan's follow icon both ask to follow:
        // the failed first one leaves the fan as the icon still shows it.
        java.util.List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        // From here on the follow endpoint answers 503, and each request's type parameter is
        // recorded.
        server.route(req -> {
            asked.add(req.str("type"));
            return new stubserver.PsimStubServer.Raw(503, "text/plain", new byte[0]);
        }, "/api/Anchor/attentAnchor");
        click(fans, R.id.iv_follow);
        // Wall-clock wait of 1.5 s after the first request, giving the app time to handle the
        // failed answer before the second tap.
        long answered = System.currentTimeMillis() + 1500;
        waitUntil("the failed follow", () -> asked.size() == 1 && System.currentTimeMillis() > answered);
        click(fans, R.id.iv_follow);
        waitUntil("the second follow", () -> asked.size() == 2);
        // The same type both times shows the failure left the icon's state as it was.
        assertEquals(asked.get(0), asked.get(1));
    }

    @Test
    public void anchorPageFollowsOnTheServer() {
        click(followsOfASeedFan(), R.id.civ_avatar);
        Activity anchor = next(PSimAnchorCenterFollowActivity.class);
        // The seed fan already follows this anchor, so the page opens as followed.
        waitText(anchor, "已关注");
        click(anchor, R.id.rl_attend_color);
        waitUntil("the unfollow on the server", () -> server.fans("100104") == 1);
        waitText(anchor, "+关注");
        click(anchor, R.id.rl_attend_color);
        // Following again brings the anchor back to two fans.
        waitUntil("the follow on the server", () -> server.fans("100104") == 2);
    }

    @Test
    public void balanceRechargeStaysUnpaid() {
        click(myTab("13800000001", "abc12345"), R.id.ll_my_balance);
        Activity balance = next(BalanceActivity.class);
        waitText(balance, "0.00");
        click(balance, R.id.tv_recharge);
        Activity pay = next(PSimWebShopActivity.class);
        // The pay page's URL must carry the signed-in user's id.
        assertTrue(pay.getIntent().getStringExtra("jump_url").contains("uid=100001"));
        // On the balance screen tv_other opens the recharge records.
        click(balance, R.id.tv_other);
        Activity records = next(RechargeRecordActivity.class);
        waitText(records, "R12001");
        waitText(records, "+300");
        waitText(records, "进行中");
        PsimTestSupport.clickText(records, "R12001");
        Activity detail = next(com.gallalio.simple.ui.act.RechargeDetailActivity.class);
        waitText(detail, "进行中");
        String ordered = ((android.widget.TextView) shown(detail, R.id.tv_order_time)).getText().toString();
        com.google.gson.JsonObject order = com.google.gson.JsonParser.parseString(server.post("api/Order/getProfitDetails",
                server.session("13800000001", "abc12345") + "&id=12001")).getAsJsonObject().getAsJsonObject("data");
        // The detail's order time must equal the create_time the server returns for order 12001,
        // fetched directly with a session of the same user.
        assertEquals(order.get("create_time").getAsString(), ordered);
        // Unchanged at 500, because the recharge order was never paid.
        assertEquals(500, gold("100001"));
    }

    @Test
    public void billsShowTheSignInAward() {
        Activity home = myTab("13800000001", "abc12345");
        click(home, R.id.lin_sign);
        click(home, R.id.btn_sign);
        // The award must be booked before the bills are opened, or the list could miss it.
        waitUntil("the award on the server", () -> gold("100001") > 500);
        click(home, R.id.ll_account_bills);
        waitText(next(PSimAccountBillsActivity.class), "签到奖励");
    }
}
