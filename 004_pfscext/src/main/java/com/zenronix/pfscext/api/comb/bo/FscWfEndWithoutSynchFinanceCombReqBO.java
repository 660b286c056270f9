/*
 * Request object that adds a single process instance id to the shared request base and exposes it
 * through a plain getter and setter.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * 流程结束但不跟财务接口同步服务Req
 *
 */
public class FscWfEndWithoutSynchFinanceCombReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -5520614681467863744L;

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
        // The output starts with the base class text, then this class name; an unset id shows as
        // procInstId='null'.
        return super.toString() +
                "FscWfEndWithoutSynchFinanceCombReqBO{" +
                "procInstId='" + procInstId + '\'' +
                '}';
    }
}
