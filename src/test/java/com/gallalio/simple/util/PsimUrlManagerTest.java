/*
 * Checks that PsimUrlManager's base URL is the host of api.hosts at index canPos, falling back to
 * the first host.
 */
package com.gallalio.simple.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.io.InputStream;
import java.util.Properties;

/** The API host choice: the hosts of psim-server.properties, picked by canPos. */
public class PsimUrlManagerTest {

    @After
    public void tearDown() {
        // canPos lives on a singleton, so a value left here would change the host for later tests.
        PsimUrlManager.getInstance().canPos = 0;
    }

    private static Properties setting() throws Exception {
        Properties p = new Properties();
        try (InputStream in = PsimUrlManagerTest.class.getClassLoader().getResourceAsStream("psim-server.properties")) {
            p.load(in);
        }
        return p;
    }

    @Test
    public void canPosPicksAmongTheHostsOfTheSetting() throws Exception {
        String[] hosts = setting().getProperty("api.hosts").split(",");
        assertEquals(hosts[0].trim(), PsimUrlManager.getBaseUrl());
        PsimUrlManager.getInstance().canPos = 1;
        assertEquals(hosts[1].trim(), PsimUrlManager.getBaseUrl());
        // hosts.length is one past the last valid index, the smallest value that is out of range.
        PsimUrlManager.getInstance().canPos = hosts.length;
        assertEquals("out of range falls back to the first", hosts[0].trim(), PsimUrlManager.getBaseUrl());
        assertEquals(setting().getProperty("maintain.host").trim(), PsimUrlManager.getMaintainHost());
    }
}
