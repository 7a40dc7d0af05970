package com.welvarix.live.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.ui.act.LoginActivity2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A user is signed in while it has a token; a guest asked to sign in is sent to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class MyUserInstanceTest {

    @After
    public void tearDown() {
        MyUserInstance.getInstance().setUserInfo(null);
    }

    @Test
    public void signedInWhileTheUserHasAToken() {
        MyUserInstance users = MyUserInstance.getInstance();
        users.setUserInfo(null);
        assertEquals("the placeholder stands in", "0", users.getUserinfo().getId());
        assertFalse(users.hasToken());

        UserRegist user = new UserRegist();
        user.setId("7");
        user.setToken("tok7");
        users.setUserInfo(user);
        assertSame(user, users.getUserinfo());
        assertTrue(users.hasToken());

        user.setToken("");
        assertFalse("an empty token is no session", users.hasToken());
    }

    @Test
    public void aGuestIsSentToTheLoginScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(MyUserInstance.getInstance().visitorIsLogin(activity));
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity2.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1111, next.requestCode);

        UserRegist user = new UserRegist();
        user.setToken("tok7");
        MyUserInstance.getInstance().setUserInfo(user);
        assertTrue(MyUserInstance.getInstance().visitorIsLogin(activity));
    }
}
