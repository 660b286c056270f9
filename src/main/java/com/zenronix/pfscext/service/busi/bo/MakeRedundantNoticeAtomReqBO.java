/*
 * Request data for generating a redundant invoicing notice: the order rows that make up its
 * content, the invoice header details and the mailing address for the extra invoices.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 生成多余开票通知单服务
 *
 */
@Data
public class MakeRedundantNoticeAtomReqBO implements Serializable {

    /**
     * Serializing an instance also requires the nested order, header and address objects to be
     * serializable.
     */
    private static final long serialVersionUID = 8540583104628630710L;

    /**
     * 多余开票通知单内容信息
     */
    private List<PayPurchaseOrderInfo> orderInfoList;
    /**
     * 发票抬头信息
     */
    private InvoiceHeaderVO invoiceInfo;
    /**
     * 多余发票邮寄地址信息
     */
    private InvoiceMailAddrInfoVO mailAddrInfo;
}
