/*
 * Holds one result row for a bill looked up together with its orders: the bill's number, status,
 * date text, total amount and order count, the purchase and project it belongs to, payment and
 * settlement details, who confirmed it and when, and the nested OrderInfoBO list. Besides plain
 * accessors it defines value equality. equals, hashCode and toString each walk the same 18
 * properties in the same order, and canEqual lets a subclass refuse equality with this type. A
 * field added later must go into all three methods, or equal objects could hash differently.
 */
package com.zenronix.pfscext.api.zm.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * zm
 * 对账管理根据账单号联合查询账单详情、订单详情列表
 * billNo
 */
public class BillInfoAndOrderInfoRspBO implements Serializable {

    /**
     * 账单编号
     */
    private String billNo;

    /**
     * 账单状态
     */
    private String billStatus;

    /**
     * 账单日期
     */
    private String billDate;

    /**
     * 采购单编号
     */
    private String purchaseNo;

    /**
     * 采购单名称
     */
    private String purchaseName;

    /**
     * 采购项目Id
     */
    private String purchaseProjectId;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    /**
     * 订单数量
     */
    private Long orderNum;

    /**
     * 账单总金额
     */
    private BigDecimal billMoney;

    /**
     * 对账单号
     */
    private String notificationNo;

    /**
     * 订单详情
     */
    private List<OrderInfoBO> orderInfoVOS;

    /**
     * 付款方式
     */
    private String payModel;


    /**
     * 结算账户
     */
    private String settlementAccount;

    /**
     * 结算联系人
     */
    private String settlementContact;

    /**
     * 确认人
     */
    private Long confirmUser;

    /**
     * 确认时间
     */
    private Date confirmDate;


    /**
     * 确认人
     */
    private String confirmUserName;

    /**
     * 采购单位
     */
    private String purchaserName;
    /**
     * Returns the bill number exactly as set; it takes part in equals and hashCode like every
     * other property.
     */
    public String getBillNo() {
        return billNo;
    }

    public String getBillStatus() {
        return billStatus;
    }

