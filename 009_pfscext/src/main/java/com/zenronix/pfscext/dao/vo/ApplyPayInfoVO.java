/*
 * Holds data for payment applications as a bean, adding fields to those inherited from
 * ApplyPayInfoPO. Several come in pairs of lower and upper bounds (minPayAmt/maxPayAmt and three
 * pairs of dates) or as a list beside a single value (approvalStatusList, paynos, payableTypes).
 * Lombok generates the accessors, while toString and the financialStatus setter are written out by
 * hand.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class ApplyPayInfoVO extends ApplyPayInfoPO {
    // 最后操作人
    private Long lastOperator;
    // 应付单状态
    @Getter
    @Setter
    private String approvalStatus;
    // 应付单状态（多状态）
    @Getter
    @Setter
    private List<String> approvalStatusList;
    // 审批结果
    @Getter
    private String financialStatus;
    // 付款单号
    @Getter
    @Setter
    private String payno;
    // 生效状态
    @Getter
    @Setter
    private Integer effectiveStatus;
    //结算单号
    private String billNo;
    // 采购单编号
    private String purchaseOrderCodeLike;
    // 采购单名称
    private String purchaseOrderNameLike;
    // 付款金额 最小
    private BigDecimal minPayAmt;
    // 付款金额 最大
    private BigDecimal maxPayAmt;
    // 应付单开始时间
    @Getter
    @Setter
    private Date payableStartDate;
    // 应付单截止时间
    @Getter
    @Setter
    private Date payableEndDate;
    // 申请开始时间
    @Getter
    @Setter
    private Date startDate;
    // 申请截止时间
    @Getter
    @Setter
    private Date endDate;
    /**
     * A second pair of date bounds beside startDate and endDate; it has no comment of its own, but
     * both pairs appear in toString.
     */
    @Getter
    @Setter
    private Date applyDateStart;
    @Getter
    @Setter
    private Date applyDateEnd;
    // 付款单号列表
    @Getter
    @Setter
    private List<String> paynos;
    // 业务类型
    @Getter
    @Setter
    private Long purchaseNo;

    //业务类型名称
    @Getter
    @Setter
    private String purchaseName;
    //运营方名称
    @Getter
    @Setter
    private String operatorName;
    @Getter
    @Setter
    private Integer paytableType;
    // 收款单位id
    private Long recOrgId;
    // 付款单位id
    private Long payOrgId;
    // 标的物结算单号
    private String notificationNo;
    // 应付单金额
    private BigDecimal payableAmt;
    // 已申请金额
    private BigDecimal liquidatedAmt;
    // 外部付款单号
    private String outPayOrderNo;
    // 应付单号
    private String payableNo;
    // 应付单类型
    private Integer payableType;
    // 应付单类型
    private List<Integer> payableTypes;
    // 付款方式
    private String payType;
    // 付款时间
    private Date paidDate;
    // 审批流code
    private Long approvalFlowCode;

    @Getter @Setter
    private String stepId;
    @Getter @Setter
    private String approvalProcess;

    @Override
    public String toString() {
        return "ApplyPayInfoVO{" +
                "lastOperator=" + lastOperator +
                ", approvalStatus='" + approvalStatus + '\'' +
                ", financialStatus='" + financialStatus + '\'' +
                ", billNo='" + billNo + '\'' +
                ", purchaseOrderCodeLike='" + purchaseOrderCodeLike + '\'' +
                ", purchaseOrderNameLike='" + purchaseOrderNameLike + '\'' +
                ", minPayAmt=" + minPayAmt +
                ", maxPayAmt=" + maxPayAmt +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", applyDateStart=" + applyDateStart +
                ", applyDateEnd=" + applyDateEnd +
                '}';
    }

    /**
     * Lombok does not generate a setter that already exists, so this method is the only setter for
     * financialStatus, and it stores the value unchanged.
     */
    public void setFinancialStatus(String financialStatus) {
        this.financialStatus = financialStatus;
    }
}
