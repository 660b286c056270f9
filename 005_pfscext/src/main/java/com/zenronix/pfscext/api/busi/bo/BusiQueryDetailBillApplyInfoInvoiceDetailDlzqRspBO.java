package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 开票申请发票明细（代理专区）
 */
@Data
public class BusiQueryDetailBillApplyInfoInvoiceDetailDlzqRspBO implements Serializable {

    private static final long serialVersionUID = -4866625012403562592L;

    private String specModelFigureNo;

    private String inspectionId;

    private String itemNo;

    private String invoiceNo;

    private Long orderId;

    private Long itemSeq;

    private String itemName;

    private String specModel;

    private String unitName;

    private BigDecimal quantity;

    private BigDecimal saleUnitPrice;

    private BigDecimal amount;

    private BigDecimal untaxAmt;

    private BigDecimal taxAmt;

    private BigDecimal taxRate;

    private String taxClassCode;
}
