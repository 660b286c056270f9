/*
 * Holds a value together with three numeric identifiers, with getters, setters and a toString that
 * prints all four. Unlike MemDetailInfoBO it is not Serializable.
 */
package com.zenronix.pfscext.api.notify.bo;

public class NotifyBO {
    private Integer value;
    /**
     * The field starts with a capital letter; its accessors still give bean property supplierNo,
     * while PURCHASE_NO and OPER_NO keep their upper-case names.
     */
    private Long SupplierNo;
    private Long PURCHASE_NO;
    private Long OPER_NO;

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public Long getSupplierNo() {
        return SupplierNo;
    }

    public void setSupplierNo(Long supplierNo) {
        // No this. is needed, since the parameter differs from the field in case.
        SupplierNo = supplierNo;
    }

    public Long getPURCHASE_NO() {
        return PURCHASE_NO;
    }

    public void setPURCHASE_NO(Long PURCHASE_NO) {
        this.PURCHASE_NO = PURCHASE_NO;
    }

    public Long getOPER_NO() {
        return OPER_NO;
    }

    public void setOPER_NO(Long OPER_NO) {
        this.OPER_NO = OPER_NO;
    }

    @Override
    public String toString() {
        return "NotifyBO{" +
                "value=" + value +
                ", SupplierNo=" + SupplierNo +
                ", PURCHASE_NO=" + PURCHASE_NO +
                ", OPER_NO=" + OPER_NO +
                '}';
    }
}
