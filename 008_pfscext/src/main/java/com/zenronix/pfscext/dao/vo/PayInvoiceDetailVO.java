package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class PayInvoiceDetailVO implements Serializable {

    private static final long serialVersionUID = 148584646007505854L;

    private String invoiceNo;

    private String notificationNo;

    private Date invoiceDate;

    private BigDecimal quantity;

    private BigDecimal amt;

    private BigDecimal taxRate;

    private Long orderId;

    private Long itemNo;

    private BigDecimal taxAmt;

    private BigDecimal untaxAmt;

    private BigDecimal amount;

    private String extSkuId;

    private String specOrModel;

    private String electronicInvoiceName;

    private String electronicInvoiceUrl;
}
