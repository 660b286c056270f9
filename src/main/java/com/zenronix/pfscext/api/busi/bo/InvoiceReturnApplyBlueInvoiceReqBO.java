/*
 * Request for a blue invoice on a return bill. It carries the bill number, a nested invoice header
 * and mailing address, the invoice type and classes, and a phone and email for receiving the
 * invoice.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderXbjVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoXbjVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnApplyBlueInvoiceReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 360627468383465526L;

    private String billNo;

    /**
     * The nested header and address objects are held by reference, and Lombok's equals compares
     * them with their own equals methods.
     */
    private InvoiceHeaderXbjVO invoiceInfo;

    private InvoiceMailAddrInfoXbjVO mailAddrInfo;

    /**
     * 发票类型
     */
    private String invoiceType;

    private String invoiceClasses;

    private String receiveInvoicePhone;

    private String receiveInvoiceEmail;
}
