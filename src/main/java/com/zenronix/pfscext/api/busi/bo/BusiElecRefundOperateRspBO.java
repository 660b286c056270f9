/*
 * Response to a refund operation that adds no fields, so callers read only what PfscExtRspBaseBO
 * holds.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 电子卡券平台（积分商城等）售后申请单据操作
 */
public class BusiElecRefundOperateRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = 5555282951268182732L;
    @Override
    public String toString() {
        // A null from super.toString() becomes the text null; the class marker is then appended so
        // logs show which response type this was.
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(super.toString()));
        stringBuilder.append("BusiElecRefundOperateRspBO{} ");
        return stringBuilder.toString();
    }
}
