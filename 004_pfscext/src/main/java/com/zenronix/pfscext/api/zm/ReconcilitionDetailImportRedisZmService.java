package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportAddReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportAddRspBO;

/**
 * <p>title:存当前登录用户的对账信息</p>
 *
 */
public interface ReconcilitionDetailImportRedisZmService {
    /**
     * 存对账导入信息
     * @param reconcilitionDetailImportAddReqBO 请求对象
     * @return 响应对象
     */
    public ReconcilitionDetailImportAddRspBO addReconcilitionDetailImportRedis(ReconcilitionDetailImportAddReqBO reconcilitionDetailImportAddReqBO);
}
