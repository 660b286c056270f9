/*
 * Carries an invoice application request: the invoice header, the mailing address, the sale orders
 * to invoice as persistence-layer SaleOrderInfo objects, a remark and the invoicing system. It
 * extends the shared request base class, and Lombok @Data supplies its accessors.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import lombok.Data;

import java.util.List;

/**
 * 申请开票 ReqBO
 */
@Data
public class BusiGenerateApplyReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = -4191817103806816646L;

    /**
     * 发票信息
     */
    private InvoiceHeaderVO invoiceInfo;

    /**
     * 邮寄地址信息
     */
    private InvoiceMailAddrInfoVO mailAddrInfo;

    /**
     * 订单信息
     */
    List<SaleOrderInfo> saleOrderInfoList;

    /**
     * 开票备注
     */
    private String remarkWay;

    /**
     * 开票系统
     */
    private String billMakeSystem;

}
