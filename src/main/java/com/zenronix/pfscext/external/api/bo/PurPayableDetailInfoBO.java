/*
 * Describes one payable-side payment record: payable, payment and order numbers, dates kept as
 * strings, agreement and contract codes, payment type, tax-inclusive payable amount, invoice
 * number and a nested notification object. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.zenronix.pfscext.external.api.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Java serialization also writes the nested BillNotificationInfoBO when it is set, so that type
 * must be serializable, or writing fails with NotSerializableException.
 */
@Data
public class PurPayableDetailInfoBO implements Serializable {
    /**
     * 应付单号
     */
    private String payableNo;

    /**
     * 付款编号
     */
    private String payno;

    /**
     * 申请日期
     */
    private String applyDate;

    /**
     * 付款协议编号
     */
    private String plaAgreementCode;

    /**
     * 外部付款编号
     */
    private String outPayOrderNo;

    /**
     * 业务单元
     */
    private String operatorId;

    /**
     * 付款单编号
     */
    private String orderNo;

    /**
     * 付款单ID
     */
    private Long orderId;

    /**
     * 付款类型
     */
    private String payType;

    /**
     * 应付款金额（含税）
     */
    private BigDecimal payableAmt;

    /**
     * 发票号码
     */
    private String invoiceNo;

    /**
     * 合同备注
     */
    private String remarks;

    /**
     * 紧急桥信息
     * 	@see BillNotificationInfoBO
     */
    private BillNotificationInfoBO billNotificationInfoBO;

    /**
     * 实际付款日期
     */
    private String paidDate;

    /**
     * 付款对应合同编号
     */
    private String purchaseOrderCode;

}
