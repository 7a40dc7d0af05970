package com.welvarix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.v2.StandInImServer;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.welvarix.live.dialog.RedpacketDialog;
import com.welvarix.live.dialog.RedpacketOpenDialog;
import com.welvarix.live.dialog.RedpacketResultDialog;
import com.welvarix.live.ui.act.AnchorCenterFollowActivity;
import com.welvarix.live.ui.act.HomeActivity;
import com.welvarix.live.ui.act.MatchInfoActivity;
import com.welvarix.live.ui.act.SuperPlayerActivity;
import com.welvarix.live.ui.act.TaskCenterActivity;
import com.welvarix.live.ui.fragment.ChatFragment;
import com.welvarix.live.ui.fragment.LiveFragment;
import com.welvarix.live.ui.fragment.MatchChatFragment;
import com.welvarix.live.widget.DragImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * W's live-room jobs with stubs/server running, from the home feed's rooms as the program joins the
 * screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WLiveRoomJobsTest {

    @Rule
    public final WTestSupport.Server server = new WTestSupport.Server();
    private HomeActivity home;

    /** Signs in and taps the home feed's first hot room; returns the live room it opens. */
    SuperPlayerActivity firstRoom(String phone) throws Exception {
        home = WTestSupport.signedInHome(phone);
        return reopenRoom();
    }

    /** Taps the home feed's first hot room (again). */
    private SuperPlayerActivity reopenRoom() {
        return firstRoom(home);
    }

    /** Taps the home feed's first hot room; returns the live room it opens. */
    static SuperPlayerActivity firstRoom(HomeActivity home) {
        RecyclerView hot = home.findViewById(R.id.rv_live_hot);
        WTestSupport.waitUntil("the home feed's rooms", () -> hot.getChildCount() > 0);
        WTestSupport.tap(hot.getChildAt(0));
        SuperPlayerActivity room = WTestSupport.next(SuperPlayerActivity.class);
        WTestSupport.idleFor(1);
        return room;
    }

    private static View dialogOf(DialogFragment dialog) {
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static <T extends View> T viewOf(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = viewOf(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen's fragment of that class, once it is added. */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        Fragment[] found = new Fragment[1];
        WTestSupport.waitUntil(cls.getSimpleName(), () -> {
            for (Fragment f : fm.getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    /** The dialog fragment shown under the tag, once its view is there. */
    static View dialog(FragmentManager fm, String tag) {
        WTestSupport.waitUntil(tag, () -> fm.findFragmentByTag(tag) != null && ((DialogFragment) fm.findFragmentByTag(tag)).getDialog() != null);
        return ((DialogFragment) fm.findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** Taps the nearest clickable view around the text shown under root, once it shows (a server answer may fill it). */
    static void tapText(View root, String text) {
        View[] found = new View[1];
        WTestSupport.waitUntil(text + " to tap", () -> (found[0] = find(root, text)) != null);
        View v = found[0];
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        WTestSupport.tap(v);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a shown text view under root reads the text. */
    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    private static int gold(WTestSupport.Server server, String uid) {
        return server.server.state().user(uid).get("gold").getAsInt();
    }

    /** Opens the room's gift panel from the chat tab. */
    private static View giftPanel(SuperPlayerActivity room) {
        ChatFragment chat = fragment(room.getSupportFragmentManager(), ChatFragment.class);
        WTestSupport.tap(chat.getView().findViewById(R.id.chat_gitf_iv));
        return dialog(room.getSupportFragmentManager(), "ChatGiftDialogFragment");
    }

    /** Opens the room's gift panel from the chat tab, picks the gift and taps send. */
    private static View sendGift(SuperPlayerActivity room, String gift) {
        View panel = giftPanel(room);
        WTestSupport.waitUntil("the gifts", () -> find(panel, gift) != null);
        tapText(panel, gift);
        WTestSupport.tap(panel.findViewById(R.id.tv_send));
        WTestSupport.idleFor(1);
        return panel;
    }

    /**
     * How many of the room group's messages carry the text; -1 when the IM answers with an error,
     * as it does until the viewer's IM login and the room's first join (which makes the group).
     */
    private static int inRoomGroup(String text) {
        return inGroup("LIVEROOM_100101", text);
    }

    private static int inGroup(String group, String text) {
        int[] n = {-2};
        StandInImServer.getGroupHistory(group, 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                n[0] = 0;
                for (V2TIMMessage m : messages) {
                    n[0] += new String(m.getCustomElem().getData(), StandardCharsets.UTF_8).contains(text) ? 1 : 0;
                }
            }

            @Override
            public void onError(int code, String desc) {
                n[0] = -1;
            }
        });
        WTestSupport.waitUntil("the group's answer", () -> n[0] > -2);
        return n[0];
    }

    /** The room's chat messages as their rows read (the list has room for the last few only). */
    private static List<String> chatOf(SuperPlayerActivity room) {
        return chatOf(fragment(room.getSupportFragmentManager(), ChatFragment.class));
    }

    @SuppressWarnings("unchecked")
    private static List<String> chatOf(Fragment chat) {
        RecyclerView list = viewOf(chat.getView(), RecyclerView.class);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            rows.add(((TextView) row.itemView.findViewById(R.id.message_tv)).getText().toString().trim());
        }
        System.out.println("LIVE CHAT: " + rows);
        return rows;
    }

    /** The chat list's row on screen that reads the text, or null. */
    private static View rowOnScreen(SuperPlayerActivity room, String text) {
        RecyclerView list = viewOf(fragment(room.getSupportFragmentManager(), ChatFragment.class).getView(), RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView message = row.findViewById(R.id.message_tv);
            if (message != null && row.isShown() && row.getHeight() > 0 && row.getBottom() <= list.getHeight()
                    && text.equals(message.getText().toString().trim())) {
                return row;
            }
        }
        return null;
    }

    /** Taps the chat's input, types the text into the input bar it opens and taps send. */
    private static void say(ChatFragment chat, String text) {
        WTestSupport.tap(chat.getView().findViewById(R.id.chat_et));
        View input = dialog(chat.getChildFragmentManager(), "ChatDialog");
        ((EditText) input.findViewById(R.id.chat_et)).setText(text);
        WTestSupport.tap(input.findViewById(R.id.chat_send));
    }

    /** 篮球老李 (100002) says the text in the group from another phone. */
    private static void laoLiSays(String group, String text) {
        String message = "{\"Action\":\"RoomMessage\",\"Data\":{\"chat\":{\"message\":\"" + text
                + "\",\"sender\":{\"id\":\"100002\",\"nick_name\":\"篮球老李\",\"user_level\":3}}}}";
        StandInImServer.sendGroupCustomMessage("100002", group, message.getBytes(StandardCharsets.UTF_8));
    }

    private static long rows(List<String> shown, String row) {
        return shown.stream().filter(row::equals).count();
    }

    @Test
    public void liveRoomChatGoesThroughTheRoomGroup() throws Exception {
        SuperPlayerActivity room = firstRoom("13800000001");
        ChatFragment chat = fragment(room.getSupportFragmentManager(), ChatFragment.class);
        say(chat, "阿森纳加油");
        WTestSupport.waitUntil("the message in the chat", () -> chatOf(room).contains("球迷小王：阿森纳加油"));
        // At a phone's size the chat list takes the rest of the chat page and shows the message's row.
        RecyclerView list = viewOf(chat.getView(), RecyclerView.class);
        assertTrue("the chat list's height: " + list.getHeight(), list.getHeight() > room.getWindow().getDecorView().getHeight() / 3);
        WTestSupport.waitUntil("the message's row on screen", () -> rowOnScreen(room, "球迷小王：阿森纳加油") != null);
        // The anchor makes the user a manager from another phone: the room says so and opens the manager's tools.
        server.post("/api/live/setRoomMgr", server.session("13900000101", "anchor123") + "&mgrid=100001&type=1");
        WTestSupport.waitUntil("the manager notice", () -> chatOf(room).contains("球迷小王 被主播设置为房管") && chat.talk_manager.isShown());
        // Another user's messages show as they are sent, two alike as two.
        laoLiSays("LIVEROOM_100101", "666");
        laoLiSays("LIVEROOM_100101", "666");
        WTestSupport.waitUntil("the other user's messages", () -> rows(chatOf(room), "篮球老李：666") == 2);
        // Entered again, the room shows its history once; its 60-second refresh neither shows it
        // again nor says 进入直播间 again.
        room.finish();
        SuperPlayerActivity again = reopenRoom();
        WTestSupport.waitUntil("the history", () -> rows(chatOf(again), "篮球老李：666") == 2 && chatOf(again).contains("球迷小王：阿森纳加油"));
        int shown = chatOf(again).size();
        WTestSupport.idleFor(61);
        WTestSupport.settle();
        assertEquals(shown, chatOf(again).size());
        assertEquals(2, inRoomGroup("进入直播间"));
        // The manager who entered again has the manager's icon at once, and 禁言 on a user's card.
        ChatFragment againChat = fragment(again.getSupportFragmentManager(), ChatFragment.class);
        WTestSupport.waitUntil("the manager's icon", () -> againChat.talk_manager.isShown());
        WTestSupport.tap(rowOnScreen(again, "篮球老李：666"));
        WTestSupport.waitUntil("the user's card", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ban) != null);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "禁言"));
    }

    @Test
    public void managerBansAUserFromTheRoomsChat() throws Exception {
        SuperPlayerActivity room = firstRoom("13800000002");
        WTestSupport.waitUntil("the room joined", () -> inRoomGroup("进入直播间") == 1);
        String said = "{\"Action\":\"RoomMessage\",\"Data\":{\"chat\":{\"message\":\"阿森纳加油\",\"sender\":{\"id\":\"100001\",\"nick_name\":\"球迷小王\",\"user_level\":1}}}}";
        StandInImServer.sendGroupCustomMessage("100001", "LIVEROOM_100101", said.getBytes(StandardCharsets.UTF_8));
        WTestSupport.waitUntil("the user's message", () -> rowOnScreen(room, "球迷小王：阿森纳加油") != null);
        WTestSupport.tap(rowOnScreen(room, "球迷小王：阿森纳加油"));
        WTestSupport.waitUntil("the user's card", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ban) != null);
        WTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ban));
        // The room's notice takes the user's rows out of the viewers' chat.
        WTestSupport.waitUntil("the ban", () -> ShadowToast.showedToast("已禁言") && !chatOf(room).contains("球迷小王：阿森纳加油"));
        // The banned user, entering later, finds the ban in the room's black_list.
        room.finish();
        say(fragment(firstRoom("13800000001").getSupportFragmentManager(), ChatFragment.class), "再说一句");
        WTestSupport.waitUntil("the refusal", () -> ShadowToast.showedToast("用户已被禁言"));
    }

    @Test
    public void liveRoomGiftMovesTheBalance() throws Exception {
        SuperPlayerActivity room = firstRoom("13800000001");
        View panel = sendGift(room, "足球");
        WTestSupport.waitUntil("the new balance", () -> shows(panel, "金币：490"));
        assertEquals(490, gold(server, "100001"));
        // The room's notice of the gift: a row in the chat and the gift's banner.
        WTestSupport.waitUntil("the gift's notice", () -> chatOf(room).contains("球迷小王 送给了主播 足球x1") && shows(room.getWindow().getDecorView(), "送出 足球"));
    }

    @Test
    public void liveRoomGiftIsRefusedWithoutEnoughGold() throws Exception {
        SuperPlayerActivity room = firstRoom("13800000002");
        View panel = sendGift(room, "火箭");
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(panel, "金币：80"));
        assertEquals(80, gold(server, "100002"));
        // Full screen, the bar's 充值 opens the task centre, as the chat's 充值 does.
        com.tencent.liteav.demo.play.SuperPlayerView player = room.findViewById(R.id.superVodPlayerView);
        WTestSupport.tap(fullScreenButton(player.mVodControllerSmall));
        assertEquals(2, player.getPlayMode());
        // A tap on the video brings up the bars.
        tapVideo(player.mVodControllerLarge);
        tapText(player.mVodControllerLarge, "充值");
        WTestSupport.next(TaskCenterActivity.class);
    }

    @Test
    public void liveRoomFollowFlipsOnTheServer() throws Exception {
        SuperPlayerActivity room = firstRoom("13800000001");
        ImageView level = room.findViewById(R.id.iv_anchor_level);
        int lv1 = BitmapFactory.decodeResource(room.getResources(), R.mipmap.anchor_lv1).getPixel(0, 0);
        WTestSupport.waitUntil("the anchor's level icon", () -> level.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) level.getDrawable()).getBitmap().getPixel(0, 0) == lv1);
        TextView follow = room.findViewById(R.id.tv_attend);
        WTestSupport.waitUntil("the room's follow check", () -> "已关注".equals(follow.getText().toString()));
        WTestSupport.tap(follow);
        assertEquals("关注", follow.getText().toString());
        // The button flips at the tap; the room entered again reads the follow from the server.
        String asked = "uid=100001&token=" + com.welvarix.live.util.MyUserInstance.getInstance().getUserinfo().getToken() + "&anchorid=100101";
        WTestSupport.waitUntil("the server's unfollow", () -> "0".equals(server.post("/api/Anchor/checkAttent", asked)
                .getAsJsonObject("data").get("attented").getAsString()));
        room.finish();
        SuperPlayerActivity again = reopenRoom();
        WTestSupport.waitUntil("the room's follow state", () -> "关注".equals(((TextView) again.findViewById(R.id.tv_attend)).getText().toString()));
    }

    @Test
    public void liveRoomShareHandsTheRoomLinkToTheSystem() throws Exception {
        SuperPlayerActivity room = firstRoom("13800000001");
        // The dialog opens once the room's picture has been fetched; on a busy machine a fetch can
        // time out and that tap opens nothing, so a person taps again.
        java.util.function.BooleanSupplier open = () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rl_more) != null;
        for (int tap = 1; !open.getAsBoolean(); tap++) {
            assertTrue("no share dialog after " + (tap - 1) + " taps", tap <= 3);
            WTestSupport.tap(room.findViewById(R.id.iv_share));
            long end = System.currentTimeMillis() + 10_000;
            WTestSupport.waitUntil("a moment", () -> open.getAsBoolean() || System.currentTimeMillis() > end);
        }
        View share = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapText(share, "更多");
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("英超焦点 阿森纳vs切尔西"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("100101"));
    }

    /** The room's 主播 tab lists the match's other rooms, and says 暂无直播 for a match with none. */
    @Test
    public void liveRoomAnchorTabListsTheMatchsOtherRooms() throws Exception {
        com.google.gson.JsonObject other = server.server.state().lives.stream()
                .filter(l -> l.get("anchorid").getAsString().equals("100103")).findFirst().get();
        other.addProperty("matchid", "3003");
        SuperPlayerActivity room = firstRoom("13800000001");
        tapText(room.findViewById(R.id.magic_indicator), "主播");
        View tab = fragment(room.getSupportFragmentManager(), LiveFragment.class).getView();
        RecyclerView living = tab.findViewById(R.id.rv_living);
        WTestSupport.waitUntil("the match's other room", () -> shows(living, "中超直播 海港vs泰山"));
        assertEquals(1, living.getAdapter().getItemCount());
        assertFalse(tab.findViewById(R.id.rl_null).isShown());

        room.finish();
        other.addProperty("matchid", "3004");
        SuperPlayerActivity again = reopenRoom();
        tapText(again.findViewById(R.id.magic_indicator), "主播");
        View empty = fragment(again.getSupportFragmentManager(), LiveFragment.class).getView();
        WTestSupport.waitUntil("暂无直播", () -> !empty.findViewById(R.id.ll_view).isShown()
                && shows(empty.findViewById(R.id.rl_null), "暂无直播"));
    }

    @Test
    public void liveRoomPlayerIsRefusedWithoutALicence() throws Exception {
        firstRoom("13800000001");
        // The player starts once the room's live info is back.
        WTestSupport.waitUntil("the player's refusal", () -> ShadowToast.showedToast("Play failed (-5): the player has no valid licence"));
    }

    /** Signs in and taps the home feed's first recommended match; returns its detail screen. */
    private MatchInfoActivity firstMatch() throws Exception {
        home = WTestSupport.signedInHome("13800000001");
        return openFirstMatch();
    }

    /** Taps the home feed's first recommended match, once the feed shows it. */
    private void tapFirstMatch() {
        RecyclerView matches = home.findViewById(R.id.rv_recommend_match);
        WTestSupport.waitUntil("the home feed's matches", () -> matches.getChildCount() > 0);
        WTestSupport.tap(matches.getChildAt(0));
    }

    private MatchInfoActivity openFirstMatch() {
        tapFirstMatch();
        MatchInfoActivity match = WTestSupport.next(MatchInfoActivity.class);
        WTestSupport.idleFor(1);
        return match;
    }

    private static int icon(View image) {
        return Shadows.shadowOf(((android.widget.ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void matchDetailFollowIsKeptByTheServer() throws Exception {
        MatchInfoActivity match = firstMatch();
        WTestSupport.show("MATCH DETAIL", match.getWindow().getDecorView());
        View follow = match.findViewById(R.id.attent_iv);
        WTestSupport.waitUntil("the follow state", () -> icon(follow) == R.mipmap.ic_unattented);
        WTestSupport.tap(follow);
        WTestSupport.waitUntil("the followed icon", () -> icon(follow) == R.mipmap.ic_attented);
        match.finish();
        View again = openFirstMatch().findViewById(R.id.attent_iv);
        WTestSupport.waitUntil("the server's follow", () -> icon(again) == R.mipmap.ic_attented);
    }

    /** A finger's short tap on the middle of the player's video, then a second for the player to answer. */
    private static void tapVideo(View video) {
        long t = android.os.SystemClock.uptimeMillis();
        video.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, video.getWidth() / 2f, video.getHeight() / 2f, 0));
        video.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, video.getWidth() / 2f, video.getHeight() / 2f, 0));
        WTestSupport.idleFor(1);
    }

    /** The small controller's full-screen button: the image that shows splay_ic_fullscreen. */
    private static View fullScreenButton(View controller) {
        View fullScreen = null;
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(controller);
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof ImageView && ((ImageView) v).getDrawable() != null && icon(v) == R.drawable.splay_ic_fullscreen) {
                fullScreen = v;
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                views.add(((ViewGroup) v).getChildAt(i));
            }
        }
        assertTrue("the player's full-screen button", fullScreen != null);
        return fullScreen;
    }

    @Test
    public void matchDetailTabsTurnThePages() throws Exception {
        MatchInfoActivity match = firstMatch();
        View tabs = match.findViewById(R.id.magic_indicator);
        android.support.v4.view.ViewPager pages = match.findViewById(R.id.viewPager);
        tapText(tabs, "主播");
        assertEquals(pages.getAdapter().getCount() - 1, pages.getCurrentItem());
        WTestSupport.show("MATCH ANCHORS", pages);

        // 直播 plays the match in the header's place: at the phone's size (the class's qualifiers)
        // the player and its full-screen button lie within the window, and the button is in reach.
        WTestSupport.tap(match.findViewById(R.id.live_animation_tv));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        com.tencent.liteav.demo.SuperPlayerViewEx player = match.findViewById(R.id.spv_player);
        View fullScreen = fullScreenButton(player.mVodControllerSmall);
        View window = match.getWindow().getDecorView();
        for (View v : new View[]{player, fullScreen}) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            String where = v + " at " + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight()
                    + " in " + window.getWidth() + "x" + window.getHeight();
            assertTrue(where, v.isShown() && v.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                    && at[0] + v.getWidth() <= window.getWidth() && at[1] + v.getHeight() <= window.getHeight());
        }
        WTestSupport.tap(fullScreen);
        assertEquals(2, player.getPlayMode());
        // A tap on the full-screen video brings up its top and bottom bars.
        View video = player.mVodControllerLarge;
        tapVideo(video);
        assertTrue(video.findViewById(R.id.layout_top).isShown() && video.findViewById(R.id.layout_bottom).isShown());
    }

    @Test
    public void anchorPageShowsItsMomentsAndFollowIsKept() throws Exception {
        WUserCenterJobsTest.addOlderMoments(server, "100101", 20);
        SuperPlayerActivity room = firstRoom("13800000001");
        WTestSupport.tap(room.findViewById(R.id.iv_anchor_avatar));
        AnchorCenterFollowActivity anchor = WTestSupport.next(AnchorCenterFollowActivity.class);
        WTestSupport.waitUntil("the anchor's moments", () -> shows(anchor.getWindow().getDecorView(), "今晚英超焦点战，阿森纳主场迎战切尔西，直播间见！"));
        TextView follow = anchor.findViewById(R.id.tv_attend_title);
        // The anchor's name and follow state come with the anchor's info, a request apart from the moments'.
        WTestSupport.waitUntil("the anchor's info", () -> shows(anchor.getWindow().getDecorView(), "解说阿强") && "已关注".equals(follow.getText().toString()));
        WUserCenterJobsTest.swipeIntoWindow("the anchor page", anchor, "今晚英超焦点战，阿森纳主场迎战切尔西，直播间见！", "往期动态 20");
        WTestSupport.tap(anchor.findViewById(R.id.rl_attend_color));
        WTestSupport.waitUntil("unfollowed", () -> "+关注".equals(follow.getText().toString()));
        anchor.finish();
        WTestSupport.tap(room.findViewById(R.id.iv_anchor_avatar));
        AnchorCenterFollowActivity again = WTestSupport.next(AnchorCenterFollowActivity.class);
        WTestSupport.waitUntil("the server's follow", () -> "+关注".equals(((TextView) again.findViewById(R.id.tv_attend_title)).getText().toString()));
    }

    /** Opens the chat tab's red packet panel on its gold or gift packets. */
    private static RedpacketDialog redPackets(SuperPlayerActivity room, int kind) {
        ChatFragment chat = fragment(room.getSupportFragmentManager(), ChatFragment.class);
        WTestSupport.tap(chat.getView().findViewById(R.id.iv_redpacket));
        RedpacketDialog packets = fragment(chat.getChildFragmentManager(), RedpacketDialog.class);
        WTestSupport.waitUntil("the packets", () -> packets.getView() != null && shows(packets.getView(), "发红包"));
        WTestSupport.tap(packets.getView().findViewById(kind));
        return packets;
    }

    private static void sendRedPacket(SuperPlayerActivity room) {
        sendRedPacket(room, R.id.rbtn_coin);
    }

    /** Sends the gold or gift red packet the panel picks first (100 gold either) from the chat tab. */
    private static void sendRedPacket(SuperPlayerActivity room, int kind) {
        View panel = redPackets(room, kind).getView();
        RecyclerView packets = panel.findViewById(kind == R.id.rbtn_gift ? R.id.rv_gift : R.id.rv_coin);
        WTestSupport.waitUntil("the packets to send", () -> packets.getAdapter().getItemCount() > 0);
        WTestSupport.show("RED PACKETS", panel);
        WTestSupport.tap(panel.findViewById(R.id.lin_send));
        WTestSupport.idleFor(1);
    }

    @Test
    public void redPacketSentFromTheRoomIsPaidAndInTheSendHistory() throws Exception {
        SuperPlayerActivity room = firstRoom("13800000001");
        sendRedPacket(room);
        WTestSupport.waitUntil("the packet paid", () -> gold(server, "100001") == 400);
        WTestSupport.waitUntil("the room's word", () -> ShadowToast.showedToast("红包发送成功"));
        View panel = redPackets(room, R.id.rbtn_coin).getView();
        WTestSupport.tap(panel.findViewById(R.id.tv_record));
        WTestSupport.waitUntil("the send history", () -> shows(panel, "发红包:金币红包") && shows(panel, "-100"));
        WTestSupport.show("SEND HISTORY", panel);
        // The gift panel shows the user's gold as the app last fetched it after the send.
        WTestSupport.waitUntil("the user's new gold", () -> "400".equals(com.welvarix.live.util.MyUserInstance.getInstance().getUserinfo().getGold()));
        assertTrue(shows(giftPanel(room), "金币：400"));
    }

    @Test
    public void redPacketIsRefusedWithoutEnoughGold() throws Exception {
        SuperPlayerActivity room = firstRoom("13800000002");
        sendRedPacket(room);
        View offer = dialog(fragment(room.getSupportFragmentManager(), ChatFragment.class).getChildFragmentManager(), "CommonTitleDialog");
        assertTrue(shows(offer, "您的金币不足!\n请前往任务中心获取"));
        assertEquals(80, gold(server, "100002"));
        // 球迷小王 sends a packet of five shares into the room from another phone: it floats up
        // here, and goes once five others have drawn its shares.
        String orderId = server.post("/api/luckymoney/sendPackage", server.session("13800000001", "abc12345") + "&lm_id=22&anchorid=100101&liveid=7001&only_room=1")
                .getAsJsonObject("data").get("orderid").getAsString();
        WTestSupport.waitUntil("the floating red packet", () -> room.drawRedPacket != null && room.drawRedPacket.isShown());
        for (String phone : new String[]{"13900000101", "13900000102", "13900000103", "13900000104"}) {
            server.post("/api/luckymoney/drawPackage", server.session(phone, "anchor123") + "&orderid=" + orderId);
        }
        assertTrue(room.drawRedPacket.isShown());
        server.post("/api/luckymoney/drawPackage", server.session("13800000001", "abc12345") + "&orderid=" + orderId);
        WTestSupport.waitUntil("the packet gone", () -> !room.drawRedPacket.isShown());
        WTestSupport.tap(offer.findViewById(R.id.tv_confirm));
        WTestSupport.next(TaskCenterActivity.class);
    }

    @Test
    public void redPacketInTheRoomIsGrabbed() throws Exception {
        SuperPlayerActivity room = firstRoom("13800000001");
        sendRedPacket(room);
        room.finish();
        SuperPlayerActivity again = reopenRoom();
        WTestSupport.waitUntil("the room's red packet", () -> again.drawRedPacket != null && again.drawRedPacket.isShown());
        View packet = viewOf(again.getWindow().getDecorView(), DragImageView.class);
        WTestSupport.tap(packet);
        View open = dialogOf(fragment(again.getSupportFragmentManager(), RedpacketOpenDialog.class));
        assertTrue(WTestSupport.show("RED PACKET", open).contains("价值100金币"));
        WTestSupport.tap(open.findViewById(R.id.iv_open));
        View result = dialogOf(fragment(again.getSupportFragmentManager(), RedpacketResultDialog.class));
        WTestSupport.waitUntil("the share", () -> WTestSupport.show("RED PACKET RESULT", result).toString().contains("金币"));
        assertTrue(gold(server, "100001") > 400);
    }

    /** A plain host for the fragments no W screen hosts. */
    private static View hosted(Fragment fragment) {
        return host(fragment).get().getWindow().getDecorView();
    }

    private static org.robolectric.android.controller.ActivityController<android.support.v4.app.FragmentActivity> host(Fragment fragment) {
        org.robolectric.android.controller.ActivityController<android.support.v4.app.FragmentActivity> host =
                org.robolectric.Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The fragment in a plain host that then turns as a phone does: the screen and its fragment are built again. */
    private static View rebuilt(Fragment fragment) {
        org.robolectric.android.controller.ActivityController<android.support.v4.app.FragmentActivity> host = host(fragment);
        host.recreate();
        return host.get().getWindow().getDecorView();
    }

    @Test
    public void roomManagersListsTheAnchorsManagerAndCancelsIt() throws Exception {
        WTestSupport.signIn(WTestSupport.loginScreen(launchLater()), "13900000101", "anchor123");
        WTestSupport.next(HomeActivity.class);
        View managers = hosted(new com.welvarix.live.ui.fragment.RoomManagerFragment());
        WTestSupport.waitUntil("the managers", () -> shows(managers, "篮球老李"));
        // A push-up asks for the next page, which holds no more managers: the list stays as it is.
        RecyclerView list = managers.findViewById(R.id.rl_mange);
        int rows = list.getAdapter().getItemCount();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) managers.findViewById(R.id.refreshLayout)).autoLoadMore();
        WTestSupport.settle();
        assertEquals(rows, list.getAdapter().getItemCount());
        WTestSupport.tap(managers.findViewById(R.id.tv_cancel));
        WTestSupport.waitUntil("the manager gone", () -> ShadowToast.showedToast("解除房管") && !shows(managers, "篮球老李"));
    }

    @Test
    public void categoryListsKeepTheirCategoryWhenTheScreenIsRebuilt() throws Exception {
        WTestSupport.signedInHome("13800000001");
        com.welvarix.live.model.entity.LiveCategory basketball = new com.welvarix.live.model.entity.LiveCategory();
        basketball.setId("2");
        for (Fragment list : new Fragment[]{new com.welvarix.live.ui.fragment.HotFragment(1, basketball),
                new com.welvarix.live.ui.fragment.HotFragment2(1, basketball), new com.welvarix.live.ui.fragment.HomeListFragment(1, basketball),
                new com.welvarix.live.ui.fragment.LiveListFragment(1, basketball)}) {
            // Rebuilt, then a pull refreshes the list.
            View shown = rebuilt(list);
            viewOf(shown, com.scwang.smartrefresh.layout.SmartRefreshLayout.class).autoRefresh();
            WTestSupport.waitUntil(list.getClass().getSimpleName() + "'s category live", () -> shows(shown, "NBA 凯尔特人vs掘金 第三节"));
            assertFalse(list.getClass().getSimpleName(), shows(shown, "英超焦点 阿森纳vs切尔西"));
        }
    }

    @Test
    public void starRankAsksForTheAnchorsWhenTheScreenIsRebuilt() throws Exception {
        WTestSupport.signedInHome("13800000001");
        List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.server.route(req -> {
            asked.add("anchors");
            return new com.google.gson.JsonArray();
        }, "/api/Rank/getAnchorRankList");
        server.server.route(req -> {
            asked.add("users");
            return new com.google.gson.JsonArray();
        }, "/api/Rank/getUserRankList");
        rebuilt(new com.welvarix.live.ui.fragment.HomeRankChildFragment("1"));
        WTestSupport.waitUntil("the rebuilt rank's request", () -> asked.size() == 2);
        assertEquals(java.util.Arrays.asList("anchors", "anchors"), asked);
    }

    @Test
    public void contributionRankCountsTheWeeksGifts() throws Exception {
        WTestSupport.signedInHome("13800000001");
        com.welvarix.live.ui.fragment.ContributionFragment ranks = new com.welvarix.live.ui.fragment.ContributionFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("id", "100101");
        ranks.setArguments(args);
        View shown = hosted(ranks);
        WTestSupport.waitUntil("the week's rank", () -> shows(shown, "球迷小王"));
        WTestSupport.show("CONTRIBUTION", shown);
    }

    private static android.app.Activity launchLater() throws Exception {
        com.blankj.utilcode.util.SPUtils.getInstance().put("isFirst", false);
        return WTestSupport.launch();
    }

    @Test
    public void giftPagesShowTheBagAfterAGiftPacketIsGrabbed() throws Exception {
        SuperPlayerActivity room = firstRoom("13800000001");
        sendRedPacket(room, R.id.rbtn_gift);
        room.finish();
        SuperPlayerActivity again = reopenRoom();
        WTestSupport.waitUntil("the room's red packet", () -> again.drawRedPacket != null && again.drawRedPacket.isShown());
        WTestSupport.tap(viewOf(again.getWindow().getDecorView(), DragImageView.class));
        View open = dialogOf(fragment(again.getSupportFragmentManager(), RedpacketOpenDialog.class));
        WTestSupport.tap(open.findViewById(R.id.iv_open));
        View result = dialogOf(fragment(again.getSupportFragmentManager(), RedpacketResultDialog.class));
        WTestSupport.waitUntil("the gift won", () -> shows(result, "获得足球X1"));
        fragment(again.getSupportFragmentManager(), RedpacketResultDialog.class).dismiss();
        View panel = giftPanel(again);
        WTestSupport.tap(panel.findViewById(R.id.tv_tab_bag));
        WTestSupport.waitUntil("the bag", () -> WTestSupport.show("GIFT BAG", panel).contains("足球x1"));
    }

    /** Opens the match screen's 聊天 tab and sends the text from its input as the keyboard's send does; returns the chat page. */
    private static MatchChatFragment matchSay(MatchInfoActivity match, String text) {
        tapText(match.findViewById(R.id.magic_indicator), "聊天");
        MatchChatFragment chat = fragment(match.getSupportFragmentManager(), MatchChatFragment.class);
        WTestSupport.tap(chat.getView().findViewById(R.id.chat_et));
        EditText input = dialog(match.getSupportFragmentManager(), "myAlert").findViewById(R.id.chat_et);
        input.setText(text);
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        return chat;
    }

    /** The match screen's 聊天 tab talks in the match's room group, shows what another user says there, and still sends once the system rebuilds the screen. */
    @Test
    public void matchDetailChatGoesThroughTheMatchsRoomGroup() throws Exception {
        home = WTestSupport.signedInHome("13800000001");
        tapFirstMatch();
        org.robolectric.android.controller.ActivityController<MatchInfoActivity> screen =
                org.robolectric.Robolectric.buildActivity(MatchInfoActivity.class, WTestSupport.startedScreen()).setup();
        MatchInfoActivity match = screen.get();
        // A basketball match's room group carries the basketball_ prefix.
        boolean basketball = ((com.welvarix.live.model.entity.MatchList) match.getIntent().getSerializableExtra("MatchList")).getSport_id() == 2;
        String group = (basketball ? "basketball_" : "") + match.getIntent().getStringExtra("matchroomID");
        MatchChatFragment chat = matchSay(match, "好球");
        WTestSupport.waitUntil("the message in the chat", () -> chatOf(chat).contains("球迷小王：好球"));
        assertEquals(1, inGroup(group, "好球"));
        laoLiSays(group, "666");
        WTestSupport.waitUntil("the other user's message", () -> chatOf(chat).contains("篮球老李：666"));

        screen.recreate();
        MatchChatFragment again = matchSay(screen.get(), "再来一个");
        WTestSupport.waitUntil("the message in the rebuilt screen's chat", () -> chatOf(again).contains("球迷小王：再来一个"));
    }

    /** After the room's 60-second refreshes a tap on 主播 asks for the match's rooms as often as before them. */
    @Test
    public void liveRoomTabsAskAsOftenAfterTheRefreshes() throws Exception {
        int[] asked = {0};
        server.server.route(req -> {
            asked[0]++;
            throw new stubserver.PsimStubServer.StubError(1, "counted");
        }, "api/live/getRealLives");
        SuperPlayerActivity room = firstRoom("13800000001");
        ViewGroup tabs = room.findViewById(R.id.magic_indicator);
        // The 主播 page's own first request lands before the counting starts.
        WTestSupport.settle();
        int before = asked[0];
        tapText(tabs, "主播");
        WTestSupport.settle();
        int once = asked[0] - before;
        for (int i = 0; i < 2; i++) {
            View navigator = tabs.getChildAt(0);
            WTestSupport.idleFor(60);
            WTestSupport.waitUntil("the live-info refresh", () -> tabs.getChildAt(0) != navigator);
        }
        tapText(tabs, "聊天");
        before = asked[0];
        tapText(tabs, "主播");
        WTestSupport.settle();
        assertEquals(once, asked[0] - before);
    }

    /** The device's task list reports the screen as the one in front, as a phone does for the app's own task. */
    private static void inFront(Class<?> screen) {
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = new android.content.ComponentName(RuntimeEnvironment.getApplication(), screen);
        Shadows.shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(task));
    }

    /** A VIP's entry into the room, sent from another phone, shows the VIP banner with the sender's name. */
    @Test
    public void liveRoomShowsAVipsEntry() throws Exception {
        home = WTestSupport.signedInHome("13800000001");
        inFront(SuperPlayerActivity.class);
        SuperPlayerActivity room = reopenRoom();
        String entry = "{\"Action\":\"RoomMessage\",\"Data\":{\"chat\":{\"message\":\"进入直播间\",\"isVip\":true,\"sender\":{\"id\":\"100002\",\"nick_name\":\"篮球老李\",\"user_level\":3,\"vip_level\":4}}}}";
        StandInImServer.sendGroupCustomMessage("100002", "LIVEROOM_100101", entry.getBytes(StandardCharsets.UTF_8));
        View window = room.getWindow().getDecorView();
        WTestSupport.waitUntil("the VIP banner", () -> shows(window, "国王") && shows(window, "篮球老李"));
    }

    /** A VIP viewer's own entry into the match's chat puts up the VIP banner with the viewer's name. */
    @Test
    public void matchDetailShowsTheVipsOwnEntry() throws Exception {
        com.google.gson.JsonObject me = server.server.state().user("100001");
        me.addProperty("vip_level", "4");
        me.addProperty("vip_date", "2099-01-01 00:00:00");
        home = WTestSupport.signedInHome("13800000001");
        inFront(MatchInfoActivity.class);
        View window = openFirstMatch().getWindow().getDecorView();
        // The entry goes out as the screen opens, and its banner may have slid away again by now.
        WTestSupport.waitUntil("the VIP banner", () -> window.findViewById(R.id.tv_vip_name) != null
                && "国王".equals(((TextView) window.findViewById(R.id.tv_vip_name)).getText().toString())
                && "球迷小王".equals(((TextView) window.findViewById(R.id.tv_user_name)).getText().toString()));
    }
}
