/*
 * Pairs two operations on one service: processHang takes a hang request and processCancelHang
 * takes a cancel request. Both return the shared base response PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.ProcessCancelHangReqBO;
import com.zenronix.pfscext.api.busi.bo.ProcessHangReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public interface BusiHangPayPurchaseOrderInfoService {
    /**
     *流程处理同步调用的挂账接口处理服务（小模型）
     */
    PfscExtRspBaseBO processHang(ProcessHangReqBO reqBo);

    PfscExtRspBaseBO processCancelHang(ProcessCancelHangReqBO bo);
}
