/*
 * Maps a QueryLiquidatedDamagesListReqBo to a QueryLiquidatedDamagesListRspBo through one remote
 * lookup, published for HSF calls under version 1.0.0 and group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryLiquidatedDamagesListReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryLiquidatedDamagesListRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述 ：违约金详情
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryLiquidatedDamagesListService {
    /**
     * The method is named queryById while its types carry List in their names; the response is a
     * dedicated class, not a paged wrapper.
     */
    QueryLiquidatedDamagesListRspBo queryById(QueryLiquidatedDamagesListReqBo reqBo);
}
