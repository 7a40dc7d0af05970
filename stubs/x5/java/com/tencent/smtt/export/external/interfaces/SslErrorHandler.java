/* Stand-in for the X5 (TBS) SDK: com.tencent.smtt.export.external.interfaces.SslErrorHandler. */
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {

    void proceed();

    void cancel();
}
