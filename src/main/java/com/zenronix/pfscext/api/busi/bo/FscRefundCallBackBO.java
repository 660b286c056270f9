/*
 * Carries a refund result as the fields describe it: status, refund method, order and transaction
 * numbers, amounts, merchant and payment institution. Every field is a String, including amounts
 * and completion time, so parsing is left to the reader.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class FscRefundCallBackBO implements Serializable {
    /**
     * Fixed serialization id; changing it breaks reading instances serialized with the old value.
     */
    private static final long serialVersionUID = 4680437665556935985L;
//    退款状态:0-处理中，1-成功，2-失败
    private String resultCode;
    //    退款描述信息
    private String resultMsg;
    //    退款方式：0-线下退款，1-在线退款
    private String payMethod;
    //    商城退款订单号
    private String outOrderId;
    //    支付方式名称
    private String payMethodName;
    //    申请退款金额
    private String totalFee;
    //    实际退款金额
    private String realFee;
    //    备注
    private String remark;
    //    退款完成时间
    private String tradeTime;
    //    开票流水号
    private String transactionsId;
    //    退款交易流水号
    private String payNotifyTransId;
    //    商户编码
    private String merchantId;
    //    商户名
    private String merchantName;
    //    金融退款订单号
    private String refundOrderId;
    //    支付机构编码
    private String paymentInsId;
    //    支付机构
    private String paymentInsName;
    //    操作员
    private String createOperId;
}
