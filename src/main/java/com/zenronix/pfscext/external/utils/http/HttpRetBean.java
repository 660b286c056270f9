/*
 * Immutable result of one HTTP call, as returned by HSHttpHelper to the services: status, headers
 * and body text. headers is transient, so a deserialized copy has null headers. toString also
 * leaves headers out.
 */
package com.zenronix.pfscext.external.utils.http;

import java.io.Serializable;

import org.apache.http.Header;

/**
 * HTTP请求返回结果：状态码、响应头和响应体
 */
public class HttpRetBean implements Serializable {

    private static final long serialVersionUID = -5167270440315826742L;

    /**
     * HTTP状态码
     */
    private final int status;

    /**
     * 响应头
     */
    private final transient Header[] headers;

    /**
     * 响应体，无响应体时为null
     */
    private final String str;

    public HttpRetBean(int status, Header[] headers, String str) {
        this.status = status;
        this.headers = headers;
        this.str = str;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the stored array itself, so a caller can change its elements.
     */
    public Header[] getHeaders() {
        return headers;
    }

    public String getStr() {
        return str;
    }

    @Override
    public String toString() {
        return "HttpRetBean(status=" + status + ", str=" + str + ")";
    }
}
