/*
 * Declares a remote command contract for HSF calls in group FSC_GROUP_DEV at version 1.0.0; the
 * two regions' opposite behaviours must live in implementations, since the interface holds no
 * logic.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.QueryBillDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 开票确认列表页面点击按钮生成票据接口
 * 地区一：点击确认后，需要按账单粒度生成票据数据，并且需要用到发票开具接口直接得票据编号，才能算开票完成(也就是说票据状态更新为开票通过的状态，这一步需要自动通过)
 * 地区二：点击确认后，需要按账单粒度生成票据数据，票据编号先送空，通过网关去订单中心和ZB回写信息的时候插入
 * 需要区分不同地区逻辑，两个地区逻辑相反
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BillConfirmedService {
    /**
     * Takes QueryBillDetailReqBO, the request type of the bill-detail query, and returns only the
     * base response.
     */
    public PfscExtRspBaseBO billConfirmed(QueryBillDetailReqBO reqBO);
}
