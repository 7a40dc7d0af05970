/*
 * Checks the form parameters HttpUtils puts on its requests, using a stub server on port 18080
 * whose route handler copies each request's parameters into a shared map. Each test makes its call
 * through send, which idles the main looper until the callback fires and then returns that map.
 * setUp starts the server before each test, and tearDown stops it and clears the signed-in user so
 * no session carries into the next test.
 */
package com.welvarix.live.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvarix.live.model.entity.UserRegist;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.PsimStubServer;

/** The parameters HttpUtils sends: platform always, uid and token of the user signed in at call time; and requests after clear() are answered. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    private PsimStubServer server;
    /**
     * The route handler writes this map and the test thread reads it. It is cleared before each
     * refill, so it only ever holds the parameters of the latest request.
     */
    private final Map<String, String> seen = new ConcurrentHashMap<>();

    @Before
    public void setUp() {
        server = PsimStubServer.start(18080);
        // Both paths share one handler, so whichever request arrived last decides what seen holds.
        server.route(req -> {
            seen.clear();
            seen.putAll(req.params);
            return new JsonObject();
        }, "api/Anchor/attentAnchor", "api/user/checkActivation");
    }

    @After
    public void tearDown() {
        server.stop();
        MyUserInstance.getInstance().setUserInfo(null);
    }

    /** Runs one request and waits, on the main looper, for its answer. */
    private Map<String, String> send(java.util.function.Consumer<StringCallback> request) {
        AtomicBoolean done = new AtomicBoolean();
        request.accept(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                done.set(true);
            }

            @Override
            public void onError(Response<String> response) {
                done.set(true);
            }
        });
        // The callback is delivered through the main looper, which Robolectric only runs when
        // idled, so the loop idles it in 50 ms steps for up to 10 s. If that deadline passes, the
        // caller gets whatever the previous request left in seen.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return seen;
    }

    @Test
    public void signedInCallsCarryTheSessionOfTheMomentTheyAreMade() {
        UserRegist user = new UserRegist();
        user.setId("7");
        user.setToken("tok7");
        MyUserInstance.getInstance().setUserInfo(user);

        Map<String, String> p = send(cb -> HttpUtils.getInstance().attentAnchor("5", "1", cb));
        assertEquals("2", p.get("platform"));
        assertEquals("7", p.get("uid"));
        assertEquals("tok7", p.get("token"));
        assertEquals("5", p.get("anchorid"));
        assertEquals("1", p.get("type"));

        // Signing out between two identical calls shows that uid and token are read when each call
        // is made. With no user, uid is "0" and token is empty.
        MyUserInstance.getInstance().setUserInfo(null);
        p = send(cb -> HttpUtils.getInstance().attentAnchor("5", "1", cb));
        assertEquals("signed out: the placeholder's id", "0", p.get("uid"));
        assertEquals("", p.get("token"));
    }

    /** A screen's teardown (HttpUtils.clear) cancels a request just as it got its new connection; the next request is still answered. */
    @Test
    public void aRequestAfterOneCancelledOnItsNewConnectionIsAnswered() throws InterruptedException {
        AtomicBoolean ended = new AtomicBoolean();
        okhttp3.OkHttpClient app = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
        // The listener calls HttpUtils.clear() as soon as the activation check acquires a
        // connection, which cancels that call in flight. callFailed then marks that it ended.
        com.lzy.okgo.OkGo.getInstance().setOkHttpClient(app.newBuilder().eventListener(new okhttp3.EventListener() {
            @Override
            public void connectionAcquired(okhttp3.Call call, okhttp3.Connection connection) {
                if (call.request().url().encodedPath().endsWith("checkActivation")) {
                    HttpUtils.getInstance().clear();
                }
            }

            @Override
            public void callFailed(okhttp3.Call call, java.io.IOException e) {
                ended.set(true);
            }
        }).build());
        HttpUtils.getInstance().CheckActivation("huawei", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        // This waits on the OkHttp listener flag, not the callback, so plain sleeping is enough
        // here and the looper is not idled.
        while (!ended.get() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue("the cancelled request ended", ended.get());
        // The next request must still reach the stub, showing that clear() leaves the client
        // usable.
        assertEquals("5", send(cb -> HttpUtils.getInstance().attentAnchor("5", "1", cb)).get("anchorid"));
    }

    @Test
    public void theActivationCheckSendsDeviceDataAndNoSession() {
        Map<String, String> p = send(cb -> HttpUtils.getInstance().CheckActivation("huawei", cb));
        assertEquals("2", p.get("platform"));
        assertEquals("2", p.get("login_platform"));
        assertEquals("huawei", p.get("brand"));
        assertEquals("no advertising id here", "", p.get("oaid"));
        // The activation check is sent without session parameters, so no token key appears, unlike
        // attentAnchor.
        assertFalse(p.containsKey("token"));
    }
}
