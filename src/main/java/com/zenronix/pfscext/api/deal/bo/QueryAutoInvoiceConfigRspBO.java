/*
 * Response that returns automatic invoicing configurations in three separately held lists of
 * AutoInvoiceConfigInfoExtBO items, on top of the base response. Plain getters and setters hold
 * the lists by reference. equals, hashCode and toString read every list through its getter, so
 * comparison, hashing and printing follow the current list contents.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

public class QueryAutoInvoiceConfigRspBO extends PfscExtRspBaseBO {

    /**
     * Each list may be null; equals, hashCode and toString all accept null as a legal value rather
     * than failing.
     */
    private List<AutoInvoiceConfigInfoExtBO> purchaseConfigList;

    private List<AutoInvoiceConfigInfoExtBO> operateConfigList;

    private List<AutoInvoiceConfigInfoExtBO> purchaseInvoiceConfigList;

    public List<AutoInvoiceConfigInfoExtBO> getPurchaseConfigList() {
        return purchaseConfigList;
    }

    public List<AutoInvoiceConfigInfoExtBO> getOperateConfigList() {
        return operateConfigList;
    }

    public List<AutoInvoiceConfigInfoExtBO> getPurchaseInvoiceConfigList() {
        return purchaseInvoiceConfigList;
    }

    /**
     * Setters keep the caller's list reference, not a copy, so later edits to that list show up
     * here and change hashCode. Don't mutate a list while this object is a hash key.
     */
    public void setPurchaseConfigList(List<AutoInvoiceConfigInfoExtBO> purchaseConfigList) {
        this.purchaseConfigList = purchaseConfigList;
    }

    public void setOperateConfigList(List<AutoInvoiceConfigInfoExtBO> operateConfigList) {
        this.operateConfigList = operateConfigList;
    }

    public void setPurchaseInvoiceConfigList(List<AutoInvoiceConfigInfoExtBO> purchaseInvoiceConfigList) {
        this.purchaseInvoiceConfigList = purchaseInvoiceConfigList;
    }

    /**
     * Compares the three lists in declaration order with null-safe equality, so two nulls match
     * but null and an empty list do not. List.equals is order-sensitive. Fields inherited from the
     * base response are not compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryAutoInvoiceConfigRspBO)) return false;
        final QueryAutoInvoiceConfigRspBO other = (QueryAutoInvoiceConfigRspBO) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality
        // with this class, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$purchaseConfigList = this.getPurchaseConfigList();
        final Object other$purchaseConfigList = other.getPurchaseConfigList();
        if (this$purchaseConfigList == null ? other$purchaseConfigList != null : !this$purchaseConfigList.equals(other$purchaseConfigList))
            return false;
        final Object this$operateConfigList = this.getOperateConfigList();
        final Object other$operateConfigList = other.getOperateConfigList();
        if (this$operateConfigList == null ? other$operateConfigList != null : !this$operateConfigList.equals(other$operateConfigList))
            return false;
        final Object this$purchaseInvoiceConfigList = this.getPurchaseInvoiceConfigList();
        final Object other$purchaseInvoiceConfigList = other.getPurchaseInvoiceConfigList();
        if (this$purchaseInvoiceConfigList == null ? other$purchaseInvoiceConfigList != null : !this$purchaseInvoiceConfigList.equals(other$purchaseInvoiceConfigList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QueryAutoInvoiceConfigRspBO;
    }

    @Override
    public int hashCode() {
        // Each list is folded in as result*59 plus its hash, with 43 for null. With all three null
        // the result is ((1*59+43)*59+43)*59+43 = 357642.
        final int PRIME = 59;
        int result = 1;
        final Object $purchaseConfigList = this.getPurchaseConfigList();
        result = result * PRIME + ($purchaseConfigList == null ? 43 : $purchaseConfigList.hashCode());
        final Object $operateConfigList = this.getOperateConfigList();
        result = result * PRIME + ($operateConfigList == null ? 43 : $operateConfigList.hashCode());
        final Object $purchaseInvoiceConfigList = this.getPurchaseInvoiceConfigList();
        result = result * PRIME + ($purchaseInvoiceConfigList == null ? 43 : $purchaseInvoiceConfigList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "QueryAutoInvoiceConfigRspBO(purchaseConfigList=" + this.getPurchaseConfigList() + ", operateConfigList=" + this.getOperateConfigList() + ", purchaseInvoiceConfigList=" + this.getPurchaseInvoiceConfigList() + ")";
    }
}
