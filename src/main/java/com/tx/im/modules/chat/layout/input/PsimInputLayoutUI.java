/*
 * Abstract base for the chat input bar, a LinearLayout that inflates its own layout and binds the
 * shared buttons and the emoji text field into protected fields, then hands over to the subclass
 * through initChildViews. Subclasses supply the album and camera handlers, which
 * buildMoreActionList wires into the list of entries for the "more" panel, followed by any custom
 * entries. The visibility helpers and disableAudioInput keep the view state in step with the
 * sendOnlyMode and audioInputDisabled flags.
 */
package com.tx.im.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiEditText;
import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tim.uikit.R;
import com.tx.im.modules.chat.interfaces.PsimIInputLayout;
import com.tx.im.modules.chat.layout.inputmore.PsimInputMoreActionUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 :输入框布局 <br>
 * -
 */
abstract class PsimInputLayoutUI extends LinearLayout implements PsimIInputLayout {

    private static String TAG = "PsimInputLayoutUI";

    protected FragmentActivity activity;
    protected View moreGroupsView;
    protected ImageView voiceInputSwitch;
    protected Button voiceInputBtn;
    protected ImageView faceBtn;
    protected ImageView moreBtn;
    protected Button sendBtn;
    protected EmojiEditText messageInput;
    /**
     * When true, the send button is forced visible and requests to change the more button's
     * visibility are ignored.
     */
    protected boolean sendOnlyMode;
    protected Object attachedData;
    protected boolean audioInputDisabled;
    /**
     * When true, buildMoreActionList leaves the camera entry out, just as mSendPhotoDisable leaves
     * the album entry out.
     */
    private boolean mCaptureDisable;
    private boolean mSendPhotoDisable;
    // 更多Action面板。
    protected List<PsimInputMoreActionUnit> moreActionUnits = new ArrayList<>();
    // 自定义Action列表。
    protected List<PsimInputMoreActionUnit> customActionUnits = new ArrayList<>();

    /**
     * Every constructor ends in initViews, so the layout is inflated and bound the same way
     * whether the view is built in code or from XML.
     */
    public PsimInputLayoutUI(Context context) {
        super(context);
        initViews();
    }

    public PsimInputLayoutUI(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PsimInputLayoutUI(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The cast requires the view's context to be a FragmentActivity, otherwise construction
        // throws ClassCastException; the activity field is assigned inside the inflate call,
        // before any child is bound.
        View.inflate(activity = (FragmentActivity) getContext(), R.layout.chat_input_layout_psim, this);

        moreGroupsView  = findViewById(R.id.more_groups);
        voiceInputBtn = findViewById(R.id.chat_voice_input);
        voiceInputSwitch = findViewById(R.id.voice_input_switch);
        faceBtn = findViewById(R.id.face_btn);
        moreBtn = findViewById(R.id.more_btn);
        sendBtn = findViewById(R.id.send_btn);
        messageInput = findViewById(R.id.chat_message_input);

        // This runs from the base constructor, so it executes before a subclass's field
        // initializers; values it assigns to subclass fields that have initializers are
        // overwritten when the subclass constructor continues.
        initChildViews();
    }

    protected abstract void initChildViews();



    protected void buildMoreActionList() {
        // The list is rebuilt from scratch, so calling this again does not duplicate entries.
        moreActionUnits.clear();
        PsimInputMoreActionUnit unit = new PsimInputMoreActionUnit(); // add album
        // The order is album, camera, then custom units; with both flags false and two custom
        // units the panel gets four entries.
        if (!mSendPhotoDisable) {
            unit.setIconResId(R.mipmap.ic_album_act_psim);
            unit.setTitleId(R.string.pic);
            unit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAlbumAction();
                }
            });
            moreActionUnits.add(unit);
        }
        if (!mCaptureDisable) {
            unit = new PsimInputMoreActionUnit(); // add camera
            unit.setIconResId(R.mipmap.ic_camera_act_psim);
            unit.setTitleId(R.string.photo);
            unit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCameraAction();
                }
            });
            moreActionUnits.add(unit);
        }
        // Custom units are appended as they stand, so clearCustomActionList takes effect only on
        // the next rebuild.
        moreActionUnits.addAll(customActionUnits);
    }

    protected abstract void onAlbumAction();

    protected abstract void onCameraAction();

    protected void setMoreButtonVisibility(int visibility) {
        // In send-only mode the more button keeps whatever visibility it already has.
        if (sendOnlyMode) {
            return;
        }
        moreBtn.setVisibility(visibility);
    }

    public void clearCustomActionList(){
        customActionUnits.clear();
    }

    protected void setSendButtonVisibility(int visibility) {
        // The argument is ignored in send-only mode, so the send button cannot be hidden there.
        if (sendOnlyMode) {
            sendBtn.setVisibility(View.VISIBLE);
        } else {
            sendBtn.setVisibility(visibility);
        }
    }

    @Override
    public void disableAudioInput(boolean disable) {
        // The flag is stored before the switch is shown or hidden, so other code can read it.
        audioInputDisabled = disable;
        if (disable) {
            voiceInputSwitch.setVisibility(GONE);
        } else {
            voiceInputSwitch.setVisibility(VISIBLE);
        }
    }

    @Override
    public EditText getInputText() {
        return messageInput;
    }

}
