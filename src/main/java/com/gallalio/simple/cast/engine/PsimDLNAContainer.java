package com.gallalio.simple.cast.engine;

import org.cybergarage.upnp.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the cast devices found so far and the one the user picked. Whoever discovers a device
 * adds it here; the change listener hears every addition and removal.
 */
public class PsimDLNAContainer {

    private static final PsimDLNAContainer instance = new PsimDLNAContainer();

    private final List<Device> devices = new ArrayList<>();

    private Device selectedDevice;

    private DeviceChangeListener deviceChangeListener;

    public interface DeviceChangeListener {
        void onDeviceChange(Device device);
    }

    private PsimDLNAContainer() {
    }

    public static PsimDLNAContainer getInstance() {
        return instance;
    }

    /**
     * A device already in the list is not added twice.
     */
    public synchronized void addDevice(Device device) {
        if (device == null || devices.contains(device)) {
            return;
        }
        devices.add(device);
        if (deviceChangeListener != null) {
            deviceChangeListener.onDeviceChange(device);
        }
    }

    /**
     * Removing the selected device also clears the selection.
     */
    public synchronized void removeDevice(Device device) {
        if (device == null || !devices.remove(device)) {
            return;
        }
        if (device == selectedDevice) {
            selectedDevice = null;
        }
        if (deviceChangeListener != null) {
            deviceChangeListener.onDeviceChange(device);
        }
    }

    /**
     * Empties the list in place (the screens keep a reference to it) and drops the selection.
     */
    public synchronized void clear() {
        List<Device> removed = new ArrayList<>(devices);
        devices.clear();
        selectedDevice = null;
        if (deviceChangeListener != null) {
            for (Device device : removed) {
                deviceChangeListener.onDeviceChange(device);
            }
        }
    }

    /**
     * The live list; it changes as devices are added or removed.
     */
    public List<Device> getDevices() {
        return devices;
    }

    public Device getSelectedDevice() {
        return selectedDevice;
    }

    public void setSelectedDevice(Device selectedDevice) {
        this.selectedDevice = selectedDevice;
    }

    public void setDeviceChangeListener(DeviceChangeListener deviceChangeListener) {
        this.deviceChangeListener = deviceChangeListener;
    }
}
