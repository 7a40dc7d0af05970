package com.tencent.liteav.demo.bean;

/**
 * A key frame marked on the progress bar: its text and its time in seconds.
 */
public class TCPlayKeyFrameDescInfo {

    public String content;
    public float time;
}
