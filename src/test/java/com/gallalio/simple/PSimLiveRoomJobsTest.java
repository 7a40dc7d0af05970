package com.gallalio.simple;

import static com.gallalio.simple.PsimTestSupport.click;
import static com.gallalio.simple.PsimTestSupport.clickText;
import static com.gallalio.simple.PsimTestSupport.launchHome;
import static com.gallalio.simple.PsimTestSupport.login;
import static com.gallalio.simple.PsimTestSupport.next;
import static com.gallalio.simple.PsimTestSupport.shown;
import static com.gallalio.simple.PsimTestSupport.type;
import static com.gallalio.simple.PsimTestSupport.waitText;
import static com.gallalio.simple.PsimTestSupport.waitToast;
import static com.gallalio.simple.PsimTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gallalio.simple.ui.act.PSimHomeActivity;
import com.gallalio.simple.ui.act.PSimPlayerActivity;
import com.gallalio.simple.ui.act.PSimTaskCenterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Live-room jobs: the room with its follow button and the player's licence failure (S15), the
 * room chat (S16), gifts (S17), red packets grabbed (S18) and sent with their history (S19), the
 * anchors tab (S20) with its way to the live list (S09) and casting the stream (S27).
 */
@RunWith(RobolectricTestRunner.class)
public class PSimLiveRoomJobsTest {

    private static final String ROOM = "英超焦点 阿森纳vs切尔西";

    @Rule
    public final PsimTestSupport.Server server = new PsimTestSupport.Server();

    /** The room of 解说阿强 (live 7001), entered from the home feed by a logged-in user. */
    private static PSimPlayerActivity room(String account) {
        return room(login(launchHome(), account, "abc12345"));
    }

    private static PSimPlayerActivity room(Activity home) {
        clickText(home, ROOM);
        PSimPlayerActivity room = next(PSimPlayerActivity.class);
        waitText(room, "解说阿强");
        return room;
    }

    @Test
    public void followTheAnchorFromTheRoom() {
        PSimPlayerActivity room = room("13800000002");
        click(room, R.id.tv_attend);
        waitUntil("the follow on the server", () -> server.fans("100101") == 2);
        waitText(room, "已关注");
    }

    private int gold(String uid) {
        return Integer.parseInt(server.state().user(uid).get("gold").getAsString());
    }

    /** Opens the gift panel from the room's chat page and sends one of this gift. */
    private static void sendGift(PSimPlayerActivity room, String name) {
        click(room, R.id.chat_gitf_iv);
        waitText(room, name);
        for (android.view.View w : PsimTestSupport.windows(room)) {
            for (android.view.View v : w.getTouchables()) {
                android.view.View item = (android.view.View) v.getParent();
                android.widget.TextView label = item.findViewById(R.id.name);
                if (v.getId() == R.id.radioButton && label != null && name.contentEquals(label.getText())) {
                    v.performClick();
                }
            }
        }
        click(room, R.id.tv_send);
    }

    /** At phone size, where the chat list gets the room's lower half. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void giftSentMovesTheBalance() {
        PSimPlayerActivity room = room("13800000001");
        sendGift(room, "奖杯");
        waitUntil("the gift paid on the server", () -> gold("100001") == 401);
        // The room's notice of the gift: a row in the chat and the gift's banner.
        waitText(room, "球迷小王 送给了主播 奖杯x1");
        waitText(room, "送出 奖杯");
    }

    @Test
    public void giftBeyondTheBalanceIsRefused() {
        PSimPlayerActivity room = room("13800000002");
        sendGift(room, "火箭");
        waitToast(room.getString(R.string.Gold_Not_Enough));
        assertEquals(80, gold("100002"));
    }

    @Test
    public void playerLicenceFailureIsReported() {
        room("13800000001");
        waitToast("License重检失败,请稍后重新打开页面以恢复视频");
    }

    @Test
    public void castSearchesForATvWithTheRoomsStream() {
        PSimPlayerActivity room = room("13800000001");
        // a person casts once the stream plays: the player shows the live's title when it has it
        String title = server.state().lives.get(0).get("title").getAsString();
        waitUntil("the stream on the player", () -> title.equals(((android.widget.TextView) PsimTestSupport.shownOf(room,
                com.tx.player.controller.PsimVodControllerSmall.class).findViewById(R.id.tv_title)).getText().toString()));
        click(room, R.id.iv_small_cast);
        Activity cast = next(com.gallalio.simple.cast.PsimBrowserScreenActivity.class);
        assertEquals(server.state().lives.get(0).get("pull_url").getAsString(), cast.getIntent().getStringExtra("url"));
        waitText(cast, cast.getString(R.string.search_device));
    }

    /** Taps the player's control layer to show its controls, opens its more-video list and picks this source. */
    private static void pickSource(PSimPlayerActivity room, String name) {
        android.view.View more = room.findViewById(R.id.tv_more_video);
        android.view.View controls = PsimTestSupport.shownOf(room, com.tx.player.controller.PsimVodControllerSmall.class);
        for (int i = 0; i < 3 && !more.isShown(); i++) {
            long t = android.os.SystemClock.uptimeMillis();
            controls.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
            controls.onTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
            PsimTestSupport.idleFor(1);
        }
        click(room, R.id.tv_more_video);
        android.view.View[] item = new android.view.View[1];
        waitUntil(name + " in the more-video list", () -> (item[0] = PsimTestSupport.withText(shown(room, R.id.rv_anchor), name)) != null);
        while (!item[0].hasOnClickListeners()) {
            item[0] = (android.view.View) item[0].getParent();
        }
        item[0].performClick();
        PsimTestSupport.idle();
    }

