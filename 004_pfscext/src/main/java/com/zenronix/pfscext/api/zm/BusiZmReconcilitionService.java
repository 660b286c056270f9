package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRepBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;

/**
 * <p>title:对账提交服务</p>
 *
 */
public interface BusiZmReconcilitionService {
    /**
     * 对账提交服务
     *
     * @param busiReconcilitionRepBO 请求对象
     * @return 响应对象
     */
    public BusiReconcilitionRspBO registerReconcilition(BusiReconcilitionRepBO busiReconcilitionRepBO);
}
