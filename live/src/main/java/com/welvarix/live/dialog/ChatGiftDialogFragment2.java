package com.welvarix.live.dialog;

/**
 * Gift panel of the live room in portrait: the match room's panel, at the bottom with the same
 * pages.
 */
public class ChatGiftDialogFragment2 extends ChatGiftDialogFragment {
}