    /**
     * billDate is plain text here, unlike the Date range in the request class, so any date
     * formatting happens before setBillDate is called.
     */
    public String getBillDate() {
        return billDate;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public String getPurchaseProjectId() {
        return purchaseProjectId;
    }

    public String getPurchaseProjectName() {
        return purchaseProjectName;
    }

    /**
     * orderNum is a separate value; nothing here keeps it in step with the size of orderInfoVOS.
     */
    public Long getOrderNum() {
        return orderNum;
    }

    /**
     * A BigDecimal, so amounts keep their exact scale; that scale also affects equals and
     * hashCode.
     */
    public BigDecimal getBillMoney() {
        return billMoney;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    /**
     * Returns the stored list reference, so changing its contents also changes this object's
     * equals and hashCode results.
     */
    public List<OrderInfoBO> getOrderInfoVOS() {
        return orderInfoVOS;
    }

    public String getPayModel() {
        return payModel;
    }

    public String getSettlementAccount() {
        return settlementAccount;
    }

    public String getSettlementContact() {
        return settlementContact;
    }

    /**
     * confirmUser holds a Long id and confirmUserName holds a name; the two are set separately,
     * and neither is derived from the other.
     */
    public Long getConfirmUser() {
        return confirmUser;
    }

    public Date getConfirmDate() {
        return confirmDate;
    }

    public String getConfirmUserName() {
        return confirmUserName;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public void setBillNo(final String billNo) {
        this.billNo = billNo;
    }

    public void setBillStatus(final String billStatus) {
        this.billStatus = billStatus;
    }

    public void setBillDate(final String billDate) {
        this.billDate = billDate;
    }

    public void setPurchaseNo(final String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public void setPurchaseName(final String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public void setPurchaseProjectId(final String purchaseProjectId) {
        this.purchaseProjectId = purchaseProjectId;
    }

    public void setPurchaseProjectName(final String purchaseProjectName) {
        this.purchaseProjectName = purchaseProjectName;
    }

    public void setOrderNum(final Long orderNum) {
        this.orderNum = orderNum;
    }

    public void setBillMoney(final BigDecimal billMoney) {
        this.billMoney = billMoney;
    }

    public void setNotificationNo(final String notificationNo) {
        this.notificationNo = notificationNo;
    }

    /**
     * Stores the list by reference. If the list changes after this object has been put into a
     * HashSet or used as a HashMap key, its hash changes too, and lookups can then miss it.
     */
    public void setOrderInfoVOS(final List<OrderInfoBO> orderInfoVOS) {
        this.orderInfoVOS = orderInfoVOS;
    }

    public void setPayModel(final String payModel) {
        this.payModel = payModel;
    }

    public void setSettlementAccount(final String settlementAccount) {
        this.settlementAccount = settlementAccount;
    }

    public void setSettlementContact(final String settlementContact) {
        this.settlementContact = settlementContact;
    }

    public void setConfirmUser(final Long confirmUser) {
        this.confirmUser = confirmUser;
    }

    public void setConfirmDate(final Date confirmDate) {
        this.confirmDate = confirmDate;
    }

    public void setConfirmUserName(final String confirmUserName) {
        this.confirmUserName = confirmUserName;
    }

    public void setPurchaserName(final String purchaserName) {
        this.purchaserName = purchaserName;
    }

    /**
     * Two objects are equal only when all 18 properties match pairwise. Each check reads through
     * the getter, so a subclass that overrides a getter changes what is compared.
     */
    @Override
    public boolean equals(final Object o) {
        // Shortcut for the same instance, which avoids reading any property.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without throwing.
        if (!(o instanceof BillInfoAndOrderInfoRspBO)) return false;
        final BillInfoAndOrderInfoRspBO other = (BillInfoAndOrderInfoRspBO) o;
        // Asking the other object's canEqual keeps equality symmetric. A subclass whose canEqual
        // rejects this type makes the comparison fail in both directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$billNo = this.getBillNo();
        final Object other$billNo = other.getBillNo();
        // Null-safe pattern used for every property: two nulls match, one null against a value
        // does not match, and otherwise the value's own equals decides.
        if (this$billNo == null ? other$billNo != null : !this$billNo.equals(other$billNo)) return false;
        final Object this$billStatus = this.getBillStatus();
        final Object other$billStatus = other.getBillStatus();
        if (this$billStatus == null ? other$billStatus != null : !this$billStatus.equals(other$billStatus))
            return false;
        final Object this$billDate = this.getBillDate();
        final Object other$billDate = other.getBillDate();
        if (this$billDate == null ? other$billDate != null : !this$billDate.equals(other$billDate)) return false;
        final Object this$purchaseNo = this.getPurchaseNo();
        final Object other$purchaseNo = other.getPurchaseNo();
        if (this$purchaseNo == null ? other$purchaseNo != null : !this$purchaseNo.equals(other$purchaseNo))
            return false;
        final Object this$purchaseName = this.getPurchaseName();
        final Object other$purchaseName = other.getPurchaseName();
        if (this$purchaseName == null ? other$purchaseName != null : !this$purchaseName.equals(other$purchaseName))
            return false;
        final Object this$purchaseProjectId = this.getPurchaseProjectId();
        final Object other$purchaseProjectId = other.getPurchaseProjectId();
        if (this$purchaseProjectId == null ? other$purchaseProjectId != null : !this$purchaseProjectId.equals(other$purchaseProjectId))
            return false;
        final Object this$purchaseProjectName = this.getPurchaseProjectName();
        final Object other$purchaseProjectName = other.getPurchaseProjectName();
        if (this$purchaseProjectName == null ? other$purchaseProjectName != null : !this$purchaseProjectName.equals(other$purchaseProjectName))
            return false;
        final Object this$orderNum = this.getOrderNum();
        final Object other$orderNum = other.getOrderNum();
        if (this$orderNum == null ? other$orderNum != null : !this$orderNum.equals(other$orderNum)) return false;
        final Object this$billMoney = this.getBillMoney();
        final Object other$billMoney = other.getBillMoney();
        // BigDecimal.equals takes scale into account, so a billMoney of 10.0 is not equal to
        // 10.00, even though the two compare as numerically equal.
        if (this$billMoney == null ? other$billMoney != null : !this$billMoney.equals(other$billMoney)) return false;
        final Object this$notificationNo = this.getNotificationNo();
        final Object other$notificationNo = other.getNotificationNo();
        if (this$notificationNo == null ? other$notificationNo != null : !this$notificationNo.equals(other$notificationNo))
            return false;
        final Object this$orderInfoVOS = this.getOrderInfoVOS();
        final Object other$orderInfoVOS = other.getOrderInfoVOS();
        // List.equals compares element by element in order, so the same orders in a different
        // sequence make the objects unequal; each pair is decided by OrderInfoBO's equals.
        if (this$orderInfoVOS == null ? other$orderInfoVOS != null : !this$orderInfoVOS.equals(other$orderInfoVOS))
            return false;
        final Object this$payModel = this.getPayModel();
        final Object other$payModel = other.getPayModel();
        if (this$payModel == null ? other$payModel != null : !this$payModel.equals(other$payModel)) return false;
        final Object this$settlementAccount = this.getSettlementAccount();
        final Object other$settlementAccount = other.getSettlementAccount();
        if (this$settlementAccount == null ? other$settlementAccount != null : !this$settlementAccount.equals(other$settlementAccount))
            return false;
        final Object this$settlementContact = this.getSettlementContact();
        final Object other$settlementContact = other.getSettlementContact();
        if (this$settlementContact == null ? other$settlementContact != null : !this$settlementContact.equals(other$settlementContact))
            return false;
        final Object this$confirmUser = this.getConfirmUser();
        final Object other$confirmUser = other.getConfirmUser();
        if (this$confirmUser == null ? other$confirmUser != null : !this$confirmUser.equals(other$confirmUser))
            return false;
        final Object this$confirmDate = this.getConfirmDate();
        final Object other$confirmDate = other.getConfirmDate();
        // Date.equals compares the millisecond timestamps, so two confirmations even a millisecond
        // apart are unequal.
        if (this$confirmDate == null ? other$confirmDate != null : !this$confirmDate.equals(other$confirmDate))
            return false;
        final Object this$confirmUserName = this.getConfirmUserName();
        final Object other$confirmUserName = other.getConfirmUserName();
        if (this$confirmUserName == null ? other$confirmUserName != null : !this$confirmUserName.equals(other$confirmUserName))
            return false;
        final Object this$purchaserName = this.getPurchaserName();
        final Object other$purchaserName = other.getPurchaserName();
        if (this$purchaserName == null ? other$purchaserName != null : !this$purchaserName.equals(other$purchaserName))
            return false;
        // Reached only after all 18 properties have matched.
        return true;
    }

    /**
     * Returns true for any instance of this class or of a subclass; a subclass that adds its own
     * state can override this to stay unequal to plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BillInfoAndOrderInfoRspBO;
    }

    /**
     * Combines the same 18 properties as equals, so objects that are equal always get the same
     * hash.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the property's hash, with 43
        // standing in for a null property.
        final int PRIME = 59;
        int result = 1;
        final Object $billNo = this.getBillNo();
        // Worked example: with billNo null, result becomes 1 * 59 + 43 = 102, and with billStatus
        // also null the next step gives 102 * 59 + 43 = 6061.
        result = result * PRIME + ($billNo == null ? 43 : $billNo.hashCode());
        final Object $billStatus = this.getBillStatus();
        result = result * PRIME + ($billStatus == null ? 43 : $billStatus.hashCode());
        final Object $billDate = this.getBillDate();
        result = result * PRIME + ($billDate == null ? 43 : $billDate.hashCode());
        final Object $purchaseNo = this.getPurchaseNo();
        result = result * PRIME + ($purchaseNo == null ? 43 : $purchaseNo.hashCode());
        final Object $purchaseName = this.getPurchaseName();
        result = result * PRIME + ($purchaseName == null ? 43 : $purchaseName.hashCode());
        final Object $purchaseProjectId = this.getPurchaseProjectId();
        result = result * PRIME + ($purchaseProjectId == null ? 43 : $purchaseProjectId.hashCode());
        final Object $purchaseProjectName = this.getPurchaseProjectName();
        result = result * PRIME + ($purchaseProjectName == null ? 43 : $purchaseProjectName.hashCode());
        final Object $orderNum = this.getOrderNum();
        result = result * PRIME + ($orderNum == null ? 43 : $orderNum.hashCode());
        final Object $billMoney = this.getBillMoney();
        // BigDecimal.hashCode also depends on scale, which matches equals: 10.0 and 10.00 usually
        // hash differently.
        result = result * PRIME + ($billMoney == null ? 43 : $billMoney.hashCode());
        final Object $notificationNo = this.getNotificationNo();
        result = result * PRIME + ($notificationNo == null ? 43 : $notificationNo.hashCode());
        final Object $orderInfoVOS = this.getOrderInfoVOS();
        // The list's hash is built from its elements in order, so it changes whenever the nested
        // orders change.
        result = result * PRIME + ($orderInfoVOS == null ? 43 : $orderInfoVOS.hashCode());
        final Object $payModel = this.getPayModel();
        result = result * PRIME + ($payModel == null ? 43 : $payModel.hashCode());
        final Object $settlementAccount = this.getSettlementAccount();
        result = result * PRIME + ($settlementAccount == null ? 43 : $settlementAccount.hashCode());
        final Object $settlementContact = this.getSettlementContact();
        result = result * PRIME + ($settlementContact == null ? 43 : $settlementContact.hashCode());
        final Object $confirmUser = this.getConfirmUser();
        result = result * PRIME + ($confirmUser == null ? 43 : $confirmUser.hashCode());
        final Object $confirmDate = this.getConfirmDate();
        result = result * PRIME + ($confirmDate == null ? 43 : $confirmDate.hashCode());
        final Object $confirmUserName = this.getConfirmUserName();
        result = result * PRIME + ($confirmUserName == null ? 43 : $confirmUserName.hashCode());
        final Object $purchaserName = this.getPurchaserName();
        result = result * PRIME + ($purchaserName == null ? 43 : $purchaserName.hashCode());
        // Products larger than int wrap around silently under Java int arithmetic. The result is
        // still deterministic for the same property values.
        return result;
    }

    @Override
    public String toString() {
        // Uses a name(key=value) format through the getters, without quotes. The nested list
        // prints through each OrderInfoBO's toString, and nulls print as null.
        return "BillInfoAndOrderInfoRspBO(billNo=" + this.getBillNo() + ", billStatus=" + this.getBillStatus() + ", billDate=" + this.getBillDate() + ", purchaseNo=" + this.getPurchaseNo() + ", purchaseName=" + this.getPurchaseName() + ", purchaseProjectId=" + this.getPurchaseProjectId() + ", purchaseProjectName=" + this.getPurchaseProjectName() + ", orderNum=" + this.getOrderNum() + ", billMoney=" + this.getBillMoney() + ", notificationNo=" + this.getNotificationNo() + ", orderInfoVOS=" + this.getOrderInfoVOS() + ", payModel=" + this.getPayModel() + ", settlementAccount=" + this.getSettlementAccount() + ", settlementContact=" + this.getSettlementContact() + ", confirmUser=" + this.getConfirmUser() + ", confirmDate=" + this.getConfirmDate() + ", confirmUserName=" + this.getConfirmUserName() + ", purchaserName=" + this.getPurchaserName() + ")";
    }
}
