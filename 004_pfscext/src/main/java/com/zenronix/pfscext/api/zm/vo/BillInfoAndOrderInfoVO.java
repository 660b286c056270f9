/*
 * Holds the header of one reconciliation bill: number, status, start date, purchase and project
 * identifiers, order count, amount and upstream invoice notification number. It also holds the
 * list of order rows the bill covers. Plain getters and setters read and write each field with no
 * checks, so nulls pass straight through. toString nests each order row's own text inside the
 * bill's text.
 */
package com.zenronix.pfscext.api.zm.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 采购方查询对账单详情VO
 */
public class BillInfoAndOrderInfoVO implements Serializable {

    //对账单编号
    private String billNo;

    //对账单状态
    private String billStatus;

    //对账开始日期
    private Date billDate;

    //采购单编号
    private String purchaseNo;

    //采购单名称
    private String purchaseName;

    //项目编号
    private String purchaseProjectId;

    //账单订单数量
    private Long orderNum;

    //账单金额
    private BigDecimal billMoney;

    //上游发票通知单号
    private String notificationNo;

    //账单及订单信息
    private List<OrderInfoVO11> orderInfoVOS;

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public String getPurchaseProjectId() {
        return purchaseProjectId;
    }

    public void setPurchaseProjectId(String purchaseProjectId) {
        this.purchaseProjectId = purchaseProjectId;
    }

    /**
     * orderNum is stored on its own and is not derived from orderInfoVOS. A caller that changes
     * the list must update the count itself, or the two will disagree.
     */
    public Long getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Long orderNum) {
        this.orderNum = orderNum;
    }

    public BigDecimal getBillMoney() {
        return billMoney;
    }

    /**
     * The bill amount is kept exactly as given, with no scale or rounding applied. Nothing in
     * these classes sums the order rows' amounts into it.
     */
    public void setBillMoney(BigDecimal billMoney) {
        this.billMoney = billMoney;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    /**
     * Returns the stored list reference itself, so any change a caller makes to it shows up in
     * this object. It is null when it was never set.
     */
    public List<OrderInfoVO11> getOrderInfoVOS() {
        return orderInfoVOS;
    }

    public void setOrderInfoVOS(List<OrderInfoVO11> orderInfoVOS) {
        this.orderInfoVOS = orderInfoVOS;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, and a null field prints as null. billDate prints
        // through Date.toString in the JVM default time zone. The order list prints through its
        // own toString, which in turn uses each OrderInfoVO11.toString.
        return "BillInfoAndOrderInfoVO{" +
                "billNo='" + billNo + '\'' +
                ", billStatus='" + billStatus + '\'' +
                ", billDate=" + billDate +
                ", purchaseNo='" + purchaseNo + '\'' +
                ", purchaseName='" + purchaseName + '\'' +
                ", purchaseProjectId='" + purchaseProjectId + '\'' +
                ", orderNum=" + orderNum +
                ", billMoney=" + billMoney +
                ", notificationNo='" + notificationNo + '\'' +
                ", orderInfoVOS=" + orderInfoVOS +
                '}';
    }
}
