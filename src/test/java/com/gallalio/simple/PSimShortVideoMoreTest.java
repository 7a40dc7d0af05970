package com.gallalio.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.gallalio.simple.ui.act.PSimHomeActivity;
import com.gallalio.simple.ui.act.PSimSplashActivity;
import com.gallalio.simple.ui.act.ShortVideoHomeActivity;
import com.gallalio.simple.util.PsimUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.PsimStubServer;

/**
 * The home feed's short videos (four videos, three lives in the seed): the block's "more" label
 * is there and opens the video grid.
 */
@RunWith(RobolectricTestRunner.class)
public class PSimShortVideoMoreTest {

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
    public void homeOffersMoreShortVideos() {
        Activity splash = Robolectric.buildActivity(PSimSplashActivity.class).setup().get();
        PsimTestSupport.waitUntil("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        Intent[] next = new Intent[1];
        PsimTestSupport.waitUntil("home", () -> (next[0] = Shadows.shadowOf(splash).getNextStartedActivity()) != null);
        Activity home = Robolectric.buildActivity(PSimHomeActivity.class, next[0]).setup().get();
        String liveTitle = server.state().lives.get(0).get("title").getAsString();
        PsimTestSupport.waitUntil("the home feed", () -> PsimTestSupport.visibleTexts(home.getWindow().getDecorView()).contains(liveTitle));
        // The short videos come with the home data, another answer than the lives': the layout
        // shows their block and its label before that answer is back.
        androidx.recyclerview.widget.RecyclerView videos = home.findViewById(R.id.rv_micro_video);
        PsimTestSupport.waitUntil("the short videos", () -> videos.isShown() && videos.getChildCount() > 0);
        View more = home.findViewById(R.id.tv_micro_video_more);
        assertTrue("the short videos are shown", home.findViewById(R.id.cl_micro_video).isShown());
        assertTrue("the short-video block offers more", more.isShown());
        more.performClick();
        Intent grid = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ShortVideoHomeActivity.class.getName(), grid.getComponent().getClassName());
    }
}
