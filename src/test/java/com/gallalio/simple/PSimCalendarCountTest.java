package com.gallalio.simple;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gallalio.simple.ui.fragment.PSimHomeScoreSubFragment;
import com.gallalio.simple.util.PsimUrlManager;
import com.gallalio.simple.util.PsimUserInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.internal.DebouncingOnClickListener;
import pl.droidsonroids.gif.GifImageView;
import stubserver.PsimStubServer;

/**
 * The score calendar: a day marked with its match count ("2场") can be picked, which closes the
 * calendar and moves the score list to that day with that count. Opened again, it shows once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "pl.droidsonroids.gif", shadows = PSimCalendarCountTest.NoGifAnimation.class)
public class PSimCalendarCountTest {

    /**
     * The live-match icon of the score rows is a GIF drawn by a native library that has no build
     * for this JVM; here the row keeps its plain icon instead.
     */
    @Implements(GifImageView.class)
    public static class NoGifAnimation extends ShadowView {
        @Implementation
        protected void setImageResource(int resId) {
        }
    }

    private static final Pattern DAY_WITH_MATCHES = Pattern.compile("\\d+\\n(\\d+)场");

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

    /** The first calendar day that shows a match count. */
    private static TextView dayWithMatches(View v) {
        if (v instanceof TextView && DAY_WITH_MATCHES.matcher(((TextView) v).getText()).matches()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = dayWithMatches(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pickingADayWithMatchesMovesTheScoresThere() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PSimHomeScoreSubFragment scores = PSimHomeScoreSubFragment.newInstance(PSimHomeScoreSubFragment.FOOTBALL);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, scores).commitNow();
        View root = scores.requireView();
        PsimTestSupport.waitUntil("the competition tabs", () -> root.findViewById(R.id.tv_sub_title) != null);

        root.findViewById(R.id.ll_calendar).performClick();
        View calendar = root.findViewById(R.id.fl_calendar);
        TextView[] day = new TextView[1];
        PsimTestSupport.waitUntil("a day with matches", () -> (day[0] = dayWithMatches(calendar)) != null);
        Matcher count = DAY_WITH_MATCHES.matcher(day[0].getText());
        count.matches();
        day[0].performClick();
        PsimTestSupport.idle();

        assertEquals("the calendar closes on the pick", View.GONE, calendar.getVisibility());
        assertEquals(Integer.parseInt(count.group(1)), PsimUserInstance.getInstance().selectPSimSearchTimeBean.getCount());

        // Opened, closed and opened again, the calendar is shown once, not stacked on the old one.
        for (int i = 0; i < 3; i++) {
            root.findViewById(R.id.ll_calendar).performClick();
            PsimTestSupport.idle();
        }
        assertEquals(View.VISIBLE, calendar.getVisibility());
        assertEquals(1, ((ViewGroup) calendar).getChildCount());
    }
}

