/* Stand-in for the X5 (TBS) SDK: com.tencent.smtt.export.external.interfaces.SslError. */
package com.tencent.smtt.export.external.interfaces;

import android.net.http.SslCertificate;

public interface SslError {

    SslCertificate getCertificate();

    int getPrimaryError();

    String getUrl();
}
