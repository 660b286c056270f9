/*
 * Request for issuing a surplus notice. It bundles the settlement-query criteria, the invoice
 * header, the mail address, a grouping mode (0 by material, 1 by material category), a remark
 * mode, a flag for whether orders are selected, and the list of inbound inspection ids. Unlike the
 * other request here, it defers to its base class in equals and hashCode, so inherited state
 * counts toward equality as that base class decides. The nested query, invoice and address objects
 * compare through their own equals, so their definitions decide when two requests match.
 */
package com.zenronix.pfscext.api.aisino.bo;

import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoAwaitReqBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * @description: 开具多余通知单接口请求参数
 **/
public class MakeRedundantNoticeReqBO extends PfscExtReqBaseBO {

    /**
     * Fixed so serialized requests keep deserializing after the class is recompiled.
     */
    private static final long serialVersionUID = -6354611601832447358L;

    /**
     * 0表示物料 1表示物料类别
     */
    private String groupWay;

    /**
     * 备注方式
     */
    private String remarkWay;

    /**
     * 查询结算信息
     */
    private QueryPayPurchaseOrderInfoAwaitReqBO queryPayPurchaseOrderInfoAwaitReqBO;

    /**
     * 发票内容
     */
    private InvoiceHeaderVO invoiceInfo;

    /**
     * 邮寄地址信息
     */
    private InvoiceMailAddrInfoVO mailAddrInfo;

    /**
     * 是否筛选单据
     */
    private String isSelectOrder;

    /**
     * 单据入库单集合
     */
    private List<String> inspectionIdList;

    /**
     * Returns true for the same object. Otherwise it requires the other side to accept this type
     * through canEqual, then the base class's equals, and only then walks the seven fields here,
     * stopping at the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MakeRedundantNoticeReqBO)) return false;
        final MakeRedundantNoticeReqBO other = (MakeRedundantNoticeReqBO) o;
        if (!other.canEqual((Object) this)) return false;
        // Whatever the base class compares must match before any field of this class is checked.
        if (!super.equals(o)) return false;
        final Object this$groupWay = this.getGroupWay();
        final Object other$groupWay = other.getGroupWay();
        if (this$groupWay == null ? other$groupWay != null : !this$groupWay.equals(other$groupWay)) return false;
        final Object this$remarkWay = this.getRemarkWay();
        final Object other$remarkWay = other.getRemarkWay();
        if (this$remarkWay == null ? other$remarkWay != null : !this$remarkWay.equals(other$remarkWay)) return false;
        // A null query object matches only null; otherwise equality rests on the query type's own
        // equals.
        final Object this$queryPayPurchaseOrderInfoAwaitReqBO = this.getQueryPayPurchaseOrderInfoAwaitReqBO();
        final Object other$queryPayPurchaseOrderInfoAwaitReqBO = other.getQueryPayPurchaseOrderInfoAwaitReqBO();
        if (this$queryPayPurchaseOrderInfoAwaitReqBO == null ? other$queryPayPurchaseOrderInfoAwaitReqBO != null : !this$queryPayPurchaseOrderInfoAwaitReqBO.equals(other$queryPayPurchaseOrderInfoAwaitReqBO))
            return false;
        final Object this$invoiceInfo = this.getInvoiceInfo();
        final Object other$invoiceInfo = other.getInvoiceInfo();
        if (this$invoiceInfo == null ? other$invoiceInfo != null : !this$invoiceInfo.equals(other$invoiceInfo))
            return false;
        final Object this$mailAddrInfo = this.getMailAddrInfo();
        final Object other$mailAddrInfo = other.getMailAddrInfo();
        if (this$mailAddrInfo == null ? other$mailAddrInfo != null : !this$mailAddrInfo.equals(other$mailAddrInfo))
            return false;
        final Object this$isSelectOrder = this.getIsSelectOrder();
        final Object other$isSelectOrder = other.getIsSelectOrder();
        if (this$isSelectOrder == null ? other$isSelectOrder != null : !this$isSelectOrder.equals(other$isSelectOrder))
            return false;
        // The id lists match only when they hold equal elements in the same order, so the same ids
        // in another order make the requests unequal.
        final Object this$inspectionIdList = this.getInspectionIdList();
        final Object other$inspectionIdList = other.getInspectionIdList();
        if (this$inspectionIdList == null ? other$inspectionIdList != null : !this$inspectionIdList.equals(other$inspectionIdList))
            return false;
        return true;
    }

    /**
     * Overridden so a subclass can in turn refuse equality with plain instances; equals asks the
     * other object, keeping the check symmetric.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof MakeRedundantNoticeReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts from the base class hash instead of 1, mirroring the super.equals call, so
        // objects equal under equals also hash alike when the base keeps that contract.
        int result = super.hashCode();
        final Object $groupWay = this.getGroupWay();
        result = result * PRIME + ($groupWay == null ? 43 : $groupWay.hashCode());
        final Object $remarkWay = this.getRemarkWay();
        result = result * PRIME + ($remarkWay == null ? 43 : $remarkWay.hashCode());
        // Nested objects contribute their own hashCode, so changing a field inside the query,
        // invoice or address object after insertion into a hash set changes this hash too.
        final Object $queryPayPurchaseOrderInfoAwaitReqBO = this.getQueryPayPurchaseOrderInfoAwaitReqBO();
        result = result * PRIME + ($queryPayPurchaseOrderInfoAwaitReqBO == null ? 43 : $queryPayPurchaseOrderInfoAwaitReqBO.hashCode());
        final Object $invoiceInfo = this.getInvoiceInfo();
        result = result * PRIME + ($invoiceInfo == null ? 43 : $invoiceInfo.hashCode());
        final Object $mailAddrInfo = this.getMailAddrInfo();
        result = result * PRIME + ($mailAddrInfo == null ? 43 : $mailAddrInfo.hashCode());
        final Object $isSelectOrder = this.getIsSelectOrder();
        result = result * PRIME + ($isSelectOrder == null ? 43 : $isSelectOrder.hashCode());
        final Object $inspectionIdList = this.getInspectionIdList();
        result = result * PRIME + ($inspectionIdList == null ? 43 : $inspectionIdList.hashCode());
        return result;
    }

    public String getGroupWay() {
        return groupWay;
    }

    public String getRemarkWay() {
        return remarkWay;
    }

    public QueryPayPurchaseOrderInfoAwaitReqBO getQueryPayPurchaseOrderInfoAwaitReqBO() {
        return queryPayPurchaseOrderInfoAwaitReqBO;
    }

    public InvoiceHeaderVO getInvoiceInfo() {
        return invoiceInfo;
    }

    public InvoiceMailAddrInfoVO getMailAddrInfo() {
        return mailAddrInfo;
    }

    public String getIsSelectOrder() {
        return isSelectOrder;
    }

    /**
     * Returns the stored list reference, so edits through it alter this request's equality and
     * hash.
     */
    public List<String> getInspectionIdList() {
        return inspectionIdList;
    }

