/*
 * Groups one invoice's header, buyer details, amounts and electronic file with its lines, held in
 * itemList, as a Serializable Lombok bean.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class InvoiceDetailWithItemListVO implements Serializable {

    private static final long serialVersionUID = -960366970302195856L;

    /**
     * 地址1
     */
    private String addr;

    /**
     * 银行账号
     */
    private String bankAcctNo;

    /**
     * 开户银行
     */
    private String bankName;

    /**
     * 发票金额
     */
    private BigDecimal invoiceAmt;

    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * 开票日期
     */
    private Date invoiceDate;

    /**
     * 发票号码
     */
    private String invoiceNo;

    private String name;

    /**
     * invoiceAmt, noneTaxAmt and taxAmt are set independently; the class neither sums them nor
     * checks them against each other.
     */
    private BigDecimal noneTaxAmt;

    /**
     * 电话
     */
    private String phone;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    /**
     * 纳税人识别号
     */
    private String taxNo;

    /**
     * 发票类型
     */
    private Integer invoiceType;

    private String invoiceTypeStr;

    private String notificationNo;

    /**
     * invoiceDate1 is a String kept apart from invoiceDate, so setting one does not update the
     * other.
     */
    private String invoiceDate1;

    /**
     * 电子发票名称
     */
    private String electronicInvoiceName;

    /**
     * 电子发票地址
     */
    private String electronicInvoiceUrl;

    /**
     * The getter returns this list itself, so edits made through it change this object and its
     * equals and hashCode.
     */
    private List<InvoiceDetailVO> itemList;
}
