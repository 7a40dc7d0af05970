package com.gallalio.simple.cast.inter;

import org.cybergarage.upnp.Device;

/**
 * Drives playback on a cast device.
 */
public interface PsimIController {

    /**
     * Plays the media at path on device; true when the device accepted it.
     */
    boolean play(Device device, String path);
}
