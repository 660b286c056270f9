/*
 * Holds the text of a payment application form as it is laid out into PDF content, with Lombok's
 * @Data generating the getters, setters, equals, hashCode and toString. Every field is a String,
 * amounts and dates included, so whoever fills this object must format those values before setting
 * them. A rowHeight field follows each group of one or two content fields, ten in all, with
 * detailedDescription alone at the end.
 */
package com.zenronix.pfscext.service.conversion.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 付款申请单信息转PDF信息内容BO
 */
@Data
public class PaymentApplyInfoToPdfInfoBO  implements Serializable {

    /**
     * A fixed serialVersionUID stops the JVM from deriving one from the class shape, so adding or
     * reordering fields does not make previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 625946026966347748L;
    /**
     * 申请人
     */
    private String applicantName;
    /**
     * 申请部门
     */
    private String applicantDept;
    /**
     * 单行行高1
     */
    private String rowHeight1;
    /**
     * 付款申请单编号
     */
    private String paymentApplyNo;
    /**
     * 申请日期
     */
    private String applyDate;
    /**
     * 单行行高2
     */
    private String rowHeight2;
    /**
     * 收款单位
     */
    private String payeeOrgName;
    /**
     * 付款内容
     */
    private String paymentContent;
    /**
     * 单行行高3
     */
    private String rowHeight3;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 经费类型
     */
    private String fundTypeName;
    /**
     * 单行行高4
     */
    private String rowHeight4;
    /**
     * 合同名称
     */
    private String contractName;
    /**
     * 付款方式
     */
    private String contractPaymentMethodName;
    /**
     * 单行行高5
     */
    private String rowHeight5;
    /**
     * 应付总额
     */
    private String votesOwedNum;
    /**
     * 已付总额
     */
    private String arrearsAmt;
    /**
     * 单行行高6
     */
    private String rowHeight6;
    /**
     * 收款账号
     */
    private String bankAccount;
    /**
     * 开户银行
     */
    private String bankNo;
    /**
     * 单行行高7
     */
    private String rowHeight7;
    /**
     * 开户行联行号
     */
    private String bankCooperativeNo;
    /**
     * 单行行高8
     */
    private String rowHeight8;
    /**
     * 付款金额
     */
    private String paymentAmount;
    /**
     * 付款金额大写
     */
    private String paymentAmountInWords;
    /**
     * 单行行高9
     */
    private String rowHeight9;
    /**
     * 用途
     */
    private String purpose;
    /**
     * 备注
     */
    private String remark;
    /**
     * 单行行高10
     */
    private String rowHeight10;
    /**
     * 明细说明
     */
    private String detailedDescription;


}
