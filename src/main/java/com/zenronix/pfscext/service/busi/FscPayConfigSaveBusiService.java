/*
 * Groups four pay-configuration operations behind one interface: a full config save, a
 * basic-information save, an overdue-bill status update and a status change. Both save methods and
 * the status change return the same save response type, so callers read their results the same
 * way. The overdue update has its own request and response pair.
 */
package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.FscPayConfigSaveBasicBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigSaveBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigSaveBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigUpdateOverdueBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigUpdateOverdueBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigUpdateStatusBusiReqBO;

public interface FscPayConfigSaveBusiService {

    /**
     * 逾期等级配置
     */
    FscPayConfigSaveBusiRspBO dealPayConfigSave(FscPayConfigSaveBusiReqBO fscPayConfigSaveBusiReqBO);

    /**
     * 基本信息新增
     */
    FscPayConfigSaveBusiRspBO dealPayConfigBasicSave(FscPayConfigSaveBasicBusiReqBO fscPayConfigSaveBasicBusiReqBO);

    /**
     * 更新逾期账单状态
     */
    FscPayConfigUpdateOverdueBusiRspBO dealPayConfigUpdateOverdue(FscPayConfigUpdateOverdueBusiReqBO fscPayConfigUpdateOverdueBusiReqBO);

    /**
     * 状态修改
     */
    FscPayConfigSaveBusiRspBO dealPayConfigUpdateStatus(FscPayConfigUpdateStatusBusiReqBO fscPayConfigUpdateStatusBusiReqBO);

}
