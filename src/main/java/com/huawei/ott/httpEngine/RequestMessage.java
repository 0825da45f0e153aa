/*
 * A mutable holder for one request's settings. Callers fill it in, and HttpExecutorImpl reads it
 * to build and send the request and to choose the class to parse the response into.
 */
package com.huawei.ott.httpEngine;

import com.huawei.ott.utils.RequestAddress;

public class RequestMessage {

    private String requestUrl;
    private String message;
    /**
     * 0 means POST and 1 means GET on the connection path; the native layer receives the value
     * unchanged as requestType.
     */
    private int reqeustMode;
    /**
     * Class the response XML is parsed into.
     */
    private Class<?> clazz;
    /**
     * A pid of "LOGIN_VALIDATE" keeps the response body even when the native status is not a
     * success code.
     */
    private String pid;
    private RequestAddress.Address address;
    /**
     * Passed to the native layer as reDownloadFlag; it starts at 1.
     */
    private int isUseCache = 1;
    /**
     * 0 makes the executor use its default of 300 as the native timeOut.
     */
    private int cacheTime = 0;
    private String secondPid;
    
    public String getSecondPid() {
		return secondPid;
	}

	public void setSecondPid(String secondPid) {
		this.secondPid = secondPid;
	}
	
    public String getRequestUrl() {
        return requestUrl;
    }

    /**
     * The executor also overwrites this with the Location header when following a redirect.
     */
    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public int getReqeustMode() {
        return reqeustMode;
    }

    public void setReqeustMode(int reqeustMode) {
        this.reqeustMode = reqeustMode;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public void setClazz(Class<?> clazz) {
        this.clazz = clazz;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

	public int getIsUseCache() {
		return isUseCache;
	}

	public void setIsUseCache(int isUseCache) {
		this.isUseCache = isUseCache;
	}

	public int getCacheTime() {
		return cacheTime;
	}

	public void setCacheTime(int cacheTime) {
		this.cacheTime = cacheTime;
	}

	public RequestAddress.Address getAddress() {
		return address;
	}

	public void setAddress(RequestAddress.Address address) {
		this.address = address;
	}

}
