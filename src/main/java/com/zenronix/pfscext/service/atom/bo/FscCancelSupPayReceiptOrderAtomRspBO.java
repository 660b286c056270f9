/*
 * Response object that adds no fields to its base response class; its toString only appends its
 * own label.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class FscCancelSupPayReceiptOrderAtomRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 4136607838430991230L;

    @Override
    public String toString() {
        return super.toString() + "FscCancelSupPayReceiptOrderAtomRspBO{} ";
    }
}
