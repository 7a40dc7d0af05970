package com.welvarix.live.eventbus;

/**
 * Login state change, told by message: "0" after a login or phone binding, "1" once the IM login
 * succeeded, "3" after registering.
 */
public class LoginChangeBus {

    public String message;

    public static LoginChangeBus getInstance(String message) {
        LoginChangeBus bus = new LoginChangeBus();
        bus.message = message;
        return bus;
    }
}
