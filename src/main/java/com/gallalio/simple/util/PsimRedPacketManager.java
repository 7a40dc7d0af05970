package com.gallalio.simple.util;

import com.gallalio.simple.model.entity.PSimRedPacketMsg;

/**
 * Holds the red packet currently offered (the floating red packet icon and the open dialog read
 * it). null when there is none.
 */
public class PsimRedPacketManager {

    private static volatile PsimRedPacketManager instance;

    private PSimRedPacketMsg redPacketMsg;

    private PsimRedPacketManager() {
    }

    public static PsimRedPacketManager getInstance() {
        if (instance == null) {
            synchronized (PsimRedPacketManager.class) {
                if (instance == null) {
                    instance = new PsimRedPacketManager();
                }
            }
        }
        return instance;
    }

    public PSimRedPacketMsg getRedPacketMsg() {
        return redPacketMsg;
    }

    public void setRedPacketMsg(PSimRedPacketMsg redPacketMsg) {
        this.redPacketMsg = redPacketMsg;
    }

    /**
     * True when there is no packet or its time is up: create_time_stamp plus duration_seconds
     * (both in seconds) has passed.
     */
    public boolean isExpire() {
        if (redPacketMsg == null) {
            return true;
        }
        long now = System.currentTimeMillis() / 1000;
        return now >= redPacketMsg.getCreate_time_stamp() + redPacketMsg.getDuration_seconds();
    }
}
