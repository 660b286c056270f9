/*
 * Request object that carries one receipt-confirmation document number; its toString puts the
 * inherited base fields ahead of docNum.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class FscCancelReceiptConfirmAtomReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 5527301161012926561L;

    //收票确认单单号
    private Long docNum;

    public Long getDocNum() {
        return docNum;
    }

    public void setDocNum(Long docNum) {
        this.docNum = docNum;
    }

    @Override
    public String toString() {
        // The base class text comes first, so log lines show the inherited fields before docNum.
        return super.toString() + "FscCancelReceiptConfirmAtomReqBO{" +
                "docNum=" + docNum +
                '}';
    }
}
