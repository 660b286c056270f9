/*
 * One-method contract whose request carries a list of Long user ids and whose response, a
 * RspInfoBO subtype, carries a list of UocCreditInfoBO entries.
 */
package com.zenronix.pfscext.external.uoc.api;

import com.zenronix.pfscext.external.uoc.bo.FscUocOrderCreditInfoStatisticsQryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocOrderCreditInfoStatisticsQryExternalRspBO;

/**
 * 用户订单授信信息统计查询接口,外部服务接口
 */
public interface FscUocOrderCreditInfoStatisticsQryExternalService {
    FscUocOrderCreditInfoStatisticsQryExternalRspBO listUserCreditInfoStatistics(FscUocOrderCreditInfoStatisticsQryExternalReqBO fscUocOrderCreditInfoStatisticsQryExternalReqBO);
}
