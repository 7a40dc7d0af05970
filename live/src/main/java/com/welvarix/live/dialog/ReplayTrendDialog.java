/*
 * onCreateView builds the input row from the arguments Bundle and from the fields set by the
 * constructor and setters, and onStart pins the window to the bottom at full width. sendMessage
 * derives the root comment, the target comment, the target user and the trend id from momentid,
 * chose_momentDetail and re_momentDetail, then calls HttpUtils.setMomentComment. The sending flag
 * blocks a second send until that call answers. Outside onCreateView, each method that touches
 * etInput first checks it for null, which covers the time after onDestroyView.
 */
package com.welvarix.live.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvarix.live.R;
import com.welvarix.live.interfaces.OnFaceClickListener;
import com.welvarix.live.model.entity.MomentDetail;
import com.welvarix.live.ui.act.ReplayTrendActivity;
import com.welvarix.live.ui.act.UserTrendsActivity;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.ToastUtils;

/**
 * The input bar for a reply under a trend comment. The reply goes to the comment chosen
 * ("chose_momentDetail") or, when "re_momentDetail" is given, to that reply under it; with
 * neither it is a comment on the trend itself. Send
 * (here or on the host's face panel) posts it to the server; the reply the server returns goes
 * to the send listener. Opened with "videoOpenFace", it shows the host's face panel under the
 * input row; faces picked there are typed into the input.
 */
public class ReplayTrendDialog extends DialogFragment implements OnFaceClickListener {

    public interface OnComentSendListener {
        void onSendSucess(MomentDetail moment);
    }

    /**
     * Set only by the one-argument constructor, for which the ValidFragment lint is suppressed. A
     * fragment rebuilt by the system through the empty constructor keeps null here, and
     * sendMessage then falls back to the chosen comment's trend id.
     */
    private String momentid;
    private MomentDetail chose_momentDetail;
    private MomentDetail re_momentDetail;
    private OnComentSendListener onComentSendListener;
    private EditText etInput;
    /**
     * True from the request until its success or error callback.
     */
    private boolean sending;

    public ReplayTrendDialog() {
    }

    @SuppressLint("ValidFragment")
    public ReplayTrendDialog(String momentid) {
        this.momentid = momentid;
    }

    public void setChose_momentDetail(MomentDetail chose_momentDetail) {
        this.chose_momentDetail = chose_momentDetail;
    }

    public void setOnComentSendListener(OnComentSendListener onComentSendListener) {
        this.onComentSendListener = onComentSendListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_replay_trend, container, false);
        etInput = view.findViewById(R.id.et_input);
        view.findViewById(R.id.tv_send).setOnClickListener(v -> sendMessage());
        Bundle args = getArguments();
        if (args != null) {
            // A chosen comment in the arguments overrides one given to setChose_momentDetail; if
            // there is none there, the setter's value stays.
            if (args.getSerializable("chose_momentDetail") != null) {
                chose_momentDetail = (MomentDetail) args.getSerializable("chose_momentDetail");
            }
            // Only the arguments can supply this, so it stays null when there are no arguments.
            re_momentDetail = (MomentDetail) args.getSerializable("re_momentDetail");
            // The face panel comes from the host activity: a ReplayTrendActivity, or otherwise the
            // host cast to UserTrendsActivity. The panel is appended to the root view after the
            // input row.
            if (args.getBoolean("videoOpenFace", false)) {
                ((ViewGroup) view).addView(getActivity() instanceof ReplayTrendActivity
                        ? ((ReplayTrendActivity) getActivity()).initFaceView() : ((UserTrendsActivity) getActivity()).initFaceView());
            }
        }
        // The hint names the user being answered, using the same target choice that sendMessage
        // makes.
        MomentDetail target = re_momentDetail != null ? re_momentDetail : chose_momentDetail;
        if (target != null && target.getUser() != null) {
            etInput.setHint("回复 " + target.getUser().getNick_name());
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        // With the face panel open the keyboard stays down; otherwise each onStart focuses the
        // input and asks for the keyboard.
        boolean openFace = getArguments() != null && getArguments().getBoolean("videoOpenFace", false);
        if (!openFace) {
            openInput();
        }
    }

    /**
     * Focuses the input and shows the keyboard.
     */
    public void openInput() {
        if (etInput == null) {
            return;
        }
        etInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a request the system may decline.
            imm.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Types the face's tag at the cursor.
     */
    public void onFaceClick(String tag, int position) {
        if (etInput == null || tag == null) {
            return;
        }
        Editable text = etInput.getText();
        // getSelectionStart() is -1 when there is no cursor, and the tag then goes at position 0.
        int start = Math.max(etInput.getSelectionStart(), 0);
        text.insert(start, tag);
    }

    /**
     * Deletes the character (or surrogate pair) before the cursor.
     */
    public void onFaceDeleteClick() {
        if (etInput == null) {
            return;
        }
        Editable text = etInput.getText();
        int end = etInput.getSelectionStart();
        // Nothing before the cursor, or no cursor at all (-1), leaves nothing to delete.
        if (end <= 0) {
            return;
        }
        int start = end - 1;
        // For example, with a surrogate pair at 3 and 4 and the cursor at 5, start moves from 4 to
        // 3, so both chars are deleted together.
        if (start > 0 && Character.isLowSurrogate(text.charAt(start)) && Character.isHighSurrogate(text.charAt(start - 1))) {
            start--;
        }
        text.delete(start, end);
    }

    /**
     * Posts the typed reply; empty text is not sent.
     */
    public void sendMessage() {
        if (etInput == null || sending) {
            return;
        }
        String content = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showT("请输入内容");
            return;
        }
        // Without a chosen comment the text is a comment on the trend itself ("0" root and
        // target).
        MomentDetail target = re_momentDetail != null ? re_momentDetail : chose_momentDetail;
        // When replying to reply R under comment C, rootid is C's id, while tocommentid and touid
        // come from R. When only C is chosen, all three come from C.
        String rootid = chose_momentDetail == null ? "0" : chose_momentDetail.getId();
        String tocommentid = target == null ? "0" : target.getId();
        String touid = target == null || target.getUser() == null ? "" : target.getUser().getId();
        // momentid wins when set. If neither it nor a chosen comment gives an id, nothing is sent
        // and sending stays false.
        String id = momentid != null ? momentid : chose_momentDetail == null ? "" : chose_momentDetail.getMomentid();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Set before the request, so taps made while it runs are ignored.
        sending = true;
        HttpUtils.getInstance().setMomentComment(id, content, rootid, tocommentid, touid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Cleared first, so a rejected answer still allows another send.
                sending = false;
                JSONObject jsonObject = HttpUtils.getInstance().check(response);
                // A failed check or status keeps the text in the input and tells the listener
                // nothing.
                if (jsonObject != null && HttpUtils.getInstance().swtichStatus(jsonObject)) {
                    if (etInput != null) {
                        etInput.setText("");
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data != null && onComentSendListener != null) {
                        // The data object is serialised again and parsed as a MomentDetail for the
                        // listener.
                        onComentSendListener.onSendSucess(JSON.parseObject(data.toJSONString(), MomentDetail.class));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                sending = false;
                // The typed text is kept so it can be sent again.
                ToastUtils.showT("发送失败");
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cleared so late network callbacks and face clicks find null and skip the destroyed view.
        etInput = null;
        super.onDestroyView();
    }
}
