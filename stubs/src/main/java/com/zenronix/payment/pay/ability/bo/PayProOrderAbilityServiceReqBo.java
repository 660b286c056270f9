// Stand-in for PayProOrderAbilityServiceReqBo of the payment centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProOrderAbilityServiceReqBo implements Serializable {
    private static final long serialVersionUID = 1036952822227257749L;

    private String busiCode;
    private String merchantId;
    private String outOrderId;
    private String totalFee;
    private String detailName;
    private String remark;
    private String notifyUrl;
    private String redirectUrl;
    private String reqWay;
    private String createIpAddress;
    private String createOperId;
    private String createOperIdName;
    private String payMethod;
    private String busiReqData;
}
