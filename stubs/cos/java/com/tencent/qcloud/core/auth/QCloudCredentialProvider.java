/* Stand-in for the Tencent Cloud core SDK (com.tencent.qcloud.core.auth.QCloudCredentialProvider):
   what the COS service asks for credentials. */
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {

    QCloudCredentials getCredentials() throws QCloudClientException;

    void refresh() throws QCloudClientException;
}
