/*
 * Request built around one payable: order and pay numbers, amounts, accounts, contact, approval
 * and signing fields, plus a payNos list for several pay numbers. Lombok generates the accessors,
 * and equals and hashCode also include the fields of PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryPayableStatusReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -8033341459813170507L;

    private String orderCode;

    /**
     * Single pay number. payNos further down holds a list of them, and both can be set on the same
     * request.
     */
    private String payno;

    private Date applyDate;

    private Long operatorId;

    private String operatoerName;

    private Long supplierId;

    /**
     * 付款金额
     */
    private BigDecimal payAmt;

    private String payStatus;

    private String source;

    private String payAcctNo;

    private String receiptAcctNo;

    private Long ssn;

    /**
     * 备注
     */
    private String remark;

    private String contactNo;

    private String contactName;

    private String supplierNo;

    /**
     * 供应商名称
     */
    private String supplierName;

    private String recAcctName;

    private String openBankName;

    private String payMathod;

    private String orderBy;

    private Long branchCompany;

    private String payChannel;

    private String payVoucher;

    private String payVoucherName;

    private List<String> payNos;

    private Long recOrgId;

    private Long payOrgId;

    private String noticeApplyNo;

    private Integer submitInvoice;

    /**
     * payableAtm and payableAmt are separate BigDecimal fields with their own accessors, so
     * setting one leaves the other null.
     */
    private BigDecimal payableAtm;

    private BigDecimal payableAmt;

    private BigDecimal liquidatedAmt;

    private String tradeId;

    /**
     * 签名数据
     */
    private String signData;

    private String txHash;

    private String cancelMsg;

    private Date payTime;

    /**
     * Primitive int, unlike the boxed fields around it, so an unset approvalType reads as 0 and
     * can never be null.
     */
    private int approvalType;

    private String approvalProcess;

    private String approvalProcessStr;

    private String payType;

    /**
     * Held as a Long, while QueryPayableDetailByIdRspBO keeps bankAcct as a String, so copying
     * between them needs a conversion.
     */
    private Long bankAcct;

    private String recieverAcctName;

    private String bankLinkNo;

    private Date paidDate;

    private String approvalStatus;

    private String stepId;

    private Long approvalFlowCode;
}
