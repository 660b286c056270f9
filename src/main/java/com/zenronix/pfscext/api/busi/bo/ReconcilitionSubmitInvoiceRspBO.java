/*
 * Response that reports a count, an amount and a supplier number for an invoice submission, over
 * the base response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.math.BigDecimal;

/**
 * 提交开票详情对象
 */
public class ReconcilitionSubmitInvoiceRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -7403461690433925959L;

    /**
     * 批次总数
     */
    private Integer amountCount;

    /**
     * 申请金额
     */
    private BigDecimal amountPrice;

    /**
     * 供应商编号
     */
    private String supplierNo;


    public Integer getAmountCount() {
        return amountCount;
    }

    public void setAmountCount(Integer amountCount) {
        this.amountCount = amountCount;
    }

    /**
     * amountPrice is a BigDecimal, so its scale is kept as supplied. Equal values with different
     * scales, such as 10.0 and 10.00, print differently in toString.
     */
    public BigDecimal getAmountPrice() {
        return amountPrice;
    }

    public void setAmountPrice(BigDecimal amountPrice) {
        this.amountPrice = amountPrice;
    }

    /**
     * supplierNo is held as a String here, unlike the numeric forms used in the other objects.
     */
    public String getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(String supplierNo) {
        this.supplierNo = supplierNo;
    }

    @Override
    public String toString() {
        return super.toString() +
                "ReconcilitionSubmitInvoiceRspBO{" +
                "amountCount=" + amountCount +
                ", amountPrice=" + amountPrice +
                ", supplierNo='" + supplierNo + '\'' +
                '}';
    }
}
