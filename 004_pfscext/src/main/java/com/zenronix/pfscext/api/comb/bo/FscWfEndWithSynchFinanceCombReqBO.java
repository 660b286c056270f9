/*
 * Request object that carries one process instance id on top of the shared request base, with
 * plain get and set access.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * 流程结束流程跟财务接口同步库服务Req
 *
 */
public class FscWfEndWithSynchFinanceCombReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -4210220104178688478L;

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
        // The base class text comes first; a null id prints as procInstId='null', since string
        // concatenation turns null into that text.
        return super.toString() +
                "FscWfEndWithSynchFinanceCombReqBO{" +
                "procInstId='" + procInstId + '\'' +
                '}';
    }
}
