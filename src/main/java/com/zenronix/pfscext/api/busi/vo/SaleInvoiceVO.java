/*
 * Holds one sale invoice's number and amounts, all as Strings, so any arithmetic on them needs
 * parsing first.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import lombok.Data;

@Data
public class SaleInvoiceVO implements Serializable {

    private static final long serialVersionUID = 390009732804903556L;

    /**
     * 发票号码
     */
    private String invoiceNo;

    /**
     * 不含税金额
     */
    private String untaxAmt;

    /**
     * 税率
     */
    private String taxRate;

    /**
     * 税额
     */
    private String taxAmt;

    private String amt;
}
