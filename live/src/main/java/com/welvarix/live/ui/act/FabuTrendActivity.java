/*
 * Screen for composing and publishing a moment that is text only, a set of up to nine photos, or
 * one video, depending on the "FLAG" intent extra. On start it fetches temporary COS keys through
 * the presenter, and setTempKeysForCos keeps the resulting upload service. Photos come from
 * PictureSelector (cropped) and the nine-photo grid, while a video comes from PictureSelector and
 * is shown in a VideoView sized by its thumbnail's shape. Text moments are published directly.
 * Photo and video moments go through FaBuUtils, and starPush sends the collected urls, blur urls,
 * price and display type to the presenter.
 */
package com.welvarix.live.ui.act;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.LivePushContrat;
import com.welvarix.live.model.entity.QCloudData;
import com.welvarix.live.presenter.LivePushPresenter;
import com.welvarix.live.util.FaBuUtils;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.util.TxPicturePushUtils;
import com.welvarix.live.util.WordUtil;
import com.welvarix.live.widget.MyStandardVideoController;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nasinet.nasinet.utils.DipPxUtils;
import com.tencent.cos.xml.CosXmlService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Desc 发动态
 */
public class FabuTrendActivity extends BaseMvpActivity<LivePushPresenter> implements LivePushContrat.View, EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate, View.OnClickListener {

    /**
     * Request code shared by the PictureSelector photo pick and the EasyPermissions storage/camera
     * request, so one constant ties the permission retry to the picker result.
     */
    private static final int RC_CHOOSE_PHOTO = 1;

    /**
     * Request code for the grid's full-screen preview; its result replaces the grid contents.
     */
    private static final int RC_PHOTO_PREVIEW = 2;

    /**
     * Helper created in initView with this activity; the publish button hands photo and video
     * moments to it.
     */
    FaBuUtils pushUtils;
    /**
     * 发布动态flag 1:文字2:照片3:视频
     */
    String publishFlag = "1";
    /**
     * The title-bar "other" button, used as the publish button; clicks route to onClick.
     */
    @BindView(R.id.tv_other)
    TextView publishButton;
    @BindView(R.id.iv_plus)
    ImageView addVideoButton;
    /**
     * Holds the video player; shown once a picked video's thumbnail loads and hidden again on
     * delete.
     */
    @BindView(R.id.rl_video_into)
    RelativeLayout videoContainer;
    /**
     * Outer video area, visible only when publishFlag is "3".
     */
    @BindView(R.id.rL_video)
    RelativeLayout videoLayout;
    @BindView(R.id.et_title)
    EditText titleEdit;
    @BindView(R.id.video_player)
    VideoView videoPlayer;
    @BindView(R.id.iv_delete)
    ImageView deleteButton;
    @BindView(R.id.tv_title)
    TextView titleView;
    /**
     * Sortable grid of chosen photo paths, capped at nine items in initView.
     */
    @BindView(R.id.snpl_moment_add_photos)
    public BGASortableNinePhotoLayout mPhotosSnpl;
    /**
     * Comma-joined by getUrls into the image-url argument of every starPush case.
     */
    public ArrayList<String> urls = new ArrayList<>();
    /**
     * Joined into the blurred-url argument, used only by starPush cases 1, 2, 5 and 6.
     */
    public ArrayList<String> blur_urls = new ArrayList<>();
    /**
     * Sent as a string price by most starPush cases; cases 3 and 4 and text publishing send "0"
     * instead.
     */
    public int trend_price = 0;
    /**
     * Local path of the picked video, or empty when none is chosen or after delete; passed as the
     * video argument in starPush cases 7 and 8.
     */
    public String video_url = "";
    /**
     * Display-type code sent by starPush cases 1, 3, 5, 7 and 8.
     */
    public String single_display_type = "";

    public void setSingle_display_type(String single_display_type) {
        this.single_display_type = single_display_type;
    }

