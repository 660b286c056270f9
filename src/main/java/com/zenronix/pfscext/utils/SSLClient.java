/*
 * Sends a form-encoded POST with optional headers and returns the response body as UTF-8 text, or
 * null when the response has no entity. Each call builds a new HttpClient with its own SSL context
 * and closes both the response and the client before returning, so no connection is reused between
 * calls.
 */
package com.zenronix.pfscext.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.ssl.SSLContextBuilder;
import org.apache.http.util.EntityUtils;

/**
 * @apiNote http/https 表单 POST（https 校验证书）
 */
public class SSLClient {

    private SSLClient() {
    }

    /**
     * 以表单方式 POST 参数，headers 可为空，返回响应体（UTF-8）
     */
    public static String doPost(String url, Map<String, String> params, Map<String, String> headers) throws IOException {
        // try-with-resources closes the client even when building the request or executing it
        // throws.
        try (CloseableHttpClient client = createClient()) {
            HttpPost post = new HttpPost(url);
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    post.addHeader(h.getKey(), h.getValue());
                }
            }
            List<NameValuePair> pairs = new ArrayList<>();
            if (params != null) {
                for (Map.Entry<String, String> p : params.entrySet()) {
                    pairs.add(new BasicNameValuePair(p.getKey(), p.getValue()));
                }
            }
            // Parameters are encoded as UTF-8; with null or empty params the body is an empty
            // form.
            post.setEntity(new UrlEncodedFormEntity(pairs, StandardCharsets.UTF_8));
            try (CloseableHttpResponse response = client.execute(post)) {
                // The body is read inside the inner try because the entity stream is no longer
                // readable once the response is closed.
                return response.getEntity() == null ? null : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
            }
        }
    }

    private static CloseableHttpClient createClient() throws IOException {
        try {
            // No trust material is added to the builder, so the context falls back to the JVM's
            // default trust managers and server certificates are checked against the default trust
            // store.
            SSLContext sslContext = new SSLContextBuilder().build();
            return HttpClients.custom()
                    .setSSLSocketFactory(new SSLConnectionSocketFactory(sslContext))
                    .build();
        } catch (GeneralSecurityException e) {
            // Security setup failures are wrapped as IOException, so callers handle one checked
            // exception type.
            throw new IOException("创建https客户端失败", e);
        }
    }
}
