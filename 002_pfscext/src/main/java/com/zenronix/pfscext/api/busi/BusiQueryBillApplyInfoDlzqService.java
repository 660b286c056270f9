/*
 * Declares the Dlzq bill application info query as one method that maps a request BO to a response
 * BO. The TempServiceInfo annotation lists version 1.0.0, group FSC_GROUP_DEV and the HSF invoke
 * type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 点量账期  封装单信息查询
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiQueryBillApplyInfoDlzqService {

    // The request BO carries the query input, the response BO carries the result, and no checked
    // exceptions are declared.
    BusiQueryBillApplyInfoDlzqRspBO query(BusiQueryBillApplyInfoDlzqReqBO reqBO);
}
