/*
 * Holds one invoice's number, amounts and tax rate, all as Strings, in a Serializable Lombok bean,
 * so any arithmetic needs parsing first.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import lombok.Data;

@Data
public class PayInvoiceInfoVO implements Serializable {

    private static final long serialVersionUID = -404193927650877383L;

    /**
     * 发票号码
     */
    private String invoiceNo;

    private String amt;

    /**
     * 不含税金额
     */
    private String notTaxAmt;

    /**
     * 税额
     */
    private String taxAmt;

    /**
     * 税率
     */
    private String taxRate;
}
