/*
 * A serializable data holder for one payment application record, covering payment numbers,
 * accounts, supplier and company details, amounts, approval-flow state and signing data. Lombok
 * generates the accessors, equals and hashCode. The class supplies its own getOrderBy, which
 * normalises the sort value, and its own toString, which prints only a subset of the fields.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok skips generating getOrderBy and toString because both are declared below. Its generated
 * equals and hashCode read through getters by default, so a null orderBy and an empty one compare
 * as equal.
 */
@Data
public class ApplyPayInfoPO implements Serializable {
    /**
     * Previously serialized instances deserialize only while this value stays the same.
     */
    private static final long serialVersionUID = -1635027349972906357L;


    private String payno;
    private Date applyDate;
    /**
     * This defaults to -1 rather than null, so a new instance already carries a non-null operator
     * id until a setter replaces it.
     */
    private Long operatorId = -1L;
    private String operatoerName;
    private Long supplierId;
    private BigDecimal payAmt = null;
    private String payStatus = null;
    private String source;
    private String payAcctNo = null;
    private String receiptAcctNo = null;
    /**
     * This defaults to the string "-1" rather than null. toString prints it without quotes.
     */
    private String ssn = "-1";
    private String remark = null;
    private String contactNo = null;
    private String contactName = null;
    private String supplierNo = null;
    private String supplierName = null;
    private String recAcctName = null;
    private String openBankName = null;
    private String payMathod = null;
    private Long companyId;
    private String companyName;
    private String orderBy = null;
    private Long branchCompany;
    private String payChannel;
    private String payVoucher;
    private String payVoucherName;
    /**
     * The generated setter stores the given list reference directly, so later changes made through
     * the caller's list show up here.
     */
    private List<String> payNos;
    /**
     * 供应商ID
     */
    private Long recOrgId;

    /**
     * 卖方ID
     */
    private Long payOrgId;

    /**
     * 通知单号
     */
    private String noticeApplyNo;

    /**
     * 是否要提供发票
     */
    private Integer submitInvoice;

    /**
     * 应付金额
     */
    private BigDecimal payableAtm;

    /**
     * 备付金总和
     */
    private BigDecimal payableAmt;

    /**
     * 已清付的总和
     */
    private BigDecimal liquidatedAmt;

    /**
     * 交易号
     */
    private String tradeId;

    /**
     * 签名数据
     */
    private String signData;

    /**
     * 合同hash
     */
    private String txHash;

    /**
     * 取消
     */
    private String cancelMsg;

    /**
     * 支付时间
     */
    private Date payTime;

    /**
     * 审批流程类型
     */
    private int approvalType;

    /**
     * 实际执行的审批流程
     */
    private String approvalProcess;

    /**
     * 实际审批中的审批流程
     */
    private String approvalProcessStr;
    /**
     * 卖方支付方式
     */
    private String payType;

    /**
     * 卖方银行
     */
    private Long bankAcct;

    /**
     * 银行-卖方账户名称
     */
    private String recieverAcctName;

    /**
     * 联行号
     */
    private String bankLinkNo;

    /**
     * 实际付款日期
     */
    private Date paidDate;

    /**
     * 申请减免单审批状态（0：可审批，1：不可审批）
     */
    private String approvalStatus;

    private String stepId;

    /**
     * 追溯流程编号 远程请求审批流程编码
     */
    private Long approvalFlowCode;


    // Never null; surrounding whitespace is removed.
    public String getOrderBy() {
        // For example, null yields "" and "  payno desc " yields "payno desc". Callers can
        // therefore append the result without a null check.
        return orderBy == null ? "" : orderBy.trim();
    }

    @Override
    public String toString() {
        // Only the fields from payno through payNos appear here; operatoerName and every field
        // declared after payNos are left out. orderBy is printed raw rather than through the
        // trimming getter, so a null shows as null.
        return "ApplyPayInfoPO{" +
                "payno='" + payno + '\'' +
                ", applyDate=" + applyDate +
                ", operatorId=" + operatorId +
                ", supplierId=" + supplierId +
                ", payAmt=" + payAmt +
                ", payStatus='" + payStatus + '\'' +
                ", source='" + source + '\'' +
                ", payAcctNo='" + payAcctNo + '\'' +
                ", receiptAcctNo='" + receiptAcctNo + '\'' +
                ", ssn=" + ssn +
                ", remark='" + remark + '\'' +
                ", contactNo='" + contactNo + '\'' +
                ", contactName='" + contactName + '\'' +
                ", supplierNo='" + supplierNo + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", recAcctName='" + recAcctName + '\'' +
                ", openBankName='" + openBankName + '\'' +
                ", payMathod='" + payMathod + '\'' +
                ", companyId=" + companyId +
                ", companyName='" + companyName + '\'' +
                ", orderBy='" + orderBy + '\'' +
                ", branchCompany=" + branchCompany +
                ", payChannel='" + payChannel + '\'' +
                ", payVoucher='" + payVoucher + '\'' +
                ", payVoucherName='" + payVoucherName + '\'' +
                ", payNos=" + payNos +
                '}';
    }

    /**
     * 收款单位
     */
    private Long receiptCompany;

    /**
     * 操作人名称
     */
    private String operatorName;

    /**
     * 驳回原因
     */
    private String rejectReason;

    /**
     * 供应商编号（多个以逗号分隔）
     */
    private String supplierNoList;
}
