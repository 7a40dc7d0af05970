// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served by any registry: an in-process IM kept by StandInImServer.
package com.tencent.imsdk.v2;

/**
 * No call of the app creates face messages, so the stand-in never makes one.
 */
public class V2TIMFaceElem extends V2TIMElem {
    private byte[] data;

    public byte[] getData() {
        return data;
    }
}
