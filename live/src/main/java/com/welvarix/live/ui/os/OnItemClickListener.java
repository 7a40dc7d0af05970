/*
 * Callback that hands the HotLive entry a user clicked to its implementer.
 */
package com.welvarix.live.ui.os;

import com.welvarix.live.model.entity.HotLive;

public interface OnItemClickListener {
    void onItemClick(HotLive hotLive);
}
