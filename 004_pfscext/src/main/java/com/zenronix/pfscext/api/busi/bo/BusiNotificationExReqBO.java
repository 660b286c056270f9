/*
 * Holds the inputs of a reconciliation statement request as a mutable JavaBean: order filters with
 * date windows, either a select-all flag or an explicit order list, grouping and per-statement
 * limits, and reconciliation identifiers. The accessors only store and return values; none of them
 * validates, converts or copies anything, so every field stays null until it is set. The toString
 * output starts with the base class's text and then adds this class's own fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.OrderInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.Date;
import java.util.List;

/**
 * 电子对账单请求BO
 */
public class BusiNotificationExReqBO extends PfscExtReqBaseBO {

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7137076501351321837L;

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
     * 订单信息
     */
    private List<OrderInfoVO> orderInfos;

    /**
     * Grouping choice kept as plain text; no allowed values are checked here, so any string, or
     * null, is stored as given.
     */
    private String groupWay;

    /**
     * Integer wrapper, so null means the limit was not given; unboxing it into an int while null
     * throws NullPointerException, so test for null before comparing it with 0 or a count.
     */
    private Integer maxOrderNumber;

    /**
     * Nullable like maxOrderNumber; a caller that needs an int must handle the null case first.
     */
    private Integer versionNo;
    /**
     * 销售合同业务类型：10-采购方   20-销售方   30-第三方
     */
    private String purchaseSaleType;

    /**
     * Amount limit carried as a String, so it has to be parsed, for example with new
     * BigDecimal("5000.00"), before it can be compared with order amounts; a non-numeric value
     * only fails at that parse.
     */
    private String maxOrderAmt;
    /**
     * 对账单状态
     */
    private String reconcilitionStatus;
    /**
     * 对账流水号
     */
    private String reconciliationCode;
    /**
     * 订单编号list
     */
    private String purchaseOrderCodeList;

    /**
     * Several order codes packed into one String; no separator is defined in this class, so sender
     * and reader must agree on the format.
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
     * Static, so it reports the serialization constant without needing an instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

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
     * Returns the stored Date itself; because Date is mutable, calling setTime on the result also
     * moves this request's filter bound.
     */
    public Date getOrderDateStart() {
        return orderDateStart;
    }

    /**
     * Keeps the caller's reference, so later changes to that Date object show up here; nothing
     * checks that the start comes before orderDateEnd.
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
     * Codes such as "01" and "02" carry a leading zero, so compare them as text with equals rather
     * than as numbers.
     */
    public String getSelectAllFlag() {
        return selectAllFlag;
    }

    public void setSelectAllFlag(String selectAllFlag) {
        this.selectAllFlag = selectAllFlag;
    }

    /**
     * Returns the list instance held by the field, or null until it is set; adding or removing
     * entries through it changes this request.
     */
    public List<OrderInfoVO> getOrderInfos() {
        return orderInfos;
    }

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

    public Integer getMaxOrderNumber() {
        return maxOrderNumber;
    }

    public void setMaxOrderNumber(Integer maxOrderNumber) {
        this.maxOrderNumber = maxOrderNumber;
    }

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
        // The base class text comes first with no separator. String fields are wrapped in single
        // quotes and dates are not, so with only source set to "10" the text reads source='10',
        // purchaseOrderCode='null', ... orderDateStart=null. Lists print through their own
        // toString.
        return super.toString() +
                "BusiNotificationExReqBO{" +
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
