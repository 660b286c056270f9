/*
 * Carries the reply to a payment request as four Strings, with no code mapping or success check,
 * so callers interpret responeCode themselves. It implements Serializable directly rather than
 * extending FscSupplierBaseRspBo, so it has no inherited fields.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

/**
 * @desc 转账支付 响应参数
 */
public class BusiTransferApplyPayRspBO implements Serializable {
    private static final long serialVersionUID = 8681497131680707738L;

    private String seqId;
    private String financeNo;
    private String responeCode;
    private String rspMsg;

    public String getSeqId() {
        return seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public String getFinanceNo() {
        return financeNo;
    }

    public void setFinanceNo(String financeNo) {
        this.financeNo = financeNo;
    }

    public String getResponeCode() {
        return responeCode;
    }

    public void setResponeCode(String responeCode) {
        this.responeCode = responeCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    @Override
    public String toString() {
        // Nulls print as the bare word null, without the quotes used by the request's toString.
        return "BusiTransferApplyPayRspBO [seqId=" + seqId + ", financeNo=" + financeNo + ", responeCode="
                + responeCode + ", rspMsg=" + rspMsg + "]";
    }
}
