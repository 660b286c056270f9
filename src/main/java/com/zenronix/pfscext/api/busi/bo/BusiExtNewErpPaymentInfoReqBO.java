/*
 * Carries one payment record for the ERP side as a Lombok data object: the amount, payer and payee
 * names, flow identifiers, timestamps, order references and a nested list of invoice rows. It
 * extends the shared request base, so it can be passed wherever that base request type is
 * expected.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class BusiExtNewErpPaymentInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 4812255282375205123L;
    /**
     * 排序序列
     */
    private Long seq;
    /**
     * 付款流水号
     */
    private String paymentFlowId;
    /**
     * 供应商key
     */
    private Long orgId;
    /**
     * 付款金额 RMB
     */
    private BigDecimal amt;
    /**
     * 描述
     */
    private String desc;
    /**
     * 渠道标识
     */
    private String payChannel;
    /**
     * 支付种类
     */
    private String payType;
    /**
     * 操作人key
     */
    private Long createUserId;
    /**
     * 操作人名称
     */
    private String createUserName;

    /**
     * 流水号
     */
    private String bankFlowId;
    /**
     * 付款时间，银行流水时间
     */
    private Date payTime;
    /**
     * 入库时间
     */
    private Date createTime;
    /**
     * 保留字段
     */
    private String flowFlag;
    /**
     * 保留字段
     */
    private Integer flowType;

    /**
     * 附件
     */
    private String payAttche;

    /**
     * 订单编码
     */
    private String orderCode;

    /**
     * 付款方名称
     */
    private String payName;
    /**
     * 收款方名称
     */
    private String recName;

    private String payNo;

    private String orderItemId;

    private String paymentStatus;

    /**
     * Invoice rows attached to this payment; each row is a BusiExtErpInvoiceInfoBO.
     */
    private List<BusiExtErpInvoiceInfoBO> rows;

    private String serialNumber;


}
