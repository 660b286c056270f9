/*
 * Holds request data as plain fields: order ids, supplier and purchaser identifiers, invoice
 * header and mailing address, per-order query objects and activity ids. Lombok's @Data generates
 * the accessors, equals, hashCode and toString, and the fields of PfscExtReqBaseBO are inherited.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 增加开票申请 业务实体
 */
@Data
public class AddBillApplyInfoReqBO extends PfscExtReqBaseBO {

    /**
     * No field here has an initializer, so lists such as this one stay null until they are set.
     */
    private List<Long> orderIds;
    private String isOperUnit;

    private String saleOrderCode;
    private Date orderDateStart;
    private Date orderDateEnd;

    private Long supplierNo;
    private String supplierName;

    private Long purchaseNo;
    private String purchaseName;
    /**
     * This is a separate field from the numeric purchaseNo, and the generated setters do not copy
     * one into the other, so callers set whichever form they use.
     */
    private String strPurchaseNo;

    private Long purchaseProjectId;
    private String strPurchaseProjectId;
    private String purchaserName;

    private InvoiceHeaderVO invoiceInfo;
    private InvoiceMailAddrInfoVO mailAddrInfo;
    private String billNo;
    private Integer source;
    private String receiveInvoicePhone;
    private String receiveInvoiceEmail;
    private BigDecimal amt;
    private Integer batchNo;
    private List<QueryPayPurchaseOrderInfoReqBO> queryPayPurchaseOrderInfoReqBOs;
    /**
     * 统一活动id
     */
    private Long activityId;

    private List<Long> activityIds;

    /**
     *  业务模式
     */
    private String busiModel;

    /**
     *  供应商ID信息
     */
    private List<Long> supplierIds;

    /**
     * 发票抬头类型
     */
    private String titleType;

    /**
     * 自动开票标识
     */
    private String autoBillFlag;
}
