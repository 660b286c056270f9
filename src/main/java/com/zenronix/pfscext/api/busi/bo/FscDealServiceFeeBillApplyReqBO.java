/*
 * Request for a service-fee invoice application: seller ids needed when summarizing, invoice type
 * and class as string codes, receiver contacts, and the invoice and mailing details a VAT invoice
 * requires.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.deal.bo.SaleInvoiceInfoBO;
import com.zenronix.pfscext.api.deal.bo.SaleInvoiceMailInfoBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok adds accessors, equals, hashCode and toString, and no constructor is declared, so only
 * the implicit no-args one exists.
 */
@Data
public class FscDealServiceFeeBillApplyReqBO implements Serializable {
    /**
     * 销售方id（商品标记提供方 requestParam^fscPayRecord.orderId）汇总时必填
     */
    private List<Long> orderaIds;

    /**
     * 开票类型（1：正票；2：红冲）
     */
    private String invoiceType;

    /**
     * 发票类型（1：普通发票；2：增值税）
     */
    private String invoiceClasses;

    /**
     * 接收人手机号（必填）
     */
    private String receiveInvoicePhone;

    /**
     * 接收人邮箱（多个邮箱用逗号分隔）
     */
    private String receiveInvoiceEmail;

    /**
     * 发票信息（增值税必填）
     */
    private SaleInvoiceInfoBO invoiceInfo;

    /**
     * 邮寄地址（增值税必填）
     */
    private SaleInvoiceMailInfoBO mailAddrInfo;

}
