package com.gallalio.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.gallalio.simple.ui.act.PSimHomeActivity;
import com.gallalio.simple.ui.act.PSimSplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import stubserver.PsimStubServer;

@RunWith(RobolectricTestRunner.class)
public class PSimStartTest {

    private PsimStubServer server;

    @Before
    public void setUp() {
        server = PsimTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherReachesHome() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        ActivityController<PSimSplashActivity> splash = Robolectric.buildActivity(PSimSplashActivity.class).setup();
        PsimTestSupport.waitUntil("the privacy dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog privacy = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.btn_agree).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        Intent[] next = new Intent[1];
        PsimTestSupport.waitUntil("the next activity", () -> (next[0] = Shadows.shadowOf(splash.get()).getNextStartedActivity()) != null);
        System.out.println("SPLASH: " + PsimTestSupport.visibleTexts(splash.get().getWindow().getDecorView()));
        ActivityController<PSimHomeActivity> home = Robolectric.buildActivity(PSimHomeActivity.class, next[0]).setup();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        try { Thread.sleep(2000); } catch (InterruptedException e) { }
        PsimTestSupport.idle();
        System.out.println("HOME: " + PsimTestSupport.visibleTexts(home.get().getWindow().getDecorView()));
    }
}
