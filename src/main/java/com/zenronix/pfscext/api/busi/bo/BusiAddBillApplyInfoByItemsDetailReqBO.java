/*
 * Serializable request line that names one detail record by seq and gives the quantity to invoice
 * for it, using a plain getter and setter for each field.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @Description 延长收货组批单明细新增开票申请单请求参数
 */
public class BusiAddBillApplyInfoByItemsDetailReqBO implements Serializable {

    private static final long serialVersionUID = -1620823503474982155L;

    /**
     * 延长收货组批单明细id
     */
    private Long seq;

    /**
     * 申请开票数量
     */
    private BigDecimal quantityApply;

    public Long getSeq() {
        return seq;
    }

    public void setSeq(Long seq) {
        this.seq = seq;
    }

    public BigDecimal getQuantityApply() {
        return quantityApply;
    }

    /**
     * The BigDecimal is stored as given, with no check against null, zero or negative values, and
     * its scale is kept.
     */
    public void setQuantityApply(BigDecimal quantityApply) {
        this.quantityApply = quantityApply;
    }

    @Override
    public String toString() {
        // Wraps the two fields in square brackets, and a null field prints as "null".
        return "BusiAddBillApplyInfoByItemsDetailReqBO[" +
                "seq=" + seq +
                ", quantityApply=" + quantityApply +
                ']';
    }
}
