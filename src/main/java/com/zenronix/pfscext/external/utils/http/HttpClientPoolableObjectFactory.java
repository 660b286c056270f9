/*
 * Creates the HttpClients that a Commons Pool GenericObjectPool hands out. Each factory builds one
 * PoolingHttpClientConnectionManager registered for both http and https, and every client it makes
 * is wired to that manager. destroyObject closes a client when the pool discards it.
 */
package com.zenronix.pfscext.external.utils.http;

import java.io.IOException;

import org.apache.commons.pool.BasePoolableObjectFactory;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * 为对象池创建HttpClient；同一工厂创建的HttpClient共用一个连接管理器
 */
public class HttpClientPoolableObjectFactory extends BasePoolableObjectFactory {

    /**
     * 是否https
     */
    private final boolean https;

    /**
     * 共用的连接管理器
     */
    private final PoolingHttpClientConnectionManager connMng;

    public HttpClientPoolableObjectFactory(boolean https) {
        this.https = https;
        // Both schemes are registered whatever the https flag says. The flag is only stored and
        // reported through isHttps.
        Registry<ConnectionSocketFactory> registry = RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", PlainConnectionSocketFactory.getSocketFactory())
                .register("https", SSLConnectionSocketFactory.getSocketFactory())
                .build();
        this.connMng = new PoolingHttpClientConnectionManager(registry);
    }

    public PoolingHttpClientConnectionManager getConnMng() {
        return connMng;
    }

    public boolean isHttps() {
        return https;
    }

    @Override
    public Object makeObject() {
        // setConnectionManagerShared(true) means closing one client leaves the manager and its
        // connections open for the other clients.
        return HttpClients.custom()
                .setConnectionManager(connMng)
                .setConnectionManagerShared(true)
                .build();
    }

    @Override
    public void destroyObject(Object obj) throws IOException {
        // Objects of any other type are ignored.
        if (obj instanceof CloseableHttpClient) {
            ((CloseableHttpClient) obj).close();
        }
    }
}
