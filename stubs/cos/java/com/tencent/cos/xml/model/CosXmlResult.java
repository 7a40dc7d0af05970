/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml.model.CosXmlResult): base of results;
   accessUrl is where the stored object can be read. */
package com.tencent.cos.xml.model;

public abstract class CosXmlResult {

    public String accessUrl;
}
