/*
 * Declares one remote call that returns a BusiPayReceiptRspBO for a BusiPayReceiptReqBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiPayReceiptReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPayReceiptRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description 业务层-获取凭证打印信息
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiPayReceiptService {
    /**
     * The lookup is a single request-response exchange, with no paging parameters in the
     * signature.
     */
    BusiPayReceiptRspBO getPayReceipt(BusiPayReceiptReqBO busiPayReceiptReqBO);
}
