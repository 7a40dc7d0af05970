package com.gallalio.simple.util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Where the app finds its backend. The hosts come from the class path resource
 * psim-server.properties: api.hosts (comma-separated, each ending in '/') for the API and
 * maintain.host for the maintenance check. canPos picks the API host; callers switch it when a
 * host fails.
 */
public class PsimUrlManager {

    private static final String SETTINGS = "psim-server.properties";

    private static volatile PsimUrlManager instance;

    /**
     * Index into the API hosts, 0 first. getBaseUrl falls back to the first host when it is out of
     * range.
     */
    public int canPos = 0;

    private final Properties settings = new Properties();
    private final List<String> hosts = new ArrayList<>();

    private PsimUrlManager() {
        try (InputStream in = PsimUrlManager.class.getClassLoader().getResourceAsStream(SETTINGS)) {
            if (in != null) {
                settings.load(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String value = settings.getProperty("api.hosts", "");
        for (String host : value.split(",")) {
            if (!host.trim().isEmpty()) {
                hosts.add(host.trim());
            }
        }
        if (hosts.isEmpty()) {
            throw new IllegalStateException(SETTINGS + " names no api.hosts");
        }
    }

    public static PsimUrlManager getInstance() {
        if (instance == null) {
            synchronized (PsimUrlManager.class) {
                if (instance == null) {
                    instance = new PsimUrlManager();
                }
            }
        }
        return instance;
    }

    /**
     * The API base URL chosen by canPos, ending in '/'.
     */
    public static String getBaseUrl() {
        PsimUrlManager manager = getInstance();
        int pos = manager.canPos;
        if (pos < 0 || pos >= manager.hosts.size()) {
            pos = 0;
        }
        return manager.hosts.get(pos);
    }

    /**
     * The host of the maintenance check (maintain.host).
     */
    public static String getMaintainHost() {
        String host = getInstance().settings.getProperty("maintain.host", "").trim();
        if (host.isEmpty()) {
            throw new IllegalStateException(SETTINGS + " names no maintain.host");
        }
        return host;
    }
}
