/*
 * Holds one receivable record as a plain mutable bean: private fields with public getters and
 * setters, with no computation between them and no validation. Several String setters trim their
 * input and keep null as null, while the rest store the argument unchanged, so a value read back
 * can differ from the one passed in. toString renders every field in declaration order.
 */
package com.zenronix.pfscext.dao.po;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Has only the implicit no-argument constructor, so every field is null until its setter is
 * called, and callers reading amounts or dates must handle null.
 */
public class RecvAbleInfo {
    /**
     * 应收单号
     * recvableNo
     */
    private String recvableNo;

    /**
     * 应收单类型（0：其他应收单，1：销售应收单）
     * recvType
     */
    private String recvType;

    /**
     * 销售应收状态（0：待发货，1：待付款）
     */
    private String recvStatus;

    /**
     * 外键子表ID
     * orderId
     */
    private Long orderId;

    /**
     * Sale order code; unlike recvableNo it is not trimmed on set, so surrounding spaces are kept
     * as given.
     */
    private String saleOrderCode;

    /**
     * 来源（IOM）
     * source
     */
    private String source;

    /**
     * 项目ID，外键项目立项主表ID
     * purchaseProjectId
     */
    private Long purchaseProjectId;

    /**
     * 应收金额
     * recvableAmt
     */
    private BigDecimal recvableAmt;

    /**
     * 核销金额
     * writeoffAmt
     */
    private BigDecimal writeoffAmt;

    /**
     * 待核销金额
     * needAgainstAmt
     */
    private BigDecimal needAgainstAmt;

    /**
     * 发票申请号
     * invoiceApyNo
     */
    private String invoiceApyNo;

    /**
     * 收款方
     * operUnitNo
     */
    private Long operUnitNo;

    /**
     * 付款方
     * supplierNo
     */
    private Long supplierNo;

    /**
     * 采购组织
     * purchaseNo
     */
    private Long purchaseNo;

    /**
     * 应收日期
     * recvDate
     */
    private Date recvDate;

    /**
     * 创建时间
     * createDate
     */
    private Date createDate;

    /**
     * 应收单备注
     */
    private String recvRemark;
    
    /**
     * Order date, held as a java.util.Date reference; the setter and getter pass the same object,
     * so changing that Date afterwards also changes this record.
     */
    private Date orderDate;

    public String getRecvableNo() {
        return recvableNo;
    }

    public void setRecvableNo(String recvableNo) {
        // Trims leading and trailing whitespace before storing, so " AR01 " becomes "AR01" and an
        // all-blank value becomes the empty string; null is stored as null instead of throwing.
        this.recvableNo = recvableNo == null ? null : recvableNo.trim();
    }

    public String getRecvType() {
        return recvType;
    }

    public void setRecvType(String recvType) {
        // Trimmed like recvableNo, so a padded code such as " 1 " is stored as "1" and compares
        // equal to the plain code.
        this.recvType = recvType == null ? null : recvType.trim();
    }

    public String getRecvStatus() {
        return recvStatus;
    }

    public void setRecvStatus(String recvStatus) {
        this.recvStatus = recvStatus == null ? null : recvStatus.trim();
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getSaleOrderCode() {
        return saleOrderCode;
    }

    public void setSaleOrderCode(String saleOrderCode) {
        this.saleOrderCode = saleOrderCode;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source == null ? null : source.trim();
    }

    public Long getPurchaseProjectId() {
        return purchaseProjectId;
    }

    public void setPurchaseProjectId(Long purchaseProjectId) {
        this.purchaseProjectId = purchaseProjectId;
    }

    public BigDecimal getRecvableAmt() {
        return recvableAmt;
    }

    public void setRecvableAmt(BigDecimal recvableAmt) {
        // Amounts keep the caller's BigDecimal and its scale; nothing here rounds them or checks
        // them against writeoffAmt or needAgainstAmt.
        this.recvableAmt = recvableAmt;
    }

    public BigDecimal getWriteoffAmt() {
        return writeoffAmt;
    }

    public void setWriteoffAmt(BigDecimal writeoffAmt) {
        this.writeoffAmt = writeoffAmt;
    }

    public BigDecimal getNeedAgainstAmt() {
        return needAgainstAmt;
    }

    public void setNeedAgainstAmt(BigDecimal needAgainstAmt) {
        this.needAgainstAmt = needAgainstAmt;
    }

    public String getInvoiceApyNo() {
        return invoiceApyNo;
    }

    public void setInvoiceApyNo(String invoiceApyNo) {
        // The invoice application number is trimmed the same way, and a blank value ends up as the
        // empty string, not null.
        this.invoiceApyNo = invoiceApyNo == null ? null : invoiceApyNo.trim();
    }

    public Long getOperUnitNo() {
        return operUnitNo;
    }

    public void setOperUnitNo(Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    public Long getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(Long supplierNo) {
        this.supplierNo = supplierNo;
    }

    public Long getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(Long purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public Date getRecvDate() {
        return recvDate;
    }

    public void setRecvDate(Date recvDate) {
        this.recvDate = recvDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getRecvRemark() {
        return recvRemark;
    }

    public void setRecvRemark(String recvRemark) {
        // The remark is kept exactly as passed, including surrounding whitespace, unlike the
        // trimmed code fields.
        this.recvRemark = recvRemark;
    }
    
	/**
	 * @return the orderDate
	 */
	public Date getOrderDate() {
		return orderDate;
	}

	/**
	 * @param orderDate the orderDate to set
	 */
	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}
	@Override
	public String toString() {
		// Built by string concatenation, so unset fields print as "null", amounts use
		// BigDecimal.toString and dates use Date.toString in the default time zone.
		return "RecvAbleInfo [recvableNo=" + recvableNo + ", recvType="
				+ recvType + ", recvStatus=" + recvStatus + ", orderId="
				+ orderId + ", saleOrderCode=" + saleOrderCode + ", source="
				+ source + ", purchaseProjectId=" + purchaseProjectId
				+ ", recvableAmt=" + recvableAmt + ", writeoffAmt="
				+ writeoffAmt + ", needAgainstAmt=" + needAgainstAmt
				+ ", invoiceApyNo=" + invoiceApyNo + ", operUnitNo="
				+ operUnitNo + ", supplierNo=" + supplierNo + ", purchaseNo="
				+ purchaseNo + ", recvDate=" + recvDate + ", createDate="
				+ createDate + ", recvRemark=" + recvRemark + ", orderDate="
				+ orderDate + "]";
	}
    
}
