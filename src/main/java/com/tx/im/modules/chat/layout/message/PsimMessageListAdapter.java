/*
 * Gives the message list its rows from the provider's own list rather than a copy. The provider
 * calls notifyDataSourceChanged after each change it makes. Each row's view type is the message
 * type, which picks the text, image or custom holder. Position 0 is always the header, so every
 * position is one more than the index of its message in the list.
 */
package com.tx.im.modules.chat.layout.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tx.im.modules.chat.interfaces.PsimIChatProvider;
import com.tx.im.modules.chat.layout.message.holder.PsimMessageContentHolder;
import com.tx.im.modules.chat.layout.message.holder.PsimMessageCustomHolder;
import com.tx.im.modules.chat.layout.message.holder.PsimMessageImageHolder;
import com.tx.im.modules.chat.layout.message.holder.PsimMessageTextHolder;
import com.tx.im.modules.message.PsimMessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the message list: an empty header at position 0 (where older messages come in), then
 * the provider's messages, oldest first, so message i is at position i + 1.
 */
public class PsimMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must differ from every message type, because message types share the same view type range.
     */
    private static final int TYPE_HEADER = -1;

    /**
     * After setDataSource this is the provider's own list, so the provider's changes show up here
     * directly. The adapter must still be notified of each change.
     */
    private List<PsimMessageInfo> mDataSource = new ArrayList<>();
    private RecyclerView mRecyclerView;

    public void setDataSource(PsimIChatProvider provider) {
        // Without a provider the list is empty, and only the header row remains.
        if (provider == null) {
            mDataSource = new ArrayList<>();
        } else {
            provider.setAdapter(this);
            mDataSource = provider.getDataSource();
        }
        notifyDataSetChanged();
        scrollToEnd();
    }

    /**
     * The provider changed its list: count messages were added at the start (front) or at the
     * end, or some changed in place (count 0).
     */
    public void notifyDataSourceChanged(boolean front, int count) {
        if (count <= 0) {
            notifyDataSetChanged();
        } else if (front) {
            // Rows start at position 1 because of the header. For example, a page of 20 older
            // messages fills positions 1 to 20.
            notifyItemRangeInserted(1, count);
        } else {
            // For example, when one message makes the list 5 long, it sits at index 4, which is
            // position 5 = 5 - 1 + 1.
            notifyItemRangeInserted(mDataSource.size() - count + 1, count);
            scrollToEnd();
        }
    }

    public PsimMessageInfo getItem(int position) {
        // Position 0, the header, and positions past the end return null.
        if (position < 1 || position > mDataSource.size()) {
            return null;
        }
        return mDataSource.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // One more than the message count, for the header.
        return mDataSource.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return mDataSource.get(position - 1).getMsgType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View header = new View(parent.getContext());
            // The header is one pixel high, so it takes up no visible space.
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        PsimMessageContentHolder holder;
        switch (viewType) {
            case PsimMessageInfo.MSG_TYPE_TEXT:
                holder = new PsimMessageTextHolder(row);
                break;
            case PsimMessageInfo.MSG_TYPE_IMAGE:
            // Types one above the image and face types also use the image holder.
            case PsimMessageInfo.MSG_TYPE_IMAGE + 1:
            case PsimMessageInfo.MSG_TYPE_CUSTOM_FACE:
            case PsimMessageInfo.MSG_TYPE_CUSTOM_FACE + 1:
                holder = new PsimMessageImageHolder(row);
                break;
            // Custom messages and any type not listed above use the custom holder.
            default:
                holder = new PsimMessageCustomHolder(row);
                break;
        }
        // The holder's views are set up once here, before the first layoutViews call.
        holder.initViews();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header holder is not a content holder, so it is never bound.
        if (holder instanceof PsimMessageContentHolder) {
            ((PsimMessageContentHolder) holder).layoutViews(position, getItem(position));
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so scrollToEnd can move the list. After a detach this is null, and scrollToEnd does
        // nothing.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    private void scrollToEnd() {
        if (mRecyclerView != null) {
            // The last position is the newest message, or the header when the list is empty.
            mRecyclerView.scrollToPosition(getItemCount() - 1);
        }
    }
}
