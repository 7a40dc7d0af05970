package com.tx.im.modules.chat.interfaces;

import android.widget.EditText;

/**
 * The input area of a chat.
 */
public interface PsimIInputLayout {

    void disableAudioInput(boolean disable);

    EditText getInputText();
}
