/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml.CosXmlService): the full service; here
   only what CosXmlSimpleService does (local puts, see there). */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class CosXmlService extends CosXmlSimpleService {

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        super(context, config, credentialProvider);
    }
}
