/*
 * Exception that carries either a numeric or a string error code plus a description. The parse
 * factory builds one from a failed server reply of the form reason:<code>.<text>. Any other reply,
 * or one that cannot be split and parsed, yields code 0 (ERR_CODE_UNKNOWN).
 */
package com.huawei.mediawork.core.exception;

import com.huawei.mediawork.core.ott.CloudProtocol;

public class ErrorException extends MediaworksException {

	private static final long serialVersionUID = 1L;

	public static final int ERR_CODE_NETWORK = -1;
	public static final int ERR_CODE_UNKNOWN = 0;
	public static final int ERR_USER_OAUTH = -2;

	private int err_code;
	private String err_code_str;
	private String err_description;

	/**
	 * The superclass one-argument constructor also sets its own string errorCode to
	 * NOT_FOUND_ERROR_CODE, apart from err_code here.
	 */
	public ErrorException(int errcode, String errdesc) {
		super(errdesc);
		err_code = errcode;
		err_description = errdesc;
	}

	/**
	 * err_code stays 0, so getError_Code reports ERR_CODE_UNKNOWN for exceptions built with a
	 * string code.
	 */
	public ErrorException(String errcodeStr, String errdesc) {
		super(errdesc);
		setErr_code_str(errcodeStr);
		err_description = errdesc;
	}

	public int getError_Code() {
		return err_code;
	}

	public String getDescription() {
		return err_description;
	}

	public void setDescription(String errdesc) {
		err_description = errdesc;
	}

	public static ErrorException parse(String output) {
		ErrorException e = null;

		if (CloudProtocol.isRequestFailed(output)) {

			// output: reason:200.blah-blah
			String reason = output.substring("reason:".length());

			try {
				// For "reason:200.blah-blah" this gives code "200" and description "blah-blah".
				String err_code = reason.substring(0, reason.indexOf('.'));
				String err_desc = reason.substring(reason.indexOf('.') + 1);

				int code_num = Integer.parseInt(err_code);
				e = new ErrorException(code_num, err_desc);
			} catch (Exception ex) {
				// A non-numeric code, or output with no '.', falls back to code 0 and keeps the
				// whole raw output as the description.
				e = createUnknownError();
				e.setDescription(output);
			}

		} else {

			e = createUnknownError();
		}
		return e;
	}

	/**
	 * getDescription returns null until setDescription is called, and getMessage stays null even
	 * after that call.
	 */
	public static ErrorException createUnknownError() {
		return new ErrorException(ERR_CODE_UNKNOWN, null);
	}

	public String getErr_code_str() {
		return err_code_str;
	}

	public void setErr_code_str(String err_code_str) {
		this.err_code_str = err_code_str;
	}

}