    /**
     * EasyPermissions calls this again once RC_CHOOSE_PHOTO permissions are granted, so the picker
     * opens without a second tap.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        if (mPhotosSnpl == null) {
            return;
        }

        // The grid already holds the nine-photo limit, so the picker is not opened.
        if (mPhotosSnpl.getData().size() >= 9) {
            ToastUtils.showT("最多只能选择9张图片");
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {

            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "TakePhoto");

            // Remaining capacity caps the picker, e.g. six photos in the grid allows three more.
            int count = 9 - mPhotosSnpl.getData().size();

            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .imageFormat(".png")
                    .maxSelectNum(count)
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)
                    .showCropGrid(true)
                    .forResult(RC_CHOOSE_PHOTO);
        } else {
            // Asks for storage and camera; the outcome comes back through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_trend;
    }

    @Override
    protected void initView() {
        // The presenter is created and attached here rather than injected, so it must exist before
        // the COS key request below.
        mPresenter = new LivePushPresenter();
        mPresenter.attachView(this);
        setTitle(WordUtil.getString(R.string.Pulish_Moment));
        setOther(WordUtil.getString(R.string.Publish));
        hideOther(false);
        setOtherTextColor(R.color.white);
        titleView.getPaint().setFakeBoldText(true);
        setOtherBackRound(R.drawable.shape_corner_blue2);
        setOtherLayout(50, 25);
        // 设置拖拽排序控件的代理
        mPhotosSnpl.setMaxItemCount(9);
        mPhotosSnpl.setDelegate(this);
        // Without the extra, publishFlag keeps its default "1" (text only).
        if (getIntent().getStringExtra("FLAG") != null) {
            publishFlag = getIntent().getStringExtra("FLAG");
        }

        pushUtils = new FaBuUtils(this);
        // Any flag other than "1", "2" or "3" leaves both media areas at their layout defaults.
        switch (publishFlag) {
            case "1"://文字
                mPhotosSnpl.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                break;
            case "2"://图片
                mPhotosSnpl.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);
                break;
            case "3"://视频
                mPhotosSnpl.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                break;
        }
        //获取Cos临时秘钥
        mPresenter.getTempKeysForCos(MyUserInstance.getInstance().getUserinfo().getId(), MyUserInstance.getInstance().getUserinfo().getToken());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo pick: cropping is enabled, so the cropped path of each item is appended to the
        // grid.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null) {
                return;
            }
            if (selectList.size() == 0) {
                return;
            }
            ArrayList<String> photos = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                photos.add(selectList.get(i).getCutPath());
            }
            mPhotosSnpl.addMoreData(photos);
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        } else if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 视频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // A path containing "content" is treated as a content Uri and resolved to a file path
            // through MediaStore; otherwise it is used as a file path.
            if (selectList.get(0).getPath().contains("content")) {
                video_url = getRealPathFromUri(Uri.parse(selectList.get(0).getPath()));
            } else {
                video_url = selectList.get(0).getPath();
            }
            // Glide decodes a still from the video; only when it is ready are the player and
            // container shown, sized and given the url, with the frame as the controller
            // thumbnail.
            Glide.with(FabuTrendActivity.this).load(video_url).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    addVideoButton.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.VISIBLE);
                    MyStandardVideoController controller = new MyStandardVideoController(FabuTrendActivity.this);
                    controller.getThumb().setImageDrawable(resource);
                    controller.getmFullScreenButton().setVisibility(View.GONE);
                    setViewInfo(resource, videoPlayer, videoContainer);
                    videoPlayer.setVideoController(controller);
                    videoPlayer.setScreenScale(5);
                    videoPlayer.setUsingSurfaceView(false);
                    videoPlayer.setUrl(video_url); //设置视频地址
                }
            });
        }
    }

    /**
     * Sizes player and container alike from the thumbnail's aspect: square 224x224 dp, landscape
     * 345x201 dp, portrait 224x300 dp. For example, a 1920x1080 frame has width > height and gets
     * 345x201. A zero dimension leaves the layout unchanged.
     */
    private void setViewInfo(Drawable resource, VideoView videoPlayer, RelativeLayout videoContainer) {
        int width = resource.getIntrinsicWidth();
        int height = resource.getIntrinsicHeight();
        if (width == 0 | height == 0) {
            return;
        }
        if (width == height) { //正方形
            Log.e("TAG", "正方形");
            videoPlayer.getLayoutParams().width = DipPxUtils.dip2px(this, 224);
            videoPlayer.getLayoutParams().height = DipPxUtils.dip2px(this, 224);
            videoContainer.getLayoutParams().width = DipPxUtils.dip2px(this, 224);
            videoContainer.getLayoutParams().height = DipPxUtils.dip2px(this, 224);

        } else if (width > height) { //长方形（横视频）
            Log.e("TAG", "长方形横");
            videoPlayer.getLayoutParams().width = DipPxUtils.dip2px(this, 345);
            videoPlayer.getLayoutParams().height = DipPxUtils.dip2px(this, 201);
            videoContainer.getLayoutParams().width = DipPxUtils.dip2px(this, 345);
            videoContainer.getLayoutParams().height = DipPxUtils.dip2px(this, 201);
        } else if (width < height) {//长方形（竖视频）
            Log.e("TAG", "长方形竖");
            videoPlayer.getLayoutParams().width = DipPxUtils.dip2px(this, 224);
            videoPlayer.getLayoutParams().height = DipPxUtils.dip2px(this, 300);
            videoContainer.getLayoutParams().width = DipPxUtils.dip2px(this, 224);
            videoContainer.getLayoutParams().height = DipPxUtils.dip2px(this, 300);
        }
    }

