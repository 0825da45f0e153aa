/*
 * A plain holder that JsonBean fills and its callers read.
 */
package com.pelvarex.launcher.util;

/**
 * The outcome of a JsonBean request: result tells whether it worked, obj holds what it read.
 */
public class ResultObject {

	public boolean result;
	public Object obj;
}
