package com.gallalio.simple;

import static com.gallalio.simple.PsimTestSupport.click;
import static com.gallalio.simple.PsimTestSupport.clickText;
import static com.gallalio.simple.PsimTestSupport.launchHome;
import static com.gallalio.simple.PsimTestSupport.login;
import static com.gallalio.simple.PsimTestSupport.next;
import static com.gallalio.simple.PsimTestSupport.openPush;
import static com.gallalio.simple.PsimTestSupport.shown;
import static com.gallalio.simple.PsimTestSupport.type;
import static com.gallalio.simple.PsimTestSupport.waitText;
import static com.gallalio.simple.PsimTestSupport.waitToast;
import static com.gallalio.simple.PsimTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gallalio.simple.ui.act.PSimMatchInfoActivity;
import com.gallalio.simple.ui.act.PSimSchemeBuyActivity;
import com.gallalio.simple.ui.act.PSimSearchScoreActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Match jobs: the scores tab's match rows (S11), favourites on the scores tab (S12), score search (S13), match detail with vote and
 * follow (S14), plans and unlock (S21), quiz (S22), the match H5 tabs (S23) and share (S42).
 */
@RunWith(RobolectricTestRunner.class)
public class PSimMatchJobsTest {

    @Rule
    public final PsimTestSupport.Server server = new PsimTestSupport.Server();

    private static Activity loggedInHome() {
        return login(launchHome(), "13800000001", "abc12345");
    }

    /** Liverpool v Arsenal tomorrow (3007) as a match push opens it. */
    private static Activity match() {
        return match("13800000001", "abc12345");
    }

    private static Activity match(String account, String pwd) {
        login(launchHome(), account, pwd);
        return openMatch("3007", "利物浦");
    }

    /** The football match as a match push opens it, once it shows this team. */
    private static Activity openMatch(String matchId, String team) {
        openPush("{\"action\":\"race\",\"data\":{\"sport_id\":\"1\",\"match_id\":\"" + matchId + "\"}}");
        Activity match = next(PSimMatchInfoActivity.class);
        waitText(match, team);
        return match;
    }

    private String app(String path, String form) {
        com.gallalio.simple.model.entity.PSimUserRegist me = com.gallalio.simple.util.PsimUserInstance.getInstance().getUserinfo();
        return server.post(path, "uid=" + me.getId() + "&token=" + me.getToken() + "&" + form);
    }

