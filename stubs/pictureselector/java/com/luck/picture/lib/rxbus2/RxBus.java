// Stand-in for PictureSelector 2.x (com.luck.picture.lib): RxBus, the picker's event bus.
package com.luck.picture.lib.rxbus2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the subscribers registered with it (weakly, so a screen that goes away is dropped). The
 * stand-in picker posts no events to them.
 */
public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final List<WeakReference<Object>> subscribers = new ArrayList<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        Iterator<WeakReference<Object>> it = subscribers.iterator();
        while (it.hasNext()) {
            Object held = it.next().get();
            if (held == null) {
                it.remove();
            } else if (held == subscriber) {
                return;
            }
        }
        subscribers.add(new WeakReference<>(subscriber));
    }

    public synchronized void unregister(Object subscriber) {
        Iterator<WeakReference<Object>> it = subscribers.iterator();
        while (it.hasNext()) {
            Object held = it.next().get();
            if (held == null || held == subscriber) {
                it.remove();
            }
        }
    }
}
