// Stand-in for the Lelink cast SDK (com.hpplay): no cast device is ever found.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hpplay.sdk.source.easycast.IEasyCastListener;

/**
 * setSdkInitInfo binds the SDK with the app's id and secret; easyPush opens the device search
 * panel in the given container. No device answers here, so the panel says so; a tap closes it and
 * the listener hears onDismiss. Nothing is ever cast.
 */
public class LelinkSourceSDK {

    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private IEasyCastListener listener;
    private boolean bound;
    private View panel;

    private LelinkSourceSDK() {
    }

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /**
     * 0: the listener is taken.
     */
    public int setEasyCastListener(IEasyCastListener listener) {
        this.listener = listener;
        return 0;
    }

    public LelinkSourceSDK setSdkInitInfo(Context context, String appId, String appSecret) {
        bound = context != null && appId != null && !appId.isEmpty();
        return this;
    }

    public void easyPush(final ViewGroup container) {
        if (container == null) {
            return;
        }
        removePanel();
        TextView text = new TextView(container.getContext());
        text.setText("未发现可投屏设备");
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xCC000000);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removePanel();
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        panel = text;
        container.addView(text, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.setVisibility(View.VISIBLE);
    }

    public boolean isBindSuccess() {
        return bound;
    }

    public void unBindSdk() {
        bound = false;
        removePanel();
        listener = null;
    }

    private void removePanel() {
        if (panel != null && panel.getParent() instanceof ViewGroup) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
        panel = null;
    }
}
