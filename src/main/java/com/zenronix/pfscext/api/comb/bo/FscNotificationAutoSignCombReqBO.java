/*
 * Serializable request for the notification auto-sign payment callback; it carries no fields.
 */
package com.zenronix.pfscext.api.comb.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 通知单自动签署支付回调
 */
@Data
public class FscNotificationAutoSignCombReqBO  implements Serializable {

    private static final long serialVersionUID = 5623411697649887068L;

}
