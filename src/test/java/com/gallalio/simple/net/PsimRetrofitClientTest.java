/*
 * Checks the form fields the app's Retrofit client adds to API requests. setUp routes
 * getCommonConfig on the stub server to a handler that copies each request's parameters into seen
 * and answers an empty JSON object. Each test then makes a blocking call through the real client
 * and reads what the server got.
 */
package com.gallalio.simple.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.gallalio.simple.PsimTestSupport;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.util.PsimStringUtil;
import com.gallalio.simple.util.PsimUserInstance;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.FormBody;
import stubserver.PsimStubServer;

/** The common parameters PsimRetrofitClient adds to every API call. */
@RunWith(RobolectricTestRunner.class)
public class PsimRetrofitClientTest {

    private PsimStubServer server;
    /**
     * Holds only the latest request's fields, because the handler clears it before copying.
     */
    private final Map<String, String> seen = new ConcurrentHashMap<>();

    @Before
    public void setUp() {
        PsimTestSupport.freshInstall();
        server = PsimTestSupport.startServer();
        // This replaces the server's own answer for this path, so the test sees the raw parameters
        // and not the config.
        server.route(req -> {
            seen.clear();
            seen.putAll(req.params);
            return new JsonObject();
        }, "api/config/getCommonConfig");
    }

    @After
    public void tearDown() {
        server.stop();
        // The login test stores a user in this singleton; clearing it keeps later tests guests.
        PsimUserInstance.getInstance().setUserInfo(null);
    }

    private Map<String, String> call(FormBody body) {
        // blockingFirst returns only after the response, and the handler fills seen before
        // answering, so seen is complete here.
        PsimRetrofitClient.getInstance().getApi().getCommonConfig(body).blockingFirst();
        return seen;
    }

    @Test
    public void everyCallCarriesTheCommonParametersAndItsOwnFieldsWin() {
        Map<String, String> p = call(new FormBody.Builder().add("platform", "9").add("x", "1").build());
        assertEquals("the request's own value stays", "9", p.get("platform"));
        assertEquals("1", p.get("x"));
        assertEquals("25", p.get("sp_source"));
        assertEquals(PsimStringUtil.getVersionCode(PsimApp.getContextInstance()), p.get("app_version"));
        assertEquals(Build.BRAND + Build.MODEL, p.get("mobile_model"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), p.get("system_ver"));
        assertEquals("", p.get("channel_code"));
        assertFalse("a guest sends no token", p.containsKey("token"));

        // An empty body gets "2", so the client's platform applies only when the request lacks the
        // field.
        assertEquals("2", call(new FormBody.Builder().build()).get("platform"));
    }

    @Test
    public void aLoggedInUserSendsTokenAndUid() {
        // Logs in against the stub server with a real call, so the token and id are ones the
        // server issued.
        PSimBaseResponse<PSimUserRegist> login = PsimRetrofitClient.getInstance().getApi()
                .userLogin(new FormBody.Builder().add("account", "13800000001").add("pwd", "abc12345").build())
                .blockingFirst();
        assertTrue(login.getMsg(), login.isSuccess());
        PsimUserInstance.getInstance().setUserInfo(login.getData());
        Map<String, String> p = call(new FormBody.Builder().build());
        assertEquals(login.getData().getToken(), p.get("token"));
        assertEquals(login.getData().getId(), p.get("uid"));
    }
}
