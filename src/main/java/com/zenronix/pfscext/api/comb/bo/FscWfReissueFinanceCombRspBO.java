/*
 * Response carrying no extra fields; toString follows the base text with the class name and empty
 * braces, which makes the response type visible when logged.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 财务重发服务 Rsp
 *
 *
 */
public class FscWfReissueFinanceCombRspBO extends PfscExtRspBaseBO {

	private static final long serialVersionUID = 4220475253245841200L;

	@Override
    public String toString() {
        return super.toString() +
                "FscWfReissueFinanceCombRspBO{} ";
    }

}
