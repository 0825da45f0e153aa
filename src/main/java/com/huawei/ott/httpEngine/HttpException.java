/*
 * An unchecked exception carrying only a message, thrown by the executor for an empty request URL
 * or an expired session.
 */
package com.huawei.ott.httpEngine;

public class HttpException extends RuntimeException {
    private static final long serialVersionUID = 8093933969827350480L;

    public HttpException(String errorString) {
        super(errorString);
    }
}
