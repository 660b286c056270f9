/*
 * Holds the request to confirm invoicing for a notification: operation, invoice type and class
 * codes, phone and email recipients, invoice header and mailing address. Lombok generates
 * accessors, and its equals and hashCode ignore the inherited base fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 确认开票接口 入参类
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class FscBillNotificationConfirmReqBO extends PfscExtReqBaseBO {
    /**
     * Fixed version identifier checked by Java serialization; changing it breaks reading instances
     * written with the old value.
     */
    private static final long serialVersionUID = 3432372796649069827L;

    /** 开票通知单编号 */
    private String notificationNo;

    /** 操作类型（新增、修改） */
    private String operType;

    /** 发票类型 */
    private String invoiceType;

    /** 发票类别（红字/蓝字） */
    private String invoiceClasses;

    /** 发票接收手机号 */
    private String receiveInvoicePhone;

    /** 发票接收邮箱 */
    private String receiveInvoiceEmail;

    /** 发票信息 */
    private InvoiceHeaderVO invoiceInfo;

    /** 邮寄信息 */
    private InvoiceMailAddrInfoVO mailAddrInfo;

}
