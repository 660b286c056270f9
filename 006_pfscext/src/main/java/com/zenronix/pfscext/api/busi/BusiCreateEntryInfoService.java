/*
 * Declares one remote call that adds entry information from a request object and returns a
 * response object. The interface sets no precondition on when callers may invoke it.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCreateEntryInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCreateEntryInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @ClassName BusiCreateEntryInfoService
 * @Description 发票入账单创建   主要用于流水导入结束后，根据流水情况，创建入账单
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiCreateEntryInfoService {

    BusiCreateEntryInfoRspBO addEntryInfo(BusiCreateEntryInfoReqBO reqBO);
}
