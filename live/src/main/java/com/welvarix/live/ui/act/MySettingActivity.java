/*
 * Fills the form from the cached signed-in user, lets the user change nickname, signature and age,
 * and sends them back in one edit request. onCreate sets the title bar, with Save on its right,
 * and calls initViews, which reads the cached user once. The signature field is not typed into: a
 * tap opens SetSignActivity, and onActivityResult writes that screen's result into the field.
 * save() reads the fields, fills the rest of the request from the cached profile, and on the
 * server's status "0" posts UpdateUserInfo and closes; other answers show their message.
 */
package com.welvarix.live.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvarix.live.R;
import com.welvarix.live.base.OthrBase2Activity;
import com.welvarix.live.dialog.CommonDialog;
import com.welvarix.live.eventbus.UpdateUserInfo;
import com.welvarix.live.model.entity.Profile;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.util.WordUtil;

import org.greenrobot.eventbus.EventBus;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Edits the user's profile: avatar (shown), nickname (at most 20 characters), signature (edited
 * on its own screen), age; shows the phone (a user without one is sent to bind it) and the id.
 * Save (the title bar's right-hand button) sends them with the profile's other fields unchanged;
 * a refused text (sensitive words) is shown in a dialog, and a saved profile is reloaded
 * everywhere.
 */
public class MySettingActivity extends OthrBase2Activity implements View.OnClickListener {

    /**
     * Request code that ties the SetSignActivity result back to the signature field.
     */
    private static final int REQUEST_SIGN = 1007;

    private EditText etNickname;
    private EditText tvQianming;
    private EditText tvAge;
    /**
     * Kept so onDestroy can dismiss a dialog that is still showing.
     */
    private CommonDialog commonDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.my_setting_activty;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(WordUtil.getString(R.string.Edit_User_Info));
        setOther(WordUtil.getString(R.string.Save));
        hideOther(false);
        findViewById(R.id.tv_other).setOnClickListener(this);
        initViews();
    }

    private void initViews() {
        ImageView iv3 = findViewById(R.id.iv_3);
        ImageView ivAccount = findViewById(R.id.iv_account);
        CircleImageView civAvatar = findViewById(R.id.civ_avatar);
        etNickname = findViewById(R.id.tv_nickname);
        tvQianming = findViewById(R.id.tv_qianming);
        TextView tvPhone = findViewById(R.id.tv_phone);
        tvAge = findViewById(R.id.tv_age);
        TextView tvAccount = findViewById(R.id.tv_account);
        // Not focusable, so a tap reaches onClick instead of opening the keyboard.
        tvQianming.setFocusable(false);
        tvQianming.setOnClickListener(this);

        UserRegist userRegist = MyUserInstance.getInstance().getUserinfo();
        // With no cached user the fields stay empty and the phone row gets no click listener.
        if (userRegist == null) {
            return;
        }
        if (!TextUtils.isEmpty(userRegist.getNick_name())) {
            // The nickname is shown cut to its first 20 characters, and save() sends whatever the
            // field holds.
            etNickname.setText(limit(userRegist.getNick_name(), 20));
        }
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.moren).centerCrop())
                .load(userRegist.getAvatar()).into(civAvatar);
        // Without a bound phone, tapping the phone row opens BindPhoneActivity; with one, the row
        // shows the number and iv_3 is hidden.
        if (TextUtils.isEmpty(userRegist.getAccount())) {
            tvPhone.setOnClickListener(this);
        } else {
            tvPhone.setText(userRegist.getAccount());
            iv3.setVisibility(View.GONE);
        }
        Profile profile = userRegist.getProfile();
        if (profile != null) {
            if (!TextUtils.isEmpty(profile.getSignature())) {
                tvQianming.setText(limit(profile.getSignature(), 100));
            }
            if (!TextUtils.isEmpty(profile.getAge())) {
                tvAge.setText(profile.getAge());
            }
            if (!TextUtils.isEmpty(profile.getUid())) {
                tvAccount.setText(profile.getUid());
                ivAccount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cuts text to its first max characters: limit("abcdef", 3) gives "abc", and shorter text
     * comes back as is. text must not be null; both callers check that it is non-empty first.
     */
    private static String limit(String text, int max) {
        return text.length() > max ? text.substring(0, max) : text;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_qianming:
                // Hands the current saved signature to the signature editor, or an empty string
                // when there is no profile.
                Profile profile = MyUserInstance.getInstance().getUserinfo().getProfile();
                startActivityForResult(new Intent(this, SetSignActivity.class)
                        .putExtra("sign", profile == null ? "" : profile.getSignature()), REQUEST_SIGN);
                break;
            case R.id.tv_phone:
                startActivity(new Intent(this, BindPhoneActivity.class));
                break;
            case R.id.tv_other:
                // Guards Save against a quick double tap sending two edit requests.
                if (!isFastClick()) {
                    save();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to this screen's own request, with data, updates the field; a
        // cancelled edit keeps the old text.
        if (requestCode == REQUEST_SIGN && resultCode == RESULT_OK && data != null) {
            tvQianming.setText(data.getStringExtra("sign"));
        }
    }

    private void save() {
        String nickName = etNickname.getText().toString().trim();
        // The nickname is trimmed first, so one made only of spaces counts as empty and nothing is
        // sent.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showT("昵称不能为空");
            return;
        }
        UserRegist user = MyUserInstance.getInstance().getUserinfo();
        // A missing profile is replaced by an empty one so its getters can supply the fields this
        // screen does not edit; the avatar sent is the cached one.
        Profile p = user.getProfile() == null ? new Profile() : user.getProfile();
        HttpUtils.getInstance().editUserInfo(user.getAvatar(), nickName, tvQianming.getText().toString(), p.getGender(),
                p.getHeight(), p.getWeight(), p.getConstellation(), p.getCity(), tvAge.getText().toString(), p.getCareer(), "",
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject != null && TextUtils.equals(jsonObject.getString("status"), "0")) {
                            ToastUtils.showT("保存成功");
                            EventBus.getDefault().post(new UpdateUserInfo());
                            finish();
                        } else if (jsonObject != null && !TextUtils.isEmpty(jsonObject.getString("msg"))) {
                            String msg = jsonObject.getString("msg");
                            // A message mentioning sensitive words (敏感) goes into a dialog that
                            // stays until dismissed, and any other message is a toast; an answer
                            // with neither status "0" nor a message shows nothing.
                            if (msg.contains("敏感")) {
                                commonDialog = new CommonDialog.Builder().setTitle(msg).setConfirmBtn("知道了", null).build();
                                commonDialog.show(getSupportFragmentManager());
                            } else {
                                ToastUtils.showT(msg);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // dismissAllowingStateLoss lets the dialog close even after the activity's state has been
        // saved, where a plain dismiss would throw.
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }
}
