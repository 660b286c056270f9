package com.zenronix.pfscext.api.trade.bo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 应付单明细Excel Bo
 */
@Data
public class PayableDetailExcelBO implements Serializable {

    /**
     * 行号
     */
    private Integer lineNum;

    /**
     * 应付单编号
     */
    private String payableNo;

    /**
     * 通知单编号
     */
    private String notificationNo;

    /**
     * 申请单编号
     */
    private String applyNo;

    /**
     * 采购单编号
     */
    private String purchaseOrderCode;

    /**
     * 应付金额
     */
    private BigDecimal payableAmt;

    /**
     * 待支付金额
     */
    private BigDecimal toPayAmt;

}
