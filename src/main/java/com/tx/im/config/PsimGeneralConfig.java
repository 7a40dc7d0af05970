/*
 * Holds general chat settings with their defaults, read through getters and changed through
 * setters. The setters for the audio record limit and the cache dir return this, so calls can be
 * chained. Support for audio/video calls is worked out once, when the class loads, and is the same
 * for every instance.
 */
package com.tx.im.config;

public class PsimGeneralConfig {
    private String appCacheDir;
    private int logLevel = 6;
    private boolean enableLogPrint = false;

    public static final int DEFAULT_AUDIO_RECORD_MAX_TIME = 60;

    private int audioRecordMaxTime = DEFAULT_AUDIO_RECORD_MAX_TIME;

    private boolean showRead = true;
    private boolean testEnv = false;
    /**
     * Static, so a single check serves all instances. It is set by the static block below, which
     * loads the TRTCCloud class by name: if the class is present it is true, and if loading throws
     * an Exception it is false.
     */
    private static boolean isSupportAVCall = false;

    static {
        try {
            Class.forName("com.tencent.trtc.TRTCCloud");
            isSupportAVCall = true;
        } catch (Exception e) {
            isSupportAVCall = false;
        }
    }

    public boolean isSupportAVCall() {
        return isSupportAVCall;
    }

    public void enableLogPrint(boolean enableLogPrint) {
        this.enableLogPrint = enableLogPrint;
    }

    public boolean isLogPrint() {
        return enableLogPrint;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getAudioRecordMaxTime() {
        return audioRecordMaxTime;
    }

    public PsimGeneralConfig setAudioRecordMaxTime(int audioRecordMaxTime) {
        this.audioRecordMaxTime = audioRecordMaxTime;
        return this;
    }

    /**
     * APP CACHE DIR
     * App cache dir
     */
    public PsimGeneralConfig setAppCacheDir(String appCacheDir) {
        this.appCacheDir = appCacheDir;
        return this;
    }

    public String getAppCacheDir() {
        return appCacheDir;
    }


    public boolean isShowRead() {
        return showRead;
    }


    public boolean isTestEnv() {
        return testEnv;
    }
}
