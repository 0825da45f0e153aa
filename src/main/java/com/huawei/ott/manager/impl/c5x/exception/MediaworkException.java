/*
 * Checked base exception for the Mediawork layer; its four constructors pass a message, a cause,
 * both or neither straight to Exception.
 */
package com.huawei.ott.manager.impl.c5x.exception;

public class MediaworkException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public MediaworkException() {
	}
	
	public MediaworkException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
	
	public MediaworkException(String detailMessage) {
		super(detailMessage);
	}
	
	public MediaworkException(Throwable throwable) {
		super(throwable);
	}
}
