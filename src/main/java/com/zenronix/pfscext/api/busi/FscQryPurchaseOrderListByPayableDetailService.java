/*
 * Offers one remote query that takes a FscQryPurchaseOrderListByPayableDetailReqBo and returns a
 * FscQryPurchaseOrderListByPayableDetailRspBo, published for HSF calls under version 1.0.0 and
 * group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscQryPurchaseOrderListByPayableDetailReqBo;
import com.zenronix.pfscext.api.busi.bo.FscQryPurchaseOrderListByPayableDetailRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface FscQryPurchaseOrderListByPayableDetailService {
    /**
     * The response is a dedicated class rather than PfscExtRspPageBaseBO, so any list it holds is
     * shaped by that class alone.
     */
    FscQryPurchaseOrderListByPayableDetailRspBo qryPurchaseOrderListByPayableDetail(FscQryPurchaseOrderListByPayableDetailReqBo reqBo);
}
