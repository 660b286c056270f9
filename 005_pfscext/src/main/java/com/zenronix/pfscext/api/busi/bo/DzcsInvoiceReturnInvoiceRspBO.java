package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 退票发票信息（电子超市）
 */
@Data
public class DzcsInvoiceReturnInvoiceRspBO implements Serializable {

    private static final long serialVersionUID = 2097020558956582828L;

    private String matchFlag;

    private String supplierName;

    private String invoiceTypeDescr;

    private String operUnitName;

    private String invoiceClassesDescr;

    private String invoiceNo;

    private String invoiceCode;

    private Date invoiceDate;

    private BigDecimal untaxAmt;

    private BigDecimal taxAmt;

    private BigDecimal amt;

    private String invoiceStatusDescr;

    private String purchaseProjectName;
}
