/* Stand-in for OkGo 3 (com.lzy.okgo.exception.HttpException): the error given for a 404 or 5xx reply. */
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {

    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public static HttpException NET_ERROR(int code) {
        return new HttpException(code, "network error! http response code is 404 or 5xx! (" + code + ")");
    }

    public int code() {
        return code;
    }
}
