/*
 * Declares the receivable confirmation query as a single method. It is tagged with TempServiceInfo
 * version 1.0.0, group FSC_GROUP_DEV and HSF invocation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryRecAmtConfirmRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 信单调用-应收确认单查询
 *
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiQueryRecAmtConfirmService {
     // Takes one request BO and returns one response BO for the confirmation query.
     BusiQueryRecAmtConfirmRspBO queryRecAmtConfirm(BusiQueryRecAmtConfirmReqBO reqBO);
}
