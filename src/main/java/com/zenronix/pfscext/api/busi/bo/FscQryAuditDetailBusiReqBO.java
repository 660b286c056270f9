/*
 * Audit detail request keyed by a process instance id string, added to the base request fields.
 * toString prints the base output first, then the id in single quotes.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
* 查询审核详情(FscQryAuditDetail)查询请求参数
*/
public class FscQryAuditDetailBusiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -2986535730111854979L;

    /**
    * 流程id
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
        return super.toString() + "FscQryAuditDetailBusiReqBO{" +
                "procInstId='" + procInstId + '\'' +
                '}';
    }
}
