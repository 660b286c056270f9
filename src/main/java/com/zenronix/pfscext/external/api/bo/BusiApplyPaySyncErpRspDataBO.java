/*
 * Response data holding the created record's "pk_apply" id, its "vbillno" number and the
 * "applylist" details as PkInvoiceBList items, with keys mapped by fastjson @JSONField and
 * accessors generated by Lombok @Data.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class BusiApplyPaySyncErpRspDataBO implements Serializable {
    /**
     * 预付单id
     */
    @JSONField(name = "pk_apply")
    private String pkApply;
    /**
     * 预付单号
     */
    @JSONField(name = "vbillno")
    private String vbillno;
    /**
     * 子表明细
     */
    @JSONField(name = "applylist")
    private List<PkInvoiceBList> applylist;
}
