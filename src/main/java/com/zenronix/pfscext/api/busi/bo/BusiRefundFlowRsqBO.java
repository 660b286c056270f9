/*
 * Refund flow response type that adds no fields to its response base class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 退款流水RspBo
 *
 */
public class BusiRefundFlowRsqBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = -1148657639711618761L;
}
