package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryShopContractByAccIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryShopContractByAccIdRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 合同信息查询
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryShopContractByAccIdBusiService {


    /**
     * 合同信息查询
     *
     * @param reqBO
     * @return
     */
    QueryShopContractByAccIdRspBO selectById(QueryShopContractByAccIdReqBO reqBO);
}
