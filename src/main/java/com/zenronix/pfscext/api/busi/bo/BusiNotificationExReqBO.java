/*
 * Carries the filter values of a request: a source, order codes, an external order id, order and
 * receipt date ranges, supplier and purchaser numbers, a select-all flag with a list of chosen
 * orders, grouping and limit settings, a version number, a purchase-sale type and reconciliation
 * values. It adds these to whatever PfscExtReqBaseBO holds. Each field has a plain getter and
 * setter with no validation, defaults or links between fields. toString joins the base class text
 * with this class's own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.OrderInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.Date;
import java.util.List;

/**
 * Every field is a wrapper or reference type, so any can be null; unboxing a null maxOrderNumber
 * or versionNo to int throws NullPointerException, so callers must check first.
 */
public class BusiNotificationExReqBO extends PfscExtReqBaseBO {

    /**
     * Fixed serial version; changing it breaks reading back copies stored under the old value.
     */
    private static final long serialVersionUID = -7137076501351321837L;
    //销售单来源
    private String source;
    //采购订单编码
    private String purchaseOrderCode;
    //外部订单号
    private String extOrderId;
    //订单起始时间
    private Date orderDateStart;
    //订单结束时间
    private Date orderDateEnd;
    //入账起始时间
    private Date recvDateStart;
    //入账结束时间
    private Date recvDateEnd;
    //供应商编号
    private Long supplierNo;
    //采购方
    private Long purchaseNo;
    //全选标志
    private String selectAllFlag;
    //订单信息
    private List<OrderInfoVO> orderInfos;
    //账期汇总
    private String groupWay;
    //最大汇总订单数量
    private Integer maxOrderNumber;
    //版本号
    private Integer versionNo;

    // 采购类型
    private String purchaseSaleType;
    //最大订单金额
    private String maxOrderAmt;
    //对账状态
    private String reconcilitionStatus;
    //对账单编号
    private String reconciliationCode;
    //采购订单编码列表
    private String purchaseOrderCodeList;

    /**
     * All the codes are held in one String rather than a List, and this class does no splitting of
     * them.
     */
    public String getPurchaseOrderCodeList() {
        return purchaseOrderCodeList;
    }

    public void setPurchaseOrderCodeList(String purchaseOrderCodeList) {
        this.purchaseOrderCodeList = purchaseOrderCodeList;
    }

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
     * Static accessor for the constant, so it needs no instance and returns the same value for
     * every object.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * The accessors keep the reconcilition spelling, so bean tools and JSON mappers that derive
     * property names from getters see reconcilitionStatus.
     */
    public String getReconcilitionStatus() {
        return reconcilitionStatus;
    }

    public void setReconcilitionStatus(String reconcilitionStatus) {
        this.reconcilitionStatus = reconcilitionStatus;
    }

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
     * Each range's start and end are separate fields; nothing here checks that both are set or
     * that the start comes before the end.
     */
    public Date getOrderDateStart() {
        return orderDateStart;
    }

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

    public String getSelectAllFlag() {
        return selectAllFlag;
    }

    public void setSelectAllFlag(String selectAllFlag) {
        this.selectAllFlag = selectAllFlag;
    }

    /**
     * Returns the stored list itself, so changes made through the result change this request.
     */
    public List<OrderInfoVO> getOrderInfos() {
        return orderInfos;
    }

    /**
     * Stores the caller's list reference, not a copy, and accepts null or an empty list unchanged.
     */
    public void setOrderInfos(List<OrderInfoVO> orderInfos) {
        this.orderInfos = orderInfos;
    }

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

    /**
     * Integer rather than int, so an unset limit stays null instead of becoming 0.
     */
    public Integer getMaxOrderNumber() {
        return maxOrderNumber;
    }

    public void setMaxOrderNumber(Integer maxOrderNumber) {
        this.maxOrderNumber = maxOrderNumber;
    }

    /**
     * The amount is kept as a String, so no numeric check happens when it is set; a value such as
     * "abc" is stored as given.
     */
    public String getMaxOrderAmt() {
        return maxOrderAmt;
    }

    public void setMaxOrderAmt(String maxOrderAmt) {
        this.maxOrderAmt = maxOrderAmt;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    @Override
    public String toString() {
        // super.toString() is joined with no separator, so the base text runs straight into
        // "BusiNotificationExReqBO{". Quoting follows the field type: a null source prints as
        // source='null', while a null supplierNo prints as supplierNo=null.
        return super.toString() + "BusiNotificationExReqBO{" +
                "source='" + source + '\'' +
                ", purchaseOrderCode='" + purchaseOrderCode + '\'' +
                ", extOrderId='" + extOrderId + '\'' +
                ", orderDateStart=" + orderDateStart +
                ", orderDateEnd=" + orderDateEnd +
                ", recvDateStart=" + recvDateStart +
                ", recvDateEnd=" + recvDateEnd +
                ", supplierNo=" + supplierNo +
                ", purchaseNo=" + purchaseNo +
                ", selectAllFlag='" + selectAllFlag + '\'' +
                ", orderInfos=" + orderInfos +
                ", groupWay='" + groupWay + '\'' +
                ", maxOrderNumber=" + maxOrderNumber +
                ", versionNo=" + versionNo +
                ", purchaseSaleType='" + purchaseSaleType + '\'' +
                ", maxOrderAmt='" + maxOrderAmt + '\'' +
                ", reconcilitionStatus='" + reconcilitionStatus + '\'' +
                '}';
    }
}
