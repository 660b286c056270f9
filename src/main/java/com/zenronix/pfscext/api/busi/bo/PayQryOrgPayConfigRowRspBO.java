/*
 * Serializable row with no instance fields; PayQryOrgPayConfigRspBO pages over it.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 机构支付配置行
 */
@Data
public class PayQryOrgPayConfigRowRspBO implements Serializable {

    private static final long serialVersionUID = -3886225020409009411L;

}
