/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml.model.CosXmlRequest): base of requests. */
package com.tencent.cos.xml.model;

import java.util.Set;

public abstract class CosXmlRequest {

    protected Set<String> signParamNames;
    protected Set<String> signHeaderNames;

    /** Which params and headers the signature covers; null keeps the default. */
    public void setSignParamsAndHeaders(Set<String> signParamNames, Set<String> signHeaderNames) {
        this.signParamNames = signParamNames;
        this.signHeaderNames = signHeaderNames;
    }
}
