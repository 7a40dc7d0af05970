/*
 * Runs the home screen's jobs under Robolectric against a stub server held by a JUnit rule, one
 * test per job. Each test launches the home, logged in or not, and acts on it through the support
 * helpers. It then checks the next activity started, the server's state or text that appears on
 * screen. Some tests change the server's answers or state before launching, so that setup has to
 * come first.
 */
package com.gallalio.simple;

import static com.gallalio.simple.PsimTestSupport.click;
import static com.gallalio.simple.PsimTestSupport.clickText;
import static com.gallalio.simple.PsimTestSupport.launchHome;
import static com.gallalio.simple.PsimTestSupport.login;
import static com.gallalio.simple.PsimTestSupport.next;
import static com.gallalio.simple.PsimTestSupport.openPush;
import static com.gallalio.simple.PsimTestSupport.shown;
import static com.gallalio.simple.PsimTestSupport.waitText;
import static com.gallalio.simple.PsimTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gallalio.simple.ui.act.PSimNewsDetailActivity;
import com.gallalio.simple.ui.act.PSimPlayerActivity;
import com.gallalio.simple.ui.act.PSimShortVideoActivity;
import com.gallalio.simple.ui.act.PSimTaskCenterActivity;
import com.gallalio.simple.ui.act.PSimWebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Home jobs: the shell with its tabs, update prompt, pop-up ad and push extras (S07), the home feed (S08), short
 * videos (S10), news detail (S40, reached by a push only), web views (S41)
 * and the start-live pop-up (S45).
 */
@RunWith(RobolectricTestRunner.class)
public class PSimHomeJobsTest {

    /**
     * JUnit builds a new rule for each test method. Tests read expected titles from its state, so
     * their checks follow the seeded data.
     */
    @Rule
    public final PsimTestSupport.Server server = new PsimTestSupport.Server();

    /**
     * Logs the seeded user in from a freshly launched home; tests that need a token or the IM
     * login start here.
     */
    private static Activity loggedInHome() {
        return login(launchHome(), "13800000001", "abc12345");
    }

