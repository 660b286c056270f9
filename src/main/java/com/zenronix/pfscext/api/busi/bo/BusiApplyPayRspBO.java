/*
 * Returns the payment number produced for a payment application, on top of the base response
 * fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

/**
 * 应付账款付款申请 出参
 */
@Data
public class BusiApplyPayRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = -4724372475562493574L;
    //付款单号
    private String payNo ;
}
