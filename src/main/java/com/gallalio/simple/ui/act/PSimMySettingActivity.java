/*
 * An activity for editing the signed-in user's profile: avatar, nickname, signature and age.
 * Fields are filled from the cached user record in PsimUserInstance, and an avatar picked in the
 * gallery is only shown locally until Save is tapped. Save shows progress and then takes one of
 * two routes. With a new picture, it fetches temporary storage keys, uploads the image and waits
 * for the upload-finish listener. Without one, it goes straight to save, which posts all fields to
 * editUserInfo and announces success on the EventBus.
 */
package com.gallalio.simple.ui.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.common.tools.PermissionUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBase2Activity;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.dialog.PSimCommonDialog;
import com.gallalio.simple.dialog.PSimRegistSucDialog;
import com.gallalio.simple.eventbus.PSimUpdateUserInfo;
import com.gallalio.simple.model.entity.PSimProfile;
import com.gallalio.simple.model.entity.PSimQCloudData;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.util.PsimWordUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PSimMySettingActivity extends PSimBase2Activity implements View.OnClickListener {

    /**
     * Shows either the stored avatar URL or the freshly cropped local file.
     */
    private CircleImageView civ_avatar;
    private EditText etNickname;
    private EditText tvQianming;
    private EditText tvAge;
    private RequestOptions options;
    /**
     * Local path of the cropped picture. It stays empty until a gallery pick succeeds, and onClick
     * uses it to decide whether an upload must come before the profile save.
     */
    private String temp_pic="";
    /**
     * Remote avatar URL set by the upload-finish listener. It stays empty when no upload happened,
     * and save then falls back to the stored avatar.
     */
    private String temp_pic_web="";
    /**
     * Kept in a field so the delayed dismiss in save and onDestroy can both close it.
     */
    private PSimRegistSucDialog registSucDialog;
    /**
     * Kept in a field so onDestroy can dismiss it if it is still showing.
     */
    private PSimCommonDialog commonDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.my_setting_activty_psim;
    }

    @Override
    protected void initView2() {
        // A placeholder image is used while the stored avatar loads. initView applies these
        // options, so they must be built before onCreate reaches initView.
        options= new RequestOptions()
                .placeholder(R.mipmap.moren_psim)
                .centerCrop();
    }

    /**
     * Binds the views, fills them from the cached user, registers click handlers and wires the
     * upload-finish listener that continues the save chain.
     */
    private void initView()
    {

        ImageView iv3=findViewById(R.id.iv_3);
        ImageView ivAccount=findViewById(R.id.iv_account);
        civ_avatar=findViewById(R.id.civ_avatar);
        etNickname=findViewById(R.id.tv_nickname);
        tvQianming=findViewById(R.id.tv_qianming);
       TextView tvPhone=findViewById(R.id.tv_phone);
        tvAge=findViewById(R.id.tv_age);
        TextView tvAccount=findViewById(R.id.tv_account);

        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty text leaves the current filter in place.
                if(s.toString().length()>0)
                {
                    // The cap is recomputed on every change from the current text. For example, a
                    // 5-character text gets a LengthFilter of 5 plus the allowance
                    // PSimUtils.getEditLength returns for the 20 limit.
                    int editLength= PSimUtils.getEditLength(s.toString(),20);
                    etNickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(s.toString().length()+editLength){}});
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        PSimUserRegist userRegist=PsimUserInstance.getInstance().getUserinfo();
        if(userRegist!=null)
        {
            if(!TextUtils.isEmpty(userRegist.getNick_name()))
            {
                // The stored nickname goes through the same 20 limit as typed input.
                etNickname.setText(PSimUtils.getInputText(userRegist.getNick_name(),20));
            }
            if(!TextUtils.isEmpty(userRegist.getAvatar()))
            {
                // thumb is not declared here, so it comes from the base activity; it is set to the
                // current avatar URL.
                thumb=userRegist.getAvatar();
                Glide.with(this).applyDefaultRequestOptions(options).load(thumb).into(civ_avatar);
            }
            // The phone row is clickable only when no account is bound. Once bound, it shows the
            // account and hides its arrow icon.
            if(TextUtils.isEmpty(userRegist.getAccount())) {
                tvPhone.setOnClickListener(this);
            }
            else
            {
                tvPhone.setText(userRegist.getAccount());
                iv3.setVisibility(View.GONE);
            }
            PSimProfile profile=userRegist.getProfile();
            if(profile!=null)
            {
                if(!TextUtils.isEmpty(profile.getSignature()))
                {
                    // The stored signature is passed through PSimUtils.getInputText with a limit
                    // of 100.
                    tvQianming.setText(PSimUtils.getInputText(profile.getSignature(),100));
                }
                if(!TextUtils.isEmpty(profile.getAge()))
                {
                    tvAge.setText(profile.getAge());
                }
                if(!TextUtils.isEmpty(profile.getUid())) {
                    tvAccount.setText(profile.getUid());
                    ivAccount.setVisibility(View.GONE);
                }
            }

        }
        civ_avatar.setOnClickListener(this);
        // tv_other is the title-bar button that onCreate turns into Save.
        tv_other.setOnClickListener(this);
        tvQianming.setOnClickListener(this);

        // Runs after an avatar upload. An empty URL falls back to the avatar already on the user
        // record, so the profile save still goes ahead.
        setOnUploadFinshListener(url -> {
            temp_pic_web=url;
            if(TextUtils.isEmpty(url))
            {
                temp_pic_web=PsimUserInstance.getInstance().getUserinfo().getAvatar();

            }
            saveType();

        });

    }

    /**
     * Asks for storage permission and then opens a single-image gallery pick with square-ratio
     * cropping and compression. The result returns through onActivityResult with request code 188.
     * A denial does nothing.
     */
    private void openPicChoose()
    {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        String content = getString(R.string.app_name)+"请求存储权限用于更新头像：\n1.读取相册图片";
        PermissionUtils.checkPermission(true,content, new PermissionUtils.CheckCallBack() {
            @Override
            public void onAgreen() {
                PictureSelector.create(PSimMySettingActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .imageFormat(".png")
                        .enableCrop(true)
                        .compress(true)
                        .minimumCompressSize(1024)
                        .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .freeStyleCropEnabled(true)
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .forResult(188);
            }

            @Override
            public void onDenied(boolean show) {

            }
        }, permissions);


    }
    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so a cancelled pick keeps any earlier temp_pic.
        if(resultCode==RESULT_OK)
        {
            switch (requestCode)
            {
                case 188:

                    // The crop output path (getCutPath) is used rather than the original file, and
                    // only the first entry is kept because selection mode is single.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> list_path=new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        String currntPath=selectList.get(i).getCutPath();
                        list_path.add(currntPath);

                    }
                    temp_pic=list_path.get(0);
                    // Only a local preview. Nothing is uploaded until Save is tapped.
                    Glide.with(this)
                            .applyDefaultRequestOptions(new RequestOptions()
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .load(temp_pic)
                            .into(civ_avatar);
                    break;
                case 1007:
                    // Code 1007 is the result from PSimSetSignActivity, which returns the edited
                    // signature under the "sign" extra.
                    String sign=data.getStringExtra("sign");
                    tvQianming.setText(sign);
                    break;


            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.civ_avatar:
                openPicChoose();
                break;
            case R.id.tv_qianming:
                // The current stored signature is passed in as the starting value, or null when
                // there is no profile.
                PSimProfile signProfile=PsimUserInstance.getInstance().getUserinfo().getProfile();
                startActivityForResult(new Intent(this,PSimSetSignActivity.class)
                        .putExtra("sign", signProfile!=null?signProfile.getSignature():null),1007);
                break;
            case R.id.tv_other:
                // The progress shown here is hidden by save's response, or by uploadAvatar's key
                // request when that fails.
                popPsimProgress();
                // A picked picture must be uploaded first. Its listener then calls saveType, so
                // the profile save never runs before the new URL is known.
                if(!TextUtils.isEmpty(temp_pic))
                {
                    uploadAvatar(temp_pic);
                }
                else
                {
                    // No new picture: temp_pic_web is still empty here unless an earlier upload
                    // set it, so save sends the stored avatar.
                    saveType();
                }

                break;
            case R.id.tv_phone:
                startActivity(new Intent(context,PSimBindPhoneActivity.class));
                break;
        }
    }

    /**
     * Storage permission is checked again because the file is read here. cosPath is the cropped
     * copy of the picked file that the temp keys are requested for and the one passed to the upload.
     */
    private void uploadAvatar(final String path) {

        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        String content = getString(R.string.app_name)+"请求存储权限用于更新头像：\n1.读取相册图片";
        PermissionUtils.checkPermission(true,content, new PermissionUtils.CheckCallBack() {
            @Override
            public void onAgreen() {
                File file=new File(path);
               // The cache copy path keeps the source file name. For example, /sdcard/crop/a1.png
               // becomes <cacheDir>/temp/a1.png.
               String cosPath= PsimApp.getContextInstance().getCacheDir().getPath()+"/temp/"+file.getName();
                PsimHttpUtils.getInstance().getTempKeysForCos(path, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Drops the response if the screen is closing, so no upload starts on a
                        // dead activity.
                        if(isDestroyed()||isFinishing() ){
                            return;
                        }
                        JSONObject jsonObject= PsimHttpUtils.getInstance().check(response);
                        if(PsimHttpUtils.getInstance().swtichStatus(jsonObject)) {
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            if (jsonData != null) {
                                PSimQCloudData dtos = JSON.toJavaObject(jsonData, PSimQCloudData.class);

                                // Hands the keys and cached path to the base-class uploader. Its
                                // finish callback is the listener registered in initView.
                                upLoadPsimImage(dtos, cosPath,true);
                                return;
                            }
                        }
                        // Reached on any bad status or missing data, so the spinner does not stay
                        // up when no upload starts.
                        hidePsimProgress();
                    }
                },cosPath,300,300);
            }

            @Override
            public void onDenied(boolean show) {

            }
        }, permissions);

    }


    private void saveType()
    {
            save(temp_pic_web);
    }

    private void save(String url)
    {
        // Falls back to the avatar already stored, so editUserInfo always receives the current
        // picture when no new one was uploaded.
        if(TextUtils.isEmpty(url))
        {
            url=PsimUserInstance.getInstance().getUserinfo().getAvatar();

        }
        // The nickname, signature and age are read at send time, so edits made while an upload was
        // running are included.
        String nickName=etNickname.getText().toString();

        String qm=tvQianming.getText().toString();
        String age=tvAge.getText().toString();
        PsimHttpUtils.getInstance().editUserInfo(url, nickName, qm, age, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(isDestroyed()||isFinishing() ){
                    return;
                }
                // The raw body is parsed directly here rather than through PsimHttpUtils.check as
                // in uploadAvatar.
                JSONObject jsonObject= JSON.parseObject(response.body());
                hidePsimProgress();
                // A status of "0" means success.
                if (TextUtils.equals(jsonObject.getString("status"), "0")) {
                    registSucDialog = new PSimRegistSucDialog();
                    registSucDialog.setTitle("保存成功");
                    registSucDialog.show(getSupportFragmentManager(), "registSucDialog");

                    // Closes the success dialog after 2000 ms if it is still attached. The null
                    // check covers the case where onDestroy already dismissed it.
                    rootView.postDelayed(() -> {
                        if (registSucDialog != null && registSucDialog.isAdded()) {
                            registSucDialog.dismissAllowingStateLoss();
                            registSucDialog = null;
                        }
                    }, 2000);
                    // Tells other screens to reload the user info.
                    EventBus.getDefault().post(new PSimUpdateUserInfo());
                } else {

                    if(!TextUtils.isEmpty(jsonObject.getString("msg"))) {
                        String msg=jsonObject.getString("msg");
                        // Server messages that contain the marker text are shown in a dialog that
                        // needs confirming. Any other message is shown briefly as a toast.
                        if(!TextUtils.isEmpty(msg)&&msg.contains("敏感")) {
                            commonDialog = new PSimCommonDialog.Builder().setTitle(msg).setConfirmBtn("知道了", null).build();
                            commonDialog.setFillWidth(true);
                            commonDialog.show(getSupportFragmentManager());
                        } else {
                           PsimToastUtils.showT(msg);
                        }
                    }
                }


            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tv_other, set up below, is the title-bar action whose click starts the save in onClick.
        setBasePsimTitle(PsimWordUtil.getString(R.string.Edit_User_Info));
        tv_other.setText(PsimWordUtil.getString(R.string.Save));
        tv_other.setTextColor(getResources().getColor(R.color.theme_bg));
        tv_other.setVisibility(View.VISIBLE);
        // Runs after super.onCreate, so the base activity has built the layout and applied the
        // options from initView2 before the fields are bound.
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancels both requests by tag so their callbacks cannot touch views after this screen is
        // gone.
        PsimHttpUtils.getInstance().cancelByTag("getTempKeysForCos");
        PsimHttpUtils.getInstance().cancelByTag("editUserInfo");
        // Dismisses with state loss allowed because the activity may already have saved its state.
        if(registSucDialog!=null&&registSucDialog.isAdded())
        {
            registSucDialog.dismissAllowingStateLoss();
            registSucDialog=null;
        }
        if(commonDialog!=null&&commonDialog.isShowing())
        {
            commonDialog.dismissAllowingStateLoss();
            commonDialog=null;
        }
        super.onDestroy();
    }
}
