/*
 * Drives the signed-in home screen under Robolectric against the stub server. It covers the
 * start-up update prompt, pop-up ad and floating red packet, push extras that lead into private
 * and paid rooms, the recommend and live tabs, the score tab with its date, state, event and team
 * filters, search, and IM messages that pop up over the app. Tests tap views found by their shown
 * text, poll the main looper through waitUntil and waitFor until asynchronous replies are drawn,
 * and check where the app went through the intent WTestSupport reports as started. The static
 * finders at the end (texts, call, dialog, waitFor, listShowing, fragment, withText, row) are also
 * imported by WContentJobsTest. Their contract of returning null when nothing is found is what
 * every polling lambda in both files relies on.
 */
package com.welvarix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.welvarix.live.WTestSupport.waitUntil;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvarix.live.dialog.HomeDialog;
import com.welvarix.live.dialog.LivePriceDialog;
import com.welvarix.live.dialog.PassWordDialog;
import com.welvarix.live.dialog.RedpacketListDialog;
import com.welvarix.live.dialog.UpdateDialog;
import com.welvarix.live.model.entity.HotLive;
import com.welvarix.live.ui.act.ChoseTeamActivity;
import com.welvarix.live.ui.act.HomeActivity;
import com.welvarix.live.ui.act.MatchInfoActivity;
import com.welvarix.live.ui.act.SearchActivity;
import com.welvarix.live.ui.act.SuperPlayerActivity;
import com.welvarix.live.ui.fragment.HomeLiveFragment;
import com.welvarix.live.ui.fragment.HomeRecommendFragment1;
import com.welvarix.live.ui.fragment.HomeScoreFragment;
import com.welvarix.live.ui.fragment.LiveAttendFragment;
import com.welvarix.live.ui.fragment.LiveListFragment;
import com.welvarix.live.ui.fragment.ScoreFragment;
import com.welvarix.live.ui.fragment.SearchAllFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Supplier;

/**
 * W's home jobs with stubs/server running, from the signed-in home screen: the shell (update
 * prompt, pop-up ad, floating red packet, push extras with private and paid rooms), the recommend
 * tab, the live tab, the score tab and its event filter, search and the IM pop-ups.
 */
@RunWith(RobolectricTestRunner.class)
public class WHomeJobsTest {

    /**
     * A fresh rule per test; its server field exposes the stub server's state, which tests edit
     * before signing in, for example to set a user's gold.
     */
    @Rule
    public final WTestSupport.Server server = new WTestSupport.Server();

    // ---- home shell ----------------------------------------------------------------------------

    @Test
    public void homeShowsUpdatePromptThenPopAdAndFloatingRedPacket() throws Exception {
        // A second account is given gold, signs in through the API and sends a red packet into
        // room 7001 before the app starts, so the home screen has a packet to float.
        server.server.state().user("100002").addProperty("gold", "500");
        JsonObject other = call("api/user/login", "account=13800000002&pwd=abc12345");
        call("api/luckymoney/sendPackage", "lm_id=11&anchorid=100101&liveid=7001&only_room=0&uid=" + other.get("id").getAsString()
                + "&token=" + other.get("token").getAsString());
        HomeActivity home = WTestSupport.signedInHome("13800000001");
        // The update prompt must show first; the ad is only looked for after the prompt is closed.
        waitUntil("the update prompt", () -> dialog(UpdateDialog.class) != null);
        Dialog update = dialog(UpdateDialog.class);
        WTestSupport.show("UPDATE", update.getWindow().getDecorView());
        update.findViewById(R.id.iv_close).performClick();
        assertTrue(!update.isShowing());
        Dialog ad = waitFor("the pop-up ad", () -> dialog(HomeDialog.class));
        // After settling, exactly one HomeDialog must have been shown, so the ad is not stacked
        // twice.
        WTestSupport.settle();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(HomeDialog.class::isInstance).count());
        WTestSupport.show("POP-UP AD", ad.getWindow().getDecorView());
        ad.findViewById(R.id.iv_close).performClick();
        assertTrue(!ad.isShowing());

