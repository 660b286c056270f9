/*
 * Bundles a Commons Pool HttpClient pool with the PoolingHttpClientConnectionManager its clients
 * share, and applies connection limits to that manager. The constructor applies the limits at
 * once, and setMaxConnPerRoute changes the per-route limit on the live manager.
 * closeExpiredAndIdleConnections and shutDownConnManager act on the manager only. The pool itself
 * is only held and returned.
 */
package com.zenronix.pfscext.external.utils.http;

import java.util.concurrent.TimeUnit;

import org.apache.commons.pool.impl.GenericObjectPool;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * HttpClient对象池及其共用的连接管理器
 */
public class HsnObjectPoolBean {

    /**
     * 连接池最大连接数
     */
    private static final int MAX_TOTAL = 1000;

    /**
     * 每个路由默认最大连接数
     */
    private static final int DEFAULT_MAX_PER_ROUTE = 200;

    /**
     * HttpClient对象池
     */
    private final GenericObjectPool httpClientPool;

    /**
     * 池中HttpClient共用的连接管理器
     */
    private final PoolingHttpClientConnectionManager connManager;

    /**
     * 是否https
     */
    private final boolean https;

    /**
     * 每个路由最大连接数
     */
    private int maxConnPerRoute = DEFAULT_MAX_PER_ROUTE;

    public HsnObjectPoolBean(GenericObjectPool httpClientPool, PoolingHttpClientConnectionManager connManager, boolean https) {
        this.httpClientPool = httpClientPool;
        this.connManager = connManager;
        this.https = https;
        // Called from the constructor, so the limits are in force as soon as the bean exists: 1000
        // connections in total and 200 per route until changed.
        reConfigHttpClientConnManager();
    }

    public GenericObjectPool getHttpClientPool() {
        return httpClientPool;
    }

    public boolean isHttps() {
        return https;
    }

    /**
     * 设置每个路由最大连接数并立即生效
     */
    public void setMaxConnPerRoute(int maxConnPerRoute) {
        this.maxConnPerRoute = maxConnPerRoute;
        // The field is stored as well, so a later reConfigHttpClientConnManager reapplies the new
        // value instead of 200.
        connManager.setDefaultMaxPerRoute(maxConnPerRoute);
    }

    /**
     * 按当前配置重新设置连接管理器的连接数上限
     */
    public void reConfigHttpClientConnManager() {
        connManager.setMaxTotal(MAX_TOTAL);
        connManager.setDefaultMaxPerRoute(maxConnPerRoute);
    }

    /**
     * 关闭过期连接及空闲超过指定毫秒数的连接
     */
    public void closeExpiredAndIdleConnections(long idleMillis) {
        connManager.closeExpiredConnections();
        // For example, idleMillis 30000 closes connections that have been unused for more than 30
        // seconds.
        connManager.closeIdleConnections(idleMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * 关闭连接管理器
     */
    public void shutDownConnManager() {
        // Shutting down the shared manager affects every client in the pool, while the pool object
        // itself stays open.
        connManager.shutdown();
    }
}
