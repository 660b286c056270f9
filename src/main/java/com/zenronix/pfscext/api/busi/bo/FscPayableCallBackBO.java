package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 付全提供的应收单可视化支付回调参数BO
 */
@Getter@Setter@ToString@EqualsAndHashCode
public class FscPayableCallBackBO implements Serializable {

    /**
     * Fixed so serialized callbacks stay readable across builds; changing it makes earlier
     * serialized instances fail to deserialize. Amounts below are strings in fen, e.g. "1050" is
     * 10.50 yuan, and totalFee already has the handling fee taken off, so it can be below realFee.
     */
    private static final long serialVersionUID = -2550832787816474820L;
    /**
     * 处理结果0:成功
     */
    private String resultCode;
    /**
     * 处理结果描述,来自FPayError,付全错误码描述
     */
    private String resultMsg;
    /**
     * 当前付款支付信息 1-支付宝 2-微信 3-微信APP 4-微信小程序 5-对公转账,目前可视化支付无5
     */
    private String payMethod;
    /**
     * 付款单号
     */
    private String outOrderId;
    /**
     * 支付类型名称,例如:支付宝 微信 微信APP 微信小程序 对公转账
     */
    private String payMethodName;
    /**
     * 总额(单位：分,已减去手续费)
     */
    private String totalFee;
    /**
     * 实付款金额(单位：分)
     */
    private String realFee;
    /**
     * 备注
     */
    private String remark;
    /**
     * 第三方支付平台支付时间
     */
    private String tradeTime;
    /**
     * 付全平台流水
     */
    private String transactionsId;
    /**
     * 第三方平台流水
     */
    private String payNotifyTransId;
    /**
     * 卖家商户号
     */
    private String merchantId;
    /**
     * 商户名称
     */
    private String merchantName;
    /**
     * 支付单号
     */
    private String payOrderId;
    /**
     * 支付方式: PC,PC扫码 APP,APP 小程序,小程序 PC_TRANS,PC转账
     */
    private String payChannel;
    /**
     * 付款单主键
     */
    private Long paymentInsId;

}
