/*
 * Single query method that takes a Dlzq bill-apply request object and returns the Dlzq bill-apply
 * response object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqRspBO;

/**
 * 去资质化申请标记查询接口
 */
public interface BusiQueryBillApplyInfoDlzqService {

    BusiQueryBillApplyInfoDlzqRspBO query(BusiQueryBillApplyInfoDlzqReqBO reqBO);
}
