/*
 * Request object that adds one process instance id to the shared request base, read and written
 * through plain accessors.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * 财务重发服务 Req
 *
 *
 */
public class FscWfReissueFinanceCombReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -7675528465818622917L;

    /**
     * 流程实例Id
     */
    private String procInstId;

    public String getProcInstId() {
        return procInstId;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }

    @Override
    public String toString() {
        // The parent's text is printed first; if the id was never set, the output reads
        // procInstId='null'.
        return super.toString() +
                "FscWfReissueFinanceCombReqBO{" +
                "procInstId='" + procInstId + '\'' +
                '}';
    }
}
