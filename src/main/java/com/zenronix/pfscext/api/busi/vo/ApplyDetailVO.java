/*
 * Serializable Lombok bean for one receivable entry, pairing raw ids, codes and BigDecimal amounts
 * with String fields for supplier, source, operator and status text.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class ApplyDetailVO implements Serializable {
    /**
     * The explicit serialVersionUID keeps serialized forms compatible when fields change; keep it
     * unchanged unless old serialized data must be rejected.
     */
    private static final long serialVersionUID = -5777422729860115068L;
    /**
     * 应收单号
     */
    private String payableNo;
    /**
     * 操作人
     */
    private Long operatorId;
    /**
     * 应收单来源
     */
    private String source;
    /**
     * 供应商ID
     */
    private Long supplierId;
    /**
     * 应收状态
     */
    private String status;
    /**
     * 应收单总金额
     */
    private BigDecimal amt;
    /**
     * 应收单JOB编号
     */
    private Long applyNo;
    /**
     * 公司ID
     */
    private Long companyId;

    /**
     * 通告编号
     */
    private String notificationNo = null;

    /**
     * 应收金额
     */
    private BigDecimal payableAmt = null;

    /**
     * 已回款金额
     */
    private BigDecimal paidAmt = null;

    /**
     * 回款中金额
     */
    private BigDecimal pendingAmt = null;

    /**
     * 回款日期
     */
    private Date paidDate = null;

    /**
     * 应收状态
     */
    private String payableStatus = null;
    /**
     * 应收单来源
     */
    private String sourceStr;
    /**
     * 供应商
     */
    private String supplierStr;
    /**
     * 回款结果状态
     */
    private String payResultStatusStr = null;

    /**
     * Amount fields below are Strings, not BigDecimal like amt or paidAmt, so any arithmetic needs
     * those BigDecimal fields.
     */
    private String operatorStr;
    private String toReceiveAmt;
    private String receivedAmt;
    private String receiveRemark;
    private String payableTypeStr;
    /**
     * Boxed Integer, so it can be null; unboxing it without a check throws NullPointerException.
     */
    private Integer payableType;

    private String purchaseOrderCode;

    //应付账款状态描述
    private String payableStatusStr;
}
