/*
 * Unchecked exception with no extra state; each constructor forwards its message and cause to
 * RuntimeException, and the no-argument one leaves both null.
 */
package com.huawei.mediawork.core.exception;

/**
 * 
 * UnauthorizedException
 *
 */
public class UnauthorizedException extends RuntimeException {

   
    private static final long serialVersionUID = 843384954536337838L;

    public UnauthorizedException() {
    }

    public UnauthorizedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public UnauthorizedException(String detailMessage) {
        super(detailMessage);
    }

    public UnauthorizedException(Throwable throwable) {
        super(throwable);
    }
    

}
