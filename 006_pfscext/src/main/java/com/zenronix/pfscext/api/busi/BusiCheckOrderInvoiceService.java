/*
 * Declares a single check call from a request object to a response object. Callers read the
 * outcome from that response, since the method returns no boolean.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCheckOrderInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckOrderInvoiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @ClassName BusiCheckOrderInvoiceService
 * @Description 订单关联的发票or结算单是否正在开票或已经开票了
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiCheckOrderInvoiceService {

	BusiCheckOrderInvoiceRspBO check(BusiCheckOrderInvoiceReqBO reqBO);
}
