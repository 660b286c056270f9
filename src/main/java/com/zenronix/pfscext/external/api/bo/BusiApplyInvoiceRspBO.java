/*
 * Reply to an invoicing request: a Boolean success flag, which may be null, plus a result code and
 * a message.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 开票通知(电商开票申请)出参
 */
@Data
public class BusiApplyInvoiceRspBO implements Serializable {

    private static final long serialVersionUID = 312808994295763464L;

    /**
     * 是否成功
     */
    private Boolean success;

    /**
     * 结果编码
     */
    private String resultCode;

    /**
     * 结果描述
     */
    private String resultMessage;
}
