/*
 * A paged request for reconciliation result details, filtered by bill date, order, payment serial,
 * supplier, a payment-time range held as strings, and a query mode. Because @Data sets no
 * callSuper, the generated equals ignores the inherited paging fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

/**
 * 对账结果查询明细请求BO
 *
 */
@Data
public class FscBillCheckQryResultDetailBusiReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 4338286531507378541L;

    /**
     * 账单日期
     */
    private String billDate;
    /**
     * 订单号
     */
    private String orderCode;
    /**
     * 支付流水号
     */
    private String payBillNo;
    /**
     * 供应商id
     */
    private String recOrgId;
    /**
     * 支付时间范围-开始
     */
    private String paymentTimeBeg;
    /**
     * 支付时间范围-结束
     */
    private String paymentTimeEnd;
    /**
     * 查询方式
     */
    private String qryFlag;
}
