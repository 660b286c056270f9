/*
 * Holds a reconciliation statement request as a mutable JavaBean: order filters with date windows,
 * a select-all flag or an explicit order list, an invoice header and mailing address object,
 * grouping and limit settings, and version, status, code and contract type. The accessors only
 * store and return references, with no validation, copying or defaults, so every field stays null
 * until it is set. Its toString does not include the base class's text.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.api.busi.vo.OrderInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.Date;
import java.util.List;

/**
 * 电子对账单请求BO
 */
public class BusiNotificationReqBO extends PfscExtReqBaseBO {

    /**
     * Kept constant so serialized instances still deserialize after the class gains or loses
     * fields; a new value rejects old streams.
     */
    private static final long serialVersionUID = -5417994592988897557L;

    /**
     * 来源 10-商城  20-协议系统  30-电厂收货页面
     */
    private String source;

    /**
     * 订单编号
     */
    private String purchaseOrderCode;

    /**
     * 外部订单编号
     */
    private String extOrderId;

    /**
     * 下单日期开始
     */
    private Date orderDateStart;

    /**
     * 下单日期结束
     */
    private Date orderDateEnd;

    /**
     * 收货日期开始
     */
    private Date recvDateStart;

    /**
     * 收货日期结束
     */
    private Date recvDateEnd;

    /**
     * 供应商编号
     */
    private Long supplierNo;

    /**
     * 采购单位编号
     */
    private Long purchaseNo;

    /**
     * 是否全选：01-全部订单；02-当前查询条件下的订单
     */
    private String selectAllFlag;

    /**
     * 发票抬头信息
     */
    private InvoiceHeaderVO invoiceInfo;
    
    /**
     * 订单信息
     */
    private List<OrderInfoVO> orderInfos;
    
    /**
     * 邮寄地址信息
     */
    private InvoiceMailAddrInfoVO mailAddrInfo;

    /**
     * Grouping choice as free text; any string, including null, is accepted.
     */
    private String groupWay;

    /**
     * Nullable Integer; test for null before unboxing, because converting null to an int throws
     * NullPointerException.
     */
    private Integer maxOrderNumber;
    /**
     * 订单版本号
     */
    private Integer versionNo;
    /**
     * 对账单状态
     */
    private String reconcilitionStatus;

    /**
     * 对账单编号
     */
    private String reconciliationCode;

    /**
     * 合同业务类型
     */
    private String purchaseSaleType;

    /**
     * 单据限制金额
     */
    private String maxOrderAmt;

    public String getReconciliationCode() {
		return reconciliationCode;
	}

	public void setReconciliationCode(String reconciliationCode) {
		this.reconciliationCode = reconciliationCode;
	}

	public String getPurchaseSaleType() {
		return purchaseSaleType;
	}

	public void setPurchaseSaleType(String purchaseSaleType) {
		this.purchaseSaleType = purchaseSaleType;
	}

	/**
	 * Source codes "10", "20" and "30" are text, so match them with equals; nothing here rejects
	 * other values.
	 */
	public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPurchaseOrderCode() {
        return purchaseOrderCode;
    }

    public void setPurchaseOrderCode(String purchaseOrderCode) {
        this.purchaseOrderCode = purchaseOrderCode;
    }

    public String getExtOrderId() {
        return extOrderId;
    }

    public void setExtOrderId(String extOrderId) {
        this.extOrderId = extOrderId;
    }

    /**
     * Hands back the same mutable Date the field holds, so changes made to it through setTime
     * alter this request.
     */
    public Date getOrderDateStart() {
        return orderDateStart;
    }

    /**
     * Stores the caller's object, not a copy. The pair with orderDateEnd is not checked for order
     * or completeness, so a window with only one bound set is passed along as it is.
     */
    public void setOrderDateStart(Date orderDateStart) {
        this.orderDateStart = orderDateStart;
    }

