/*
 * Response object with no fields of its own beyond the base response class; only its toString
 * label differs.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class FscCancelReceiptConfirmAtomRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -7155015108513595811L;

    @Override
    public String toString() {
        return super.toString() + "FscCancelReceiptConfirmAtomRspBO{} ";
    }
}
