package com.gallalio.simple.widget.IndexBar;

import com.tencent.imsdk.v2.V2TIMFriendInfo;

/**
 * One friend of the contact list together with the index letter it is filed under ("A" to "Z",
 * or "#"), which IndexBar sets from the shown name.
 */
public class IndexFriendInfo {

    private V2TIMFriendInfo v2TIMFriendInfos;

    private String indexTag;

    public V2TIMFriendInfo getV2TIMFriendInfos() {
        return v2TIMFriendInfos;
    }

    public void setV2TIMFriendInfos(V2TIMFriendInfo v2TIMFriendInfos) {
        this.v2TIMFriendInfos = v2TIMFriendInfos;
    }

    public String getIndexTag() {
        return indexTag;
    }

    public void setIndexTag(String indexTag) {
        this.indexTag = indexTag;
    }

    /**
     * The name the list shows: the friend remark when there is one, else the nickname; null when
     * neither is known.
     */
    public String getShowName() {
        if (v2TIMFriendInfos == null) {
            return null;
        }
        String remark = v2TIMFriendInfos.getFriendRemark();
        if (remark != null && !remark.isEmpty()) {
            return remark;
        }
        if (v2TIMFriendInfos.getUserProfile() == null) {
            return null;
        }
        return v2TIMFriendInfos.getUserProfile().getNickName();
    }
}
