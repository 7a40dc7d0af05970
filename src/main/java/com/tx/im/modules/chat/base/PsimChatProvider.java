package com.tx.im.modules.chat.base;

import com.tx.im.modules.chat.interfaces.PsimIChatProvider;
import com.tx.im.modules.chat.layout.message.PsimMessageListAdapter;
import com.tx.im.modules.message.PsimMessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaded messages of the open chat, oldest first; every change is passed on to the adapter
 * showing them.
 */
public class PsimChatProvider implements PsimIChatProvider {
    private final ArrayList<PsimMessageInfo> mDataSource = new ArrayList<>();
    private PsimMessageListAdapter mAdapter;

    @Override
    public List<PsimMessageInfo> getDataSource() {
        return mDataSource;
    }

    @Override
    public void setAdapter(PsimMessageListAdapter adapter) {
        this.mAdapter = adapter;
    }

    /**
     * Older messages go in front, newer ones at the end; messages already present (same id) are
     * left out.
     */
    public void addMessageList(List<PsimMessageInfo> msgs, boolean front) {
        List<PsimMessageInfo> added = new ArrayList<>();
        for (PsimMessageInfo msg : msgs) {
            if (indexOf(msg.getId()) < 0) {
                added.add(msg);
            }
        }
        if (added.isEmpty()) {
            return;
        }
        if (front) {
            mDataSource.addAll(0, added);
        } else {
            mDataSource.addAll(added);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSourceChanged(front, added.size());
        }
    }

    /**
     * Adds the message at the end, or redraws it if it is already there.
     */
    public void addMessageInfo(PsimMessageInfo msg) {
        if (mDataSource.contains(msg) || indexOf(msg.getId()) >= 0) {
            if (mAdapter != null) {
                mAdapter.notifyDataSourceChanged(false, 0);
            }
            return;
        }
        mDataSource.add(msg);
        if (mAdapter != null) {
            mAdapter.notifyDataSourceChanged(false, 1);
        }
    }

    private int indexOf(String id) {
        if (id == null) {
            return -1;
        }
        for (int i = 0; i < mDataSource.size(); i++) {
            if (id.equals(mDataSource.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }
}
