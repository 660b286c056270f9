/*
 * Header of an after-sale request: the caller's request sequence, the inspection, purchase and
 * sale order ids, message and process types, a remark, and four amounts split into expected
 * purchase-side and actual sale-side figures. It is plain Serializable state whose getters and
 * setters store and return values unchanged and check nothing. Unlike the request types around it,
 * it does not extend the shared request base, and BusiAfterSaleReqBO holds it as its head.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 售后申请接收接口服务-问题头信息入参BO
 */
public class BusiAfterSaleHeadReqBO implements Serializable {
    /**
     * Fixed stream version of 1; bump it only when serialized headers from older builds should
     * stop deserializing.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 请求编号，调用系统唯一标识
     */
    private Long reqSeq;
    /**
     * 验收单号
     */
    private Long inspectionId;
    /**
     * 采购合同ID
     */
    private Long purchaseOrderId;
    /**
     * 销售合同ID
     */
    private Long saleOrderId;

    /**
     * 消息类型（100：申请，200：应答、补充）
     */
    private String messageType;

    /**
     * 处理类型
     */
    private String processType;

    /**
     * 备注
     */
    private String remark;

    /**
     * 预计的采购退款金额
     */
    private BigDecimal purchaseOrderAmt1;
    /**
     * 预计的采购返利调整金额
     */
    private BigDecimal purchaseOrderAmt2;
    /**
     * 实际的销售退款金额
     */
    private BigDecimal saleOrderAmt1;
    /**
     * 实际的销售退款返利金额
     */
    private BigDecimal saleOrderAmt2;


    public Long getReqSeq() {
        return this.reqSeq;
    }

    public Long getInspectionId() {
        return this.inspectionId;
    }

    public Long getPurchaseOrderId() {
        return this.purchaseOrderId;
    }

    public Long getSaleOrderId() {
        return this.saleOrderId;
    }

    /**
     * Free text as stored; nothing here checks it against the 100 and 200 codes noted on the
     * field, so any string or null passes.
     */
    public String getMessageType() {
        return this.messageType;
    }

    public String getProcessType() {
        return this.processType;
    }

    public String getRemark() {
        return this.remark;
    }

    /**
     * The four amounts are independent BigDecimal values; no sum, sign or purchase-versus-sale
     * rule is enforced, and each may be null.
     */
    public BigDecimal getPurchaseOrderAmt1() {
        return this.purchaseOrderAmt1;
    }

    public BigDecimal getPurchaseOrderAmt2() {
        return this.purchaseOrderAmt2;
    }

    public BigDecimal getSaleOrderAmt1() {
        return this.saleOrderAmt1;
    }

    public BigDecimal getSaleOrderAmt2() {
        return this.saleOrderAmt2;
    }

    public void setReqSeq(final Long reqSeq) {
        this.reqSeq = reqSeq;
    }

    public void setInspectionId(final Long inspectionId) {
        this.inspectionId = inspectionId;
    }

    public void setPurchaseOrderId(final Long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public void setSaleOrderId(final Long saleOrderId) {
        this.saleOrderId = saleOrderId;
    }

    public void setMessageType(final String messageType) {
        this.messageType = messageType;
    }

    public void setProcessType(final String processType) {
        this.processType = processType;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setPurchaseOrderAmt1(final BigDecimal purchaseOrderAmt1) {
        this.purchaseOrderAmt1 = purchaseOrderAmt1;
    }

    public void setPurchaseOrderAmt2(final BigDecimal purchaseOrderAmt2) {
        this.purchaseOrderAmt2 = purchaseOrderAmt2;
    }

    public void setSaleOrderAmt1(final BigDecimal saleOrderAmt1) {
        this.saleOrderAmt1 = saleOrderAmt1;
    }

    public void setSaleOrderAmt2(final BigDecimal saleOrderAmt2) {
        this.saleOrderAmt2 = saleOrderAmt2;
    }

    @Override
    public String toString() {
        // Ends with super.toString(), and the superclass is Object, so the tail is the class name,
        // '@' and the identity hash in hex. That tail differs between otherwise identical headers;
        // null fields print as null.
        return "BusiAfterSaleHeadReqBO[reqSeq=" + reqSeq + ", inspectionId=" + inspectionId + ", purchaseOrderId=" + purchaseOrderId + ", saleOrderId=" + saleOrderId + ", messageType=" + messageType + ", processType=" + processType + ", remark=" + remark + ", purchaseOrderAmt1=" + purchaseOrderAmt1 + ", purchaseOrderAmt2=" + purchaseOrderAmt2 + ", saleOrderAmt1=" + saleOrderAmt1 + ", saleOrderAmt2=" + saleOrderAmt2 + "." + super.toString() + "]";
    }

}
