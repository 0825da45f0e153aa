/*
 * Holds the single error code of a refused request, read and written only through its accessors.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

/**
 * Body of a refused OAuth/EPG JSON request (HTTP 400), e.g. {"error":"invalid_client"}.
 */
public class FailResult {

	private String error;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
