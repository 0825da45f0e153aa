/*
 * Mediawork exception for EPG HTTP failures that carries a numeric or a text error code plus a
 * description. Each constructor fills only some fields, so unset ones keep their defaults: the
 * message-only constructor leaves error_code 0 and err_code null.
 */
package com.huawei.ott.manager.impl.c5x.http;

import com.huawei.ott.manager.impl.c5x.exception.MediaworkException;

public class EpgHttpException extends MediaworkException {
	
	private static final long serialVersionUID = -6637749564935681966L;
	
	/**
	 * Filled only by the int constructor; the other constructors leave it 0.
	 */
	private int error_code;
	private String err_disciption;
	/**
	 * Filled only by the two-String constructor; otherwise null.
	 */
	private String err_code;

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