    /** The first match row on the screen (the list row of a shown score), if it shows all of these (teams and score); else null. */
    private static android.view.View scoreRow(android.view.View v, String... parts) {
        if (v.getId() == R.id.score_tv && v.isShown()) {
            android.view.View row = v;
            while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                row = (android.view.View) row.getParent();
            }
            return PsimTestSupport.visibleTexts(row).containsAll(java.util.Arrays.asList(parts)) ? row : null;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View row = scoreRow(((android.view.ViewGroup) v).getChildAt(i), parts);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** At phone size, where the list gets the room below the tabs; the live icon stays still (no GIF library here). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp", instrumentedPackages = "pl.droidsonroids.gif",
            shadows = PSimCalendarCountTest.NoGifAnimation.class)
    public void scoresTabShowsTheLiveMatchWithItsScore() {
        Activity home = launchHome();
        click(home, R.id.match_tab);
        android.view.View[] found = new android.view.View[1];
        waitUntil("阿森纳 1-0 切尔西 on the scores tab", () -> (found[0] = scoreRow(home.getWindow().getDecorView(), "阿森纳", "1-0", "切尔西")) != null);
        // at a phone's size the score list has room for its rows: the match's teams and score lie
        // within the list's height (each tab page has the same heights), and the list within the window
        android.view.View row = found[0];
        android.view.View list = (android.view.View) row.getParent();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        int listTop = at[1];
        assertTrue("the score list (" + list.getHeight() + " px from y " + listTop + ") within the window",
                list.getHeight() > 0 && listTop + list.getHeight() <= home.getWindow().getDecorView().getHeight());
        for (int id : new int[] {R.id.hometeam_tv, R.id.score_tv, R.id.awayteam_tv}) {
            android.view.View v = row.findViewById(id);
            v.getLocationInWindow(at);
            assertTrue(row.getResources().getResourceEntryName(id) + " (y " + at[1] + ") within the score list ("
                            + list.getHeight() + " px from y " + listTop + ")",
                    v.getHeight() > 0 && at[1] >= listTop && at[1] + v.getHeight() <= listTop + list.getHeight());
        }
        // no blank band between the titles and the pages on the first open
        androidx.viewpager.widget.ViewPager scores = home.findViewById(R.id.vp_score);
        android.view.View strip = home.findViewById(R.id.score_indicator);
        strip.getLocationInWindow(at);
        int stripFoot = at[1] + strip.getHeight();
        scores.getLocationInWindow(at);
        org.junit.Assert.assertEquals("the pages' top", stripFoot, at[1]);
        // it opens on 热门: 全部 and a tab for each hot event of both sports, 全部 listing the live
        // matches of both; the NBA tab narrows them to NBA's
        waitUntil("热门's tabs", () -> texts(scores).containsAll(java.util.Arrays.asList("全部", "英超", "西甲", "中超", "NBA", "CBA")));
        android.view.View events = page(scores).findViewById(R.id.viewPager);
        waitUntil("热门's 全部 lists both sports", () -> texts(events).containsAll(java.util.Arrays.asList("阿森纳", "凯尔特人")));
        android.view.View tab = PsimTestSupport.withText(page(scores), "NBA");
        while (!tab.performClick()) {
            tab = (android.view.View) tab.getParent();
        }
        waitUntil("热门's NBA tab lists NBA's alone", () -> texts(events).contains("凯尔特人") && !texts(events).contains("阿森纳"));
    }

    /** The page a pager shows once it settles: its current item's (the adapter tags each page's fragment with its item). */
    private static android.view.View page(android.view.View pager) {
        androidx.viewpager.widget.ViewPager p = (androidx.viewpager.widget.ViewPager) pager;
        for (int i = 0; i < p.getChildCount(); i++) {
            if (androidx.fragment.app.FragmentManager.findFragment(p.getChildAt(i)).getTag().endsWith(":" + p.getCurrentItem())) {
                return p.getChildAt(i);
            }
        }
        return null;
    }

    private static java.util.List<String> texts(android.view.View pager) {
        android.view.View v = page(pager);
        return v == null ? java.util.Collections.emptyList() : PsimTestSupport.visibleTexts(v);
    }

