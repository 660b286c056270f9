/*
 * Bundles the filters for a summary query over entry data as a mutable bean extending
 * PfscExtReqPageBaseBO. It holds applyNo, purchaseId, an entry date range, source, order code and
 * name patterns, and documentationId. Each field starts null and is read and written only through
 * its getter and setter pair.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;

/**
 * 合同应收汇总数据查询入参bo
 *
 */
public class QueryEntryTotalInfoReqBO extends PfscExtReqPageBaseBO {
    /**
     * Fixed version id used by Java serialization; altering it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = -6554634064025583141L;
    // 申请单号
    private String applyNo;
    // 采购单位
    private Long purchaseId;
    // 录入日期从
    private Date beginEntryDate;
    // 录入日期到
    private Date finalEntryDate;
    // 应收结算类型
    private String source;
    // 采购订单
    private String purchaseOrderCodeLike;
    // 采购订单名称
    private String purchaseOrderNameLike;
    // 档案id
    private Long documentationId;

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    /**
     * Unlike QueryEntryInfoReqBO, no default is set for this field, so this returns null until
     * setPurchaseId is called.
     */
    public Long getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(Long purchaseId) {
        this.purchaseId = purchaseId;
    }

    public Date getBeginEntryDate() {
        return beginEntryDate;
    }

    /**
     * Stores the caller's Date object itself, so later changes to it show through
     * getBeginEntryDate; finalEntryDate is never compared against it.
     */
    public void setBeginEntryDate(Date beginEntryDate) {
        this.beginEntryDate = beginEntryDate;
    }

    public Date getFinalEntryDate() {
        return finalEntryDate;
    }

    public void setFinalEntryDate(Date finalEntryDate) {
        this.finalEntryDate = finalEntryDate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPurchaseOrderCodeLike() {
        return purchaseOrderCodeLike;
    }

    public void setPurchaseOrderCodeLike(String purchaseOrderCodeLike) {
        this.purchaseOrderCodeLike = purchaseOrderCodeLike;
    }

    public String getPurchaseOrderNameLike() {
        return purchaseOrderNameLike;
    }

    public void setPurchaseOrderNameLike(String purchaseOrderNameLike) {
        this.purchaseOrderNameLike = purchaseOrderNameLike;
    }

    public Long getDocumentationId() {
        return documentationId;
    }

    public void setDocumentationId(Long documentationId) {
        this.documentationId = documentationId;
    }

    @Override
    public String toString() {
        // Covers all eight declared fields but none of those inherited from the base class.
        return "QueryEntryTotalInfoReqBO [applyNo=" + applyNo + ", purchaseId=" + purchaseId + ", beginEntryDate=" + beginEntryDate + ", finalEntryDate=" + finalEntryDate + ", source=" + source + ", purchaseOrderCodeLike=" + purchaseOrderCodeLike + ", purchaseOrderNameLike=" + purchaseOrderNameLike + ", documentationId=" + documentationId + "]";
    }

}
