/*
 * Response object that adds no fields to its base response class; only its toString label is its
 * own.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class FscCancelApplyPayAtomRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 6912953104995583585L;

    @Override
    public String toString() {
        return super.toString() + "FscCancelApplyPayAtomRspBO{} ";
    }
}
