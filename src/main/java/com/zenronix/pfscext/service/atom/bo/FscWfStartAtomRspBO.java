/*
 * Response object adding nothing to its base response class except its own label in toString.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class FscWfStartAtomRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 6096298497410302817L;

    @Override
    public String toString() {
        return super.toString() + "FscWfStartAtomRspBO{} ";
    }
}