    /** The scores tab's list binds its live match's icon, which stays still here (no GIF library). */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "pl.droidsonroids.gif",
            shadows = PSimCalendarCountTest.NoGifAnimation.class)
    public void shellShowsThePopUpAdAndSwitchesTabs() {
        Activity home = launchHome();
        // The pop-up ad is closed first, before any tab is clicked.
        shown(home, R.id.iv_close).performClick();
        click(home, R.id.match_tab);
        waitText(home, "足球");
        click(home, R.id.my_tab);
        // With no login, the my tab shows its not-logged-in view.
        shown(home, R.id.tv_no_login);
        click(home, R.id.home_tab);
        // The first seeded live's title on the home tab shows that the feed has loaded.
        waitText(home, server.state().lives.get(0).get("title").getAsString());
    }

    @Test
    public void updatePromptOffersTheDownloadThenThePopUpAd() {
        // the server's config announces a newer version than this one (3.7.2) and asks to tell the user
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(server.post("api/config/getCommonConfig", ""))
                .getAsJsonObject().getAsJsonObject("data");
        // The fetched config is changed here and served back through the route below, so the app
        // sees a newer version and a request to tell the user.
        data.getAsJsonObject("config").addProperty("version_android", "3.8.0");
        data.getAsJsonObject("config").addProperty("update_notify_android", "1");
        // Routed before the home launches, so its first config request already gets the changed
        // data.
        server.route(req -> data, "api/config/getCommonConfig");
        Activity home = launchHome();
        click(home, R.id.tv_update);
        // The download button starts an activity whose data must equal the config's download url.
        android.content.Intent download = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(data.getAsJsonObject("config").get("dl_android_url").getAsString(), download.getDataString());
        // not a forced update: closing the prompt shows the pop-up ad
        click(home, R.id.iv_close);
        shown(home, R.id.iv_ad);
    }

    @Test
    public void pushTaskExtraOpensTheTaskCentre() {
        loggedInHome();
        // A push with action "task" and empty data should open the task centre, which shows the
        // seeded user's gold.
        openPush("{\"action\":\"task\",\"data\":{}}");
        waitText(next(PSimTaskCenterActivity.class), "金币：500");
    }

    @Test
    public void popUpAdOpensTheWebView() {
        Activity home = launchHome();
        click(home, R.id.iv_ad);
        Activity web = next(PSimWebViewActivity.class);
        waitText(web, "签到领金币");
        // Only the path is checked, so the test does not depend on the host in the loaded url.
        String loaded = Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.forum_context)).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("/h5/activity/2"));
    }

    /**
     * At a phone's size the home tab's search bar lies within the window, above the feed, and the
     * feed's live opens its room.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void homeFeedOpensALiveRoom() {
        Activity home = loggedInHome();
        android.view.View search = shown(home, R.id.v_search);
        int[] at = new int[2];
        // A height above zero, a top at y 0 or more and a bottom within the decor's height
        // together mean the bar is laid out and fully inside the window.
        search.getLocationInWindow(at);
        assertTrue("the search bar lies within the window, at y " + at[1], search.getHeight() > 0 && at[1] >= 0
                && at[1] + search.getHeight() <= home.getWindow().getDecorView().getHeight());
        // The second seeded live is the one tapped in the feed and expected as the room's title.
        String title = server.state().lives.get(1).get("title").getAsString();
        clickText(home, title);
        PSimPlayerActivity room = next(PSimPlayerActivity.class);
        waitText(room, title);
    }

    @Test
    public void shortVideosOpenThePlayer() {
        Activity home = loggedInHome();
        // the feed's short-video row shows each video's like count
        clickText(home, "1520");
        // The tapped video's index must reach the player as the "position" extra, here 1; -1 would
        // mean the extra is missing.
        assertEquals(1, next(PSimShortVideoActivity.class).getIntent().getIntExtra("position", -1));
    }

    @Test
    public void pushNewsExtraOpensTheNewsDetail() {
        loggedInHome();
        openPush("{\"action\":\"news\",\"data\":{\"news_id\":\"9002\",\"fr\":\"push\"}}");
        waitText(next(PSimNewsDetailActivity.class), "中超：海港与泰山今晚争夺榜首");
    }

    @Test
    public void anchorStartLivePopUpOpensTheRoom() {
        loggedInHome();
        // Waits until the IM reports 100001 as logged in, so the custom message sent next has a
        // logged-in receiver.
        waitUntil("the IM login", () -> "100001".equals(com.tencent.imsdk.v2.V2TIMManager.getInstance().getLoginUser()));
        // A deep copy keeps the seeded live unchanged. Its start stamp is set to the current time
        // in seconds.
        com.google.gson.JsonObject live = server.state().lives.get(1).deepCopy();
        live.addProperty("nick_name", "老周看球");
        live.addProperty("start_stamp", String.valueOf(System.currentTimeMillis() / 1000));
        String msg = "{\"Action\":\"AnchorStartLiveMessage\",\"Data\":" + live + "}";
        com.tencent.imsdk.v2.StandInImServer.sendC2CCustomMessage("broadcast", "100001", msg.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        android.view.View[] pop = new android.view.View[1];
        // The pop-up is not part of any activity's view tree, so the test scans the views the
        // window manager shadow holds.
        android.view.WindowManager wm = (android.view.WindowManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE);
        waitUntil("the start-live pop-up", () -> {
            for (android.view.View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews()) {
                // A window counts only if it has the team row and shows the anchor name sent in
                // the message; the one-slot array carries the hit out of the lambda.
                if (v.findViewById(R.id.rl_start_team) != null && PsimTestSupport.visibleTexts(v).contains("老周看球")) {
                    pop[0] = v.findViewById(R.id.rl_start_team);
                }
            }
            return pop[0] != null;
        });
        pop[0].performClick();
        // Opening the room of the second seeded live shows its title.
        waitText(next(PSimPlayerActivity.class), "中超直播 海港vs泰山");
    }
}
