package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.trade.bo.PaymentFlowInfoBO;
import com.zenronix.pfscext.api.trade.bo.PaymentFlowInfoReqBO;
import com.zenronix.pfscext.api.trade.bo.PaymentFlowInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 支付流水接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface PaymentFlowService {
    /**
     * 新增支付流水
     */
    PfscExtRspBaseBO addPaymentFlow(PaymentFlowInfoBO reqBo);
    /**
     * 查询支付流水列表
     */
    PfscExtRspPageBaseBO<PaymentFlowInfoRspBO> queryListPage(PaymentFlowInfoReqBO reqBO);
}
