/*
 * Drives signed-in jobs against the stub server (port 18080) that the rule starts fresh for each
 * test: mall orders, the VIP price list, an anchor's withdrawal and income logs, a private chat,
 * moments with their comments, replies and photos, and the address book. Screens are reached
 * either by tapping through from home (mall, good) or by start with a hand-built Intent. The ask
 * helper posts forms straight to the server with the signed-in user's uid and token, so every test
 * signs in before calling it. Results are checked both on screen, through the shown texts, and in
 * the server's own state.
 */
package com.welvarix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.welvarix.live.ui.act.BuyMemberActivity;
import com.welvarix.live.ui.act.CashOutHistoryActivity;
import com.welvarix.live.ui.act.ChatActivity;
import com.welvarix.live.ui.act.ExchangeRecordActivity;
import com.welvarix.live.ui.act.EditOrderActivity;
import com.welvarix.live.ui.act.GoodDetailActivity;
import com.welvarix.live.ui.act.HomeActivity;
import com.welvarix.live.ui.act.IncomeAgentActivity;
import com.welvarix.live.ui.act.MallActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * W's mall and money jobs with stubs/server running: the mall from the my tab, the screens nothing
 * reaches by their own Intent after the app's own sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WMallAndMoneyJobsTest {

    /**
     * JUnit needs the rule public; before each test it clears the stored preferences and the user,
     * reopens the tap guards and starts the stub server, and it stops the server after.
     */
    @Rule
    public final WTestSupport.Server server = new WTestSupport.Server();

    /**
     * Reads the balance the server holds rather than what a screen shows, so a payment is checked
     * where it is actually charged; getAsInt also parses a string value such as "1100".
     */
    private static int gold(WTestSupport.Server server, String uid) {
        return server.server.state().user(uid).get("gold").getAsInt();
    }

    /** Signs in through the app's phone login (a later start) with that password. */
    private static HomeActivity signedIn(String phone, String pwd) throws Exception {
        // With isFirst false the splash skips the privacy dialog and goes straight to its
        // countdown, as on a later start.
        SPUtils.getInstance().put("isFirst", false);
        // Unlike WTestSupport.signedInHome, which always uses the seed password, this takes the
        // account's own password, for accounts such as the anchor's.
        WTestSupport.signIn(WTestSupport.loginScreen(WTestSupport.launch()), phone, pwd);
        return WTestSupport.next(HomeActivity.class);
    }

    private static <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        // setClass replaces any component in the Intent, so callers only fill in extras; open
        // pauses and stops the screen in front and destroys finishing ones first.
        return WTestSupport.open(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen));
    }

    /** From the my tab to the mall. */
    private static MallActivity mall(String phone) throws Exception {
        HomeActivity home = WTestSupport.signedInHome(phone);
        home.findViewById(R.id.my_tab).performClick();
        // One second of looper time lets the my tab's page settle before its mall entry is looked
        // up.
        WTestSupport.idleFor(1);
        WTestSupport.tap(home.findViewById(R.id.ll_exchange_mall));
        return WTestSupport.next(MallActivity.class);
    }

    /** From the mall to the good's detail screen. */
    private static GoodDetailActivity good(String phone, String title) throws Exception {
        MallActivity mall = mall(phone);
        // The goods come from the server, so the title is polled for before it can be tapped by
        // its text.
        WTestSupport.waitUntil("the goods", () -> WLiveRoomJobsTest.shows(mall.getWindow().getDecorView(), title));
        WLiveRoomJobsTest.tapText(mall.getWindow().getDecorView(), title);
        return WTestSupport.next(GoodDetailActivity.class);
    }

    @Test
    public void mallOrderIsPaidInGoldAndInTheExchangeRecords() throws Exception {
        // Worked numbers: 1100 gold, minus ten orders at 60 (600), leaves 500, and the wait for
        // 200 below means the scarf itself costs 300.
        server.server.state().user("100001").addProperty("gold", "1100");
        GoodDetailActivity detail = good("13800000001", "球队围巾");
        // ten earlier orders of a 60-gold good: the records run to a second page
        for (int i = 0; i < 10; i++) {
            // These orders go straight to the server, skipping the screens; they run after good()
            // because ask needs the signed-in user's token.
            ask("/api/shop/order", "good_id", "509", "exc_number", "1");
        }
        WTestSupport.tap(detail.findViewById(R.id.tv_exchange));
        // Polls the server's balance, not the screen, until the scarf's 300 has been taken.
        WTestSupport.waitUntil("the order paid", () -> gold(server, "100001") == 200);
        WTestSupport.waitUntil("the result", () -> ShadowDialog.getLatestDialog() != null
                && WLiveRoomJobsTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "兑换成功"));
        // Dismissing the success dialog is what makes the app start the exchange records screen
        // that next() expects.
        ShadowDialog.getLatestDialog().dismiss();
        ExchangeRecordActivity records = WTestSupport.next(ExchangeRecordActivity.class);
        WTestSupport.waitUntil("the record", () -> WTestSupport.show("EXCHANGE RECORDS", records.getWindow().getDecorView()).toString().contains("球队围巾"));
        RecyclerView list = records.findViewById(R.id.rv_record);
        // Eleven orders exist, but the first page holds only ten rows.
        assertEquals(10, list.getAdapter().getItemCount());
        ((com.scwang.smartrefresh.layout.api.RefreshLayout) records.findViewById(R.id.srl_refresh)).autoLoadMore();
        // Loading more fetches the second page, which holds the eleventh order.
        WTestSupport.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void editOrderConfirmsTheGoodItIsStartedWith() throws Exception {
        GoodDetailActivity detail = good("13800000001", "队徽钥匙扣");
        // Passes on the same serialized "good" extra the detail screen was started with, so the
        // order screen is started the way the detail screen would start it.
        EditOrderActivity order = start(EditOrderActivity.class, new Intent().putExtra("good", detail.getIntent().getSerializableExtra("good")));
        WTestSupport.tap(order.findViewById(R.id.btn_sure));
        // The account starts with 500 gold (the refusal test asserts it unchanged), so 420 means
        // the keyring cost 80.
        WTestSupport.waitUntil("the order paid", () -> gold(server, "100001") == 420);
    }

    @Test
    public void mallOrderIsRefusedWithoutEnoughGold() throws Exception {
        GoodDetailActivity detail = good("13800000001", "签名足球");
        WTestSupport.tap(detail.findViewById(R.id.tv_exchange));
        // Gives any request the tap sent 1.5 seconds of wall-clock time to come back, so the
        // checks below are not made before the server could have answered.
        WTestSupport.settle();
        assertEquals(500, gold(server, "100001"));
        // Null means no screen of the app's own was started by the refused order.
        assertNull(WTestSupport.startedScreen());
    }

    @Test
    public void vipPriceListShowsAndBuyingStaysUnpaid() throws Exception {
        // Signing in first makes the screen's requests carry a user.
        WTestSupport.signedInHome("13800000001");
        BuyMemberActivity vip = start(BuyMemberActivity.class, new Intent());
        View root = vip.getWindow().getDecorView();
        WTestSupport.waitUntil("the tiers", () -> WLiveRoomJobsTest.shows(root, "游侠") && WLiveRoomJobsTest.shows(root, "国王"));
        assertTrue(WTestSupport.show("VIP", root).containsAll(java.util.Arrays.asList("游侠", "骑士", "公爵", "国王", "30.00元")));
        android.support.v4.view.ViewPager pager = vip.findViewById(R.id.vp_my_income);
        String[] tabs = {"国王", "公爵", "骑士", "游侠"};
        // Each tab is tapped in turn, starting from the last, and the pager's current page must
        // then name that tier; this checks the whole tab-to-page mapping, not just the first page.
        for (String tab : tabs) {
            WLiveRoomJobsTest.tapText(vip.findViewById(R.id.tl_my_income), tab);
            View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            assertEquals(tab, ((android.widget.TextView) page.findViewById(R.id.tv_level_name)).getText().toString());
        }
        WLiveRoomJobsTest.tapText(root, "立即开通");
        WTestSupport.waitUntil("the unpaid order", () -> org.robolectric.shadows.ShadowToast.showedToast("订单已提交，未支付"));
        // The submitted but unpaid order must leave the user's VIP level at "0" on the server.
        assertEquals("0", server.server.state().user("100001").get("vip_level").getAsString());
    }

    @Test
    public void mallLoadsTheNextPageOfGoodsOnAPushUp() throws Exception {
        MallActivity mall = mall("13800000001");
        View root = mall.getWindow().getDecorView();
        WTestSupport.waitUntil("the first page", () -> WLiveRoomJobsTest.shows(root, "球队水杯"));
        // The second page's good is absent until more is loaded.
        org.junit.Assert.assertFalse(WLiveRoomJobsTest.shows(root, "观赛门票抽奖券"));
        // At a phone's size the first page is longer than the screen: the finger goes to its end first.
        android.support.v7.widget.RecyclerView goods = mall.findViewById(R.id.rv_good);
        // The refresh layout only loads more once the list is at its end, so the list is scrolled
        // there first.
        goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
        WTestSupport.idleFor(1);
        pushUp(mall.findViewById(R.id.srl_refresh));
        WTestSupport.waitUntil("the second page", () -> WLiveRoomJobsTest.shows(root, "观赛门票抽奖券"));
    }

    /** A person's finger pushing the view's content up from its bottom edge. */
    private static void pushUp(View v) {
        // One down event 10 px above the bottom, ten moves each 40 px higher and 16 ms apart, then
        // an up 400 px higher at 200 ms; for a view 800 px tall that runs from y=790 to y=390.
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() - 10;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    @Test
    public void withdrawalLogShowsTheAnchorsWithdrawals() throws Exception {
        signedIn("13900000101", "anchor123");
        // The anchor signs in with its own password; the screen gets its "Type" extra as the
        // string "1".
        CashOutHistoryActivity log = start(CashOutHistoryActivity.class, new Intent().putExtra("Type", "1"));
        WTestSupport.waitUntil("the withdrawals", () -> WTestSupport.show("WITHDRAWALS", log.getWindow().getDecorView()).toString().contains("50.00"));
    }

    @Test
    public void incomeLogShowsTheAgentsProfits() throws Exception {
        signedIn("13900000101", "anchor123");
        IncomeAgentActivity income = start(IncomeAgentActivity.class, new Intent());
        // The profits come from the server, so the text is polled for rather than read once.
        WTestSupport.waitUntil("the profits", () -> WTestSupport.show("INCOME", income.getWindow().getDecorView()).toString().contains("邀请用户首充奖励"));
    }

    @Test
    public void privateChatSendsThroughTheIm() throws Exception {
        WTestSupport.signedInHome("13800000001");
        ChatInfo peer = new ChatInfo();
        // 100002 is the peer's id; the sent line shows up prefixed with the sender's id, 100001.
        peer.setId("100002");
        peer.setChatName("篮球老李");
        ChatActivity chat = start(ChatActivity.class, new Intent().putExtra("chatInfo", peer));
        View root = chat.getWindow().getDecorView();
        // firstOf takes the first EditText and first Button in depth-first layout order, so a new
        // field or button earlier in the layout would change what is typed into and tapped.
        firstOf(root, EditText.class).setText("今晚看球吗");
        firstOf(root, Button.class).performClick();
        WTestSupport.waitUntil("the sent message", () -> WTestSupport.show("PRIVATE CHAT", root).contains("100001: 今晚看球吗"));
    }

    @Test
    public void momentDetailShowsTheMomentTheServerHolds() throws Exception {
        WTestSupport.signedInHome("13800000001");
        // A one-element array lets the callback hand its result out of the lambda, whose captured
        // locals must be effectively final.
        com.welvarix.live.model.entity.Trend[] moment = new com.welvarix.live.model.entity.Trend[1];
        com.welvarix.live.util.HttpUtils.getInstance().getMomentInfo("301", new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // Pulls the "data" field out of the response and parses it as the app's own Trend.
                moment[0] = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.parseObject(response.body()).getString("data"), com.welvarix.live.model.entity.Trend.class);
            }
        });
        // waitUntil keeps the main looper running, which lets the callback deliver its result.
        WTestSupport.waitUntil("the moment", () -> moment[0] != null);
        com.welvarix.live.ui.act.MomentDetailsActivity detail = start(com.welvarix.live.ui.act.MomentDetailsActivity.class, new Intent().putExtra("momentData", moment[0]));
        // The header comes from the passed Trend, so it is read at once; the comments come from a
        // later request and are waited for below.
        java.util.List<String> shown = WTestSupport.show("MOMENT DETAIL", detail.getWindow().getDecorView());
        assertTrue(shown.contains("今晚英超焦点战，阿森纳主场迎战切尔西，直播间见！"));
        assertTrue(shown.contains("解说阿强"));
        WTestSupport.waitUntil("the comments", () -> WLiveRoomJobsTest.shows(detail.getWindow().getDecorView(), "必须来看！"));
    }

    /** What the server's path answers the signed-in user (its data as JSON text). */
    private static String ask(String path, String... form) throws Exception {
        // Reads the signed-in user's id and token, so ask only works after a sign-in has filled
        // them in.
        okhttp3.FormBody.Builder body = new okhttp3.FormBody.Builder()
                .add("uid", com.welvarix.live.util.MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", com.welvarix.live.util.MyUserInstance.getInstance().getUserinfo().getToken());
        // form holds key, value pairs: ("good_id", "509", "exc_number", "1") adds two fields; an
        // odd count throws ArrayIndexOutOfBoundsException on form[i + 1].
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        // The port is the one the rule passes to PsimStubServer.start.
        okhttp3.Request request = new okhttp3.Request.Builder().url("http://127.0.0.1:18080" + path).post(body.build()).build();
        // try-with-resources closes the response and its body once the text is read.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return com.alibaba.fastjson.JSON.parseObject(response.body().string()).getString("data");
        }
    }

    /** A moment's detail screen pulled up shows the comments after its first page of 20, each once. */
    @Test
    public void momentDetailsLoadsTheNextPageOfComments() throws Exception {
        WTestSupport.signedInHome("13800000001");
        for (int i = 1; i <= 21; i++) {
            // 21 new comments, added to the moment's seeded "必须来看！", are more than the first page
            // of 20 can hold.
            ask("/api/Moment/publishComment", "momentid", "301", "content", "评论" + i);
        }
        com.welvarix.live.model.entity.Trend trend = com.alibaba.fastjson.JSON.parseObject(ask("/api/moment/getMomentInfo", "id", "301"), com.welvarix.live.model.entity.Trend.class);
        com.welvarix.live.ui.act.MomentDetailsActivity details = start(com.welvarix.live.ui.act.MomentDetailsActivity.class, new Intent().putExtra("momentData", trend));
        android.widget.ListView list = details.findViewById(R.id.lv_trends);
        // The ListView wraps its adapter in a HeaderViewListAdapter once it has headers;
        // unwrapping it counts only comment rows, not the header.
        android.widget.ListAdapter rows = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        WTestSupport.waitUntil("the first page", () -> rows.getCount() == 20);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) details.findViewById(R.id.refreshLayout)).autoLoadMore();
        WTestSupport.waitUntil("the next page", () -> rows.getCount() > 20);
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row is built through getView, because the ListView only lays out the rows that
            // are on screen.
            shown.add(((android.widget.TextView) rows.getView(i, null, list).findViewById(R.id.tv_content)).getText().toString());
        }
        assertTrue(shown.toString(), shown.contains("评论1") && shown.contains("评论21") && shown.contains("必须来看！"));
        // A row repeated across the two pages would show up here as a count of 2.
        assertEquals(shown.toString(), 1, java.util.Collections.frequency(shown, "评论20"));
    }

    @Test
    public void momentCommentShowsItsReplies() throws Exception {
        WTestSupport.signedInHome("13800000001");
        com.welvarix.live.model.entity.Trend trend = com.alibaba.fastjson.JSON.parseObject(ask("/api/moment/getMomentInfo", "id", "301"), com.welvarix.live.model.entity.Trend.class);
        com.welvarix.live.ui.act.UserTrendsActivity moment = start(com.welvarix.live.ui.act.UserTrendsActivity.class, new Intent().putExtra("momentData", trend));
        View comments = moment.findViewById(R.id.cv_trends);
        // the comment's row counts its reply; tapping it opens its replies
        View row = WHomeJobsTest.waitFor("the comment", () -> WHomeJobsTest.row(comments, "必须来看！"));
        assertTrue(WHomeJobsTest.texts(row).toString(), WHomeJobsTest.texts(row).contains("回复 (1)"));
        WTestSupport.tap(row);
        com.welvarix.live.ui.act.ReplayTrendActivity replies = WTestSupport.next(com.welvarix.live.ui.act.ReplayTrendActivity.class);
        WTestSupport.waitUntil("the replies", () -> WTestSupport.show("REPLIES", replies.getWindow().getDecorView()).toString().contains("欢迎欢迎"));
        WTestSupport.tap(replies.findViewById(R.id.ll_zan));
        WTestSupport.waitUntil("the like", () -> {
            try {
                // BooleanSupplier cannot throw checked exceptions, so a failed request is turned
                // into an AssertionError, which ends the test.
                return ask("/api/Moment/getMomentDetail", "momentid", "301").contains("\"liked\":\"1\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // a second tap on the like the screen keeps: still liked, counted once
        WTestSupport.tap(replies.findViewById(R.id.ll_zan));
        WTestSupport.settle();
        com.welvarix.live.model.entity.MomentDetail liked = com.alibaba.fastjson.JSON.parseArray(
                ask("/api/Moment/getMomentDetail", "momentid", "301"), com.welvarix.live.model.entity.MomentDetail.class).get(0);
        // After the second tap the moment must stay liked, not flip back, and its count must stay
        // at 2 rather than go up again.
        assertEquals("1", liked.getLiked());
        assertEquals("2", liked.getLike_count());
        // a reply sent there; back, the row and the moment's 评论 (n) count it, and the moment's list keeps it out
        WTestSupport.tap(replies.findViewById(R.id.tv_comment));
        // The reply input is a dialog fragment added under the tag "myAlert"; it is polled for
        // until it is attached.
        com.welvarix.live.dialog.ReplayTrendDialog input = WHomeJobsTest.waitFor("the reply input", () -> (com.welvarix.live.dialog.ReplayTrendDialog) replies.getSupportFragmentManager().findFragmentByTag("myAlert"));
        ((EditText) input.getDialog().findViewById(R.id.et_input)).setText("同意");
        WTestSupport.tap(input.getDialog().findViewById(R.id.tv_send));
        WTestSupport.waitUntil("the reply", () -> WHomeJobsTest.texts(replies.findViewById(R.id.cv_trends)).contains("同意"));
        replies.onBackPressed();
        // Robolectric does not hand a finished screen's result to the screen that started it, so
        // the test passes on the replies screen's result code and Intent itself.
        org.robolectric.Shadows.shadowOf(moment).receiveResult(replies.getIntent(), org.robolectric.Shadows.shadowOf(replies).getResultCode(), org.robolectric.Shadows.shadowOf(replies).getResultIntent());
        // The row now counts two replies, and its "2" must be shown too.
        WTestSupport.waitUntil("the row's replies", () -> WHomeJobsTest.texts(WHomeJobsTest.row(comments, "必须来看！")).containsAll(java.util.Arrays.asList("回复 (2)", "2")));
        assertEquals("评论 (3)", ((android.widget.TextView) moment.findViewById(R.id.tv_comment_count)).getText().toString());
        // The reply belongs under its comment, so it must not appear as a top-level comment in the
        // moment's list.
        assertFalse(WHomeJobsTest.texts(comments).contains("同意"));
    }

    @Test
    public void momentPhotosOpenInTheViewer() throws Exception {
        WTestSupport.signedInHome("13800000001");
        com.welvarix.live.model.entity.Trend moment = com.alibaba.fastjson.JSON.parseObject(ask("/api/moment/getMomentInfo", "id", "301"), com.welvarix.live.model.entity.Trend.class);
        com.welvarix.live.ui.act.MomentDetailsActivity detail = start(com.welvarix.live.ui.act.MomentDetailsActivity.class, new Intent().putExtra("momentData", moment));
        // Taps the first thumbnail of the moment's nine-photo grid.
        WTestSupport.tap(firstOf(detail.getWindow().getDecorView(), cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout.class).getChildAt(0));
        com.welvarix.live.ui.act.PhotoInfoActivity photos = WTestSupport.next(com.welvarix.live.ui.act.PhotoInfoActivity.class);
        android.support.v4.view.ViewPager pager = firstOf(photos.getWindow().getDecorView(), android.support.v4.view.ViewPager.class);
        assertEquals(1, pager.getAdapter().getCount());
        // The single page's fragment gets the photo's URL through its arguments; only the path's
        // end is checked, as the host is the local stub server.
        assertTrue(((com.welvarix.live.ui.fragment.PhotoFragment) ((com.welvarix.live.ui.adapter.PalyTabFragmentPagerAdapter) pager.getAdapter()).getItem(0)).getArguments().getString("url").endsWith("/static/moment/301.png"));
    }


    @Test
    public void addressesListTheUsersAddressToEditAndDelete() throws Exception {
        WTestSupport.signedInHome("13800000001");
        // The list gets its own controller, not open(), so it is left out of open's bookkeeping
        // and save() can stop and restart it itself.
        org.robolectric.android.controller.ActivityController<com.welvarix.live.ui.act.AddressActivity> list = Robolectric.buildActivity(
                com.welvarix.live.ui.act.AddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), com.welvarix.live.ui.act.AddressActivity.class)).setup();
        View root = list.get().getWindow().getDecorView();
        WTestSupport.waitUntil("the address", () -> WLiveRoomJobsTest.shows(root, "王小明"));
        // On the list screen tv_other is the add button; on the form it is save.
        WTestSupport.tap(root.findViewById(R.id.tv_other));
        com.welvarix.live.ui.act.EditAddressActivity add = WTestSupport.next(com.welvarix.live.ui.act.EditAddressActivity.class);
        assertEquals("收货人 手机号码 详细地址", ((EditText) add.findViewById(R.id.et_name)).getHint() + " "
                + ((EditText) add.findViewById(R.id.et_mobile)).getHint() + " " + ((EditText) add.findViewById(R.id.et_address)).getHint());
        ((EditText) add.findViewById(R.id.et_name)).setText("李大壮");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("13800000009");
        WTestSupport.tap(add.findViewById(R.id.tv_area));
        for (String place : new String[]{"浙江省", "杭州市", "上城区"}) {
            // The latest dialog is looked up again for each level, so each search runs on the list
            // showing that level's places: province, then city, then district.
            android.widget.ListView places = firstOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class);
            for (int i = 0; i < places.getCount(); i++) {
                if (place.equals(places.getItemAtPosition(i))) {
                    // The click passes a null view; the scan does not break, so it checks the rest
                    // of the list after a match.
                    places.performItemClick(null, i, i);
                }
            }
        }
        ((EditText) add.findViewById(R.id.et_address)).setText("文三路100号");
        save(list, add);
        // Index 1 is the new address, listed after the seeded one.
        com.welvarix.live.model.entity.Address added = com.alibaba.fastjson.JSON.parseArray(ask("/api/address/getUserAddressList"), com.welvarix.live.model.entity.Address.class).get(1);
        assertEquals("李大壮浙江省杭州市上城区文三路100号", added.getName() + added.getProvince() + added.getCity() + added.getDistrict() + added.getAddress());
        WTestSupport.waitUntil("the new address", () -> WLiveRoomJobsTest.shows(root, "李大壮"));

        // Edit, like delete below, acts on the seeded address, 王小明.
        WTestSupport.tap(root.findViewById(R.id.tv_edit));
        com.welvarix.live.ui.act.EditAddressActivity edit = WTestSupport.next(com.welvarix.live.ui.act.EditAddressActivity.class);
        assertEquals("王小明", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        assertEquals("科技园路1号", ((EditText) edit.findViewById(R.id.et_address)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_address)).setText("科技园路2号");
        save(list, edit);
        assertTrue(ask("/api/address/getUserAddressList").contains("科技园路2号"));

        WTestSupport.tap(root.findViewById(R.id.tv_delete));
        View confirm = WLiveRoomJobsTest.dialog(list.get().getSupportFragmentManager(), "CommonDialog");
        // Deleting takes a confirm in the "CommonDialog" fragment; the row is only gone once it is
        // confirmed.
        WTestSupport.tap(confirm.findViewById(R.id.tv_confirm));
        WTestSupport.waitUntil("the row gone", () -> !WLiveRoomJobsTest.shows(root, "王小明"));
        assertFalse(ask("/api/address/getUserAddressList").contains("王小明"));
    }

    /** Taps save on the address form and comes back to the list once the form closes. */
    private static void save(org.robolectric.android.controller.ActivityController<?> list, com.welvarix.live.ui.act.EditAddressActivity form) {
        // The form covers the list, so the list is paused and stopped first; restarting and
        // resuming it afterwards runs its return-to-front callbacks, as when a person comes back
        // to it.
        list.pause().stop();
        WTestSupport.tap(form.findViewById(R.id.tv_other));
        // The form closes itself once the server has accepted the save.
        WTestSupport.waitUntil("the saved address", form::isFinishing);
        list.restart().resume();
    }


    /**
     * Depth-first, pre-order search: it returns the view itself if it matches, else the first
     * match among its children in layout order, or null when there is none.
     */
    private static <T extends View> T firstOf(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = firstOf(((android.view.ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
