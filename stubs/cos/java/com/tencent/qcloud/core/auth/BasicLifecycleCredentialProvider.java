/* Stand-in for the Tencent Cloud core SDK (com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider):
   keeps the credentials fetchNewCredentials gives and fetches again when they no longer hold. */
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {

    private QCloudLifecycleCredentials credentials;

    @Override
    public synchronized QCloudCredentials getCredentials() throws QCloudClientException {
        if (credentials == null || !credentials.isValid()) {
            refresh();
        }
        return credentials;
    }

    @Override
    public synchronized void refresh() throws QCloudClientException {
        QCloudLifecycleCredentials fetched = fetchNewCredentials();
        if (fetched == null) throw new QCloudClientException("fetch credentials error happens");
        credentials = fetched;
    }

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;
}
