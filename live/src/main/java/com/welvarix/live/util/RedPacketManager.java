package com.welvarix.live.util;

import com.welvarix.live.model.entity.RedPacketMsg;

/**
 * Holds the red packet currently offered (the floating red packet icon and the open dialog read
 * it). null when there is none.
 */
public class RedPacketManager {

    private static volatile RedPacketManager instance;

    private RedPacketMsg redPacketMsg;

    private RedPacketManager() {
    }

    public static RedPacketManager getInstance() {
        if (instance == null) {
            synchronized (RedPacketManager.class) {
                if (instance == null) {
                    instance = new RedPacketManager();
                }
            }
        }
        return instance;
    }

    public RedPacketMsg getRedPacketMsg() {
        return redPacketMsg;
    }

    public void setRedPacketMsg(RedPacketMsg redPacketMsg) {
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
