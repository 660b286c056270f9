/*
 * Response object adding no fields to its base response class; it only contributes its own
 * toString label.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class FscCancelOutstockTotalAtomRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -5903485822181770343L;

    @Override
    public String toString() {
        return super.toString() + "FscCancelOutstockTotalAtomRspBO{} ";
    }
}
