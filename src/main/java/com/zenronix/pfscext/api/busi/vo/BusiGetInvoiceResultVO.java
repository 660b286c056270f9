/*
 * Holds one invoice result, with its codes, amounts and buyer details, as a Serializable Lombok
 * bean.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

import java.io.Serializable;

@Data
public class BusiGetInvoiceResultVO implements Serializable {

    private static final long serialVersionUID = 3784906240193941369L;

    private String notificationNo;

    /**
     * A String here, while other beans in this package hold supplierNo as Long, so moving values
     * between them needs conversion.
     */
    private String supplierNo;

    private String supplierCode;

    private String resultCode;

    private String resultMsg;

    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * 发票号码
     */
    private String invoiceNo;

    private Date invoiceDate;

    /**
     * Boxed and null until set; unboxing it while unset throws NullPointerException.
     */
    private Integer invoiceType;

    private BigDecimal amt;

    private BigDecimal notTaxAmt;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    private String name;

    private String taxNo;

    private String address;

    private String phone;

    private String bankName;

    private String bankAcNo;

    /**
     * 电子发票地址
     */
    private String electronicInvoiceUrl;
}
