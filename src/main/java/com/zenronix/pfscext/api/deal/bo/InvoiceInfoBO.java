/*
 * Serves as both input and output of electronic-invoice retrieval while extending
 * PfscExtRspBaseBO, so the response fields travel in the request too. Notification, application
 * and supplier IDs locate the invoice, flag marks the source, and the URL and name describe the
 * file; supplierId is a String here.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 电子发票信息（获取电子发票的入参与出参）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceInfoBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -3372332875577575602L;

    /**
     * 通知单号
     */
    private String notificationNo;

    /**
     * 开票申请单号
     */
    private String applyNo;

    /**
     * 供应商ID
     */
    private String supplierId;

    /**
     * 来源标识：1-收票
     */
    private Integer flag;

    /**
     * 电子发票地址
     */
    private String electronicInvoiceUrl;

    /**
     * 电子发票名称
     */
    private String electronicInvoiceName;
}
