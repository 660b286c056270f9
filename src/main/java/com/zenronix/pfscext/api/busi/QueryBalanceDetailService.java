/*
 * Offers one remote balance detail query from QueryBalanceDetailReqBo to QueryBalanceDetailRspBo,
 * published for HSF calls under version 1.0.0 and group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryBalanceDetailReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryBalanceDetailRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述 ：查询余额明细
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryBalanceDetailService {
    /**
     * Unlike queryBalanceList, the result here is a dedicated class rather than the paged base
     * wrapper.
     */
    QueryBalanceDetailRspBo queryBalanceDetailBySupId(QueryBalanceDetailReqBo reqBo);
}
