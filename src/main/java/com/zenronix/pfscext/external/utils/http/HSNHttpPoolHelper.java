/*
 * Builds two commons-pool GenericObjectPools of HttpClient instances when the class loads, one for
 * plain HTTP and one for HTTPS. Each pool is wrapped in an HsnObjectPoolBean together with its
 * factory's connection manager. A background thread asks both beans every five seconds to close
 * expired connections and those idle for one minute. HSHttpHelper borrows clients from these
 * public static beans. shutdownTask interrupts that thread and shuts down both connection
 * managers, and the remaining static methods forward tuning calls or report pool figures.
 */
package com.zenronix.pfscext.external.utils.http;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.pool.impl.GenericObjectPool;
import org.apache.commons.pool.impl.GenericObjectPoolFactory;

/**
 * HTTP连接池使用commons pool来构建，保证可复用客户端
 *
 */
public class HSNHttpPoolHelper {
    private static final Log log = LogFactory.getLog(HSNHttpPoolHelper.class);
    //按http/https数据分开
    public static final HsnObjectPoolBean hsnHttpObjectPoolBean;
    public static final HsnObjectPoolBean hsnHttpsObjectPoolBean;

    private static IdleConnectionEvictor idleConnEvictor = null;
    /**
     * 60,000 ms, used as the pool's eviction interval, its minimum idle time and the connection
     * idle threshold.
     */
    private static final long minIdleTime = 1000l * 60;
    /**
     * Only reported by getHttpClientPoolMaxNum; the pools themselves are sized by maxActive.
     */
    private static final int maxConn = 1000;
    private static final int maxActive = 1000;

    static {
        //http连接池
        GenericObjectPool.Config poolConf = getObjectPoolConfig();
        // The same config object is given to both pool factories, so both pools get identical
        // limits.
        GenericObjectPoolFactory factory;

        HttpClientPoolableObjectFactory httpFactory = new HttpClientPoolableObjectFactory(false);
        factory = new GenericObjectPoolFactory(httpFactory, poolConf);
        GenericObjectPool objectPool = (GenericObjectPool) factory.createPool();
        hsnHttpObjectPoolBean = new HsnObjectPoolBean(objectPool, httpFactory.getConnMng(), false);

        //https连接池
        HttpClientPoolableObjectFactory httpsFactory = new HttpClientPoolableObjectFactory(true);
        factory = new GenericObjectPoolFactory(httpsFactory, poolConf);
        GenericObjectPool httpsObjectPool = (GenericObjectPool) factory.createPool();
        hsnHttpsObjectPoolBean = new HsnObjectPoolBean(httpsObjectPool, httpsFactory.getConnMng(), true);

        //后台过期线程
        idleConnEvictor = new IdleConnectionEvictor();
        // The thread starts during class initialization, so the first use of either bean also
        // starts the idle sweeping.
        idleConnEvictor.start();
    }

    public static void shutdownTask() {
        //关闭任务
        try {
            // The interrupt either wakes the thread from sleep or is caught by the loop's
            // isInterrupted check, and both paths end the run.
            idleConnEvictor.interrupt();
        } catch (Exception e) {
            log.error(new StringBuilder("关闭idleConnEvictor时出错：").append(e.getMessage()).toString(), e);
        }
        try {
            hsnHttpsObjectPoolBean.shutDownConnManager();
            hsnHttpObjectPoolBean.shutDownConnManager();
        } catch (Exception e) {
            log.error(new StringBuilder("关闭ClientConnectionManager时出错：").append(e.getMessage()).toString(), e);
        }
    }

    public static void setMaxConnPerRoute(int maxPerRoute) {
        // Only the plain HTTP bean receives this limit; the HTTPS bean is left unchanged.
        hsnHttpObjectPoolBean.setMaxConnPerRoute(maxPerRoute);
    }

    public static void reConfigHttpClientConnManager() {
        hsnHttpsObjectPoolBean.reConfigHttpClientConnManager();
        hsnHttpObjectPoolBean.reConfigHttpClientConnManager();
    }

    /**
     * @return 连接池已使用的连接数
     */
    public static long getHttpClientPoolNumActive() {
        // Counts borrowed clients in the plain HTTP pool only, not the HTTPS pool.
        return hsnHttpObjectPoolBean.getHttpClientPool().getNumActive();
    }

    /**
     * @return 连接池的连接总数
     */
    public static long getHttpClientPoolMaxNum() {
        // A fixed constant that is not read from either pool.
        return maxConn;
    }

    private static GenericObjectPool.Config getObjectPoolConfig() {
        GenericObjectPool.Config config = new GenericObjectPool.Config();
        //同一类型最大多少个对象
        config.maxActive = maxActive;
        //空闲对象数量不限
        config.maxIdle = -1;
        //池里保持空闲对象的最小数量
        config.minIdle = 100;
        //在分配前测试实例的有效性
        config.testOnBorrow = false;
        //在归还前测试
        config.testOnReturn = false;
        //是否启动evict任务对idle进行超时检测
        config.testWhileIdle = false;
        //池耗尽时继续创建新对象
        config.whenExhaustedAction = GenericObjectPool.WHEN_EXHAUSTED_GROW;

        // Every 60 s the pool's own evictor checks up to 10 idle clients and drops those idle for
        // 60 s or more. With minIdle 100, that same run then refills the pool toward 100 idle
        // clients.
        config.minEvictableIdleTimeMillis = minIdleTime;
        config.timeBetweenEvictionRunsMillis = minIdleTime;
        config.numTestsPerEvictionRun = 10;

        return config;
    }

    public static class IdleConnectionEvictor extends Thread {

        private static final int INTERVAL = 5000;

        public IdleConnectionEvictor() {
            super("HttpClient_IdleConnectionEvictor");
        }

        public void run() {
            while (!isInterrupted()) {
                try {
                    // Sleeping comes first, so the first sweep happens 5 s after start.
                    sleep(INTERVAL);
                    hsnHttpsObjectPoolBean.closeExpiredAndIdleConnections(minIdleTime);
                    hsnHttpObjectPoolBean.closeExpiredAndIdleConnections(minIdleTime);
                } catch (InterruptedException e) {
                    log.info("IdleConnectionEvictor任务结束！");
                    // Leaving the loop ends the thread, and it is never restarted.
                    break;
                } catch (Throwable e) {
                    //出错后继续下一轮
                    log.error("定时关闭http连接出错！", e);
                }
            }
        }
    }
}
