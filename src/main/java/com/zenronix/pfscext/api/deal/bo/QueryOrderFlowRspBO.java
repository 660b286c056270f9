/*
 * Response that returns lists of purchase payment order, sales order and payment application
 * records together with a text flag. Plain accessors hold the values by reference. equals,
 * hashCode and toString read all four fields through the getters, so a subclass that overrides a
 * getter also changes comparison, hashing and printing.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.api.busi.bo.ApplyPayInfoBO;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoBO;
import com.zenronix.pfscext.api.busi.bo.SaleOrderInfoBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

public class QueryOrderFlowRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serialization id. Changing it makes instances serialized under the current value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -4888037163739517384L;

    private List<PayPurchaseOrderInfoBO> payPurchaseOrderInfoBOS;
    private List<SaleOrderInfoBO> saleOrderInfoBOS;
    private List<ApplyPayInfoBO> applyPayInfoBOS;
    /**
     * Free-form string with no value checks here; equals compares it case-sensitively via
     * String.equals.
     */
    private String upOrDownFlag;

    public List<PayPurchaseOrderInfoBO> getPayPurchaseOrderInfoBOS() {
        return payPurchaseOrderInfoBOS;
    }

    public List<SaleOrderInfoBO> getSaleOrderInfoBOS() {
        return saleOrderInfoBOS;
    }

    public List<ApplyPayInfoBO> getApplyPayInfoBOS() {
        return applyPayInfoBOS;
    }

    public String getUpOrDownFlag() {
        return upOrDownFlag;
    }

    /**
     * Setters store the given list reference as is, so the caller and this object share one list.
     * Changes made through either side alter equals and hashCode results.
     */
    public void setPayPurchaseOrderInfoBOS(List<PayPurchaseOrderInfoBO> payPurchaseOrderInfoBOS) {
        this.payPurchaseOrderInfoBOS = payPurchaseOrderInfoBOS;
    }

    public void setSaleOrderInfoBOS(List<SaleOrderInfoBO> saleOrderInfoBOS) {
        this.saleOrderInfoBOS = saleOrderInfoBOS;
    }

    public void setApplyPayInfoBOS(List<ApplyPayInfoBO> applyPayInfoBOS) {
        this.applyPayInfoBOS = applyPayInfoBOS;
    }

    public void setUpOrDownFlag(String upOrDownFlag) {
        this.upOrDownFlag = upOrDownFlag;
    }

    /**
     * Null-safe comparison of all four fields in declaration order, returning false at the first
     * mismatch. The lists must hold equal elements in the same order. Fields from the base
     * response are not compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryOrderFlowRspBO)) return false;
        final QueryOrderFlowRspBO other = (QueryOrderFlowRspBO) o;
        // Delegating to the other object's canEqual lets a subclass that overrides it decline
        // equality with this class, keeping equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$payPurchaseOrderInfoBOS = this.getPayPurchaseOrderInfoBOS();
        final Object other$payPurchaseOrderInfoBOS = other.getPayPurchaseOrderInfoBOS();
        if (this$payPurchaseOrderInfoBOS == null ? other$payPurchaseOrderInfoBOS != null : !this$payPurchaseOrderInfoBOS.equals(other$payPurchaseOrderInfoBOS))
            return false;
        final Object this$saleOrderInfoBOS = this.getSaleOrderInfoBOS();
        final Object other$saleOrderInfoBOS = other.getSaleOrderInfoBOS();
        if (this$saleOrderInfoBOS == null ? other$saleOrderInfoBOS != null : !this$saleOrderInfoBOS.equals(other$saleOrderInfoBOS))
            return false;
        final Object this$applyPayInfoBOS = this.getApplyPayInfoBOS();
        final Object other$applyPayInfoBOS = other.getApplyPayInfoBOS();
        if (this$applyPayInfoBOS == null ? other$applyPayInfoBOS != null : !this$applyPayInfoBOS.equals(other$applyPayInfoBOS))
            return false;
        final Object this$upOrDownFlag = this.getUpOrDownFlag();
        final Object other$upOrDownFlag = other.getUpOrDownFlag();
        if (this$upOrDownFlag == null ? other$upOrDownFlag != null : !this$upOrDownFlag.equals(other$upOrDownFlag))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QueryOrderFlowRspBO;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects hash alike. With all four fields null
        // the result is (((1*59+43)*59+43)*59+43)*59+43 = 21100921; int overflow simply wraps.
        final int PRIME = 59;
        int result = 1;
        final Object $payPurchaseOrderInfoBOS = this.getPayPurchaseOrderInfoBOS();
        result = result * PRIME + ($payPurchaseOrderInfoBOS == null ? 43 : $payPurchaseOrderInfoBOS.hashCode());
        final Object $saleOrderInfoBOS = this.getSaleOrderInfoBOS();
        result = result * PRIME + ($saleOrderInfoBOS == null ? 43 : $saleOrderInfoBOS.hashCode());
        final Object $applyPayInfoBOS = this.getApplyPayInfoBOS();
        result = result * PRIME + ($applyPayInfoBOS == null ? 43 : $applyPayInfoBOS.hashCode());
        final Object $upOrDownFlag = this.getUpOrDownFlag();
        result = result * PRIME + ($upOrDownFlag == null ? 43 : $upOrDownFlag.hashCode());
        return result;
    }

    /**
     * Each list is printed with its own toString, so output length grows with the record count and
     * depends on the element classes' toString.
     */
    @Override
    public String toString() {
        return "QueryOrderFlowRspBO(payPurchaseOrderInfoBOS=" + this.getPayPurchaseOrderInfoBOS() + ", saleOrderInfoBOS=" + this.getSaleOrderInfoBOS() + ", applyPayInfoBOS=" + this.getApplyPayInfoBOS() + ", upOrDownFlag=" + this.getUpOrDownFlag() + ")";
    }
}
