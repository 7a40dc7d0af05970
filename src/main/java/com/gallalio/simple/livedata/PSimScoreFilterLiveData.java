package com.gallalio.simple.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * Score filter shared by the score tabs: isFc is "0" for all matches and "1" for the FC filter, as
 * the score main screen posts it. It holds no value until the first post, so each list keeps its
 * own default until the user picks a filter.
 */
public class PSimScoreFilterLiveData {

    private static volatile PSimScoreFilterLiveData instance;

    private final MutableLiveData<String> isFc = new MutableLiveData<>();

    private PSimScoreFilterLiveData() {
    }

    public static PSimScoreFilterLiveData getInstance() {
        if (instance == null) {
            synchronized (PSimScoreFilterLiveData.class) {
                if (instance == null) {
                    instance = new PSimScoreFilterLiveData();
                }
            }
        }
        return instance;
    }

    public MutableLiveData<String> getIsFc() {
        return isFc;
    }
}
