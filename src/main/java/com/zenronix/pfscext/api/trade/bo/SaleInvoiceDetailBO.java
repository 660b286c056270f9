/*
 * One line item of a sales invoice, with amount, untaxed and tax amounts, quantity, unit price and
 * tax rate as BigDecimal, linked by inspectionId, orderId and invoiceNo; SaleInvoiceInfoRspBO
 * holds a list of them.
 */
package com.zenronix.pfscext.api.trade.bo;

import java.math.BigDecimal;
import java.io.Serializable;
import lombok.Data;

@Data
public class SaleInvoiceDetailBO implements Serializable {

    private static final long serialVersionUID = 453592309817114966L;

    private Long inspectionId;

    private Long itemNo;

    private BigDecimal amount;

    private BigDecimal untaxAmt;

    private BigDecimal taxAmt;

    private String itemName;

    private String specModel;

    private String unitName;

    private BigDecimal quantity;

    private BigDecimal taxRate;

    private String taxClassCode;

    private String invoiceNo;

    private BigDecimal saleUnitPrice;

    private Long itemSeq;

    private Long orderId;
}
