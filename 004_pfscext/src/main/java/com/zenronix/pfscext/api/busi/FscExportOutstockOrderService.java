/*
 * Declares one method that reuses BusiQueryOutstockTotalReqBO as its request and returns a
 * PfscExtRspPageBaseBO holding BusiQryOutstockOrderBO elements.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryOutstockOrderBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * 出库单列表
 *
 */
public interface FscExportOutstockOrderService {

	PfscExtRspPageBaseBO<BusiQryOutstockOrderBO> qryOutstockOrderData(BusiQueryOutstockTotalReqBO reqBO);

}
