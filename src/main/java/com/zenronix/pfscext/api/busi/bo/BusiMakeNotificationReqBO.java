/*
 * Holds a request to produce a notification: the grouping method, the invoice header, the mailing
 * address, the purchase/sale source, a Y/N flag for whether orders were picked and the list of
 * picked order IDs. Every field has a plain getter and setter, with no validation or defaults.
 * equals, hashCode and toString are all built from these same six fields, so two requests with the
 * same values compare equal and hash alike. Fields inherited from PfscExtReqBaseBO are not
 * consulted by any of the three.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class BusiMakeNotificationReqBO extends PfscExtReqBaseBO {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after the class is recompiled;
     * changing it makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -5779630810243892115L;

    private String groupWay; // 汇总方式

    private InvoiceHeaderVO invoiceInfo; // 发票信息

    private InvoiceMailAddrInfoVO mailAddrInfo; // 邮寄信息

    private String purchaseSaleType;//来源：采购销售单

    private String isSelectOrder;//是否选择单据 字典值：YES_NO  可选值 Y N

    private List<String> orderIdList;//选择的订单IDS 当isSelectOrder=Y时选择的那部分单据 N:orderIdList为空

    public String getGroupWay() {
        return groupWay;
    }

    public InvoiceHeaderVO getInvoiceInfo() {
        return invoiceInfo;
    }

    public InvoiceMailAddrInfoVO getMailAddrInfo() {
        return mailAddrInfo;
    }

    public String getPurchaseSaleType() { return purchaseSaleType; }

    public String getIsSelectOrder() { return isSelectOrder; }

    public List<String> getOrderIdList() { return orderIdList; }

    public void setGroupWay(final String groupWay) {
        this.groupWay = groupWay;
    }

    public void setInvoiceInfo(final InvoiceHeaderVO invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public void setMailAddrInfo(final InvoiceMailAddrInfoVO mailAddrInfo) {
        this.mailAddrInfo = mailAddrInfo;
    }

    public void setPurchaseSaleType(final String purchaseSaleType) { this.purchaseSaleType = purchaseSaleType; }

    public void setIsSelectOrder(final String isSelectOrder) { this.isSelectOrder = isSelectOrder; }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getOrderIdList and change the results of equals and hashCode.
     */
    public void setOrderIdList(final List<String> orderIdList) { this.orderIdList = orderIdList; }

    @Override
    public boolean equals(final Object o) {
        // Only this class's six fields are compared; state held by the base class plays no part in
        // equality.
        if (o == this) return true;
        if (!(o instanceof BusiMakeNotificationReqBO)) return false;
        final BusiMakeNotificationReqBO other = (BusiMakeNotificationReqBO) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to reject this type.
        if (!other.canEqual((Object) this)) return false;
        final Object this$groupWay = this.getGroupWay();
        final Object other$groupWay = other.getGroupWay();
        // Each field is compared null-safely: two nulls count as equal, and a null paired with a
        // non-null value fails.
        if (this$groupWay == null ? other$groupWay != null : !this$groupWay.equals(other$groupWay)) return false;
        final Object this$invoiceInfo = this.getInvoiceInfo();
        final Object other$invoiceInfo = other.getInvoiceInfo();
        if (this$invoiceInfo == null ? other$invoiceInfo != null : !this$invoiceInfo.equals(other$invoiceInfo))
            return false;
        final Object this$mailAddrInfo = this.getMailAddrInfo();
        final Object other$mailAddrInfo = other.getMailAddrInfo();
        if (this$mailAddrInfo == null ? other$mailAddrInfo != null : !this$mailAddrInfo.equals(other$mailAddrInfo))
            return false;

        final Object this$purchaseSaleType = this.getPurchaseSaleType();
        final Object other$purchaseSaleType = other.getPurchaseSaleType();
        if (this$purchaseSaleType == null ? other$purchaseSaleType != null : !this$purchaseSaleType.equals(other$purchaseSaleType)) return false;

        final Object this$isSelectOrder = this.getIsSelectOrder();
        final Object other$isSelectOrder = other.getIsSelectOrder();
        if (this$isSelectOrder == null ? other$isSelectOrder != null : !this$isSelectOrder.equals(other$isSelectOrder)) return false;

        final Object this$orderIdList = this.getOrderIdList();
        final Object other$orderIdList = other.getOrderIdList();
        // List.equals compares elements pairwise in order, so the same IDs in a different order
        // are not equal.
        if (this$orderIdList == null ? other$orderIdList != null : !this$orderIdList.equals(other$orderIdList)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BusiMakeNotificationReqBO;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result * 59 + fieldHash, using 43 for null. With all six fields
        // null, the steps give 102, 6061, 357642, 21100921 and 1244954382, then overflow silently
        // in int arithmetic to 437864549.
        final int PRIME = 59;
        int result = 1;
        final Object $groupWay = this.getGroupWay();
        result = result * PRIME + ($groupWay == null ? 43 : $groupWay.hashCode());
        final Object $invoiceInfo = this.getInvoiceInfo();
        result = result * PRIME + ($invoiceInfo == null ? 43 : $invoiceInfo.hashCode());
        final Object $mailAddrInfo = this.getMailAddrInfo();
        result = result * PRIME + ($mailAddrInfo == null ? 43 : $mailAddrInfo.hashCode());

        final Object $purchaseSaleType = this.getPurchaseSaleType();
        result = result * PRIME + ($purchaseSaleType == null ? 43 : $purchaseSaleType.hashCode());
        final Object $isSelectOrder = this.getIsSelectOrder();
        result = result * PRIME + ($isSelectOrder == null ? 43 : $isSelectOrder.hashCode());
        final Object $orderIdList = this.getOrderIdList();
        result = result * PRIME + ($orderIdList == null ? 43 : $orderIdList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Nested VOs and the list are printed through their own toString, so the output depends on
        // those implementations.
        return "BusiMakeNotificationReqBO(groupWay=" + this.getGroupWay() + ", invoiceInfo=" + this.getInvoiceInfo() + ", mailAddrInfo=" + this.getMailAddrInfo()  + ", purchaseSaleType=" + this.getPurchaseSaleType()
                + ", isSelectOrder=" + this.getIsSelectOrder() + ", orderIdList=" + this.getOrderIdList() + ")";
    }
}
