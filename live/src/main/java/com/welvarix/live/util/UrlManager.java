package com.welvarix.live.util;

import java.io.InputStream;
import java.util.Properties;

/**
 * Where the app finds its backend: the api.host of the class path resource
 * welvarix-server.properties, read once. The value ends in '/', since callers append paths such
 * as "api/user/login" to it.
 */
public class UrlManager {

    private static final String SETTINGS = "welvarix-server.properties";

    private static volatile String baseUrl;

    private UrlManager() {
    }

    /**
     * The API base URL of the setting. A missing setting is an error: there is no host to fall
     * back to.
     */
    public static String getBaseUrl() {
        if (baseUrl == null) {
            synchronized (UrlManager.class) {
                if (baseUrl == null) {
                    baseUrl = read();
                }
            }
        }
        return baseUrl;
    }

    private static String read() {
        Properties settings = new Properties();
        try (InputStream in = UrlManager.class.getClassLoader().getResourceAsStream(SETTINGS)) {
            if (in != null) {
                settings.load(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String host = settings.getProperty("api.host", "").trim();
        if (host.isEmpty()) {
            throw new IllegalStateException(SETTINGS + " names no api.host");
        }
        return host.endsWith("/") ? host : host + "/";
    }
}
