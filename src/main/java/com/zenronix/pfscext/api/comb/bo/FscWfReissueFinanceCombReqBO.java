/*
 * Request bean carrying one process instance id, with the same shape as the other workflow request
 * beans here.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * 功能说明：重推财务并办结流程请求参数
 */
public class FscWfReissueFinanceCombReqBO extends PfscExtReqBaseBO {
    /**
     * Fixed serialization version; changing it breaks reading instances written under the old
     * value.
     */
    private static final long serialVersionUID = -7675528465818622917L;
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
     * Stores the id as given, unchecked.
     */
    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }

    /**
     * Prints the superclass text first, then the quoted id.
     */
    @Override
    public String toString() {
        // Example: procInstId 9 yields ...{procInstId='9'}; null prints as 'null'.
        return super.toString() + "FscWfReissueFinanceCombReqBO{" +
                "procInstId='" + procInstId + '\'' +
                '}';
    }
}
