/* Stand-in for the Tencent Cloud core SDK (com.tencent.qcloud.core.auth.QCloudCredentials). */
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {

    String getSecretId();
}
