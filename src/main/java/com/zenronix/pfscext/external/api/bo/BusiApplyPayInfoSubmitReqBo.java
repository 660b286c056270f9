package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * JPF 申请支付单提交 入参
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class BusiApplyPayInfoSubmitReqBo implements Serializable {

    /**
     * 平台订单号
     */
    private String tradeId;

    /**
     * 签名数据
     */
    private String signData;

    /**
     * 默认值为：RSA
     */
    @Builder.Default
    private String signAlgorithm = "RSA";

    /**
     * RSA公钥
     */
    private String pubKey;

    /**
     * 本笔交易的签名
     */
    private String signature;
}