    /**
     * 小徐聊球 relays the room's match as a signal without a room (stream source 0). Switching to
     * it in the room drops the chat; back on 解说阿强 the chat gets what others send again, here
     * a gift 球迷小王 sends from another phone.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void roomChatArrivesAgainAfterASignalWithoutRoom() {
        com.google.gson.JsonObject signal = server.state().lives.get(0).deepCopy();
        signal.addProperty("liveid", "7009");
        signal.addProperty("anchorid", "100104");
        signal.addProperty("title", "英超信号");
        signal.addProperty("hot", 1);
        signal.addProperty("livestream_source", 0);
        server.state().lives.add(signal);
        PSimPlayerActivity room = room("13800000002");
        android.view.View decor = room.getWindow().getDecorView();
        pickSource(room, "小徐聊球");
        waitUntil("the chat tab gone", () -> !PsimTestSupport.visibleTexts(decor).contains("聊天"));
        pickSource(room, "解说阿强");
        waitUntil("the chat tab back", () -> PsimTestSupport.visibleTexts(decor).contains("聊天"));
        shown(room, R.id.chat_list_view);
        server.post("api/Gift/sendGift", server.session("13800000001", "abc12345") + "&anchorid=100101&liveid=7001&giftid=3&count=1");
        waitUntil("the gift in the room chat", () -> PsimTestSupport.visibleTexts(decor).toString().contains("球迷小王 送给了主播 奖杯x1"));
    }

    @Test
    public void anchorsTabOpensAnotherRoom() {
        PSimPlayerActivity room = room("13800000001");
        clickText(room, "主播");
        click(room, R.id.tv_live_more);
        Activity lives = next(com.gallalio.simple.ui.act.LiveVideoListActivity.class);
        clickText(lives, "中超直播 海港vs泰山");
        waitText(next(PSimPlayerActivity.class), "老周看球");
    }

    /**
     * At phone size, where the chat list gets the room's lower half (see PSimRoomLayoutTest). Back
     * in the room later, the message is in the history the room's live info brings.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void roomChatShowsTheSentMessage() {
        Activity home = login(launchHome(), "13800000001", "abc12345");
        PSimPlayerActivity room = room(home);
        click(room, R.id.chat_et);
        type(room, R.id.chat_et, "阿森纳今晚必胜");
        click(room, R.id.chat_send);
        android.view.View chat = shown(room, R.id.chat_list_view);
        waitUntil("the message in the room chat", () -> PsimTestSupport.visibleTexts(chat).toString().contains("阿森纳今晚必胜"));
        room.onBackPressed();
        android.view.View again = shown(room(home), R.id.chat_list_view);
        waitUntil("the message in the room's history", () -> PsimTestSupport.visibleTexts(again).toString().contains("阿森纳今晚必胜"));
    }

    /** The emoji switch opens the panel of the config's emoji; two taps type them into the chat. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void roomChatSendsEmojiPickedFromTheFacePanel() {
        PSimPlayerActivity room = room("13800000001");
        click(room, R.id.iv_expression_switch);
        for (String face : new String[]{"[鼓掌]", "[666]"}) {
            waitText(room, face);
            android.view.View cell = PsimTestSupport.withText(PsimTestSupport.windows(room).get(0), face);
            assertTrue("the " + face + " cell in the dialog's window", cell.getGlobalVisibleRect(new android.graphics.Rect()));
            android.widget.AdapterView<?> panel = (android.widget.AdapterView<?>) cell.getParent();
            panel.performItemClick(cell, panel.getPositionForView(cell), 0);
        }
        click(room, R.id.chat_send);
        android.view.View chat = shown(room, R.id.chat_list_view);
        waitUntil("the emoji in the room chat", () -> PsimTestSupport.visibleTexts(chat).toString().contains("[鼓掌][666]"));
    }

    /** The room of a user who has sent gifts before (the server lets such users send red packets), sending a 100-gold packet. */
    private PSimPlayerActivity sendRedPacket(String account) {
        server.state().user(server.state().userIdByAccount(account)).addProperty("is_gift_sender", "1");
        PSimPlayerActivity room = room(account);
        click(room, R.id.iv_redpacket);
        click(room, R.id.rbtn_coin);
        clickText(room, "100金币");
        click(room, R.id.lin_send);
        return room;
    }

