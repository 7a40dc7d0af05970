/*
 * Drives the app's content screens under Robolectric against the stub server that the Server rule
 * provides, one test per user job. The jobs are the news tab's categories and community moments, a
 * moment's like, collection and face comments, the news detail's comment box and share sheet, and
 * buying a red-form plan with gold. They also cover publishing a moment with a picture, the pop-up
 * ad's web page, and a run of fragments hosted in a bare activity. Each test signs in through
 * WTestSupport, finds views by their shown text with the static finders imported from
 * WHomeJobsTest, and polls the main looper with waitUntil or waitFor until the server's replies
 * are drawn. Several tests then confirm the outcome on the server side, either by reading its
 * state object or by posting to its API with call.
 */
package com.welvarix.live;

import static com.welvarix.live.WHomeJobsTest.dialog;
import static com.welvarix.live.WHomeJobsTest.fragment;
import static com.welvarix.live.WHomeJobsTest.listShowing;
import static com.welvarix.live.WHomeJobsTest.row;
import static com.welvarix.live.WHomeJobsTest.texts;
import static com.welvarix.live.WHomeJobsTest.waitFor;
import static com.welvarix.live.WHomeJobsTest.withText;
import static com.welvarix.live.WTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvarix.live.dialog.CommDialog;
import com.welvarix.live.dialog.HomeDialog;
import com.welvarix.live.dialog.NewsCommentDialog;
import com.welvarix.live.dialog.NewsShareDialog;
import com.welvarix.live.dialog.ReplayTrendDialog;
import com.welvarix.live.ui.act.FabuTrendActivity;
import com.welvarix.live.ui.act.HomeActivity;
import com.welvarix.live.ui.act.NewsDetailActivity;
import com.welvarix.live.ui.act.PhotoInfoActivity;
import com.welvarix.live.ui.act.SchemeBuyActivity;
import com.welvarix.live.ui.act.UserTrendsActivity;
import com.welvarix.live.ui.act.WebViewActivity;
import com.welvarix.live.ui.fragment.HomeNewsFragment;
import com.welvarix.live.ui.fragment.HotFragment;
import com.welvarix.live.ui.fragment.HotFragment2;
import com.welvarix.live.ui.fragment.NewsFragment;
import com.welvarix.live.ui.fragment.NewsSubFragment;
import com.welvarix.live.ui.fragment.RedFormFragment;
import com.welvarix.live.ui.fragment.RedFormRvFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * W's content jobs with stubs/server running: the news / community tab, news detail with comment
 * and share, red-form plans and their purchase, publishing a moment, the web view and the older
 * lists nothing hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class WContentJobsTest {

    /**
     * JUnit makes a fresh rule for each test, and its server field exposes the stub server's
     * state, which some tests edit before signing in and read back after acting.
     */
    @Rule
    public final WTestSupport.Server server = new WTestSupport.Server();

    /**
     * Clicks the bottom news tab and lets WTestSupport.idleFor run pending work so the tab's
     * fragment gets attached, then searches the activity's fragment manager and its nested child
     * managers for the HomeNewsFragment.
     */
    private static HomeNewsFragment newsTab(HomeActivity home) {
        home.findViewById(R.id.news_tab).performClick();
        WTestSupport.idleFor(1);
        return fragment(home.getSupportFragmentManager(), HomeNewsFragment.class);
    }

    // ---- news / community tab ------------------------------------------------------------------

    @Test
    public void newsTabListsNewsByCategory() throws Exception {
        HomeActivity home = WTestSupport.signedInHome("13800000001");
        HomeNewsFragment tab = newsTab(home);
        NewsFragment news = fragment(tab.getChildFragmentManager(), NewsFragment.class);
        // The news list loads asynchronously, so waiting for a known headline proves the first
        // category's page has arrived before the category is switched.
        waitUntil("the news", () -> withText(news.getView(), "中超：海港与泰山今晚争夺榜首") != null);
        // More than one NewsSubFragment can be a child of the news fragment, so listShowing picks
        // whichever of them holds a basketball headline rather than assuming which page is
        // current.
        withText(news.getView().findViewById(R.id.magic_indicator), "篮球").performClick();
        NewsSubFragment basketball = waitFor("the basketball news", () -> listShowing(news, NewsSubFragment.class, "CBA：广东主场迎战辽宁"));
        // The basketball page must not carry the football headline, which shows the list is
        // filtered by category.
        assertNull(row(basketball.getView(), "中超：海港与泰山今晚争夺榜首"));
        withText(tab.getView().findViewById(R.id.magic_indicator), "社区").performClick();
        waitUntil("the community", () -> texts(tab.getView()).contains("第一次在直播间抢到红包！"));
        WTestSupport.tap(row(tab.getView(), "今晚英超焦点战，阿森纳主场迎战切尔西，直播间见！"));
        UserTrendsActivity moment = WTestSupport.next(UserTrendsActivity.class);
        // Taps the first picture in the moment's photo grid; the viewer must open at index 0, its
        // serialized picture list must end with that picture's path, and its pager must hold
        // exactly one page.
        WTestSupport.tap(((android.view.ViewGroup) moment.findViewById(R.id.npl_item_moment_photos)).getChildAt(0));
        PhotoInfoActivity photos = WTestSupport.next(PhotoInfoActivity.class);
        assertEquals(0, photos.getIntent().getIntExtra("positions", -1));
        assertTrue(photos.getIntent().getSerializableExtra("data").toString().endsWith("/static/moment/301.png]"));
        assertEquals(1, ((android.support.v4.view.ViewPager) photos.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    /** A moment liked and collected shows both when opened again from the list, and one tap un-collects it. */
    @Test
    public void momentOpenedAgainShowsItsLikeAndCollection() throws Exception {
        HomeActivity home = WTestSupport.signedInHome("13800000001");
        HomeNewsFragment tab = newsTab(home);
        withText(tab.getView().findViewById(R.id.magic_indicator), "社区").performClick();
        String text = "今晚英超焦点战，阿森纳主场迎战切尔西，直播间见！";
        waitUntil("the community", () -> texts(tab.getView()).contains(text));
        WTestSupport.tap(row(tab.getView(), text));
        UserTrendsActivity moment = WTestSupport.next(UserTrendsActivity.class);
        // In the seeded state the signed-in user has not liked this moment yet, so the like is
        // tested from unselected to selected.
        assertFalse(moment.findViewById(R.id.iv_zan).isSelected());
        WTestSupport.tap(moment.findViewById(R.id.rl_zan));
        waitUntil("the like", () -> moment.findViewById(R.id.iv_zan).isSelected());
        WTestSupport.tap(moment.findViewById(R.id.rl_collection));
        waitUntil("the collection", () -> moment.findViewById(R.id.iv_collection).isSelected());
        // Robolectric does not hand a finished activity's result to its caller, so the result code
        // and intent are passed to the home screen by hand, as a real back press would deliver
        // them.
        moment.onBackPressed();
        Shadows.shadowOf(home).receiveResult(moment.getIntent(), Shadows.shadowOf(moment).getResultCode(), Shadows.shadowOf(moment).getResultIntent());

        // Opening the same row again must show both icons selected, so the like and collection
        // survive leaving and reopening the moment.
        WTestSupport.tap(row(tab.getView(), text));
        UserTrendsActivity again = WTestSupport.next(UserTrendsActivity.class);
        assertTrue(again.findViewById(R.id.iv_zan).isSelected());
        assertTrue(again.findViewById(R.id.iv_collection).isSelected());
        WTestSupport.tap(again.findViewById(R.id.rl_collection));
        // The toast marks the end of the un-collect request, so the icon is checked only after the
        // reply has been handled.
        waitUntil("the collection dropped", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.findViewById(R.id.iv_collection).isSelected());
        // Lists this user's collections straight from the server with the signed-in token; the
        // moment's text must be absent, so the un-collect reached the server and not just the
        // icon.
        String collected = WHomeJobsTest.call("api/Moment/getCollection", "page=1&size=20&uid=100001&token="
                + com.welvarix.live.util.MyUserInstance.getInstance().getUserinfo().getToken()).toString();
        assertFalse(collected, collected.contains(text));
    }

    /** The emoji button opens the face panel under the comment input; two faces picked there are sent and listed. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void facesPickedOnTheMomentsFacePanelAreCommented() throws Exception {
        // The class's qualifiers give a phone-sized screen so the face panel can lay its cells
        // out; the getGlobalVisibleRect check below fails for a cell clipped out of the window.
        HomeNewsFragment tab = newsTab(WTestSupport.signedInHome("13800000001"));
        withText(tab.getView().findViewById(R.id.magic_indicator), "社区").performClick();
        String text = "今晚英超焦点战，阿森纳主场迎战切尔西，直播间见！";
        waitUntil("the community", () -> texts(tab.getView()).contains(text));
        WTestSupport.tap(row(tab.getView(), text));
        UserTrendsActivity moment = WTestSupport.next(UserTrendsActivity.class);
        WTestSupport.tap(moment.findViewById(R.id.iv_emoji));
        // The comment input is a dialog fragment, and the face panel lives in its dialog's own
        // window, so every search for faces and the send button starts from that window's decor
        // view rather than the activity's.
        ReplayTrendDialog input = waitFor("the comment input", () -> fragment(moment.getSupportFragmentManager(), ReplayTrendDialog.class));
        View window = input.getDialog().getWindow().getDecorView();
        for (String face : new String[]{"😀", "😍"}) {
            View cell = waitFor("the " + face + " face", () -> withText(window, face));
            assertTrue("the " + face + " cell on screen", cell.getGlobalVisibleRect(new android.graphics.Rect()));
            // Each face cell sits in an AdapterView, so the pick goes through performItemClick
            // with the cell's position, which is the path that reaches the panel's item listener.
            android.widget.AdapterView<?> panel = (android.widget.AdapterView<?>) cell.getParent();
            panel.performItemClick(cell, panel.getPositionForView(cell), 0);
        }
        WTestSupport.tap(window.findViewById(R.id.btn_send));
        // Both faces must arrive as one comment in the moment's comment list, and the comment
        // count label must then read three.
        waitUntil("the comment in the list", () -> texts(moment.findViewById(R.id.cv_trends)).contains("😀😍"));
        assertEquals("评论 (3)", ((TextView) moment.findViewById(R.id.tv_comment_count)).getText().toString());
    }

    // ---- news detail, comment, share -----------------------------------------------------------

    @Test
    public void newsDetailShowsTheArticleAndCopiesItsLink() throws Exception {
        // The article's title must appear somewhere in the detail window before the comment and
        // share controls are tried.
        NewsDetailActivity detail = openNews();
        waitUntil("the article", () -> texts(detail.getWindow().getDecorView()).contains("中超：海港与泰山今晚争夺榜首"));
        WTestSupport.tap(detail.findViewById(R.id.tv_comment));
        NewsCommentDialog comment = waitFor("the comment box", () -> fragment(detail.getSupportFragmentManager(), NewsCommentDialog.class));
        View send = comment.getDialog().findViewById(R.id.tv_send);
        // The send control stays disabled while the input is empty; setting text makes the input's
        // listener enable it.
        assertFalse(send.isEnabled());
        ((EditText) comment.getDialog().findViewById(R.id.et_input)).setText("榜首之争好看");
        assertTrue(send.isEnabled());
        // The comment box is dismissed so that the share sheet opened next is the only dialog
        // fragment being driven.
        comment.dismiss();

        WTestSupport.tap(detail.findViewById(R.id.tv_other));
        NewsShareDialog share = waitFor("the share sheet", () -> fragment(detail.getSupportFragmentManager(), NewsShareDialog.class));
        // Copying the link puts the article's URL, carrying its id 9002, followed by its title on
        // the clipboard.
        share.getDialog().findViewById(R.id.iv_copylink).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(String.valueOf(clip.getText()), clip.getText().toString().contains("id=9002"));
        assertTrue(clip.getText().toString().endsWith("中超：海港与泰山今晚争夺榜首"));
    }

    @Test
    public void newsShareOffersTheSystemShareSheet() throws Exception {
        NewsDetailActivity detail = openNews();
        WTestSupport.tap(detail.findViewById(R.id.iv_share));
        NewsShareDialog share = waitFor("the share sheet", () -> fragment(detail.getSupportFragmentManager(), NewsShareDialog.class));
        share.getDialog().findViewById(R.id.iv_more).performClick();
        // getNextStartedActivity returns the intent that the share sheet's more button started;
        // the chooser wraps the real send intent under EXTRA_INTENT, and that intent's text
        // carries the article link.
        Intent chooser = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=9002"));
    }

    /**
     * Signs in, opens the news tab and polls until one news child list shows the football
     * headline, then taps that row and returns the detail screen it opens. The lambda returns null
     * until both the list and its row exist, which keeps waitFor polling.
     */
    private NewsDetailActivity openNews() throws Exception {
        HomeActivity home = WTestSupport.signedInHome("13800000001");
        NewsFragment news = fragment(newsTab(home).getChildFragmentManager(), NewsFragment.class);
        View row = waitFor("the football news", () -> {
            NewsSubFragment football = listShowing(news, NewsSubFragment.class, "中超：海港与泰山今晚争夺榜首");
            return football == null ? null : row(football.getView(), "中超：海港与泰山今晚争夺榜首");
        });
        WTestSupport.tap(row);
        return WTestSupport.next(NewsDetailActivity.class);
    }

    // ---- red form and plan purchase ------------------------------------------------------------

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void redFormPlanIsBoughtWithGold() throws Exception {
        // Runs at a phone's size, set by the class qualifiers, so the layout check below measures
        // a real screen height.
        SchemeBuyActivity plan = openPlan("利物浦主场稳胜");
        // At a phone's size the pay row lies within the window.
        View pay = plan.findViewById(R.id.rl_pay_for);
        waitUntil("the pay panel", pay::isShown);
        WTestSupport.idleFor(1);
        // getLocationInWindow gives the pay row's top in window pixels, and the row must have
        // height and fit inside the window. For example, a top of 1650 plus a height of 150 passes
        // against a window 1800 high, but the same row starting at 1700 fails.
        int[] at = new int[2];
        pay.getLocationInWindow(at);
        int window = plan.getWindow().getDecorView().getHeight();
        assertTrue("the pay row at y " + at[1] + " (" + pay.getHeight() + " px), window " + window + " px",
                pay.getHeight() > 0 && at[1] >= 0 && at[1] + pay.getHeight() <= window);
        buy(plan);
        waitUntil("the purchase", () -> "购买成功,专家方案已解锁.请查看!".equals(ShadowToast.getTextOfLatestToast()));
        // The seeded 500 gold less the plan's price of 28 must be left in the server's state, so
        // the charge was made on the server.
        assertEquals(500 - 28, server.server.state().user("100001").get("gold").getAsInt());
    }

    @Test
    public void notEnoughGoldLeavesThePlanLocked() throws Exception {
        // Setting the balance to 5 before signing in puts it below the plan's price; after the
        // refusal the server must still hold 5, so nothing was charged.
        server.server.state().user("100001").addProperty("gold", "5");
        SchemeBuyActivity plan = openPlan("利物浦主场稳胜");
        buy(plan);
        waitUntil("the refusal", () -> "金币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, server.server.state().user("100001").get("gold").getAsInt());
    }

    /**
     * Signs in, opens the red form page and waits for its match list, checks that list's layout,
     * then taps the plan row with the given title and returns the purchase screen it opens.
     */
    private SchemeBuyActivity openPlan(String title) throws Exception {
        HomeActivity home = WTestSupport.signedInHome("13800000001");
        HomeNewsFragment tab = newsTab(home);
        withText(tab.getView().findViewById(R.id.magic_indicator), "红单").performClick();
        // the matches' list takes its rows' height: each row is laid out in it, the last 勇士-凯尔特人
        android.support.v7.widget.RecyclerView matches = waitFor("the red form's matches", () -> {
            RedFormFragment redForm = fragment(tab.getChildFragmentManager(), RedFormFragment.class);
            // Returns the match RecyclerView only once the red form fragment exists and shows a
            // match row; returning null otherwise keeps the wait polling.
            return redForm == null || row(redForm.getView(), "曼城") == null ? null : redForm.getView().findViewById(R.id.rv);
        });
        // Every adapter item must have a laid-out child, and the last child must end within the
        // list's height, which holds only when the list wraps all of its rows instead of scrolling
        // them.
        View last = matches.getChildAt(matches.getChildCount() - 1);
        assertTrue(texts(matches).toString(), matches.getChildCount() == matches.getAdapter().getItemCount()
                && texts(last).contains("勇士") && last.getBottom() <= matches.getHeight());
        View row = waitFor("the plans", () -> {
            // The red form fragment is looked up again on each poll, and listShowing picks the
            // plan page that shows the title.
            RedFormRvFragment plans = listShowing(fragment(tab.getChildFragmentManager(), RedFormFragment.class), RedFormRvFragment.class, title);
            return plans == null ? null : row(plans.getView(), title);
        });
        WTestSupport.tap(row);
        return WTestSupport.next(SchemeBuyActivity.class);
    }

    /**
     * Taps the pay row and confirms in the CommDialog that follows; each caller then waits for the
     * toast that reports the server's answer.
     */
    private static void buy(SchemeBuyActivity plan) {
        View pay = plan.findViewById(R.id.rl_pay_for);
        waitUntil("the pay panel", pay::isShown);
        // Prints the plan screen's texts to the test log before paying.
        WTestSupport.show("PLAN", plan.getWindow().getDecorView());
        WTestSupport.tap(pay);
        Dialog confirm = waitFor("the confirmation", () -> dialog(CommDialog.class));
        confirm.findViewById(R.id.tv_confirm).performClick();
    }

    // ---- publishing a moment -------------------------------------------------------------------

    @Test
    public void momentWithPicturesIsUploadedAndPublished() throws Exception {
        WTestSupport.signedInHome("13800000001");
        // The storage and camera permissions are granted up front so that adding photos goes
        // straight to the picker instead of stopping at a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // HomeTrendsFragment is hosted in a bare FragmentActivity, with no home screen around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.welvarix.live.ui.fragment.HomeTrendsFragment()).commitNow();
        WTestSupport.tap(host.findViewById(R.id.iv_fabu));
        // The publish button opens a popup window, and its ll_2 entry leads to the publish screen.
        WTestSupport.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_2));
        FabuTrendActivity publish = WTestSupport.next(FabuTrendActivity.class);
        WTestSupport.tap(publish.findViewById(R.id.snpl_moment_add_photos));
        // Adding photos starts an activity for result with ACTION_GET_CONTENT, and that recorded
        // intent is the one answered below.
        Intent picker = Shadows.shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Writes a short file into the app's cache dir, and its file URI is then returned as the
        // picker's result.
        File picture = new File(publish.getCacheDir(), "match.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        Shadows.shadowOf(publish).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ((EditText) publish.findViewById(R.id.et_title)).setText("今晚的球太精彩了");
        // publishing uploads with the keys the screen asks the server for on opening
        waitUntil("the upload keys", () -> publish.cosXmlService != null);
        // The tv_other control publishes, and the screen finishing is taken as the sign that the
        // upload and publish completed.
        WTestSupport.tap(publish.findViewById(R.id.tv_other));
        waitUntil("the publish", publish::isFinishing);
        // Reads this user's moments from the server; the title and a picture path ending in .png
        // must both be present.
        String mine = WHomeJobsTest.call("api/Moment/getMyTrendList", "page=1&size=20&uid=100001&token="
                + com.welvarix.live.util.MyUserInstance.getInstance().getUserinfo().getToken()).toString();
        assertTrue(mine, mine.contains("今晚的球太精彩了") && mine.contains(".png"));
    }

    // ---- web views -----------------------------------------------------------------------------

    @Test
    public void popUpAdOpensItsPageInTheWebView() throws Exception {
        WTestSupport.signedInHome("13800000001");
        // The update prompt comes first and must be closed before the pop-up ad shows.
        waitFor("the update prompt", () -> dialog(com.welvarix.live.dialog.UpdateDialog.class)).findViewById(R.id.iv_close).performClick();
        Dialog ad = waitFor("the pop-up ad", () -> dialog(HomeDialog.class));
        ad.findViewById(R.id.iv_ad).performClick();
        WebViewActivity web = WTestSupport.next(WebViewActivity.class);
        // The WebView is added as the first child of the forum_context container, and the shadow
        // records the last URL it loaded.
        android.webkit.WebView inner = (android.webkit.WebView) ((android.view.ViewGroup) web.findViewById(R.id.forum_context)).getChildAt(0);
        String url = Shadows.shadowOf(inner).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/h5/activity/2"));
        // Fetching that URL directly confirms that the stub server serves the ad's page with
        // status 200.
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
    }

    // ---- the older lists, hosted in a plain activity -------------------------------------------

    @Test
    public void olderListsShowTheServersData() throws Exception {
        WTestSupport.signedInHome("13800000001");
        Bundle match = new Bundle();
        match.putString("matchid", "3003");
        // Gson builds a MatchList with only an id and a sport id, which is all that the anchor
        // fragment's constructor is given here.
        com.welvarix.live.model.entity.MatchList arsenal = new com.google.gson.Gson().fromJson(
                "{\"id\":\"3003\",\"sport_id\":\"1\"}", com.welvarix.live.model.entity.MatchList.class);
        Fragment[] lists = {new HotFragment(0), new HotFragment2(0), new com.welvarix.live.ui.fragment.HomeRecommendFragment(),
                new com.welvarix.live.ui.fragment.HomeTrendsFragment(), new com.welvarix.live.ui.fragment.ExponentFragment(),
                new com.welvarix.live.ui.fragment.OutsFragment(), new com.welvarix.live.ui.fragment.MatchIndexFragment(),
                new com.welvarix.live.ui.fragment.MatchAnchorFragement(arsenal)};
        // ExponentFragment and OutsFragment read the match id from their arguments, and the second
        // one gets a clone so the two fragments do not share one Bundle.
        lists[4].setArguments(match);
        lists[5].setArguments((Bundle) match.clone());
        // Expected texts by index in lists; null for MatchIndexFragment means that only its
        // attaching and showing are checked.
        String[] shows = {"英超焦点 阿森纳vs切尔西", "英超焦点 阿森纳vs切尔西", "解说阿强", "第一次在直播间抢到红包！", "半球", "52", null, "解说阿强"};
        for (int i = 0; i < lists.length; i++) {
            Fragment f = lists[i];
            String expected = shows[i];
            // Each fragment gets its own fresh host activity, so no two fragments share a content
            // container.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            if (expected != null) {
                waitUntil(f.getClass().getSimpleName() + " showing " + expected, () -> texts(f.getView()).contains(expected));
            }
            WTestSupport.show("OLDER " + f.getClass().getSimpleName(), f.getView());
        }
    }
}
