package com.welvarix.live.widget;

/**
 * Names of the football match status codes the match feeds send (match_status / status with
 * sport_id 1): 0 abnormal, 1 not started, 2 first half, 3 half time, 4 second half, 5 and 6 extra
 * time, 7 penalty shoot-out, 8 full time, 9 postponed, 10 interrupted, 11 abandoned, 12 cancelled,
 * 13 to be decided. The list and score screens show the same words for these codes.
 */
public enum RedFormFoodBallStatus {
    ABNORMAL(0, "比赛异常"),
    NOT_STARTED(1, "未开赛"),
    FIRST_HALF(2, "上半场"),
    HALF_TIME(3, "中场"),
    SECOND_HALF(4, "下半场"),
    EXTRA_TIME(5, "加时赛"),
    EXTRA_TIME_OLD(6, "加时赛"),
    PENALTY(7, "点球决战"),
    FINISHED(8, "完场"),
    POSTPONED(9, "推迟"),
    INTERRUPTED(10, "中断"),
    ABANDONED(11, "腰斩"),
    CANCELLED(12, "取消"),
    UNDECIDED(13, "待定");

    private final int status;
    private final String name;

    RedFormFoodBallStatus(int status, String name) {
        this.status = status;
        this.name = name;
    }

    /**
     * The name of a status code, or "" for a code that is not listed.
     */
    public static String getName(int status) {
        for (RedFormFoodBallStatus value : values()) {
            if (value.status == status) {
                return value.name;
            }
        }
        return "";
    }
}
