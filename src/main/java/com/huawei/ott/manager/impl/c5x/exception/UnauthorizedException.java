/*
 * Mediawork exception subtype that carries only a message string.
 */
package com.huawei.ott.manager.impl.c5x.exception;

public class UnauthorizedException extends MediaworkException {

	private static final long serialVersionUID = 843384954536337838L;
	
	public UnauthorizedException(String msg) {
		super(msg);
	}
}
