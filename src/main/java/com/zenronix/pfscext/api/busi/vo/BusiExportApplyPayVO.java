/*
 * Serializable export row pairing a contract number and supplier name with a payment amount, all
 * held as strings and passed through unchanged.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;

/**
 * 填写付款审批表导出-VO
 */
public class BusiExportApplyPayVO implements Serializable {

    private static final long serialVersionUID = -7678632910901234083L;
    /** 合同编号     **/
    private String contactNo;
    /** 资金申请表金额     **/
    private String payAmt;
    /** 供应商名称 **/
    private String supplierName;
    
    
    public String getContactNo() {
        return contactNo;
    }


    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }


    public String getPayAmt() {
        return payAmt;
    }


    /**
     * The amount is text, so its number format, decimal places and any separators are whatever the
     * caller wrote; no parsing or arithmetic happens here.
     */
    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }


    public String getSupplierName() {
        return supplierName;
    }


    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }


    @Override
    public String toString() {
        return "BusiExportApplyPayVO [contactNo=" + contactNo + ", payAmt="
                + payAmt + ", supplierName=" + supplierName + "]";
    }
    
    
    
    
    
}
