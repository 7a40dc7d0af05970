package com.gallalio.simple.im;

/**
 * IM user ids of the service accounts: system notices come from ADMINISTRATOR, activity
 * broadcasts from BROADCAST. Conversations and senders are told apart from user chats by these.
 */
public class PSimImUserId {

    public static final String ADMINISTRATOR = "admin";

    public static final String BROADCAST = "broadcast";
}
