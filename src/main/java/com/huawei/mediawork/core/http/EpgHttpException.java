/*
 * Exception for failed HTTP requests that keeps the error as a string code, an integer code or
 * neither, plus a description. Each constructor sets at most one of err_code and error_code, so
 * the other stays null or 0.
 */
package com.huawei.mediawork.core.http;

import com.huawei.mediawork.core.exception.MediaworksException;

/**
 * 
 * Exception thrown when some http errors occur, like network offline.
 * 
 */
public class EpgHttpException extends MediaworksException {

    private static final long serialVersionUID = -6637749564935681966L;

    private String err_code;

    private int error_code;

    private String err_disciption;
    /**
     * Invalid Url.
     */
    public static final String INVALID_URL = "Invalid URL";

    /**
     * All three constructors use the superclass one-argument constructor, so getErrorCode returns
     * NOT_FOUND_ERROR_CODE whichever one is called.
     */
    public EpgHttpException(String msg) {
        super(msg);
        this.err_disciption = msg;
    }

    public EpgHttpException(String error_code, String error_discription) {
        super(error_discription);
        this.err_code = error_code;
        this.err_disciption = error_discription;
    }

    public EpgHttpException(int error_code, String error_discription) {
        super(error_discription);
        this.error_code = error_code;
        this.err_disciption = error_discription;
    }

    public String getErr_code() {
        return err_code;
    }

    public int getError_code() {
        return error_code;
    }

    public String getErr_disciption() {
        return err_disciption;
    }

}
