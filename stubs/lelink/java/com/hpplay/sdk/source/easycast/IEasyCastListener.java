// Stand-in for the Lelink cast SDK (com.hpplay): the cast panel's callbacks.
package com.hpplay.sdk.source.easycast;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.easycast.bean.EasyCastBean;

/**
 * LelinkSourceSDK here finds no device, so of these callbacks it calls only onDismiss, when its
 * panel is tapped.
 */
public interface IEasyCastListener {

    EasyCastBean onCast(LelinkServiceInfo selectInfo);

    void onCastStart(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean);

    void onCastLoading(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean);

    void onCastPause(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean);

    void onCastStop(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean);

    void onCastCompletion(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean);

    void onCastError(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean, int errorCode, int extra);

    void onCastPositionUpdate(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean, long position, long duration);

    void onDismiss();
}
