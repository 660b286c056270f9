/*
 * Declares two delete calls for settlement-mode exception entries that share one request type and
 * a base response. The methods are named for removal by settlement mode id and by detail id, so a
 * single request shape carries either key.
 */
package com.zenronix.pfscext.api.busi;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import com.zenronix.pfscext.api.busi.bo.DelSettlementModeExceptFscReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiDelSettlementModeExceptService {

    /**
     * 根据结算方式ID删除明细
     *
     * @param reqBo 请求参数
     * @return
     */
    public RspBaseBO delSettlementModeExceptBySettlementModeId(DelSettlementModeExceptFscReqBo reqBo);

    /**
     * 根据详情ID删除明细
     *
     * @param reqBo 请求参数
     * @return
     */
    public RspBaseBO delSettlementModeExceptByDetailId(DelSettlementModeExceptFscReqBo reqBo);

}
