/*
 * Mutable record of one HTTP exchange: status code, body text and a header map. The map starts
 * empty and is never replaced, so callers add headers to the returned map directly.
 */
package com.huawei.mediawork.core.http;

import java.util.HashMap;
import java.util.Map;

/**
 * Status, body and response headers of one EPG HTTP exchange (filled by EpgHttpUtils).
 */
public class EpgHttpResult {

    private int httpStatus;

    private String httpContent;

    /**
     * Created eagerly so getHeaders never returns null. A header name put twice keeps only the
     * last value.
     */
    private Map<String, String> headers = new HashMap<String, String>();

    public int getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public String getHttpContent() {
        return httpContent;
    }

    public void setHttpContent(String httpContent) {
        this.httpContent = httpContent;
    }

    /**
     * The response headers by name; the map is filled in place.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }
}
