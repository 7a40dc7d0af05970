/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml.exception.CosXmlServiceException): an
   error answered by the storage service. The local stand-in service never gives one. */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    public CosXmlServiceException(String message) {
        super(message);
    }
}
