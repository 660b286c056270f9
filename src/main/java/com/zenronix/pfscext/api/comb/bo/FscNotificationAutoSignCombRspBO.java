/*
 * Response for the notification auto-sign payment callback, adding nothing to the shared response
 * base.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.Data;

/**
 * 通知单自动签署支付回调 paramRspBO
 */
@Data
public class FscNotificationAutoSignCombRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = -6970491579411138888L;
}
