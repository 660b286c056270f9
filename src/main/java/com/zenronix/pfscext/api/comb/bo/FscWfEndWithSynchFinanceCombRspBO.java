/*
 * Response with no fields of its own; its toString appends the class name and an empty brace pair
 * to the base text, so log output shows which response was returned.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 流程结束流程跟财务接口同步库服务Rsp
 *
 */
public class FscWfEndWithSynchFinanceCombRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 3373774399763146688L;

    @Override
    public String toString() {
        return super.toString() +
                "FscWfEndWithSynchFinanceCombRspBO{} ";
    }
}