    @Test
    public void redPacketSentFromTheRoomChatIsInTheHistory() {
        PSimPlayerActivity room = sendRedPacket("13800000001");
        waitToast("红包发送成功");
        assertEquals(400, gold("100001"));
        click(room, R.id.iv_redpacket);
        click(room, R.id.tv_record);
        waitText(room, "主播:解说阿强");
        waitText(room, "-100");
    }

    @Test
    public void redPacketBeyondTheBalanceIsRefused() {
        PSimPlayerActivity room = sendRedPacket("13800000002");
        waitText(room, "请前往任务中心获取");
        assertEquals(80, gold("100002"));
        // 球迷小王 sends a packet of five shares into the room from another phone: it floats up
        // here, and goes once five others have drawn its shares.
        String sent = server.post("api/luckymoney/sendPackage", server.session("13800000001", "abc12345") + "&lm_id=22&anchorid=100101&liveid=7001&only_room=1");
        String orderId = com.google.gson.JsonParser.parseString(sent).getAsJsonObject().getAsJsonObject("data").get("orderid").getAsString();
        waitUntil("the room's red packet", () -> room.drawRedPacket != null && room.drawRedPacket.isShown());
        for (String phone : new String[]{"13900000101", "13900000102", "13900000103", "13900000104"}) {
            server.post("api/luckymoney/drawPackage", server.session(phone, "anchor123") + "&orderid=" + orderId);
        }
        server.post("api/luckymoney/drawPackage", server.session("13800000001", "abc12345") + "&orderid=" + orderId);
        waitUntil("the packet gone", () -> !room.drawRedPacket.isShown());
        click(room, R.id.tv_confirm);
        next(PSimTaskCenterActivity.class);
    }

    /**
     * 球迷小王 sends a gold packet for the anchor's followers to the anchor's room from another
     * phone, open to every room; 篮球老李 logs in and taps it in the home's packet list.
     */
    private PSimHomeActivity tapHomeRedPacket(String anchorId, String liveId) {
        server.post("api/luckymoney/sendPackage", server.session("13800000001", "abc12345")
                + "&lm_id=11&anchorid=" + anchorId + "&liveid=" + liveId + "&only_room=0&only_attent=1");
        PSimHomeActivity home = login(launchHome(), "13800000002", "abc12345");
        waitUntil("the floating red packet", () -> home.drawRedPacket != null && home.drawRedPacket.isShown());
        home.drawRedPacket.performClick();
        clickText(home, "球迷小王");
        return home;
    }

    @Test
    public void redPacketOfAnAnchorNotFollowedAsksToFollow() {
        PSimHomeActivity home = tapHomeRedPacket("100101", "7001");
        waitText(home, "关注后才可领取红包哦");
        assertEquals(null, org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void redPacketOnTheHomeIsGrabbedInItsRoom() {
        tapHomeRedPacket("100102", "7003");
        PSimPlayerActivity room = next(PSimPlayerActivity.class);
        waitUntil("the room's red packet", () -> room.drawRedPacket != null && room.drawRedPacket.isShown());
        room.drawRedPacket.performClick();
        click(room, R.id.iv_open);
        waitText(room, "获得");
        assertTrue(gold("100002") > 80);
    }
}
