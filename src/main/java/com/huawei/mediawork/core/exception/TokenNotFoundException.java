/*
 * Unchecked exception, so callers need not declare it; its four constructors only pass message and
 * cause on to RuntimeException and add no fields.
 */
package com.huawei.mediawork.core.exception;

/**
 * The exception is thrown when a required token is not found.
 * 
 * 
 * 
 */
public class TokenNotFoundException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public TokenNotFoundException() {
        super();
    }

    public TokenNotFoundException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public TokenNotFoundException(String detailMessage) {
        super(detailMessage);
    }

    public TokenNotFoundException(Throwable throwable) {
        super(throwable);
    }

}
