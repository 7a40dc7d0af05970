package com.gallalio.simple;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.gallalio.simple.net.PsimRetrofitClient;
import com.gallalio.simple.ui.act.PSimMatchManageActivity;
import com.gallalio.simple.ui.act.PSimPhoneLoginActivity;
import com.gallalio.simple.util.PsimUrlManager;
import com.gallalio.simple.util.PsimUserInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import stubserver.PsimStubServer;

/**
 * Match management (job S44): the screen hosts the booked-match list of PSimPreMatchFragment; a
 * booked match is listed, and its star unbooks it, after which the list is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class PSimPreMatchTest {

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
    public void matchManagementListsAndUnbooksTheBookedMatch() {
        Activity login = Robolectric.buildActivity(PSimPhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_number_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.pwd_et)).setText("abc12345");
        login.findViewById(R.id.user_strategy_cb).performClick();
        PsimTestSupport.idle();
        login.findViewById(R.id.login_button).performClick();
        PsimTestSupport.waitUntil("signed in", () -> PsimUserInstance.getInstance().hasToken());
        // The user has booked tonight's match 北京国安 - 成都蓉城.
        PsimRetrofitClient.getInstance().getApi().attentMatch(new FormBody.Builder()
                .add("matchid", "3005").add("type", "1").build()).blockingFirst();

        Activity manage = Robolectric.buildActivity(PSimMatchManageActivity.class).setup().get();
        PsimTestSupport.waitUntil("the booked match",
                () -> PsimTestSupport.visibleTexts(manage.getWindow().getDecorView()).contains("北京国安"));
        manage.findViewById(R.id.tv_attented).performClick();
        PsimTestSupport.waitUntil("the empty list",
                () -> PsimTestSupport.visibleTexts(manage.getWindow().getDecorView()).contains("暂无预约的赛事"));
        assertFalse(PsimTestSupport.visibleTexts(manage.getWindow().getDecorView()).contains("北京国安"));
    }
}
