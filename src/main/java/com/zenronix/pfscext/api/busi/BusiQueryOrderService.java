/*
 * Declares one list method, queryListPage, from BusiQueryOrderReqBO to BusiQueryOrderRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOrderRspBO;

/**
 * 查询业务单据列表信息
 *
 */
public interface BusiQueryOrderService {

	BusiQueryOrderRspBO queryListPage(BusiQueryOrderReqBO busiQueryOrderReqBO);
}
