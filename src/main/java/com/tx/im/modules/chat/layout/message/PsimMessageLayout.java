/*
 * Lays out the message list from the bottom up. It calls the load-more handler when scrolling
 * stops at the top, and calls the empty-space listener when a tap lands on no row. Scrolling to
 * the end shows the newest message. Properties is a shared holder of display values that the
 * message holders can read.
 */
package com.tx.im.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The message list of the chat, oldest at the top. Scrolling to the top asks for older messages;
 * a tap on the empty part of the list is reported.
 */
public class PsimMessageLayout extends RecyclerView {
    private OnLoadMoreHandler loadMoreHandler;
    private OnEmptySpaceClickListener emptySpaceClickListener;

    public PsimMessageLayout(Context context) {
        super(context);
        init();
    }

    public PsimMessageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PsimMessageLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A short chat sits at the bottom of the list, next to the input, instead of at the top.
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
    }

    public interface OnLoadMoreHandler {
        void loadMore();
    }

    public interface OnEmptySpaceClickListener {
        void onClick();
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        this.loadMoreHandler = handler;
    }

    public void setEmptySpaceClickListener(OnEmptySpaceClickListener listener) {
        this.emptySpaceClickListener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Runs only once scrolling has stopped and the list cannot move further up. The count must
        // be above 1 because the adapter's header row is always there, so 1 means no messages are
        // loaded yet.
        if (state == SCROLL_STATE_IDLE && loadMoreHandler != null && !canScrollVertically(-1)
                && getAdapter() != null && getAdapter().getItemCount() > 1) {
            loadMoreHandler.loadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP && emptySpaceClickListener != null) {
            // A null child means the tap ended where there is no row, for example above the oldest
            // message in a short chat.
            View child = findChildViewUnder(e.getX(), e.getY());
            if (child == null) {
                emptySpaceClickListener.onClick();
            }
        }
        // The event is still passed on, so scrolling and flinging work as usual.
        return super.onTouchEvent(e);
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            // The last position holds the newest message.
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    /**
     * Display settings of the message holders; 0 means "as the layout has it".
     */
    public static class Properties {
        /**
         * A single instance shared by every holder. Each value starts at 0, which means the
         * layout's own setting is used.
         */
        private static final Properties instance = new Properties();

        private int chatContextFontSize;
        private int rightChatContentFontColor;
        private int leftChatContentFontColor;

        public static Properties getInstance() {
            return instance;
        }

        public int getChatContextFontSize() {
            return chatContextFontSize;
        }

        public int getRightChatContentFontColor() {
            return rightChatContentFontColor;
        }

        public int getLeftChatContentFontColor() {
            return leftChatContentFontColor;
        }
    }
}
