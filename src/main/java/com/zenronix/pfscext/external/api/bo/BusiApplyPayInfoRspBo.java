package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * JPF 申请支付单 出参
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class BusiApplyPayInfoRspBo implements Serializable {

    /**
     * 响应码
     */
    private String code;

    /**
     * 消息描述
     */
    private String msg;

    /**
     * 是否成功标志
     */
    private Boolean success;

    /**
     * 错误码
     */
    private String error_code;

    /**
     * 错误描述
     */
    private String error_msg;

    /**
     * 错误描述
     */
    private String error_view_msg;

    /**
     * 签名数据
     */
    private String sign_data;

    /**
     * 交易单号
     */
    private String trade_id;
}
