/*
 * Builds the chat input on top of the superclass views. Messages go out only through the
 * messageHandler the screen sets, and input taps and panel openings are reported to
 * chatInputHandler. The more panel and the face panel are made on first use and shown one at a
 * time inside moreGroupsView. The send and more buttons swap places depending on whether the text
 * is blank. setResList must run before the face panel is first opened, or the panel shows the old
 * list.
 */
package com.tx.im.modules.chat.layout.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.R;
import com.tx.im.modules.chat.layout.inputmore.PsimInputMoreActionUnit;
import com.tx.im.modules.message.PsimMessageInfo;
import com.tx.im.utils.PsimSoftKeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Input of the chat: typed text goes to the message handler as a text message; the album and
 * camera entries of the "more" panel hand an image message to it (the screen then supplies the
 * picture); the face panel inserts the configured emoji into the text. There is no voice input.
 */
public class PsimInputLayout extends PsimInputLayoutUI {

    /**
     * Receives each message built here: text from the send button and images from the album and
     * camera entries. While it is null nothing is sent, but the typed text is still cleared.
     */
    private MessageHandler messageHandler;
    /**
     * Optional. Told when the text field is tapped or a panel opens, so the screen can react, for
     * example by scrolling its list.
     */
    private ChatInputHandler chatInputHandler;
    /**
     * Each string is inserted into the text exactly as it is. A null list gives an empty face
     * panel.
     */
    private List<String> emojiList;
    /**
     * Built from emojiList the first time it opens and reused after that. Set back to null so the
     * next opening rebuilds it.
     */
    private GridView facePanel;
    /**
     * Built once from moreActionUnits and never rebuilt.
     */
    private LinearLayout morePanel;

    public PsimInputLayout(Context context) {
        super(context);
    }

    public PsimInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PsimInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface MessageHandler {
        void sendMessage(PsimMessageInfo msg);
    }

    public interface ChatInputHandler {
        void onInputAreaClick();

        /**
         * 1 started, 2 finished, 3 cancelled, 4 too short, 5 failed.
         */
        void onRecordStatusChanged(int status);
    }

    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setChatInputHandler(ChatInputHandler handler) {
        this.chatInputHandler = handler;
    }

    /**
     * The emoji the face panel offers; the face button shows only while there are some.
     */
    public void setResList(ArrayList<String> resList) {
        emojiList = resList;
        // For example, an empty list or null hides the face button, and a list of three emoji
        // shows it.
        faceBtn.setVisibility(emojiList != null && !emojiList.isEmpty() ? VISIBLE : GONE);
        // Drops the panel built from the previous list, so the next opening uses the new one.
        facePanel = null;
    }

    public void hideSoftInput() {
        PsimSoftKeyBoardUtil.hideKeyBoard(messageInput);
        // Also closes any open panel, so neither the keyboard nor a panel is left covering the
        // list.
        moreGroupsView.setVisibility(GONE);
    }

