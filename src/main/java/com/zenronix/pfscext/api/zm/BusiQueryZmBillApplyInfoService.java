package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.QryZmBillApplyInfoReqBO;
import com.zenronix.pfscext.api.zm.bo.QryZmBillApplyInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * <p>
 * 功能描述: 查询账单申请单（基于订单）
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface BusiQueryZmBillApplyInfoService {
    /**
     * 功能：根据申请单id、申请单编码查询一条账单申请
     * @param reqBO
     * @return
     */
    QryZmBillApplyInfoRspBO qryBillApply(QryZmBillApplyInfoReqBO reqBO);
}
