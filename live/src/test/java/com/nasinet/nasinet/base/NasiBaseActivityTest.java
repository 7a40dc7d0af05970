/*
 * Runs under Robolectric with a plain Application, using two small NasiBaseActivity subclasses.
 * One fills the title bar in initView; the other changes nothing, so the defaults can be checked.
 * The remaining tests check the AppManager screen stack, ClickUtil's half-second gap between taps,
 * and that an AutoDispose subscription bound to a screen's ON_DESTROY stops when the screen is
 * destroyed.
 */
package com.nasinet.nasinet.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.view.View;
import android.widget.TextView;

import com.nasinet.nasinet.utils.AppManager;
import com.nasinet.nasinet.utils.ClickUtil;
import com.nasinet.nasinet.utils.DipPxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.welvarix.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

/**
 * W's base screen: the title bar its screens set up and the stack of open screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NasiBaseActivityTest {

    /**
     * Sets the title, shows the right-hand button with its text and sizes it to 50 by 25 dp, all
     * of which the first test reads back.
     */
    public static class AddressLikeActivity extends NasiBaseActivity {
        @Override
        protected void initView() {
            setTitle("收货地址");
            hideOther(false);
            setOther("添加");
            setOtherLayout(50, 25);
        }
    }

    /**
     * Overrides nothing, so its title bar keeps the default state.
     */
    public static class PlainActivity extends NasiBaseActivity {
    }

    @Test
    public void theTitleBarShowsWhatTheScreenSets() {
        // setupActivity takes the screen through create, start and resume, so the test expects
        // initView's settings to be in place by now.
        AddressLikeActivity activity = Robolectric.setupActivity(AddressLikeActivity.class);
        assertEquals("收货地址", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        TextView other = activity.findViewById(R.id.tv_other);
        assertEquals(View.VISIBLE, other.getVisibility());
        assertEquals("添加", other.getText().toString());
        // Sizes are compared in pixels after the same dp conversion, so the check holds on any
        // screen density.
        assertEquals(DipPxUtils.dip2px(activity, 50), other.getLayoutParams().width);
        assertEquals(DipPxUtils.dip2px(activity, 25), other.getLayoutParams().height);

        activity.hideTitle(true);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_title).getVisibility());

        // A tap on the back area is expected to finish the screen.
        activity.findViewById(R.id.rl_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theOtherButtonStaysHiddenUntilAScreenShowsIt() {
        PlainActivity activity = Robolectric.setupActivity(PlainActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_other).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_title).getVisibility());
    }

    @Test
    public void finishAllActivityFinishesEveryOpenScreen() {
        PlainActivity first = Robolectric.setupActivity(PlainActivity.class);
        PlainActivity second = Robolectric.setupActivity(PlainActivity.class);
        // Both screens are registered by hand so that finishAllActivity has them in its stack.
        AppManager.getAppManager().addActivity(first);
        AppManager.getAppManager().addActivity(second);
        assertFalse(first.isFinishing());
        AppManager.getAppManager().finishAllActivity();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }

    @Test
    public void aSecondTapWithinHalfASecondIsRefused() {
        // Once the clock has moved on by a second, the first call is expected to pass and the
        // immediate second to fail. A call 500 ms later passes again, so a gap of exactly half a
        // second counts as allowed.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(ClickUtil.canClick());
        assertFalse(ClickUtil.canClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        assertTrue(ClickUtil.canClick());
    }

    @Test
    public void aStreamBoundToTheScreenEndsWhenItIsDestroyed() {
        org.robolectric.android.controller.ActivityController<PlainActivity> controller =
                Robolectric.buildActivity(PlainActivity.class).setup();
        PublishSubject<Integer> subject = PublishSubject.create();
        List<Integer> seen = new ArrayList<>();
        // The subscription is bound to this screen's ON_DESTROY event, so it is meant to be
        // disposed when destroy runs.
        subject.as(AutoDispose.<Integer>autoDisposable(
                AndroidLifecycleScopeProvider.from(controller.get(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(seen::add);
        subject.onNext(1);
        // Goes through pause and stop before destroy, in the order a real screen would.
        controller.pause().stop().destroy();
        subject.onNext(2);
        // Only the event sent before destroy arrives, and the subject has no observers left.
        assertEquals(1, seen.size());
        assertFalse(subject.hasObservers());
    }
}
