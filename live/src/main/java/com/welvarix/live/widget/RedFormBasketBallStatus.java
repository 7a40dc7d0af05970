package com.welvarix.live.widget;

/**
 * Names of the basketball match status codes the match feeds send (match_status / status with
 * sport_id 2): 1 not started, 2 to 8 the four quarters and the breaks after the first three,
 * 9 overtime, 10 finished, 11 interrupted, 12 cancelled, 13 postponed, 14 abandoned, 15 to be
 * decided. The live room and match screens show the same words for these codes.
 */
public enum RedFormBasketBallStatus {
    NOT_STARTED(1, "未开赛"),
    FIRST_QUARTER(2, "第一节"),
    FIRST_QUARTER_END(3, "第一节完"),
    SECOND_QUARTER(4, "第二节"),
    SECOND_QUARTER_END(5, "第二节完"),
    THIRD_QUARTER(6, "第三节"),
    THIRD_QUARTER_END(7, "第三节完"),
    FOURTH_QUARTER(8, "第四节"),
    OVERTIME(9, "加时"),
    FINISHED(10, "完场"),
    INTERRUPTED(11, "中断"),
    CANCELLED(12, "取消"),
    POSTPONED(13, "延期"),
    ABANDONED(14, "腰斩"),
    UNDECIDED(15, "待定");

    private final int status;
    private final String name;

    RedFormBasketBallStatus(int status, String name) {
        this.status = status;
        this.name = name;
    }

    /**
     * The name of a status code, or "" for a code that is not listed.
     */
    public static String getName(int status) {
        for (RedFormBasketBallStatus value : values()) {
            if (value.status == status) {
                return value.name;
            }
        }
        return "";
    }
}
