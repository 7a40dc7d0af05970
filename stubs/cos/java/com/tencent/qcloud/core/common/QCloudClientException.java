/* Stand-in for the Tencent Cloud core SDK (com.tencent.qcloud.core.common.QCloudClientException):
   an error on the client side, e.g. credentials that could not be had. */
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {

    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(String message, Throwable cause) {
        super(message, cause);
    }

    public QCloudClientException(Throwable cause) {
        super(cause);
    }
}
