/*
 * Mutable holder for one outgoing request. It carries the target URL, an int request mode, the
 * class of the response bean, the request body, request identifiers and an address choice. Every
 * field is set and read only through plain accessors, with no checks. cacheTime starts at 0, and
 * the other fields start as null or 0 until they are set.
 */
package com.huawei.epg.http.domain;

import com.huawei.epg.main.util.RequestAddress;

public class RequestMessage {
	private String secondPid;

	public String getSecondPid() {
		return secondPid;
	}

	public void setSecondPid(String secondPid) {
		this.secondPid = secondPid;
	}

	/**
	 * The URL is kept exactly as given; nothing here joins it with the address below.
	 */
	private String requestUrl;

	/**
	 * 请求方式
	 */
	private int reqeustMode;

	/**
	 * 报文bean对象
	 */
	private Class<?> clazz;

	/**
	 * 请求报文
	 */
	private String message;

	/**
	 * 请求标识
	 */
	private String pid;

    /**
     * 缓存时间
     */
    private int cacheTime = 0;
    /**
     * 环境地址选择
     */
    private RequestAddress.Address address;

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public int getReqeustMode() {
        return reqeustMode;
    }

    public void setReqeustMode(int reqeustMode) {
        this.reqeustMode = reqeustMode;
    }

    /**
     * The class is unbounded, so nothing here forces it to implement either response interface.
     */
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
