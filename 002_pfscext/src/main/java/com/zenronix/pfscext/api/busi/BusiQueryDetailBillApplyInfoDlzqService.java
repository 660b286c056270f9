/*
 * Declares the Dlzq statement detail query as two lookups, one for the application side and one
 * for the invoice side. Both take the same request BO, and the interface is annotated for HSF in
 * group FSC_GROUP_DEV, version 1.0.0.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceDlzqRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 点量账期 -对账单详情查询（申请单信息）
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiQueryDetailBillApplyInfoDlzqService {

    // Returns the application-side result for the given request.
    BusiQueryDetailBillApplyInfoApplyDlzqRspBO queryApply(BusiQueryDetailBillApplyInfoDlzqReqBO reqBO);
    // Takes the same request type as queryApply, so one request object can be passed to both
    // lookups.
    BusiQueryDetailBillApplyInfoInvoiceDlzqRspBO queryInvoice(BusiQueryDetailBillApplyInfoDlzqReqBO reqBO);
}
