package com.gallalio.simple.eventbus;

/**
 * Login state change, told by message: "0" after a login or phone binding, "1" once the IM login
 * succeeded, "3" after registering.
 */
public class PSimLoginChangeBus {

    public String message;

    public static PSimLoginChangeBus getInstance(String message) {
        PSimLoginChangeBus bus = new PSimLoginChangeBus();
        bus.message = message;
        return bus;
    }
}
