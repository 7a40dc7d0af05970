package com.tx.im.modules.chat.interfaces;

import com.tx.im.modules.chat.layout.message.PsimMessageListAdapter;
import com.tx.im.modules.message.PsimMessageInfo;

import java.util.List;

/**
 * The messages of one chat, oldest first, shown by a message list adapter.
 */
public interface PsimIChatProvider {

    List<PsimMessageInfo> getDataSource();

    void setAdapter(PsimMessageListAdapter adapter);
}
