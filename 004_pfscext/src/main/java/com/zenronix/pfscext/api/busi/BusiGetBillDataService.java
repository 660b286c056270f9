/*
 * A single operation that takes a bill-data request object and returns a bill-data response
 * object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetBillDataReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBillDataRspBO;

/**
 * @Description 发票数据获取_流程业务Service
 */
public interface BusiGetBillDataService {

    BusiGetBillDataRspBO getBills(BusiGetBillDataReqBO busiGetBillDataReqBO);
}
