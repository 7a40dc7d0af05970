package com.gallalio.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.net.PsimRetrofitClient;
import com.gallalio.simple.ui.act.PSimPhoneLoginActivity;
import com.gallalio.simple.ui.act.PSimPlayerActivity;
import com.gallalio.simple.ui.act.PSimSplashActivity;
import com.gallalio.simple.util.PsimUrlManager;
import com.gallalio.simple.util.PsimUserInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import stubserver.PsimStubServer;

/**
 * The live room at phone size (jobs S15, S16, S24): the player sits at the top at 16:9 and the
 * tab pages below it get the rest of the screen, so the chat and its input are there to use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PSimRoomLayoutTest {

    private PsimStubServer server;

    @Before
    public void setUp() {
        PsimTestSupport.freshInstall();
        // Bound clicks are debounced until the main looper runs a reset, and a test's looper
        // starts empty: a click left pending by another test must not swallow this test's taps.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = PsimTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        PsimUrlManager.getInstance().canPos = 0;
    }

    @Test
    public void theRoomShowsThePlayerAtSixteenToNineAndTheChatBelow() {
        // The app's start: the splash loads the common config once the privacy terms are agreed.
        Robolectric.buildActivity(PSimSplashActivity.class).setup();
        PsimTestSupport.waitUntil("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        PsimTestSupport.waitUntil("the common config", () -> PsimUserInstance.getInstance().getUserConfig() != null);
        Activity login = Robolectric.buildActivity(PSimPhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_number_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.pwd_et)).setText("abc12345");
        login.findViewById(R.id.user_strategy_cb).performClick();
        PsimTestSupport.idle();
        login.findViewById(R.id.login_button).performClick();
        PsimTestSupport.waitUntil("signed in", () -> PsimUserInstance.getInstance().hasToken());
        // The first live of the home list, as a tap on it opens the room.
        PSimHotLive live = PsimRetrofitClient.getInstance().getApi().getLiveList(new FormBody.Builder()
                .add("page", "1").add("categoryid", "").add("size", "120").build()).blockingFirst().getData().get(0);

        Activity room = Robolectric.buildActivity(PSimPlayerActivity.class,
                new android.content.Intent().putExtra("studio_info", live)).setup().get();
        View decor = room.getWindow().getDecorView();
        PsimTestSupport.waitUntil("the room's tabs", () -> room.findViewById(R.id.title_bar).isShown()
                && PsimTestSupport.visibleTexts(decor).contains("聊天"));
        List<String> texts = PsimTestSupport.visibleTexts(decor);
        System.out.println("ROOM: " + texts);

        View player = room.findViewById(R.id.superVodPlayerView);
        assertTrue("the player is shown", player.isShown());
        assertEquals("the player is 16:9", player.getWidth() * 9 / 16, player.getHeight(), 1);
        View pager = room.findViewById(R.id.viewPager);
        View chatInput = room.findViewById(R.id.chat_et);
        assertTrue("the tab pages get the rest of the screen: " + pager.getHeight(), pager.getHeight() > decor.getHeight() / 2);
        assertTrue("the chat input is on screen", chatInput.isShown() && chatInput.getHeight() > 0);
        int[] at = new int[2];
        chatInput.getLocationInWindow(at);
        assertTrue("the chat input lies within the window", at[1] + chatInput.getHeight() <= decor.getHeight());
        // The follow star, the gift entry, the emoji switch and the effects switch draw something.
        for (int id : new int[]{R.id.iv_fav, R.id.chat_gitf_iv, R.id.iv_expression_switch, R.id.iv_disable_effect}) {
            ImageView control = room.findViewById(id);
            Drawable shown = control.getDrawable() != null ? control.getDrawable() : control.getBackground();
            assertTrue(room.getResources().getResourceEntryName(id) + " shows something", control.isShown()
                    && control.getWidth() > 0 && shown != null && shown.getIntrinsicWidth() > 0);
        }
    }
}
