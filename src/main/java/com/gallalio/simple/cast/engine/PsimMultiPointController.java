package com.gallalio.simple.cast.engine;

import android.text.TextUtils;

import com.gallalio.simple.cast.inter.PsimIController;
import com.gallalio.simple.cast.util.PsimLogUtil;

import org.cybergarage.upnp.Device;

/**
 * Controller for a UPnP media renderer. The UPnP stand-in offers no actions on a device, so no
 * transport request can be sent and play reports that the device did not take the media.
 */
public class PsimMultiPointController implements PsimIController {

    private static final String TAG = "PsimMultiPointController";

    @Override
    public boolean play(Device device, String path) {
        if (device == null || TextUtils.isEmpty(path)) {
            PsimLogUtil.d(TAG, "play: no device or no media path");
            return false;
        }
        PsimLogUtil.d(TAG, "play: the device offers no transport action, nothing sent for " + path);
        return false;
    }
}
