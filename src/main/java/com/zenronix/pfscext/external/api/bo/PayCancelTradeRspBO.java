/*
 * Serializable response holder with a retCode string and a retMsg string, with accessors generated
 * by Lombok.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 商户撤销交易出参
 */
@Data
public class PayCancelTradeRspBO implements Serializable {

    private static final long serialVersionUID = -4536847851658807988L;

    /**
     * 反馈结果代码
     */
    private String retCode;

    /**
     * 反馈结果描述
     */
    private String retMsg;
}
