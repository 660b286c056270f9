/*
 * Response for a multi-order supplier invoice application; it declares no fields of its own and
 * carries only what PfscExtRspBaseBO holds.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
* @Description:      供应商开票申请（支持多个申请单一起提交）
*/
public class FscPayApplyOrderMakeInvoiceApplyRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -4259027362830585693L;

    public FscPayApplyOrderMakeInvoiceApplyRspBO() {
    }
}
