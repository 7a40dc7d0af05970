package com.gallalio.simple.cast.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.gallalio.simple.cast.engine.PsimDLNAContainer;
import com.gallalio.simple.cast.util.PsimLogUtil;

/**
 * Device search service of the cast screen, started only, never bound. The UPnP stand-in has no
 * control point to search the network with, so no device is found here and the container's list
 * changes only when code adds devices to it. Stopping the service empties the list.
 */
public class PsimDLNAService extends Service {

    private static final String TAG = "PsimDLNAService";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PsimLogUtil.d(TAG, "search started, devices known: " + PsimDLNAContainer.getInstance().getDevices().size());
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        PsimDLNAContainer.getInstance().clear();
        super.onDestroy();
    }
}
