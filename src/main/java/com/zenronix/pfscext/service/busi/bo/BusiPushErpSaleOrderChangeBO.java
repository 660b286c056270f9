/*
 * Carries the two values sent to ERP when a sale order's upstream trade order changes: the
 * existing sale document number and the new upstream customer order number. It is a plain mutable
 * holder whose equality, hashing and text are all built from both fields in the same order.
 */
package com.zenronix.pfscext.service.busi.bo;

import java.io.Serializable;

/**
 * @Desc 推ERP参数：销售单上游交易订单修改
 */
public class BusiPushErpSaleOrderChangeBO implements Serializable {
    /**
     * Fixed serialization version; changing it makes data written with the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -654282996014213261L;
    /**
     * 原销售单号
     */
    private String MallDocNo;
    /**
     * 新上游客户交易订单号
     */
    private String upCustomer;

    public String getMallDocNo() {
        return MallDocNo;
    }

    public String getUpCustomer() {
        return upCustomer;
    }

    public void setMallDocNo(String MallDocNo) {
        this.MallDocNo = MallDocNo;
    }

    public void setUpCustomer(String upCustomer) {
        this.upCustomer = upCustomer;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiPushErpSaleOrderChangeBO)) return false;
        final BusiPushErpSaleOrderChangeBO other = (BusiPushErpSaleOrderChangeBO) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass narrows
        // canEqual; without it a subclass instance could equal this one while the reverse call
        // says false.
        if (!other.canEqual(this)) return false;
        final Object this$MallDocNo = this.getMallDocNo();
        final Object other$MallDocNo = other.getMallDocNo();
        // Two null document numbers count as equal; a null on one side only makes the objects
        // differ.
        if (this$MallDocNo == null ? other$MallDocNo != null : !this$MallDocNo.equals(other$MallDocNo)) return false;
        final Object this$upCustomer = this.getUpCustomer();
        final Object other$upCustomer = other.getUpCustomer();
        if (this$upCustomer == null ? other$upCustomer != null : !this$upCustomer.equals(other$upCustomer))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BusiPushErpSaleOrderChangeBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $MallDocNo = this.getMallDocNo();
        result = result * PRIME + ($MallDocNo == null ? 43 : $MallDocNo.hashCode());
        final Object $upCustomer = this.getUpCustomer();
        // Each field folds in as result*59 plus its hash, with 43 used for null; with both fields
        // null the result is (1*59+43)*59+43 = 6061.
        result = result * PRIME + ($upCustomer == null ? 43 : $upCustomer.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BusiPushErpSaleOrderChangeBO(MallDocNo=" + this.getMallDocNo() + ", upCustomer=" + this.getUpCustomer() + ")";
    }
}
