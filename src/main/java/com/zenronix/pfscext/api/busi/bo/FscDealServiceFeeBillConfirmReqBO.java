/*
 * Request that confirms or revokes an invoice application by its number, carrying the same kind of
 * invoice, receiver and mailing details as the apply request.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.deal.bo.SaleInvoiceInfoBO;
import com.zenronix.pfscext.api.deal.bo.SaleInvoiceMailInfoBO;
import lombok.Data;

import java.io.Serializable;

/**
 * Fields are public and also get Lombok accessors, and the two detail fields are named
 * invoiceInfoBO and saleInvoiceMailInfoBO, not as in the apply request.
 */
@Data
public class FscDealServiceFeeBillConfirmReqBO implements Serializable {

    /**
     * 开票申请id
     * */
    public String applyNo;

    /**
     * 操作类型（0：确认；1：撤销）
     * */
    public String operType;

    /**
     * 开票类型（1：正票；2：红冲）
     * */
    public String invoiceType;

    /**
     * 发票类型（1：普通发票；2：增值税）
     * */
    public String invoiceClasses;

    /**
     * 接收人手机号（必填）
     * */
    public String receiveInvoicePhone;

    /**
     * 接收人邮箱（多个邮箱用逗号分隔）
     * */
    public String receiveInvoiceEmail;

    /**
     * 发票信息（增值税必填）
     * */
    public SaleInvoiceInfoBO invoiceInfoBO;

    /**
     * 邮寄地址（增值税必填）
     * */
    public SaleInvoiceMailInfoBO saleInvoiceMailInfoBO;
}