    public Date getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(Date orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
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

    /**
     * Text codes with leading zeros; compare with equals("01"), because parsing would lose the
     * zero.
     */
    public String getSelectAllFlag() {
        return selectAllFlag;
    }

    public void setSelectAllFlag(String selectAllFlag) {
        this.selectAllFlag = selectAllFlag;
    }

    /**
     * Returns null when no invoice header was set, so readers must check before dereferencing.
     */
    public InvoiceHeaderVO getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(InvoiceHeaderVO invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    /**
     * Returns the field's own list; changes made through it change this request.
     */
    public List<OrderInfoVO> getOrderInfos() {
        return orderInfos;
    }

    public void setOrderInfos(List<OrderInfoVO> orderInfos) {
        this.orderInfos = orderInfos;
    }

    /**
     * Null when no mailing address was set.
     */
    public InvoiceMailAddrInfoVO getMailAddrInfo() {
        return mailAddrInfo;
    }

    public void setMailAddrInfo(InvoiceMailAddrInfoVO mailAddrInfo) {
        this.mailAddrInfo = mailAddrInfo;
    }

    /**
     * The receipt window bounds behave like the order dates: shared mutable references and no
     * ordering check.
     */
    public Date getRecvDateStart() {
        return recvDateStart;
    }

    public void setRecvDateStart(Date recvDateStart) {
        this.recvDateStart = recvDateStart;
    }

    public Date getRecvDateEnd() {
        return recvDateEnd;
    }

    public void setRecvDateEnd(Date recvDateEnd) {
        this.recvDateEnd = recvDateEnd;
    }


    public String getGroupWay() {
        return groupWay;
    }

    public void setGroupWay(String groupWay) {
        this.groupWay = groupWay;
    }

    public Integer getMaxOrderNumber() {
        return maxOrderNumber;
    }

    public void setMaxOrderNumber(Integer maxOrderNumber) {
        this.maxOrderNumber = maxOrderNumber;
    }

    /**
     * Raw text; parse it, for example with new BigDecimal("1200.50"), before comparing it with
     * amounts.
     */
    public String getMaxOrderAmt() {
        return maxOrderAmt;
    }

    public void setMaxOrderAmt(String maxOrderAmt) {
        this.maxOrderAmt = maxOrderAmt;
    }

    @Override
    public String toString() {
        // Concatenates fields without quotes, so a null prints as the word null: with source "20"
        // and nothing else set, the text begins BusiNotificationReqBO [source=20,
        // purchaseOrderCode=null. Nested objects and the list print through their own toString,
        // and a JDK list prints as [a, b].
        return "BusiNotificationReqBO [source=" + source + ", purchaseOrderCode=" + purchaseOrderCode + ", extOrderId="
                + extOrderId + ", orderDateStart=" + orderDateStart + ", orderDateEnd=" + orderDateEnd + ", "
                + "recvDateStart=" + recvDateStart + ", recvDateEnd=" + recvDateEnd + ", supplierNo="
                + supplierNo + ", purchaseNo=" + purchaseNo + ", selectAllFlag=" + selectAllFlag + ", "
                + "invoiceInfo=" + invoiceInfo + ", orderInfos=" + orderInfos + ", mailAddrInfo=" + mailAddrInfo +
                ", groupWay=" + groupWay +
                ", maxOrderNumber=" + maxOrderNumber +", versionNo=" + versionNo + ", reconcilitionStatus=" + reconcilitionStatus
                +", maxOrderAmt=" + maxOrderAmt + "]";
    }

    /**
     * Nullable Integer; unboxing null throws NullPointerException.
     */
    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    /**
     * Status kept as text, with no set of allowed values enforced here.
     */
    public String getReconcilitionStatus() {
        return reconcilitionStatus;
    }

    public void setReconcilitionStatus(String reconcilitionStatus) {
        this.reconcilitionStatus = reconcilitionStatus;
    }
}
