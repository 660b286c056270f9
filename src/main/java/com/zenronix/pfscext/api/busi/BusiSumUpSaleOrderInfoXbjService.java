/*
 * Declares one query operation mapping BusiSumUpSaleOrderInfoXbjReqBO to
 * BusiSumUpSaleOrderInfoXbjRspBO, without the HSF annotation the other sum-up contracts carry.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoXbjReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoXbjRspBO;

/**
 * 查询汇总后的账单信息 新保集
 */
public interface BusiSumUpSaleOrderInfoXbjService {

    BusiSumUpSaleOrderInfoXbjRspBO query(BusiSumUpSaleOrderInfoXbjReqBO busiSumUpSaleOrderInfoXbjReqBO);

}
