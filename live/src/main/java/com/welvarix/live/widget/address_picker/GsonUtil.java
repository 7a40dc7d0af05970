/*
 * Holds one shared Gson, created lazily.
 */
package com.welvarix.live.widget.address_picker;

import com.google.gson.Gson;

public class GsonUtil {

    /**
     * The JVM creates the instance on the first getInstance() call, with thread-safe class
     * initialization.
     */
    private static class GsonHolder{
        static final Gson instance = new Gson();
    }

    public static Gson getInstance(){
        return GsonHolder.instance;
    }

}