    /** The scores tab's list binds its live match's icon, which stays still here (no GIF library). */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "pl.droidsonroids.gif",
            shadows = PSimCalendarCountTest.NoGifAnimation.class)
    public void favouritesShowTheFollowedAnchorsLive() {
        Activity home = loggedInHome();
        click(home, R.id.match_tab);
        clickText(home, "收藏");
        waitText(home, "解说阿强");
    }

    @Test
    public void scoreSearchFindsTheTeamsMatches() {
        click(launchHome(), R.id.v_search);
        Activity search = next(PSimSearchScoreActivity.class);
        type(search, R.id.et_search, "国安");
        ((android.widget.EditText) shown(search, R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitText(search, "蓉城");
        waitText(search, "泰山");
    }

    @Test
    public void matchDetailVoteAndFollow() {
        Activity match = match();
        click(match, R.id.v_like_left);
        waitToast("投票成功");
        assertTrue(app("api/Football/getMatchInfo", "matchid=3007").contains("\"hometeam_vote\":\"121\""));
        click(match, R.id.attent_iv);
        waitUntil("the booked match on the server", () -> app("api/race/getAttentMatchlist", "page=1&size=20").contains("3007"));
        // A basketball match shows the away team beside the left bar, which votes for it.
        openPush("{\"action\":\"race\",\"data\":{\"sport_id\":\"2\",\"match_id\":\"5003\"}}");
        Activity basketball = next(PSimMatchInfoActivity.class);
        waitText(basketball, "辽宁");
        click(basketball, R.id.v_like_left);
        waitUntil("the away team's vote", () -> app("api/basketball/getMatchInfo", "matchid=5003").contains("\"awayteam_vote\":\"76\""));
    }

    /** The match as the server holds it. */
    private com.google.gson.JsonObject serverMatch(String id) {
        for (com.google.gson.JsonObject m : server.state().matches) {
            if (m.get("id").getAsString().equals(id)) {
                return m;
            }
        }
        throw new AssertionError("no match " + id);
    }

    /**
     * A followed match with a video (3007, given a pre-match stream) opened in the player from the
     * match's source list: its star shows the follow, and a tap on it unfollows the match.
     */
    @Test
    public void followedMatchIsUnfollowedFromThePlayer() {
        serverMatch("3007").add("videos", com.google.gson.JsonParser.parseString("[{\"default\":\"1\",\"type\":\"CNHD\","
                + "\"type_name\":\"超清中文\",\"url\":\"http://127.0.0.1:" + PsimTestSupport.PORT + "/static/video/live/pre.m3u8\"}]"));
        server.post("api/Football/attentMatch", server.session("13800000001", "abc12345") + "&matchid=3007&type=1");
        Activity match = match();
        clickText(match, "超清中文");
        Activity player = next(com.gallalio.simple.ui.act.PSimPlayerActivity.class);
        click(player, R.id.iv_fav);
        waitUntil("the match unfollowed on the server", () -> !app("api/race/getAttentMatchlist", "page=1&size=20").contains("3007"));
    }

    /**
     * A match still to start (status 1) though its kick-off is past, opened in the player as the
     * match screen opens it: the waiting screen asks for the match again only after 5 s, not over
     * and over.
     */
    @Test
    public void playerWaitingPastKickOffDoesNotAskForTheMatchOverAndOver() throws InterruptedException {
        loggedInHome();
        serverMatch("3005").addProperty("time", System.currentTimeMillis() / 1000 - 600);
        com.gallalio.simple.model.entity.PSimMatchList info = com.gallalio.simple.net.PsimRetrofitClient.getInstance().getApi()
                .getMatchInfo(new okhttp3.FormBody.Builder().add("matchid", "3005").build()).blockingFirst().getData();
        String body = server.post("api/Football/getMatchInfo", "matchid=3005");
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        server.route(req -> {
            asked.incrementAndGet();
            return new stubserver.PsimStubServer.Raw(200, "application/json; charset=utf-8", body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }, "/api/Football/getMatchInfo");
        Activity player = org.robolectric.Robolectric.buildActivity(com.gallalio.simple.ui.act.PSimPlayerActivity.class, new android.content.Intent()
                .putExtra("matchroomID", "matchroom_3005").putExtra("MatchList", info)).setup().get();
        shown(player, R.id.v_countdown);
        for (int i = 0; i < 30; i++) {
            PsimTestSupport.idle();
            Thread.sleep(100);
        }
        assertTrue("the match asked for " + asked.get() + " times in 3 s", asked.get() <= 2);
    }

    /**
     * The chat of a live match's room (阿森纳 v 切尔西, the room of 解说阿强), at a phone's size,
     * where the tab pages get the screen below the match's header: a message sent there shows in
     * the chat list, and is in the history the match info brings when the match is opened again.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void matchRoomChatKeepsTheSentMessage() {
        loggedInHome();
        Activity match = openMatch("3003", "阿森纳");
        android.view.View input = shown(match, R.id.chat_et);
        int[] at = new int[2];
        input.getLocationInWindow(at);
        assertTrue("the chat input is on screen", input.getHeight() > 0
                && at[1] + input.getHeight() <= match.getWindow().getDecorView().getHeight());
        click(match, R.id.chat_et);
        type(match, R.id.chat_et, "下半场再进一个");
        click(match, R.id.chat_send);
        android.view.View chat = shown(match, R.id.chat_list_view);
        waitUntil("the message in the match room's chat", () -> chatShows(chat, "下半场再进一个"));
        match.onBackPressed();
        android.view.View again = shown(openMatch("3003", "阿森纳"), R.id.chat_list_view);
        waitUntil("the message in the match room's history", () -> chatShows(again, "下半场再进一个"));
    }

    /** Whether the chat list, at least a message high, shows this message within its height on screen. */
    private static boolean chatShows(android.view.View chat, String message) {
        android.view.View v = PsimTestSupport.withText(chat, message);
        return v != null && chat.getHeight() >= v.getHeight() && v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    @Test
    public void secondVoteIsRefused() {
        Activity match = match();
        click(match, R.id.v_like_right);
        waitToast("投票成功");
        click(match, R.id.v_like_left);
        waitToast("您已经投过票了");
    }

    /** Opens the match's plan tab and the plan 利物浦主场稳胜. */
    private static Activity openPlan(Activity match) {
        clickText(match, "方案");
        clickText(match, "利物浦主场稳胜");
        return next(PSimSchemeBuyActivity.class);
    }

    /** Opens the match's plan tab, the plan 利物浦主场稳胜, and confirms paying for it. */
    private static void buyPlan(Activity match) {
        pay(openPlan(match));
    }

    private static void pay(Activity plan) {
        click(plan, R.id.rl_pay_for);
        click(plan, R.id.tv_confirm);
    }

    /** At a phone's size the pay row lies within the window, below the plan. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void planUnlockPaysGold() {
        Activity plan = openPlan(match());
        android.view.View pay = shown(plan, R.id.rl_pay_for);
        waitUntil("the pay row within the window", () -> {
            int[] at = new int[2];
            pay.getLocationInWindow(at);
            return pay.getHeight() > 0 && at[1] >= 0 && at[1] + pay.getHeight() <= plan.getWindow().getDecorView().getHeight();
        });
        pay(plan);
        waitToast("购买成功,专家方案已解锁.请查看!");
        assertTrue(server.state().user("100001").get("gold").getAsString().equals("472"));
    }

    @Test
    public void planBeyondTheBalanceIsRefused() {
        buyPlan(match("13900000101", "anchor123"));
        waitToast("金币不足，请先充值");
        assertTrue(server.state().user("100101").get("gold").getAsString().equals("0"));
    }

    @Test
    public void quizTabListsTheMatchQuiz() {
        Activity match = match();
        clickText(match, "猜球");
        waitText(match, "利物浦vs阿森纳 胜负竞猜");
    }

    @Test
    public void analysisTabLoadsTheMatchPage() {
        Activity match = match();
        clickText(match, "分析");
        waitUntil("the analysis page", () -> loads(match.getWindow().getDecorView(), "/mobile/analysis/3007"));
    }

    /** Whether a web view under this view has loaded an address containing this. */
    private static boolean loads(android.view.View v, String part) {
        if (v instanceof android.webkit.WebView) {
            String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) v).getLastLoadedUrl();
            return url != null && url.contains(part);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (loads(((android.view.ViewGroup) v).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void shareCopiesTheLink() {
        Activity match = match();
        click(match, R.id.iv_match_share);
        click(match, R.id.rl_fuzhi);
        waitToast("复制成功");
        android.content.ClipboardManager cm = (android.content.ClipboardManager) match.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().startsWith("http"));
    }

    /** The sheet's 举报 reports the match itself: its id goes out as the relateid. */
    @Test
    public void shareReportsTheMatch() {
        Activity match = match();
        click(match, R.id.iv_match_share);
        click(match, R.id.rl_jubao);
        Activity report = next(com.gallalio.simple.ui.act.PSimReportItemActivity.class);
        waitText(report, "垃圾广告");
        PsimTestSupport.withText(report.getWindow().getDecorView(), "垃圾广告").performClick();
        click(report, R.id.tv_submit);
        waitToast("举报成功，我们会尽快处理");
    }
}
