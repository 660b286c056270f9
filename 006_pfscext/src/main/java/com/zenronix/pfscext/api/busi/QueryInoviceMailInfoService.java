/*
 * Maps a BusiQueryBillApplyInfoDlzqReqBO to a BusiQueryBillApplyInfoDlzqRspBO through one remote
 * query method, with no Javadoc on the type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Version, group and invoke type carry the same values as on each other interface here.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryInoviceMailInfoService {

    BusiQueryBillApplyInfoDlzqRspBO query(BusiQueryBillApplyInfoDlzqReqBO busiQueryBillApplyInfoDlzqreqBO);
}
