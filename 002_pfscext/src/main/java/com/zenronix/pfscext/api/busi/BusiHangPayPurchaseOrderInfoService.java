package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.ProcessCancelHangReqBO;
import com.zenronix.pfscext.api.busi.bo.ProcessHangReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 采购订单挂账服务
 **/
@TempServiceInfo(invokeTypes = ServiceInvokeType.HSF,
        version = "1.0.0",
        group = "FSC_GROUP_DEV")
public interface BusiHangPayPurchaseOrderInfoService {
    /**
     * 挂账处理
     * @param processHangReqBO
     * @return
     */
    PfscExtRspBaseBO processHang(ProcessHangReqBO processHangReqBO);

    /**
     * 取消挂账
     * @param processCancelHangReqBO
     * @return
     */
    PfscExtRspBaseBO processCancelHang(ProcessCancelHangReqBO processCancelHangReqBO);
}
