package com.welvarix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.easycast.IEasyCastListener;
import com.hpplay.sdk.source.easycast.bean.EasyCastBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

/** The W-only stand-ins do the work their callers rely on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WLibraryStandInsTest {

    @Test
    public void flexboxWrapsTheTagsIntoRows() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(activity);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View tag = new View(parent.getContext());
                tag.setLayoutParams(new RecyclerView.LayoutParams(400, 50));
                return new RecyclerView.ViewHolder(tag) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(1000, 1000));
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        assertEquals(5, list.getChildCount());
        // two 400 px tags fit a 1000 px row, the third starts the next one
        assertEquals(400, list.getChildAt(1).getLeft());
        assertEquals(0, list.getChildAt(1).getTop());
        assertEquals(0, list.getChildAt(2).getLeft());
        assertEquals(50, list.getChildAt(2).getTop());
        assertEquals(100, list.getChildAt(4).getTop());
    }

    @Test
    public void slidingTabsFollowThePager() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        LinearLayout root = new LinearLayout(activity);
        SlidingTabLayout tabs = new SlidingTabLayout(activity);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        root.addView(tabs);
        root.addView(pager);
        activity.setContentView(root);
        ArrayList<Fragment> fragments = new ArrayList<>(Arrays.asList(new Fragment(), new Fragment(), new Fragment()));
        tabs.setViewPager(pager, new String[]{"游侠", "骑士", "公爵"}, activity, fragments);
        assertEquals(3, pager.getAdapter().getCount());
        tabs.setCurrentTab(2);
        assertEquals(2, pager.getCurrentItem());
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        assertTrue(strip.getChildAt(2).isSelected());
        ((TextView) strip.getChildAt(0)).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(strip.getChildAt(0).isSelected());
        assertFalse(strip.getChildAt(2).isSelected());
    }

    @Test
    public void thePreviewReturnsTheKeptPhotos() {
        ArrayList<String> photos = new ArrayList<>(Arrays.asList("/a.png", "/b.png", "/c.png"));
        Intent intent = new BGAPhotoPickerPreviewActivity.IntentBuilder(Robolectric.setupActivity(Activity.class))
                .previewPhotos(photos).selectedPhotos(photos).maxChooseCount(9).currentPosition(1)
                .isFromTakePhoto(false).build();
        ActivityController<BGAPhotoPickerPreviewActivity> controller =
                Robolectric.buildActivity(BGAPhotoPickerPreviewActivity.class, intent).setup();
        BGAPhotoPickerPreviewActivity preview = controller.get();
        ViewGroup root = (ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        LinearLayout bar = (LinearLayout) root.getChildAt(1);
        assertEquals("2/3", ((TextView) bar.getChildAt(0)).getText().toString());
        // unchecking the shown photo drops it; back still hands the selection over
        bar.getChildAt(1).performClick();
        preview.onBackPressed();
        Intent result = Shadows.shadowOf(preview).getResultIntent();
        assertEquals(Arrays.asList("/a.png", "/c.png"), BGAPhotoPickerPreviewActivity.getSelectedPhotos(result));

        BGASortableNinePhotoLayout grid = new BGASortableNinePhotoLayout(preview);
        grid.setMaxItemCount(3);
        grid.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(result));
        assertEquals(3, grid.getChildCount()); // two photos and the add tile
        grid.addMoreData(new ArrayList<>(Arrays.asList("/d.png")));
        assertEquals(3, grid.getChildCount()); // full: no add tile
        grid.removeItem(0);
        assertEquals(Arrays.asList("/c.png", "/d.png"), grid.getData());
    }

    @Test
    public void frescoStartsAndTakesAnImageAddress() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Robolectric's application has no native library folder, which a device always gives
        activity.getApplicationInfo().nativeLibraryDir = activity.getFilesDir().getAbsolutePath();
        com.facebook.drawee.backends.pipeline.Fresco.initialize(activity.getApplication());
        com.facebook.drawee.view.SimpleDraweeView view = new com.facebook.drawee.view.SimpleDraweeView(activity);
        view.setImageURI("http://127.0.0.1:9/banner.png");
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void noCastDeviceAndNoInstallData() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout container = new FrameLayout(activity);
        final boolean[] dismissed = {false};
        IEasyCastListener listener = new IEasyCastListener() {
            @Override
            public EasyCastBean onCast(LelinkServiceInfo selectInfo) {
                throw new AssertionError("no device is ever found");
            }

            @Override
            public void onCastStart(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean) {
            }

            @Override
            public void onCastLoading(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean) {
            }

            @Override
            public void onCastPause(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean) {
            }

            @Override
            public void onCastStop(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean) {
            }

            @Override
            public void onCastCompletion(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean) {
            }

            @Override
            public void onCastError(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean, int errorCode, int extra) {
            }

            @Override
            public void onCastPositionUpdate(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean, long position, long duration) {
            }

            @Override
            public void onDismiss() {
                dismissed[0] = true;
            }
        };
        assertEquals(0, LelinkSourceSDK.getInstance().setEasyCastListener(listener));
        LelinkSourceSDK.getInstance().setSdkInitInfo(activity, "app-id", "secret").easyPush(container);
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        assertTrue(dismissed[0]);
        assertEquals(0, container.getChildCount());

        final AppData[] answer = new AppData[1];
        OpenInstall.init(activity);
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                answer[0] = appData;
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals("", answer[0].getChannel());
        assertEquals("", answer[0].getData());
    }
}
