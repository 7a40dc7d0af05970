// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served by any registry: an in-process IM kept by StandInImServer.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem extends V2TIMElem {
    private byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
