/*
 * Declares one method, registerReconcilition, that accepts a BusiReconcilitionRepBO and returns a
 * BusiReconcilitionRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRepBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;

/**
 * @describe: 对账接口
 */
public interface BusiReconcilitionService {

    BusiReconcilitionRspBO registerReconcilition(BusiReconcilitionRepBO reconcilitionRepBO);
}
