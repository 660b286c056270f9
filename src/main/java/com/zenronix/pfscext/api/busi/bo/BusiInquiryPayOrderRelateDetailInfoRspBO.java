/*
 * Detail row for a pay order tied to an inquiry, gathering supplier, approval, payment, invoice,
 * mail and change data. Status codes such as paymentStatus and approvalStatus sit beside separate
 * Descr text fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class BusiInquiryPayOrderRelateDetailInfoRspBO implements Serializable {

    private static final long serialVersionUID = 1048893859102044936L;

    /**
     * 供应商名称
     */
    private String supplierName;

    private String paymentStatusDescr;

    /**
     * 流程审批状态描述
     */
    private String approvalStatusDescr;

    /**
     * 支付方式
     */
    private String payPassDesc;

    private String applyNo;

    /**
     * 申请日期
     */
    private Date applyDate;

    /**
     * 单据状态-中文描述
     */
    private String billStatusDescr;

    /**
     * 发票类型描述 *
     */
    private String invoiceTypeDescr;

    /**
     * 发票类别
     */
    private String invoiceClassesDescr;

    /**
     * Invoice return entries for this pay order. The list has no initializer, so it is null unless
     * set.
     */
    private List<BusiInvoiceReturnInfoRspBO> invoiceReturnInfoList;

    private String inquiryNo;

    private String payOrderNo;

    private Date orderTime;

    /**
     * Money fields here are BigDecimal, so compare them with compareTo. equals treats 1.0 and 1.00
     * as different.
     */
    private BigDecimal orderTotalMoney;

    private BigDecimal payMoney;

    private String payOrderName;

    private String payPass;

    private Date payStartTime;

    private Date payFinshTime;

    private String paymentStatus;

    /**
     * 是否为单位开的发票
     */
    private Integer companyType;

    private Long supplierId;

    private String orderStatus;

    private String mailStatus;

    private String mailDetails;

    private String payMethod;

    private String payFeeType;

    private String payFlag;

    private String materialsClass;

    private Long operUnitNo;

    private String mark;

    private Long docNum;

    private Long operator;

    private BigDecimal taxAmt;

    private BigDecimal untaxAmt;

    /**
     * Kept separately from paymentStatus. This class does not link or update the two.
     */
    private String paymentStatusOld;

    /**
     * approvalStatus has no description. Like the other status fields it is a free string, and this class does not check its allowed values.
     */
    private String approvalStatus;

    private String changeReason;

    private String changeDesc;

    private Long planUserId;
}
