/*
 * Holds one payment application's details as flat text fields for an Excel export: the applicant
 * and department, the application number and date, the payee and its bank details, and project,
 * contract, arrears and payment data. Every field is a String, so amounts and dates arrive already
 * formatted.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class BusiDealExportPaymentApplyInfoExcelInfoBO implements Serializable {


    /**
     * A fixed serialVersionUID lets compatible recompiled versions still deserialize.
     */
    private static final long serialVersionUID = -2382645546080469399L;

    //申请人
    private String applicantName;

    //申请人所属部门
    private String applicantDept;

    //付款申请单号
    private String paymentApplyNo;

    //申请日期
    private String applyDate;

    //收款单位
    private String payeeOrgName;

    //付款内容
    private String paymentContent;

    //项目名称
    private String projectName;

    //资金类型
    private String fundTypeName;

    // 合同名称
    private String contractName;

    // 付款方式
    private String contractPaymentMethodName;

    // 欠货数量
    private String votesOwedNum;

    // 欠款金额(元)
    private String arrearsAmt;

    // 收款单位账号
    private String bankAccount;

    // 收款单位开户行
    private String bankNo;

    // 收款单位银行联行号
    private String bankCooperativeNo;

    // 付款金额(元)
    private String paymentAmount;

    // 付款金额(大写)
    private String paymentAmountInWords;

    // 付款用途
    private String purpose;

    // 付款说明
    private String remark;

}
