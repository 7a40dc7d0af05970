package com.gallalio.simple.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * Chat state shared between the live room screen and its chat tab. isDisableEffect is true while
 * gift effects are switched off; it holds no value until the chat tab posts one, so observers are
 * first called on that post.
 */
public class PSimChatLiveData {

    private static volatile PSimChatLiveData instance;

    private final MutableLiveData<Boolean> isDisableEffect = new MutableLiveData<>();

    private PSimChatLiveData() {
    }

    public static PSimChatLiveData getInstance() {
        if (instance == null) {
            synchronized (PSimChatLiveData.class) {
                if (instance == null) {
                    instance = new PSimChatLiveData();
                }
            }
        }
        return instance;
    }

    public MutableLiveData<Boolean> getIsDisableEffect() {
        return isDisableEffect;
    }
}
