package com.welvarix.live.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.InputStream;
import java.net.URI;
import java.util.Properties;

/** The API base URL: the api.host of welvarix-server.properties, on this machine. */
public class UrlManagerTest {

    @Test
    public void theBaseUrlIsTheSettingsHostOnThisMachine() throws Exception {
        Properties setting = new Properties();
        try (InputStream in = UrlManagerTest.class.getClassLoader().getResourceAsStream("welvarix-server.properties")) {
            setting.load(in);
        }
        String url = UrlManager.getBaseUrl();
        assertEquals(setting.getProperty("api.host").trim(), url);
        assertTrue("paths are appended to it", url.endsWith("/"));
        URI uri = URI.create(url);
        assertEquals("where stubs/server listens", "127.0.0.1", uri.getHost());
        assertEquals(18080, uri.getPort());
    }
}
