/*
 * Extends FscPayableOrderBusiParamBO with four more strings: notify address, offline pay URL,
 * trigger and web URL. callSuper=true makes the inherited parameters part of equals and hashCode.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付中心创建支付单返回的业务参数(busiRspData): 下单时所送的业务参数及付款页面地址
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayableOrderBusiRspParamBO extends FscPayableOrderBusiParamBO {

    private static final long serialVersionUID = 7806759615810924964L;

    private String notifyAddress;

    private String offlinePayUrl;

    private String payCenterTrigger;

    private String webUrl;
}