    /**
     * Classifies the same aspect as a code: "1" landscape, "2" portrait, "3" square, and "" when a
     * dimension is zero. For example, 720x1280 gives "2".
     */
    public String getViewInfo(Drawable resource) {
        int width = resource.getIntrinsicWidth();
        int height = resource.getIntrinsicHeight();
        if (width == 0 | height == 0) {
            return "";
        }
        if (width == height) { //正方形
            return "3";

        } else if (width > height) { //长方形（横视频）
            return "1";
        } else if (width < height) {//长方形（竖视频）
            return "2";
        }
        return "";
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removing here only changes the grid; urls is not touched.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The current grid list serves as both the preview set and the selected set, so the
        // preview starts with every photo checked.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择張數的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }


    @Override
    @OnClick({R.id.tv_other, R.id.snpl_moment_add_photos, R.id.iv_plus, R.id.iv_delete})
    public void onClick(View v) {
        // Repeated quick taps are dropped so publish or the pickers are not triggered twice.
        if (isFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_other:
                switch (publishFlag) {
                    case "1"://文字
                        // Text moments go straight to the presenter with empty url, blur, video
                        // and display-type arguments and price "0".
                        mPresenter.publish(publishFlag, titleEdit.getText().toString(), "", "", "", "", "0");
                        break;
                    case "2"://图片
                        pushUtils.startPushPic();
                        break;
                    case "3"://视频
                        pushUtils.startPushVideo();
                        break;
                }
                break;
            case R.id.snpl_moment_add_photos:
                choicePhotoWrapper();
                break;
            case R.id.iv_plus://添加视频
                // Video picking is limited to one item; its result arrives with
                // PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.iv_delete://删除视频
                // Restores the add button, hides the player, releases it and clears video_url so
                // the removed video is not published.
                addVideoButton.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.GONE);
                videoPlayer.release();
                video_url = "";
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases players held by the shared VideoViewManager when the screen goes away.
        VideoViewManager.instance().release();
    }

    @Override
    public void showMgs(String msg) {
        ToastUtils.showT(msg);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == RC_CHOOSE_PHOTO) {
            ToastUtils.showT("您拒绝了「图片选择」所需要的相关权限!");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions needs the raw result so it can call onPermissionsGranted/Denied and
        // rerun choicePhotoWrapper.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Set from the temporary keys in setTempKeysForCos; stays null until the presenter reports
     * them.
     */
    public CosXmlService cosXmlService;

    @Override
    public void setTempKeysForCos(QCloudData qCloudData) {
        cosXmlService = TxPicturePushUtils.getInstance().initQCloud(qCloudData);
    }

    /**
     * Presenter callback after a successful publish: shows the review notice, then closes the
     * screen.
     */
    @Override
    public void publish() {
        ToastUtils.showT("发布成功,请等待审核");
        showLoading();
        finish();
    }

    /**
     * Builds the publish request from the current fields. The arguments are publishFlag, the title
     * text, joined urls, joined blur urls, a video url, a display type and a price. The flag picks
     * which optional arguments are filled: 1 and 5 send all, 2 and 6 omit the display type, 3
     * omits blur and price, 4 omits blur, display type and price, and 7 and 8 send the video url
     * and no blur. Any other flag sends nothing.
     */
    public void starPush(int flag) {
        switch (flag) {
            case 1:
                mPresenter.publish(publishFlag, titleEdit.getText().toString(), getUrls(urls), getUrls(blur_urls), "", single_display_type, trend_price + "");
                break;
            case 2:
                mPresenter.publish(publishFlag, titleEdit.getText().toString(), getUrls(urls), getUrls(blur_urls), "", "", trend_price + "");
                break;
            case 3:
                mPresenter.publish(publishFlag, titleEdit.getText().toString(), getUrls(urls), "", "", single_display_type, "0");
                break;
            case 4:
                mPresenter.publish(publishFlag, titleEdit.getText().toString(), getUrls(urls), "", "", "", "0");
                break;
            case 5:
                mPresenter.publish(publishFlag, titleEdit.getText().toString(), getUrls(urls), getUrls(blur_urls), "", single_display_type, trend_price + "");
                break;
            case 6:
                mPresenter.publish(publishFlag, titleEdit.getText().toString(), getUrls(urls), getUrls(blur_urls), "", "", trend_price + "");
                break;
            case 7:
                mPresenter.publish(publishFlag, titleEdit.getText().toString(), getUrls(urls), "", video_url, single_display_type, trend_price + "");
                break;
            case 8:
                mPresenter.publish(publishFlag, titleEdit.getText().toString(), getUrls(urls), "", video_url, single_display_type, trend_price + "");
                break;
        }
    }

    /**
     * Joins entries with commas and no trailing comma, e.g. ["a","b","c"] gives "a,b,c"; an empty
     * list gives "".
     */
    private String getUrls(ArrayList<String> date) {
        String url = "";
        if (date.size() == 0) {
            return "";
        }
        for (int i = 0; i < date.size(); i++) {
            if (i < date.size() - 1) {
                url = url + date.get(i) + ",";
            } else {
                url = url + date.get(i);
            }
        }
        return url;
    }

    /**
     * 根据Uri获取文件绝对路径
     */
    public String getRealPathFromUri(Uri uri) {
        Cursor cursor = null;
        try {
            // Reads the MediaStore DATA column; getColumnIndexOrThrow throws if the provider does
            // not expose it.
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            // The finally block closes the cursor whether the read returns or throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
