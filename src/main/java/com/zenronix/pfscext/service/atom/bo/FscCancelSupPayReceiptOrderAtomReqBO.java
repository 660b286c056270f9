/*
 * Request object that carries one settlement-application document number; its toString appends
 * docNum after the inherited base-class text.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class FscCancelSupPayReceiptOrderAtomReqBO extends PfscExtReqBaseBO{

    private static final long serialVersionUID = 1481720416759253575L;

    /**
     * 结算申请单号
     */
    private Long docNum;

    public Long getDocNum() {
        return docNum;
    }

    public void setDocNum(Long docNum) {
        this.docNum = docNum;
    }

    @Override
    public String toString() {
        // Prefixing super.toString() keeps the inherited request fields visible when this object
        // is logged.
        return super.toString()+"FscCancelSupPayReceiptOrderAtomReqBO{" +
                "docNum=" + docNum +
                '}';
    }
}
