/*
 * Holds four strings for one payable-detail row: an order code, a business model, a pay type and
 * payment days. Values are set through the no-argument constructor and the setters, and read back
 * through the getters. Equality, hashing and the text form are all built from the same four
 * fields, in the same order.
 */
package com.zenronix.pfscext.dao.po;

/**
 * @Description: 应付明细实体类
 */
public class PayAbleDetailVO {
    
    private String orderCode;

    private String busiModel;

    private String payType;

    /**
     * Kept as a String, so nothing here checks or converts it to a number; any text, including
     * null, is stored as given.
     */
    private String paymentDays;

    public PayAbleDetailVO() {
        
    }
    
    public String getPaymentDays() {
        return paymentDays;
    }

    public void setPaymentDays(String paymentDays) {
        this.paymentDays = paymentDays;
    }

    
    public String getOrderCode() {
        return orderCode;
    }
    
    public String getBusiModel() {
        return busiModel;
    }
    
    public String getPayType() {
        return payType;
    }
    
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
    
    public void setBusiModel(String busiModel) {
        this.busiModel = busiModel;
    }

    
    public void setPayType(String payType) {
        this.payType = payType;
    }


    /**
     * Two instances are equal when each of the four fields is null on both sides or equal by
     * String.equals. Calling canEqual on the other object lets a subclass that overrides canEqual
     * decline the match, so a.equals(b) and b.equals(a) agree.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof PayAbleDetailVO))
            return false;
        PayAbleDetailVO other = (PayAbleDetailVO) o;
        if (!other.canEqual((Object) this))
            return false;
        Object this$orderCode = this.getOrderCode();
        Object other$orderCode = other.getOrderCode();
        if (this$orderCode == null ? other$orderCode != null : !this$orderCode.equals(other$orderCode))
            return false;
        Object this$busiModel = this.getBusiModel();
        Object other$busiModel = other.getBusiModel();
        if (this$busiModel == null ? other$busiModel != null : !this$busiModel.equals(other$busiModel))
            return false;
        Object this$payType = this.getPayType();
        Object other$payType = other.getPayType();
        if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType))
            return false;
        Object this$paymentDays = this.getPaymentDays();
        Object other$paymentDays = other.getPaymentDays();
        if (this$paymentDays == null ? other$paymentDays != null : !this$paymentDays.equals(other$paymentDays))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PayAbleDetailVO;
    }

    /**
     * Starts at 1, and for each field multiplies by 59 and adds the field's hash, or 43 for null.
     * With all four fields null the steps give 102, 6061, 357642 and finally 21100921. Equal
     * objects get equal hashes because the same fields feed both methods.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $orderCode = this.getOrderCode();
        result = result * PRIME + ($orderCode == null ? 43 : $orderCode.hashCode());
        Object $busiModel = this.getBusiModel();
        result = result * PRIME + ($busiModel == null ? 43 : $busiModel.hashCode());
        Object $payType = this.getPayType();
        result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
        Object $paymentDays = this.getPaymentDays();
        result = result * PRIME + ($paymentDays == null ? 43 : $paymentDays.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PayAbleDetailVO(orderCode=" + this.getOrderCode() + ", busiModel=" + this.getBusiModel() + ", payType=" + this.getPayType() + ", paymentDays=" + this.getPaymentDays() + ")";
    }
}
