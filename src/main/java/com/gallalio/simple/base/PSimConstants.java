/*
 * Shared constants: internal storage paths, keys for preferences and intent extras, request codes
 * and task type values.
 */
package com.gallalio.simple.base;

public class PSimConstants {
    /**
     * Evaluated when the class is first loaded, so PsimApp's context must already be available by
     * then.
     */
    public static final String INNER_PSIM_PATH = PsimApp.getContextInstance().getFilesDir().getAbsolutePath();
    /**
     * Ends with a slash so file names can be appended directly.
     */
    public static final String GIF_PSIM_PATH = INNER_PSIM_PATH + "/psim_gif/";
    public static final String PSIM_CHAT_INFO = "chatInfo";
    /**
     * Request codes 7, 8 and 17 are distinct so results can be told apart.
     */
    public static final int CHOSE_PSIM_TEAM_RESULT = 7;
    public static final int CHOSE_PSIM_TEAM_RESULT2 = 8;

    public static final String PSIM_From_Third_Login = "isFromThirdLogin";
    public static final String PSIM_Third_Source = "psim_thirdSource";
    public static final String PSIM_DOWNLOAD_GIF = "psim_downloadGif";
    public static final String PSIM_PAYLOAD = "psim_payload";
    public static final String SP_PSIM_ISFIRST = "psim_isFirst";
    public static final String SP_PSIM_SOURCE_API = "psim_SP_SOURCE_API";        //apisource 来源
    public static final String SP_PSIM_CHANNEL = "psim_channel";
    public static final String SP_PSIM_OAID = "psim_oaid";

    public static final String PSIM_Access_Token = "access_token";
    public static final String PSIM_Open_Id = "openid";


    public static final String PSIM_JPUSH_EXTRA = "psim_JMessageExtra";

    public static final String PSIM_NO_NEED_SHOWN_ACCESS_TAG = "psim_hasShownAccessTag";

    public static final String SP_PSIM_INVITE_CODE = "psim_invite_code";//邀请码

    public static final int ENTER_PSIM_MATCHINFO = 17;

    public static final String PSIM_SP_SEARCH_SCORE_HISTORY = "psim_search_score_history";
    public static final String PSIM_CONVERSATION_DATA = "PSIM_CONVERSATION_DATA";
    public static final String PSIM_GIF_GIFT_PREFIX = "psim_gif_gift_";

    // 任务类型：观看、分享
    public static final int WATCH_PSIM_TASK = 996;
    public static final int SHARE_PSIM_TASK = 997;
}
