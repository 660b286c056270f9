/*
 * Response whose element type is InvoiceDetailVO and which also carries invoice header data at the
 * top level: amounts, codes, dates, and the buyer's bank and contact details.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceDetailVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryNtfDetailPart2RspBO extends PfscExtRspPageBaseBO<InvoiceDetailVO> {

    private static final long serialVersionUID = 3284324046192752957L;

    private String invoiceTypeStr;

    private String addr;

    private String bankAcctNo;

    private String bankName;

    /**
     * 发票金额
     */
    private BigDecimal invoiceAmt;

    /**
     * 发票代码
     */
    private String invoiceCode;

    private Date invoiceDate;

    /**
     * 发票号码
     */
    private String invoiceNo;

    private String name;

    /**
     * Stored independently of invoiceAmt and taxAmt; no amount here is derived from the others, so
     * each one must be filled.
     */
    private BigDecimal noneTaxAmt;

    private String phone;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    private String taxNo;

    private String notificationNo;

    /**
     * Integer code held apart from the invoiceTypeStr text, and each is set on its own.
     */
    private Integer invoiceType;
}
