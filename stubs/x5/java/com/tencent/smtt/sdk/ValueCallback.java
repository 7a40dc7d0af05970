/* Stand-in for the X5 (TBS) SDK: com.tencent.smtt.sdk.ValueCallback. */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {

    void onReceiveValue(T value);
}