    // Runs from the superclass constructor, before the fields above are set up, so it only wires
    // the views; the panels are made when first shown.
    @Override
    protected void initChildViews() {
        // Voice input is switched off and its button hidden. The face button stays hidden until
        // setResList supplies emoji.
        disableAudioInput(true);
        voiceInputBtn.setVisibility(GONE);
        faceBtn.setVisibility(GONE);
        moreGroupsView.setVisibility(GONE);
        // The text starts empty, so the more button shows and the send button does not, matching
        // what afterTextChanged does later.
        setSendButtonVisibility(GONE);
        setMoreButtonVisibility(VISIBLE);

        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed before the check, so text of only spaces counts as empty and
                // keeps the send button hidden.
                boolean empty = TextUtils.isEmpty(s.toString().trim());
                setSendButtonVisibility(empty ? GONE : VISIBLE);
                setMoreButtonVisibility(empty ? VISIBLE : GONE);
            }
        });
        messageInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                moreGroupsView.setVisibility(GONE);
                if (chatInputHandler != null) {
                    chatInputHandler.onInputAreaClick();
                }
            }
            // Returning false lets the text field still handle the touch itself, placing the
            // cursor and opening the keyboard.
            return false;
        });
        sendBtn.setOnClickListener(v -> {
            String text = messageInput.getText().toString();
            // Blank text is not sent. The untrimmed text is what goes out, so spaces around the
            // words are kept.
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            PsimMessageInfo msg = new PsimMessageInfo();
            msg.setMsgType(PsimMessageInfo.MSG_TYPE_TEXT);
            msg.setSelf(true);
            msg.setExtra(text);
            // Time in seconds, not milliseconds.
            msg.setMsgTime(System.currentTimeMillis() / 1000);
            if (messageHandler != null) {
                messageHandler.sendMessage(msg);
            }
            // Clearing the text fires afterTextChanged, which hides the send button and shows the
            // more button again.
            messageInput.setText("");
        });
        moreBtn.setOnClickListener(v -> togglePanel(getMorePanel()));
        faceBtn.setOnClickListener(v -> togglePanel(getFacePanel()));
    }

    private void togglePanel(View panel) {
        ViewGroup group = (ViewGroup) moreGroupsView;
        // Tapping the button of the panel already showing closes it. Tapping the other panel's
        // button swaps the panels instead.
        if (moreGroupsView.getVisibility() == VISIBLE && panel.getParent() == group) {
            moreGroupsView.setVisibility(GONE);
            return;
        }
        PsimSoftKeyBoardUtil.hideKeyBoard(messageInput);
        // Clearing the group first keeps only one panel in it and detaches the previous panel, so
        // either can be added again later.
        group.removeAllViews();
        group.addView(panel);
        moreGroupsView.setVisibility(VISIBLE);
        if (chatInputHandler != null) {
            chatInputHandler.onInputAreaClick();
        }
    }

    private View getMorePanel() {
        if (morePanel != null) {
            return morePanel;
        }
        // Fills moreActionUnits, the entries the loop below turns into items.
        buildMoreActionList();
        // 12 dp in pixels; at density 2.0 this is 24 px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        morePanel = new LinearLayout(getContext());
        morePanel.setOrientation(HORIZONTAL);
        morePanel.setPadding(pad, pad, pad, pad);
        for (PsimInputMoreActionUnit unit : moreActionUnits) {
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setText(unit.getTitleId());
            item.setCompoundDrawablesWithIntrinsicBounds(0, unit.getIconResId(), 0, 0);
            item.setCompoundDrawablePadding(pad / 2);
            item.setOnClickListener(v -> {
                // The panel closes before the entry's own action runs.
                moreGroupsView.setVisibility(GONE);
                unit.getOnClickListener().onClick(v);
            });
            morePanel.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Empty cells keep four entries per row, so one or two entries do not stretch.
        for (int i = moreActionUnits.size(); i < 4; i++) {
            // With two entries, i takes the values 2 and 3 and adds two spacers, so each entry
            // gets a quarter of the row. With four or more entries no spacers are added.
            morePanel.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 0, 1));
        }
        return morePanel;
    }

    private View getFacePanel() {
        if (facePanel == null) {
            facePanel = new GridView(getContext());
            // Eight emoji per row in a panel 180 dp high.
            facePanel.setNumColumns(8);
            facePanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (180 * getResources().getDisplayMetrics().density)));
            // The same list feeds the adapter and the click handler, so a position always matches
            // the emoji that was shown.
            List<String> items = emojiList != null ? emojiList : new ArrayList<>();
            facePanel.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_chat_face_psim, items));
            facePanel.setOnItemClickListener((parent, view, position, id) -> {
                // getSelectionStart gives -1 when the field has no cursor, so the emoji then goes
                // at the start. A selected range is not replaced; the emoji is inserted before it.
                int start = Math.max(messageInput.getSelectionStart(), 0);
                messageInput.getText().insert(start, items.get(position));
            });
        }
        return facePanel;
    }

    @Override
    protected void onAlbumAction() {
        // Album and camera send the same empty image message. The screen's image listener supplies
        // the picture afterwards.
        sendImageMessage();
    }

    @Override
    protected void onCameraAction() {
        sendImageMessage();
    }

    /**
     * The message has no path and no text. It carries only the image type, the sender flag and the
     * time.
     */
    private void sendImageMessage() {
        PsimMessageInfo msg = new PsimMessageInfo();
        msg.setMsgType(PsimMessageInfo.MSG_TYPE_IMAGE);
        msg.setSelf(true);
        msg.setMsgTime(System.currentTimeMillis() / 1000);
        if (messageHandler != null) {
            messageHandler.sendMessage(msg);
        }
    }
}
