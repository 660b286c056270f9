/*
 * Response without its own fields; toString adds the class name and empty braces after the base
 * text, so log lines show which response type was returned.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 批量完成工作项服务组合服务Rsp
 *
 */
public class FscWfFinishTaskBatchCombRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 6969546007610775220L;

    @Override
    public String toString() {
        return super.toString() +
                "FscWfFinishTaskBatchCombRspBO{} ";
    }
}
