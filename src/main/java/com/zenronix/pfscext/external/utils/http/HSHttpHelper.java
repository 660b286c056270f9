/*
 * Sends HTTP GET or POST requests through a pooled HttpClient and packages the status code,
 * headers and decoded body into an HttpRetBean. Both public methods build the request object and
 * pass it to one shared executor. The executor attaches the headers and an optional fixed-length
 * byte body, then borrows a client from the http or https pool held as static state in
 * HSNHttpPoolHelper. It returns any borrowed client in a finally block. Connection, I/O and URI
 * errors abort the request and are rethrown, and any other failure is wrapped in a
 * RuntimeException prefixed with the request URI.
 */
package com.zenronix.pfscext.external.utils.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.pool.ObjectPool;
import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;

/**
 * HTTP请求辅助类
 *
 */
public class HSHttpHelper {
    private static final Log log = LogFactory.getLog(HSHttpHelper.class);
    private static final boolean isDebugLog = log.isDebugEnabled();

    //HTTP方法：POST
    public static HttpRetBean doUrlPostRequest(URI to, Header[] headers, byte[] args, String HpartyEnconding, Boolean isHttps)
            throws ConnectException, IOException, URISyntaxException {
        // The body may be null, in which case the POST is sent with no entity.
        return doUrlExecuteRequest(new HttpPost(to), headers, args, HpartyEnconding, isHttps);
    }

    //HTTP方法：GET
    public static HttpRetBean doUrlGetRequest(URI to, Header[] headers, String HpartyEnconding, Boolean isHttps)
            throws ConnectException, IOException, URISyntaxException {
        return doUrlExecuteRequest(new HttpGet(to), headers, null, HpartyEnconding, isHttps);
    }

    private static HttpRetBean doUrlExecuteRequest(HttpUriRequest request, Header[] headers, byte[] reqBody, String HpartyEnconding, Boolean isHttps)
            throws ConnectException, IOException, URISyntaxException {
        // A null or empty array leaves the request's headers as they are.
        if (null != headers && headers.length > 0) {
            request.setHeaders(headers);
        }

        // Only entity-enclosing requests such as POST can carry a body, so a GET never gets one.
        if (null != reqBody && request instanceof HttpEntityEnclosingRequestBase) {
            ByteArrayEntity reqEntity = new ByteArrayEntity(reqBody);
            // Not chunked, so the body goes out with a Content-Length equal to the array length.
            reqEntity.setChunked(false);
            ((HttpEntityEnclosingRequestBase) request).setEntity(reqEntity);
        }
        HttpClient httpClient = null;

        ObjectPool httpClientPool = null;
        try {
            // isHttps is unboxed here, so a null value raises a NullPointerException, which the
            // generic catch below wraps.
            if (isHttps) {
                httpClientPool = HSNHttpPoolHelper.hsnHttpsObjectPoolBean.getHttpClientPool();
            } else {
                httpClientPool = HSNHttpPoolHelper.hsnHttpObjectPoolBean.getHttpClientPool();
            }
            // With the pool's grow-when-exhausted setting, a borrow past maxActive creates a new
            // client instead of waiting.
            httpClient = (HttpClient) httpClientPool.borrowObject();
            HttpResponse response = httpClient.execute(request);
            String returnHttp = null;
            //无响应体时（如204）返回null
            InputStream is = response.getEntity() == null ? null : response.getEntity().getContent();
            if (is == null) {
                returnHttp = null;
            } else {
                // The stream is read to its end and decoded with the caller's charset name.
                returnHttp = IOUtils.toString(is, HpartyEnconding);
            }
            if (is != null) {
                is.close();
            }

            // Status code, every response header, and the body text (null when there was no
            // entity).
            return new HttpRetBean(response.getStatusLine().getStatusCode(), response.getAllHeaders(), returnHttp);
        } catch (ConnectException e) {
            //中断这个request
            request.abort();
            // ConnectException extends IOException, so this clause has to come before the
            // IOException one to be reached.
            throw e;
        } catch (IOException e) {
            request.abort();
            throw e;
        } catch (URISyntaxException e) {
            request.abort();
            throw e;
        } catch (Exception e) {
            // Runtime and pool errors end up here; the request is not aborted, and the message
            // becomes "uri:original message".
            throw new RuntimeException(new StringBuilder(request.getURI().toString()).append(":").append(e.getMessage()).toString(), e);
        } finally {
            // httpClient is set only after a successful borrow, so a failed borrow returns nothing
            // to the pool.
            if (httpClient != null) {
                try {
                    httpClientPool.returnObject(httpClient);
                } catch (Exception e) {
                    // A failed return is only logged, so it does not replace the result or the
                    // exception already in flight.
                    log.warn("HttpClient对象归还失败", e);
                }
            }
        }
    }
}
