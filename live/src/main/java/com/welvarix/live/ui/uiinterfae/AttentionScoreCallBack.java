/*
 * Single-method callback that delivers an integer score to whoever implements it.
 */
package com.welvarix.live.ui.uiinterfae;

public interface AttentionScoreCallBack {
    void call(int score);
}
