/*
 * Request object with one nullable Long document number plus the inherited base request fields.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class FscCancelApplyPayAtomReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 4728542410262908362L;
    private Long docNum;

    public Long getDocNum() {
        return docNum;
    }

    public void setDocNum(Long docNum) {
        this.docNum = docNum;
    }

    @Override
    public String toString() {
        // Appends docNum after the base class's own string.
        return super.toString() + "FscCancelApplyPayAtomReqBO{" +
                "docNum=" + docNum +
                '}';
    }
}
