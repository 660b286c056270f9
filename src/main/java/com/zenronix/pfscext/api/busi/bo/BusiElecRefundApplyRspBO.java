/*
 * Response to a refund application that declares no fields of its own, so everything a caller
 * reads comes from PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 电子卡券平台（积分商城等）售后申请单据流转
 */
public class BusiElecRefundApplyRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = 5817744165159656338L;

    @Override
    public String toString() {
        // String.valueOf turns a null from super.toString() into the text null instead of letting
        // the StringBuilder constructor throw.
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(super.toString()));
        stringBuilder.append("BusiElecRefundApplyRspBO{} ");
        return stringBuilder.toString();
    }
}
