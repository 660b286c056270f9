/*
 * Request to act on a refund order, adding payable and after-sales identifiers, a cumulative
 * refund amount, operator and company details, and reasons to the shared request base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class FscRefundOrderOperReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -5629727885409837942L;
    //应付单号
    private String payableNo;
    //售后单id
    private String parentOrderId;
    //累计退款金额
    private BigDecimal refundAmtSum;
    //物流单编号
    private String SendGoodsNo;
    //处理退款单时候使用代码 0：退款成功or 2:退款失败
    private String operType;
    //操作人Id
    private Long operatorId;
    //操作人名称
    private String operatorName;
    //操作人单位id
    private Long companyId;
    //操作人单位名称
    private String companyName;
    //申请原因说明
    private String refundReason;
    //小程序id
    private String appletAppId;
    //售后单编号
    private String outRefundOrderSn;
    //主订单编号
    private String orderId;
    /**
     * Plain String with no allowed values fixed in this class.
     */
    private String flowType;
    //ip地址或设备号
    private String ipAddress;
    //修改原因
    private String changeReason;
    /**
     * Child order code, kept as a String beside the main order number.
     */
    private String childOrderCode;
}
