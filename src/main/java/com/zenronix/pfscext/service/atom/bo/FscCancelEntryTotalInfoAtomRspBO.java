/*
 * Response object with no fields beyond its base response class; only the toString label is its
 * own.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class FscCancelEntryTotalInfoAtomRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 438289398362581716L;

    @Override
    public String toString() {
        return super.toString() + "FscCancelEntryTotalInfoAtomRspBO{} ";
    }
}