        // The red packet is found by type anywhere under the content view, since it has no text to
        // match.
        View packet = waitFor("the floating red packet", () -> redPacket(home.findViewById(android.R.id.content)));
        WTestSupport.tap(packet);
        RedpacketListDialog list = waitFor("the red packet list", () -> fragment(home.getSupportFragmentManager(), RedpacketListDialog.class));
        waitUntil("the packets", () -> texts(list.getDialog().getWindow().getDecorView()).contains("篮球老李"));
        WTestSupport.show("RED PACKETS", list.getDialog().getWindow().getDecorView());
    }

    @Test
    public void pushToPaidRoomAsksThePriceAndEntersTheRoom() throws Exception {
        WTestSupport.signedInHome("13800000001");
        // The extra names room 7003, which has a price, so the price dialog comes up before the
        // room opens.
        HomeActivity pushed = pushed("{\"action\":\"live\",\"data\":{\"live_id\":\"7003\"}}");
        waitUntil("the price dialog", () -> dialog(LivePriceDialog.class) != null);
        Dialog price = dialog(LivePriceDialog.class);
        // show returns the dialog's texts, and the room's price of 10 must be among them.
        assertTrue(WTestSupport.show("PRICE", price.getWindow().getDecorView()).toString().contains("10"));
        price.findViewById(R.id.tv_submit).performClick();
        // room asserts that the player screen was started and returns the live carried in its
        // extras, whose id must be the pushed room.
        assertEquals("7003", room(WTestSupport.startedScreen()).getLiveid());
        assertNotNull(pushed);
    }

    @Test
    public void pushToPrivateRoomEntersWithTheRightPassword() throws Exception {
        WTestSupport.signedInHome("13800000001");
        pushed("{\"action\":\"live\",\"data\":{\"live_id\":\"7002\"}}");
        // Room 7002 asks for a password, and 8888 is the one that lets the user in.
        enterPassword("8888");
        assertEquals("7002", room(WTestSupport.startedScreen()).getLiveid());
    }

    @Test
    public void wrongRoomPasswordKeepsTheUserOut() throws Exception {
        WTestSupport.signedInHome("13800000001");
        pushed("{\"action\":\"live\",\"data\":{\"live_id\":\"7002\"}}");
        // A wrong password must raise the error toast and start no screen at all.
        enterPassword("1234");
        assertEquals("密码输入错误,请输入正确的密码", ShadowToast.getTextOfLatestToast());
        assertNull(WTestSupport.startedScreen());
    }

    @Test
    public void notEnoughGoldKeepsTheUserOutOfThePaidRoom() throws Exception {
        // A balance of 5 is below room 7003's price of 10, so entry is refused and no screen is
        // started.
        payForThePaidRoom("5");
        assertEquals("金币不足,请获取更多金币后进入房间", ShadowToast.getTextOfLatestToast());
        assertNull(WTestSupport.startedScreen());
    }

    /** Gives 13800000001 this much gold, signs in, and pays paid room 7003's price (10) from its push. */
    private void payForThePaidRoom(String gold) throws Exception {
        // The balance is stored as a string property, and the server reads it back as a number.
        server.server.state().user("100001").addProperty("gold", gold);
        WTestSupport.signedInHome("13800000001");
        pushed("{\"action\":\"live\",\"data\":{\"live_id\":\"7003\"}}");
        waitUntil("the price dialog", () -> dialog(LivePriceDialog.class) != null);
        dialog(LivePriceDialog.class).findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void goldEqualToThePriceOpensThePaidRoom() throws Exception {
        // A balance exactly equal to the price of 10 is enough, so the check is greater-or-equal
        // and not strictly greater.
        payForThePaidRoom("10");
        assertEquals("7003", room(WTestSupport.startedScreen()).getLiveid());
    }

    // ---- recommend tab -------------------------------------------------------------------------

    @Test
    public void recommendTabListsHotLivesAndOpensARoom() throws Exception {
        HomeActivity home = WTestSupport.signedInHome("13800000001");
        HomeRecommendFragment1 recommend = fragment(home.getSupportFragmentManager(), HomeRecommendFragment1.class);
        View hot = recommend.getView().findViewById(R.id.rv_live_hot);
        // The hot list lives in the recommend fragment's rv_live_hot, and the row appears only
        // after the server's reply is bound.
        View row = waitFor("the hot lives", () -> row(hot, "英超焦点 阿森纳vs切尔西"));
        WTestSupport.show("RECOMMEND", recommend.getView());
        WTestSupport.tap(row);
        assertEquals("7001", room(WTestSupport.startedScreen()).getLiveid());
    }

    // ---- live tab ------------------------------------------------------------------------------

    @Test
    public void liveTabShowsFollowedAndCategoryLivesAndOpensARoom() throws Exception {
        HomeActivity home = WTestSupport.signedInHome("13800000001");
        // Clicking the live tab and idling attaches both the followed list and the category pager.
        home.findViewById(R.id.live_tab).performClick();
        WTestSupport.idleFor(1);
        LiveAttendFragment attend = fragment(home.getSupportFragmentManager(), LiveAttendFragment.class);
        waitUntil("the followed lives", () -> texts(attend.getView()).contains("英超焦点 阿森纳vs切尔西"));
        HomeLiveFragment live = fragment(home.getSupportFragmentManager(), HomeLiveFragment.class);
        View basketball = waitFor("the category titles", () -> withText(live.getView().findViewById(R.id.magic_indicator), "篮球"));
        basketball.performClick();
        // listShowing picks whichever LiveListFragment shows the basketball live, and that list
        // must not carry the football live.
        LiveListFragment list = waitFor("the basketball list", () -> listShowing(live, LiveListFragment.class, "NBA 凯尔特人vs掘金 第三节"));
        assertNull(row(list.getView(), "英超焦点 阿森纳vs切尔西"));
        WTestSupport.tap(row(list.getView(), "NBA 凯尔特人vs掘金 第三节"));
        // The basketball live is room 7003, which has a price, so the price dialog must be
        // accepted before the player opens.
        waitUntil("the price dialog", () -> dialog(LivePriceDialog.class) != null);
        dialog(LivePriceDialog.class).findViewById(R.id.tv_submit).performClick();
        assertEquals("7003", room(WTestSupport.startedScreen()).getLiveid());
    }

    // ---- score tab and event filter ------------------------------------------------------------

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void scoreTabFiltersTheScheduleByTheChosenEventAndTeam() throws Exception {
        // The phone keeps the backend's time zone, so "today" is the same day for both.
        java.util.TimeZone deviceZone = java.util.TimeZone.getDefault();
        // The default zone is set to GMT+8 for the whole test and restored in finally, so later
        // tests in the same JVM see the original zone.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+8"));
        try {
            scheduleFilter();
        } finally {
            java.util.TimeZone.setDefault(deviceZone);
        }
    }

    /**
     * Adds twenty matches to the server's state and works out the expected set of live matches,
     * then walks the schedule through its state filter, load-more, the event chooser, yesterday's
     * date and a team search. Each step waits for the list to show the server's filtered reply
     * before moving on.
     */
    private void scheduleFilter() throws Exception {
        // Twenty more football matches late today (not started), so today's schedule has a second page;
        // the first is of 英超, so the event has a match today whatever the hour
        List<JsonObject> matches = server.server.state().matches;
        // Match 3005 is used as the template for the new matches, and deepCopy gives each added
        // match its own object, so changing one does not touch the others.
        JsonObject notStarted = matches.stream().filter(m -> "3005".equals(m.get("id").getAsString())).findFirst().get();
        java.time.LocalDate today = java.time.LocalDate.now(stubserver.StubState.ZONE);
        // 23:00 today in the server's zone, in epoch seconds; the copies get ids 3100 to 3119 and
        // kick off one second apart, from 23:00:00 to 23:00:19.
        long lateToday = today.atTime(23, 0).atZone(stubserver.StubState.ZONE).toEpochSecond();
        for (int i = 0; i < 20; i++) {
            JsonObject m = notStarted.deepCopy();
            m.addProperty("id", String.valueOf(3100 + i));
            m.addProperty("time", lateToday + i);
            m.addProperty("event_id", i == 0 ? 82 : 542);
            matches.add(m);
        }
        // today's football matches under way (status 2 to 7): the seed's kick-offs are relative to now,
        // so just after midnight some of them fall on yesterday
        java.util.Set<String> underWay = new java.util.TreeSet<>();
        // Builds the expected live set from the server's own data: football (sport 1), status 2 to
        // 7 inclusive, and kick-off date today in the server's zone. For example, a status 4 match
        // that kicked off at 23:50 the night before is left out.
        for (JsonObject m : matches) {
            int status = m.get("status").getAsInt();
            if (m.get("sport_id").getAsInt() == 1 && status >= 2 && status <= 7 && today.equals(
                    java.time.Instant.ofEpochSecond(m.get("time").getAsLong()).atZone(stubserver.StubState.ZONE).toLocalDate())) {
                underWay.add(m.get("id").getAsString());
            }
        }
        HomeActivity home = WTestSupport.signedInHome("13800000001");
        home.findViewById(R.id.match_tab).performClick();
        WTestSupport.idleFor(1);
        HomeScoreFragment score = fragment(home.getSupportFragmentManager(), HomeScoreFragment.class);
        ScoreFragment schedule = null;
        View filter = null;
        // Of the ScoreFragment children, the one whose date strip is visible is the schedule; the
        // other one is the hot list, used in the basketball test.
        for (Fragment f : score.getChildFragmentManager().getFragments()) {
            if (f instanceof ScoreFragment && f.getView().findViewById(R.id.rv_date).getVisibility() == View.VISIBLE) {
                schedule = (ScoreFragment) f;
            }
        }
        // The event filter is taken from the direct children of the score tab's root, so it is the
        // tab's own filter and not the schedule's inner view with the same id that is used later.
        for (int i = 0; i < ((ViewGroup) score.getView()).getChildCount(); i++) {
            if (((ViewGroup) score.getView()).getChildAt(i).getId() == R.id.rl_srceen) {
                filter = ((ViewGroup) score.getView()).getChildAt(i);
            }
        }
        RecyclerView list = schedule.getView().findViewById(R.id.rv_score);
        assertTrue(((android.widget.RadioButton) schedule.getView().findViewById(R.id.rbtn_all)).isChecked());
        // Waits for more than one row, then settles, so that the layout check below measures the
        // drawn strip.
        waitUntil("today's matches", () -> list.getAdapter().getItemCount() > 1);
        WTestSupport.settle();
        RecyclerView dates = schedule.getView().findViewById(R.id.rv_date);
        // The date strip must be exactly as tall as one of its items, so it wraps its content and
        // leaves the rest of the height to the list.
        assertEquals("the date strip takes its own height, the list the rest", dates.getChildAt(0).getHeight(), dates.getHeight());
        int firstPage = list.getAdapter().getItemCount();
        ((com.scwang.smartrefresh.layout.api.RefreshLayout) schedule.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil("page 2's matches", () -> list.getAdapter().getItemCount() > firstPage);
        int before = list.getAdapter().getItemCount();
        WTestSupport.show("SCHEDULE BEFORE", list);

        schedule.getView().findViewById(R.id.rbtn_living).performClick();
        // today's football matches under way, none not started
        waitUntil("the matches under way " + underWay, () -> underWay.equals(shownIds(list)));
        WTestSupport.show("SCHEDULE LIVE", list);
        schedule.getView().findViewById(R.id.rbtn_all).performClick();
        // Going back to all must return exactly the first page's count, so the loaded second page
        // is not kept.
        waitUntil("all of today's matches", () -> list.getAdapter().getItemCount() == firstPage);

        WTestSupport.tap(filter);
        ChoseTeamActivity chooser = WTestSupport.next(ChoseTeamActivity.class);
        RecyclerView events = chooser.findViewById(R.id.rv_screen);
        View premierLeague = waitFor("the events", () -> withText(events, "英超"));
        WTestSupport.show("EVENTS", events);
        // Clearing every event and then picking one leaves that event as the only choice.
        chooser.findViewById(R.id.tv_select_all_cancel).performClick();
        premierLeague.performClick();
        WTestSupport.tap(chooser.findViewById(R.id.tv_sumbit));
        // Submitting finishes the chooser, and its result is passed to the home screen by hand
        // because Robolectric does not deliver it.
        assertTrue(chooser.isFinishing());
        Shadows.shadowOf(home).receiveResult(chooser.getIntent(), Shadows.shadowOf(chooser).getResultCode(), Shadows.shadowOf(chooser).getResultIntent());
        waitUntil("the schedule of the chosen event", () -> {
            // The filtered list must be shorter than the two loaded pages, non-empty, and have
            // every visible row mention the chosen event.
            if (list.getAdapter().getItemCount() >= before || list.getChildCount() == 0) {
                return false;
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                if (!texts(list.getChildAt(i)).contains("英超")) {
                    return false;
                }
            }
            return true;
        });
        WTestSupport.show("SCHEDULE", list);

        WTestSupport.tap(row(schedule.getView().findViewById(R.id.rv_date), "昨天"));
        waitUntil("yesterday's finished match of the event", () -> {
            // a match under way since yesterday comes first: the finished one is the last row
            list.scrollToPosition(Math.max(0, list.getAdapter().getItemCount() - 1));
            return row(list, "曼城") != null && row(list, "完场") != null;
        });
        WTestSupport.show("SCHEDULE YESTERDAY", list);

        // a hot team picked in the schedule's own filter search: only that team's matches of the day
        WTestSupport.tap(schedule.getView().findViewById(R.id.rl_srceen));
        ChoseTeamActivity teams = WTestSupport.next(ChoseTeamActivity.class);
        WTestSupport.tap(teams.findViewById(R.id.et_search));
        // Tapping the search box shows the hot teams, and tapping a team finishes the chooser with
        // that team as its result.
        WTestSupport.tap(waitFor("the hot teams", () -> row(teams.getWindow().getDecorView(), "皇马")));
        Shadows.shadowOf(home).receiveResult(teams.getIntent(), Shadows.shadowOf(teams).getResultCode(), Shadows.shadowOf(teams).getResultIntent());
        // Still on yesterday's date, the team filter must leave exactly one match, and that match
        // must be of the chosen team.
        waitUntil("yesterday's match of the team", () -> list.getAdapter().getItemCount() == 1 && row(list, "皇马") != null);
        WTestSupport.show("SCHEDULE OF THE TEAM", list);
    }

    /**
     * Collects the ids from the match adapter's data, so matches scrolled off screen are counted
     * too; a TreeSet makes the comparison ignore order and duplicates.
     */
    private static java.util.Set<String> shownIds(RecyclerView list) {
        java.util.Set<String> ids = new java.util.TreeSet<>();
        for (Object m : ((com.welvarix.live.ui.adapter.MatchAdapter) list.getAdapter()).getData()) {
            ids.add(((com.welvarix.live.model.entity.MatchList) m).getId());
        }
        return ids;
    }

    @Test
    public void basketballOnTheScoreTabShowsBasketballMatches() throws Exception {
        HomeActivity home = WTestSupport.signedInHome("13800000001");
        WTestSupport.tap(home.findViewById(R.id.match_tab));
        HomeScoreFragment score = waitFor("the score tab", () -> fragment(home.getSupportFragmentManager(), HomeScoreFragment.class));
        ScoreFragment hot = null;
        for (Fragment f : score.getChildFragmentManager().getFragments()) {
            // The hot ScoreFragment is the one whose date strip is not visible, and its filter
            // must stay hidden.
            if (f instanceof ScoreFragment && f.getView().findViewById(R.id.rv_date).getVisibility() != View.VISIBLE) {
                hot = (ScoreFragment) f;
            }
        }
        RecyclerView list = hot.getView().findViewById(R.id.rv_score);
        waitUntil("the hot football matches", () -> row(list, "阿森纳") != null);
        assertFalse("筛选 stays on the schedule", hot.getView().findViewById(R.id.rl_srceen).isShown());
        WTestSupport.tap(withText(score.getView(), "篮球"));
        // After the basketball title is tapped, the same list must show a basketball team and drop
        // the football match.
        waitUntil("the hot basketball matches", () -> row(list, "凯尔特人") != null && row(list, "阿森纳") == null);
        WTestSupport.show("HOT BASKETBALL", list);
    }

    @Test
    public void secondHalfMinuteShowsInTheListAndOnTheMatchPage() throws Exception {
        // 3003 is in its second half: the server's second-half minute is the time since its first
        // kick-off less the first half and the break (60 minutes); the clock reads it plus 45
        JsonObject m = server.server.state().matches.stream().filter(x -> "3003".equals(x.get("id").getAsString())).findFirst().get();
        // Status 4 is the second half in the server's data, so the clock formula below applies to
        // this match.
        assertEquals(4, m.get("status").getAsInt());
        // Whole minutes since kick-off, less 60, plus 45; for example, a kick-off 110 minutes ago
        // gives 110 - 60 + 45 = 95.
        java.util.function.LongSupplier minute = () -> (System.currentTimeMillis() / 1000 - m.get("time").getAsLong()) / 60 - 60 + 45;
        // The minute is taken before signing in and again at each assertion, so a shown value
        // between the two passes even when a minute ticks over during the test.
        long first = minute.getAsLong();
        HomeActivity home = WTestSupport.signedInHome("13800000001");
        WTestSupport.tap(home.findViewById(R.id.match_tab));
        HomeScoreFragment score = waitFor("the score tab", () -> fragment(home.getSupportFragmentManager(), HomeScoreFragment.class));
        View row = waitFor("3003's row", () -> row(score.getView(), "阿森纳"));
        // The list's clock must be digits followed by an apostrophe, and its number must fall
        // within the expected range.
        String listed = ((TextView) row.findViewById(R.id.kickoff_time_tv)).getText().toString();
        assertTrue(listed + " in the list, " + first + "' due", listed.matches("\\d+'")
                && Long.parseLong(listed.replace("'", "")) >= first && Long.parseLong(listed.replace("'", "")) <= minute.getAsLong());
        WTestSupport.tap(row);
        MatchInfoActivity match = WTestSupport.next(MatchInfoActivity.class);
        TextView clock = match.findViewById(R.id.match_time_tv);
        waitUntil("the match page's minute", () -> clock.getText().toString().endsWith("'"));
        String shown = clock.getText().toString();
        assertTrue(shown + " on the match page, " + first + "' due", Long.parseLong(shown.replace("'", "")) >= first
                && Long.parseLong(shown.replace("'", "")) <= minute.getAsLong());
    }

    // ---- search --------------------------------------------------------------------------------

    @Test
    public void searchFindsTheLiveAndOpensIt() throws Exception {
        HomeActivity home = WTestSupport.signedInHome("13800000001");
        WTestSupport.tap(home.findViewById(R.id.iv_search));
        SearchActivity search = WTestSupport.next(SearchActivity.class);
        EditText input = search.findViewById(R.id.et_search);
        // On opening, the history shows alone; the tabs come with the first search.
        assertTrue(search.findViewById(R.id.fl_history).isShown() && !search.findViewById(R.id.magic_indicator).isShown());
        input.setText("阿森纳");
        // onEditorAction with IME_ACTION_SEARCH runs the search just as the keyboard's search key
        // would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchAllFragment all = fragment(search.getSupportFragmentManager(), SearchAllFragment.class);
        View lives = all.getView().findViewById(R.id.rv_live);
        View row;
        // On a timeout, the failure is rethrown with the tab's texts, the list's height and its
        // item count, so a list that is empty and one that is not laid out can be told apart.
        try {
            row = waitFor("the found live", () -> row(lives, "英超焦点 阿森纳vs切尔西"));
        } catch (AssertionError e) {
            throw new AssertionError(texts(all.getView()) + " " + lives.getHeight() + " " + ((RecyclerView) lives).getAdapter().getItemCount(), e);
        }
        List<String> shown = WTestSupport.show("SEARCH ALL", all.getView());
        // The football search must not list the basketball live.
        assertTrue(shown.toString(), !shown.contains("NBA 凯尔特人vs掘金 第三节"));
        // The found match shows each team's logo in its own place.
        View match = waitFor("the found match", () -> row(all.getView().findViewById(R.id.rv_match), "切尔西"));
        // The top-left pixel of the placeholder image is what a logo not yet loaded shows; any
        // drawable that is not a BitmapDrawable is also counted as the placeholder.
        int placeholder = android.graphics.BitmapFactory.decodeResource(search.getResources(), R.mipmap.moren).getPixel(0, 0);
        int[] logos = new int[2];
        waitUntil("both logos", () -> {
            for (int i = 0; i < 2; i++) {
                android.graphics.drawable.Drawable d = ((android.widget.ImageView) match.findViewById(i == 0 ? R.id.iv_home_logo : R.id.iv_guest_logo)).getDrawable();
                logos[i] = d instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) d).getBitmap().getPixel(0, 0) : placeholder;
            }
            return logos[0] != placeholder && logos[1] != placeholder;
        });
        // Both logos are loaded, and their differing pixels show that each team's logo landed in
        // its own place.
        assertTrue(logos[0] != logos[1]);
        // Clearing the box shows the history alone; the same word searched again brings the tabs back.
        WTestSupport.tap(search.findViewById(R.id.iv_2));
        assertTrue(search.findViewById(R.id.fl_history).isShown());
        assertTrue(!search.findViewById(R.id.magic_indicator).isShown() && !lives.isShown());
        input.setText("阿森纳");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        WTestSupport.tap(withText(search.findViewById(R.id.magic_indicator), "直播"));
        LiveListFragment liveTab = fragment(search.getSupportFragmentManager(), LiveListFragment.class);
        waitFor("the live tab's found live", () -> row(liveTab.getView(), "英超焦点 阿森纳vs切尔西"));
        assertTrue(!WTestSupport.show("SEARCH LIVE", liveTab.getView()).contains("NBA 凯尔特人vs掘金 第三节"));
        // Taps the live row found by the first search, which must open room 7001.
        WTestSupport.tap(row);
        assertEquals("7001", room(WTestSupport.startedScreen()).getLiveid());
    }

    @Test
    public void emptySearchAsksForAWord() throws Exception {
        HomeActivity home = WTestSupport.signedInHome("13800000001");
        WTestSupport.tap(home.findViewById(R.id.iv_search));
        SearchActivity search = WTestSupport.next(SearchActivity.class);
        EditText input = search.findViewById(R.id.et_search);
        // Searching with an empty box must ask for a word through a toast.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
    }

    // ---- IM pop-ups ----------------------------------------------------------------------------

    @Test
    public void matchStartBroadcastPopsUpAndOpensTheMatch() throws Exception {
        WTestSupport.signedInHome("13800000001");
        long now = System.currentTimeMillis() / 1000;
        // The start message carries the match id and its two teams, and the pop-up is found by the
        // away team's short name.
        broadcast("{\"Action\":\"RaceStartLiveMessage\",\"Data\":{\"id\":\"3004\",\"sport_id\":1,\"time\":" + now
                + ",\"hometeam\":{\"name_zh\":\"上海海港\",\"short_name_zh\":\"海港\"},\"awayteam\":{\"name_zh\":\"山东泰山\",\"short_name_zh\":\"泰山\"}}}");
        View toast = waitFor("the match pop-up", () -> popUp("泰山"));
        toast.findViewById(R.id.rl_start_team).performClick();
        Intent match = WTestSupport.startedScreen();
        assertEquals(MatchInfoActivity.class.getName(), match.getComponent().getClassName());
        // The match screen is opened with a room id made of the match id after a fixed prefix.
        assertEquals("matchroom_3004", match.getStringExtra("matchroomID"));
    }

    @Test
    public void anchorLiveBroadcastPopsUpAndOpensTheRoom() throws Exception {
        WTestSupport.signedInHome("13800000001");
        long now = System.currentTimeMillis() / 1000;
        // The anchor message names room 7001, and tapping its pop-up must open that room in the
        // player.
        broadcast("{\"Action\":\"AnchorStartLiveMessage\",\"Data\":{\"liveid\":\"7001\",\"anchorid\":\"100101\",\"room_type\":\"0\",\"nick_name\":\"解说阿强\",\"start_stamp\":\"" + now + "\"}}");
        View toast = waitFor("the anchor pop-up", () -> popUp("解说阿强"));
        toast.findViewById(R.id.rl_start_team).performClick();
        assertEquals("7001", room(WTestSupport.startedScreen()).getLiveid());
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The home screen as a push opens it: the signed-in user taps the notification. */
    private static HomeActivity pushed(String extra) {
        // The started screen left from signing in is read and dropped here, so that the checks
        // after the push see what the push started.
        WTestSupport.startedScreen();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("jpush_extra", extra);
        HomeActivity home = WTestSupport.open(HomeActivity.class, intent);
        WTestSupport.idleFor(1);
        return home;
    }

    private static void enterPassword(String password) {
        waitUntil("the password dialog", () -> dialog(PassWordDialog.class) != null);
        Dialog dialog = dialog(PassWordDialog.class);
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * Fails unless a screen was started and that screen is the player, then returns the live
     * passed to it under studio_info.
     */
    private static HotLive room(Intent started) {
        assertNotNull("a started screen", started);
        assertEquals(SuperPlayerActivity.class.getName(), started.getComponent().getClassName());
        return (HotLive) started.getSerializableExtra("studio_info");
    }

    /**
     * Sends the JSON as a custom one-to-one message from the sender named broadcast to user
     * 100001, the account the tests sign in as.
     */
    private void broadcast(String json) {
        com.tencent.imsdk.v2.StandInImServer.sendC2CCustomMessage("broadcast", "100001", json.getBytes(StandardCharsets.UTF_8));
    }

    /** The global pop-up window showing the text, or null. */
    private static View popUp(String text) {
        // The pop-ups are added straight to the window manager, not inside an activity, so every
        // view the shadow window manager holds is searched. The start-team view is required so
        // that other windows that show the same text are skipped.
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (withText(v, text) != null && v.findViewById(R.id.rl_start_team) != null) {
                return v;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first shown DragImageView under content; a hidden one is skipped,
     * but its children are still searched.
     */
    private static View redPacket(View content) {
        if (content instanceof com.welvarix.live.widget.DragImageView && content.isShown()) {
            return content;
        }
        if (content instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) content).getChildCount(); i++) {
                View found = redPacket(((ViewGroup) content).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown under the view, without printing them. */
    static List<String> texts(View root) {
        List<String> out = new java.util.ArrayList<>();
        WTestSupport.collect(root, out);
        return out;
    }

    /** A form post to stubs/server as another client sends it; the reply's data. */
    static JsonObject call(String path, String form) throws Exception {
        // Posts the form to the stub server on the local port 18080, as another client would,
        // without going through the app.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:18080/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject reply = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
        // A non-zero status fails the test, with the reply body as the message.
        assertEquals(body, 0, reply.get("status").getAsInt());
        // Returns data when it is an object; when data is anything else, such as a list, the whole
        // reply is returned.
        return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : reply;
    }

    /** The showing dialog of that class, or null. */
    static Dialog dialog(Class<? extends Dialog> cls) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** Runs the main looper until what is there (not null) and returns it. */
    static <T> T waitFor(String what, Supplier<T> find) {
        // A one-element array carries the last value out of the lambda, which cannot assign a
        // local; polling stops at the first non-null value.
        Object[] found = new Object[1];
        waitUntil(what, () -> (found[0] = find.get()) != null);
        @SuppressWarnings("unchecked")
        T t = (T) found[0];
        return t;
    }

    /** The child list of that class under the parent fragment with a row showing the text, or null. */
    static <T extends Fragment> T listShowing(Fragment parent, Class<T> cls, String text) {
        // Only the parent's direct child fragments are searched, not their children, and a child
        // whose view lacks the text is skipped.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f) && row(f.getView(), text) != null) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** The first fragment of that class under the manager, searched through child managers. */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        // Each fragment is tested before its children, so the shallowest match in manager order
        // wins; child managers of fragments that are not added are not searched.
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A shown view under root whose text is exactly text, or null. */
    static View withText(View root, String text) {
        // Views that are not shown are skipped along with their whole subtree, so text on hidden
        // pages is never found.
        if (root == null || !root.isShown()) {
            return null;
        }
        // Text is trimmed and compared exactly, so a label that contains the text among other
        // words does not match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's item view) under root that shows the text, or null. */
    static View row(View root, String text) {
        View v = withText(root, text);
        // Climbs from the matched text to the ancestor whose parent is a RecyclerView, which is
        // the row. For example, a title inside a row's layout returns that layout; text outside
        // any list returns null.
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }
}
