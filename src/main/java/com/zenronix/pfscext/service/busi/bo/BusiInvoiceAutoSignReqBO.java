/*
 * Names the invoice to sign automatically by its notification number and application number, with
 * Lombok-generated accessors.
 */
package com.zenronix.pfscext.service.busi.bo;

import lombok.Data;

import java.io.Serializable;

/***
 * @description 发票自动签收请求
 */
@Data
public class BusiInvoiceAutoSignReqBO implements Serializable {
    /**
     * Fixes the serialization version.
     */
    private static final long serialVersionUID = -3264547715596911695L;
    /**
     * 开票通知单号
     */
    private String notificationNo;
    /**
     * 申请单id
     */
    private String applyNo;
}
