/*
 * Checked base exception that carries a string error code and a description beside the usual
 * message. Only the two String constructors fill these fields: the one-argument form tags the code
 * NOT_FOUND_ERROR_CODE, and the two-argument form builds the message from both. The no-argument
 * and Throwable forms leave both fields null.
 */
package com.huawei.mediawork.core.exception;

/**
 * base exception for all exceptions of the Mediaworks
 * 
 * 
 */
public class MediaworksException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public static final String UNKNOWN_ERROR_CODE = "UNKNOWN_ERROR_CODE";
	
	public static final String NOT_FOUND_ERROR_CODE = "NOT_FOUND_ERROR_CODE";
	
	public static final String ILLEGAL_ARGUMENT_CODE = "ILLEGAL_ARGUMENT_CODE";
	
	private String errorCode;
	
	private String errorDesc;

	public MediaworksException() {
		super();
	}

	public MediaworksException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public MediaworksException(Throwable throwable) {
		super(throwable);
	}

	public MediaworksException(String detailMessage) {
		super(detailMessage);
		
		this.errorCode = MediaworksException.NOT_FOUND_ERROR_CODE;
		this.errorDesc = detailMessage;
	}

	public MediaworksException(String errorCode, String errorDesc) {
		// For code X and description Y the message reads [errorCode: X, errorDesc: Y], and a null
		// value appears as the text null.
		super("[errorCode: " + errorCode + ", errorDesc: " + errorDesc + "]");
		this.errorCode = errorCode;
		this.errorDesc = errorDesc;
	}
	
	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorDesc() {
		return errorDesc;
	}

	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}

}
