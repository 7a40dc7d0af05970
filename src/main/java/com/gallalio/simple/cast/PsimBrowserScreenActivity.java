/*
 * Lists the DLNA devices PsimDLNAContainer reports and casts the URL given in the "url" intent
 * extra to the one the user taps. initViews wires the list and clears the container. It registers
 * a device-change listener that refreshes the list on the UI thread and starts PsimDLNAService and
 * PsimMediaService. A tap selects the device in the container and installs a new
 * PsimMultiPointController both here and on PsimApp. play() then sends the URL from a background
 * thread and finishes the screen. onDestroy removes the container listener.
 */
package com.gallalio.simple.cast;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalio.common.base.PSimBaseCommonActivity;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.cast.engine.PsimDLNAContainer;
import com.gallalio.simple.cast.engine.PsimMultiPointController;
import com.gallalio.simple.cast.inter.PsimIController;
import com.gallalio.simple.cast.service.PsimDLNAService;
import com.gallalio.simple.cast.util.PsimLogUtil;
import com.tx.im.utils.PsimToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.cybergarage.upnp.Device;

/**
 * 扫描界面
 */
public class PsimBrowserScreenActivity extends PSimBaseCommonActivity {

    private static final String TAG = "PsimBrowserScreenActivity";

    List<Device> devices;
    private PsimDevicesAdapter mDevicesAdapter;
    private PsimIController mController;

    TextView searchTextView;
    View progressBar;
    private Device mDevice;

    private String mMediaPath;

    private  String getCurrentPlayPath() {
        return mMediaPath;
    }

    /**
     * synchronized covers only starting the thread; the cast itself runs on a new thread so
     * controller.play does not block the UI, and the fields are checked again there because they
     * may change before it runs.
     */
    private synchronized void play(final String url) {
        new Thread() {
            @Override
            public void run() {
                if (mController != null && mDevice != null) {
                    // The device is stored on PsimApp before playing, so other code can reach the
                    // cast target after this screen finishes.
                    PsimApp.getsInstance().setDevice(mDevice);
                    mController.play(mDevice, url);
                    PsimToastUtil.toastShortMessage("投屏成功");
                    finish();
                }
            }
        }.start();
    }

    /**
     * 刷新界面
     */
    private void refresh() {
        if (mDevicesAdapter != null) {
            mDevicesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the controller on PsimApp as well, so it outlives this activity.
     */
    private void setController(PsimIController controller) {
        mController = controller;
        PsimApp.getsInstance().setController(mController);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser_screen_psim;
    }

    @Override
    protected void initViews() {
        hideBaseTitle(true);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RecyclerView deviceListView = findViewById(R.id.deviceListView);
        deviceListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        searchTextView = (TextView) findViewById(R.id.tv_search);
        progressBar = findViewById(R.id.progressBar);
        if (devices == null) {
            devices = new ArrayList<>();
        }
        // The adapter starts on a fresh list; devices is then reassigned to the container's list,
        // which reaches the adapter through setNewData below.
        mDevicesAdapter = new PsimDevicesAdapter(devices);
        devices = PsimDLNAContainer.getInstance().getDevices();
        mDevicesAdapter.setOnItemClickListener((adapter, view1, position) -> {
            final Device device = mDevicesAdapter.getItem(position);
            if (device == null) {
                return;
            }
            PsimDLNAContainer.getInstance().setSelectedDevice(device);

            setController(new PsimMultiPointController());
            mDevice = PsimDLNAContainer.getInstance().getSelectedDevice();
            // mController was assigned just above, so this branch mainly depends on the container
            // returning a selected device.
            if (mController != null && mDevice != null) {
                play(getCurrentPlayPath());
            } else {
                Toast.makeText(getApplicationContext(), "获取设备信息错误，请重进页面", Toast.LENGTH_SHORT).show();
                PsimLogUtil.d(TAG, "Controller or Device is null, finish this activity");
            }
        });
        deviceListView.setAdapter(mDevicesAdapter);
        mDevicesAdapter.setNewData(devices);
        PsimDLNAContainer.getInstance().clear();
        // The progress bar stays visible and the label keeps the searching text until the
        // container reports a device change; the callback may come from another thread, hence
        // runOnUiThread.
        PsimDLNAContainer.getInstance().setDeviceChangeListener(device -> runOnUiThread(new Runnable() {
            @Override
            public void run() {
                searchTextView.setText(getString(R.string.research_device));
                progressBar.setVisibility(View.GONE);
                refresh();
            }
        }));
        // Read after the click listener is set, but taps only arrive later, so play() sees it;
        // null if the extra is missing.
        mMediaPath =  getIntent().getStringExtra("url");
        searchTextView.setText(getString(R.string.search_device));
        progressBar.setVisibility(View.VISIBLE);

        startService(new Intent(getApplicationContext(), PsimDLNAService.class));
        startService(new Intent(getApplicationContext(), PsimMediaService.class));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops device callbacks from touching this activity's views after
        // it is destroyed.
        PsimDLNAContainer.getInstance().setDeviceChangeListener(null);
        PsimActivityManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }
}
