package com.welvarix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.v2.StandInImServer;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.example.sharelib.GiftData;
import com.tencent.liteav.demo.SuperPlayerViewEx;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.welvarix.live.model.entity.ChatGiftBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stand-ins of issue 16 part B: W's old IM API and the V2 API see one IM server, W's TUIKit
 * chat shows and sends its messages, and the demo player, holding no licence, plays nothing and
 * says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInPlayerAndImTest {

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private final List<String> answers = new ArrayList<>();

    private TIMCallBack answer(String name) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                answers.add(name + " error " + code);
            }

            @Override
            public void onSuccess() {
                answers.add(name + " ok");
            }
        };
    }

    @Before
    public void freshServer() {
        StandInImServer.reset();
        TIMManager.getInstance().init(RuntimeEnvironment.getApplication(), new TIMSdkConfig(1400000000));
        idle();
    }

    @Test
    public void oldApiUserSeesTheGroupMessagesOfTheServer() {
        TIMManager.getInstance().login("w1", "sig-w1", answer("login"));
        idle();
        TIMGroupManager.getInstance().applyJoinGroup("LIVEROOM_7", "some reason", answer("join"));
        idle();
        assertEquals(List.of("login ok", "join ok"), answers);
        assertEquals("w1", TIMManager.getInstance().getLoginUser());

        List<TIMMessage> heard = new ArrayList<>();
        List<TIMMessage> heardLater = new ArrayList<>();
        TIMMessageListener first = msgs -> heard.addAll(msgs) && false;
        TIMMessageListener stopper = msgs -> {
            heard.addAll(msgs);
            return true;
        };
        TIMMessageListener later = heardLater::addAll;
        TIMManager.getInstance().addMessageListener(first);
        TIMManager.getInstance().addMessageListener(stopper);
        TIMManager.getInstance().addMessageListener(later);

        // another user (the G app's side, or the backend) writes to the room
        assertNotNull(StandInImServer.sendGroupCustomMessage("g1", "LIVEROOM_7", "{\"Action\":\"RoomMessage\"}".getBytes()));
        idle();
        assertEquals(2, heard.size());
        assertTrue(heardLater.isEmpty());
        TIMMessage got = heard.get(0);
        assertEquals(TIMConversationType.Group, got.getConversation().getType());
        assertEquals("LIVEROOM_7", got.getConversation().getPeer());
        assertEquals("g1", got.getSender());
        assertFalse(got.isSelf());
        assertEquals(TIMElemType.Custom, got.getElement(0).getType());
        assertEquals("{\"Action\":\"RoomMessage\"}", new String(((TIMCustomElem) got.getElement(0)).getData()));

        // W sends to the room through its conversation
        TIMConversation room = TIMManager.getInstance().getConversation(TIMConversationType.Group, "LIVEROOM_7");
        TIMMessage mine = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData("{\"Action\":\"EnterRoomMessage\"}".getBytes());
        assertEquals(0, mine.addElement(elem));
        List<TIMMessage> sent = new ArrayList<>();
        room.sendMessage(mine, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                answers.add("send error " + code);
            }

            @Override
            public void onSuccess(TIMMessage message) {
                sent.add(message);
            }
        });
        idle();
        assertEquals(Collections.singletonList(mine), sent);
        assertTrue(mine.isSelf());

        // the history holds both, newest first; the group counts its one member
        List<String> history = new ArrayList<>();
        room.getMessage(20, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                history.add("error " + code);
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                for (TIMMessage m : messages) {
                    history.add(new String(((TIMCustomElem) m.getElement(0)).getData()));
                }
            }
        });
        List<Long> members = new ArrayList<>();
        TIMGroupManager.getInstance().getGroupInfo(Collections.singletonList("LIVEROOM_7"), new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfoResult> results) {
                members.add(results.get(0).getMemberNum());
            }
        });
        idle();
        assertEquals(List.of("{\"Action\":\"EnterRoomMessage\"}", "{\"Action\":\"RoomMessage\"}"), history);
        assertEquals(List.of(1L), members);
        TIMManager.getInstance().removeMessageListener(first);
        TIMManager.getInstance().removeMessageListener(stopper);
        TIMManager.getInstance().removeMessageListener(later);
    }

    @Test
    public void conversationsAndUnreadCountsAreTheServersOnes() {
        TIMManager.getInstance().login("w2", "sig-w2", answer("login"));
        idle();
        StandInImServer.sendC2CCustomMessage("broadcast", "w2", "{\"Action\":\"AnchorStartLiveMessage\"}".getBytes());
        StandInImServer.sendC2CCustomMessage("broadcast", "w2", "{\"Action\":\"RaceStartLiveMessage\"}".getBytes());
        idle();
        List<TIMConversation> list = TIMManager.getInstance().getConversationList();
        assertEquals(1, list.size());
        TIMConversation c = list.get(0);
        assertEquals(TIMConversationType.C2C, c.getType());
        assertEquals("broadcast", c.getPeer());
        assertEquals(2, c.getUnreadMessageNum());
        assertEquals("broadcast", c.getLastMsg().getSender());

        c.setReadMessage(c.getLastMsg(), answer("read"));
        idle();
        assertTrue(answers.contains("read ok"));
        assertEquals(0, c.getUnreadMessageNum());
        // the V2 face sees the same conversation read
        List<Integer> unread = new ArrayList<>();
        for (V2TIMConversation v2 : StandInImServer.sessionConversations()) {
            unread.add(v2.getUnreadCount());
        }
        assertEquals(List.of(0), unread);
    }

    @Test
    public void tuikitChatShowsTheChatAndSendsWhatIsTyped() {
        V2TIMManager.getInstance().login("w3", "sig-w3", (V2TIMCallback) null);
        idle();
        StandInImServer.setUserProfile("g3", "Gina", null);
        StandInImServer.sendC2CTextMessage("g3", "w3", "hello from G");
        idle();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChatLayout chat = new ChatLayout(activity);
        activity.setContentView(chat);
        chat.initDefault();
        ChatInfo info = new ChatInfo();
        info.setId("g3");
        info.setChatName("Gina");
        chat.setChatInfo(info);
        idle();
        ListView list = find(chat, ListView.class);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Gina: hello from G", list.getAdapter().getItem(0));

        find(chat, EditText.class).setText("hi back");
        find(chat, Button.class).performClick();
        idle();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("w3: hi back", list.getAdapter().getItem(1));
        List<Integer> unread = new ArrayList<>();
        for (V2TIMConversation v2 : StandInImServer.sessionConversations()) {
            unread.add(v2.getUnreadCount());
        }
        assertEquals(List.of(0), unread);
    }

    @Test
    public void demoPlayerWithoutLicencePlaysNothingAndSaysSo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuperPlayerView player = new SuperPlayerView(activity);
        activity.setContentView(player);
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = "rtmp://127.0.0.1/live/room7";
        model.title = "Room 7";
        player.playWithModel(model);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("-5"));

        player.mVodControllerSmall.fullScreen();
        assertEquals(2, player.getPlayMode());
        assertEquals(View.VISIBLE, player.mVodControllerLarge.getVisibility());
        assertEquals(View.GONE, player.mVodControllerSmall.getVisibility());
        player.goBack();
        assertEquals(1, player.getPlayMode());
    }

    @Test
    public void matchPlayerRunsTheAppsOwnControllers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuperPlayerViewEx player = new SuperPlayerViewEx(activity);
        activity.setContentView(player);
        List<String> calls = new ArrayList<>();
        player.setPlayerViewCallback(new SuperPlayerViewEx.OnSuperPlayerViewCallback() {
            @Override
            public void onSendClick(ChatGiftBean chatGiftBean, String num) {
                calls.add("send");
            }

            @Override
            public void showGift(GiftData data) {
                calls.add("gift " + data.getId());
            }

            @Override
            public void onStartFullScreenPlay() {
                calls.add("full");
            }

            @Override
            public void onStopFullScreenPlay() {
                calls.add("window");
            }

            @Override
            public void onClickFloatCloseBtn() {
            }

            @Override
            public void onClickSmallReturnBtn() {
            }

            @Override
            public void onStartFloatWindowPlay() {
            }
        });
        com.tencent.liteav.demo.SuperPlayerModel model = new com.tencent.liteav.demo.SuperPlayerModel();
        model.url = "https://127.0.0.1/live/match9.m3u8";
        player.playWithModel(model);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("-5"));
        player.mVodControllerSmall.fullScreen();
        player.mVodControllerLarge.show();
        player.mVodControllerLarge.hide();
        player.mVodControllerSmall.show();
        player.goBack();
        assertEquals(List.of("full", "window"), calls);
        GiftData gift = new GiftData();
        gift.setId("3");
        player.mVodControllerLarge.mVodController.showGift(gift);
        assertEquals("gift 3", calls.get(2));
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
