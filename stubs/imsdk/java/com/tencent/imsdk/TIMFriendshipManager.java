// Stand-in for the Tencent IM SDK's old API (com.tencent.imsdk TIM*), not served by any registry: a second face over the in-process IM of StandInImServer.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.HashMap;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /**
     * Changes the logged-in user's profile on the server: "Tag_Profile_IM_Nick" the nickname,
     * "Tag_Profile_IM_Image" the avatar address (other keys are not kept). 6014 when nobody is
     * logged in.
     */
    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callback) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        if (profile != null) {
            Object nick = profile.get("Tag_Profile_IM_Nick");
            Object image = profile.get("Tag_Profile_IM_Image");
            if (nick != null) {
                info.setNickname(String.valueOf(nick));
            }
            if (image != null) {
                info.setFaceUrl(String.valueOf(image));
            }
        }
        V2TIMManager.getInstance().setSelfInfo(info, TIMManager.answer(callback));
    }
}
