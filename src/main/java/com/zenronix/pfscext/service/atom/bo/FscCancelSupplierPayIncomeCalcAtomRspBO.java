/*
 * Response object with no fields beyond the base response class; only its toString label is
 * specific to it.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class FscCancelSupplierPayIncomeCalcAtomRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 3846840644212055855L;

    @Override
    public String toString() {
        return super.toString() + "FscCancelSupplierPayIncomeCalcAtomRspBO{} ";
    }
}
