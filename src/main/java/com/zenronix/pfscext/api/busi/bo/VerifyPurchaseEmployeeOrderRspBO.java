/*
 * Response of the purchase-employee order verification, carrying a supplier name string, the set
 * of selected order codes, purchaser ids, one purchase account number and the creators' login ids.
 * Plain accessors store and return the collections as given. Hand-written equals, hashCode and
 * toString cover exactly these five fields and ignore anything inherited from PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;
import java.util.Set;

public class VerifyPurchaseEmployeeOrderRspBO extends PfscExtRspBaseBO {
    /**
     * Altering this id makes previously serialized responses unreadable.
     */
    private static final long serialVersionUID = 6703247241347209575L;
    private String supplierNameArr;
    //所选订单信息
    private Set<String> purchaseOrderCodeSet;
    //采购人ID集合
    private List<String> purchaserIdList;
    //采购至臻账号
    private String purchaseNo;
    //采购人工号
    private List<String> createLoginIdList;

    public String getSupplierNameArr() {
        return this.supplierNameArr;
    }

    /**
     * Returns the stored set itself, so callers that add or remove codes change this response.
     */
    public Set<String> getPurchaseOrderCodeSet() {
        return this.purchaseOrderCodeSet;
    }

    public List<String> getPurchaserIdList() {
        return this.purchaserIdList;
    }

    public String getPurchaseNo() {
        return this.purchaseNo;
    }

    public List<String> getCreateLoginIdList() {
        return this.createLoginIdList;
    }

    public void setSupplierNameArr(String supplierNameArr) {
        this.supplierNameArr = supplierNameArr;
    }

    public void setPurchaseOrderCodeSet(Set<String> purchaseOrderCodeSet) {
        this.purchaseOrderCodeSet = purchaseOrderCodeSet;
    }

    public void setPurchaserIdList(List<String> purchaserIdList) {
        this.purchaserIdList = purchaserIdList;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public void setCreateLoginIdList(List<String> createLoginIdList) {
        this.createLoginIdList = createLoginIdList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VerifyPurchaseEmployeeOrderRspBO)) return false;
        VerifyPurchaseEmployeeOrderRspBO other = (VerifyPurchaseEmployeeOrderRspBO) o;
        // Checks symmetry through the other object's canEqual, so a subclass that overrides
        // canEqual can refuse to equal a plain instance.
        if (!other.canEqual((Object) this)) return false;
        final Object this$supplierNameArr = this.getSupplierNameArr();
        final Object other$supplierNameArr = other.getSupplierNameArr();
        if (this$supplierNameArr == null ? other$supplierNameArr != null : !this$supplierNameArr.equals(other$supplierNameArr))
            return false;
        final Object this$purchaseOrderCodeSet = this.getPurchaseOrderCodeSet();
        final Object other$purchaseOrderCodeSet = other.getPurchaseOrderCodeSet();
        // Set equality ignores order, so two responses with the same codes match however their
        // sets were filled.
        if (this$purchaseOrderCodeSet == null ? other$purchaseOrderCodeSet != null : !this$purchaseOrderCodeSet.equals(other$purchaseOrderCodeSet))
            return false;
        final Object this$purchaserIdList = this.getPurchaserIdList();
        final Object other$purchaserIdList = other.getPurchaserIdList();
        // Unlike the code set, these lists compare element by element in order, and duplicates
        // count.
        if (this$purchaserIdList == null ? other$purchaserIdList != null : !this$purchaserIdList.equals(other$purchaserIdList))
            return false;
        final Object this$purchaseNo = this.getPurchaseNo();
        final Object other$purchaseNo = other.getPurchaseNo();
        if (this$purchaseNo == null ? other$purchaseNo != null : !this$purchaseNo.equals(other$purchaseNo))
            return false;
        final Object this$createLoginIdList = this.getCreateLoginIdList();
        final Object other$createLoginIdList = other.getCreateLoginIdList();
        if (this$createLoginIdList == null ? other$createLoginIdList != null : !this$createLoginIdList.equals(other$createLoginIdList))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof VerifyPurchaseEmployeeOrderRspBO;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals: result*59 plus each field's hash, with 43 for null;
        // an all-null response hashes to 1244954382.
        final int PRIME = 59;
        int result = 1;
        final Object $supplierNameArr = this.getSupplierNameArr();
        result = result * PRIME + ($supplierNameArr == null ? 43 : $supplierNameArr.hashCode());
        final Object $purchaseOrderCodeSet = this.getPurchaseOrderCodeSet();
        // A Set's hash is the sum of its element hashes, so it does not depend on iteration order,
        // which matches the order-free set comparison in equals.
        result = result * PRIME + ($purchaseOrderCodeSet == null ? 43 : $purchaseOrderCodeSet.hashCode());
        final Object $purchaserIdList = this.getPurchaserIdList();
        result = result * PRIME + ($purchaserIdList == null ? 43 : $purchaserIdList.hashCode());
        final Object $purchaseNo = this.getPurchaseNo();
        result = result * PRIME + ($purchaseNo == null ? 43 : $purchaseNo.hashCode());
        final Object $createLoginIdList = this.getCreateLoginIdList();
        result = result * PRIME + ($createLoginIdList == null ? 43 : $createLoginIdList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Collections print through their own toString; the set's elements appear in whatever
        // order its implementation iterates.
        return "VerifyPurchaseEmployeeOrderRspBO(supplierNameArr=" + this.getSupplierNameArr() + ", purchaseOrderCodeSet=" + this.getPurchaseOrderCodeSet() + ", purchaserIdList=" + this.getPurchaserIdList() + ", purchaseNo=" + this.getPurchaseNo() + ", createLoginIdList=" + this.getCreateLoginIdList() + ")";
    }
}