    public void setGroupWay(final String groupWay) {
        this.groupWay = groupWay;
    }

    public void setRemarkWay(final String remarkWay) {
        this.remarkWay = remarkWay;
    }

    public void setQueryPayPurchaseOrderInfoAwaitReqBO(final QueryPayPurchaseOrderInfoAwaitReqBO queryPayPurchaseOrderInfoAwaitReqBO) {
        this.queryPayPurchaseOrderInfoAwaitReqBO = queryPayPurchaseOrderInfoAwaitReqBO;
    }

    public void setInvoiceInfo(final InvoiceHeaderVO invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public void setMailAddrInfo(final InvoiceMailAddrInfoVO mailAddrInfo) {
        this.mailAddrInfo = mailAddrInfo;
    }

    public void setIsSelectOrder(final String isSelectOrder) {
        this.isSelectOrder = isSelectOrder;
    }

    public void setInspectionIdList(final List<String> inspectionIdList) {
        this.inspectionIdList = inspectionIdList;
    }

    /**
     * Lists the seven fields declared here, with nested objects printed through their own
     * toString; inherited fields are not shown.
     */
    @Override
    public String toString() {
        return "MakeRedundantNoticeReqBO(groupWay=" + this.getGroupWay()
            + ", remarkWay=" + this.getRemarkWay()
            + ", queryPayPurchaseOrderInfoAwaitReqBO=" + this.getQueryPayPurchaseOrderInfoAwaitReqBO()
            + ", invoiceInfo=" + this.getInvoiceInfo()
            + ", mailAddrInfo=" + this.getMailAddrInfo()
            + ", isSelectOrder=" + this.getIsSelectOrder()
            + ", inspectionIdList=" + this.getInspectionIdList() + ")";
    }
}
