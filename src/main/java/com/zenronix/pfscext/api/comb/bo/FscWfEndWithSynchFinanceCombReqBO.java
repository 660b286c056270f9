/*
 * Request bean carrying one process instance id on top of the base request fields.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * 功能说明：流程办结，并且同步信息财务请求参数
 */
public class FscWfEndWithSynchFinanceCombReqBO extends PfscExtReqBaseBO {
    /**
     * Fixed serialization version; changing it breaks reading instances written under the old
     * value.
     */
    private static final long serialVersionUID = -4210220104178688478L;
    /**
     * 流程实例ID
     */
    private String procInstId;

    /**
     * Returns null when no id was set.
     */
    public String getProcInstId() {
        return procInstId;
    }

    /**
     * Stores the id as given, with no null or format check.
     */
    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }

    /**
     * Prints the superclass text first, then the id in single quotes.
     */
    @Override
    public String toString() {
        // Example: procInstId 42 yields ...{procInstId='42'}; a null id prints as 'null'.
        return super.toString() + "FscWfEndWithSynchFinanceCombReqBO{" +
                "procInstId='" + procInstId + '\'' +
                '}';
    }
}
