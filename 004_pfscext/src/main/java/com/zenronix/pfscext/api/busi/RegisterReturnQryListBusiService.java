/*
 * Service contract with one list query whose results come back paged in the shared
 * PfscExtRspPageBaseBO wrapper of RegisterReturnInfoBO records; one method serves both listed
 * sources.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnInfoBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQryListBusiReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public interface RegisterReturnQryListBusiService {
    /**
     * 功能：返回单查询
     * 1、反利账单（计划） 反利申请单
     * 2、返利明细单 一级代理登记返利单
     * @param reqBO
     * @return
     */
    public PfscExtRspPageBaseBO<RegisterReturnInfoBO> qryInvoiceReturnList(RegisterReturnQryListBusiReqBO reqBO);
}
