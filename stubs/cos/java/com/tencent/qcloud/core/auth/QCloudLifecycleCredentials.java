/* Stand-in for the Tencent Cloud core SDK (com.tencent.qcloud.core.auth.QCloudLifecycleCredentials):
   credentials that hold only for a time. */
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {

    boolean isValid();
}
