/*
 * Request bean that pairs a business code with a message body still to be signed; both are plain
 * strings, stored and returned unchanged, with no checks.
 */
package com.zenronix.pfscext.api.pay.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * description: 支付服务结果返回
 */
public class PayReturnInfoReqBO extends PfscExtReqBaseBO {


    //报文对应的业务编码
    private String busiCode;

    //待签名的报文
    private String content;

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
