/*
 * Response that adds no fields; toString appends the class name with empty braces and a trailing
 * space to the base class text, which identifies the type in logs.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 流程结束但不跟财务接口同步服务Rsp
 *
 */
public class FscWfEndWithoutSynchFinanceCombRspBO extends PfscExtRspBaseBO {

	private static final long serialVersionUID = 5046887739979870803L;

	@Override
    public String toString() {
        return super.toString() +
                "FscWfEndWithoutSynchFinanceCombRspBO{} ";
    }
}
