/*
 * Carries one payment record result as a plain, serializable data holder with no logic of its own.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString for every field, so
 * two instances are equal when all their fields match. Every field is a String, including the
 * amounts (debitAmt, discountAmt, paidAmt), so nothing here parses, checks or rounds numbers.
 * Callers must convert those values themselves and handle null or non-numeric text. Codes and
 * their display names are stored as separate fields, such as settMethod and settMethodName, and
 * nothing here keeps them in step.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 付款记录查询结果
 * */
@Data
public class BusiPaymentRecordsInfoBO implements Serializable {

    /**
     * Pinning the version keeps serialized instances readable after fields are added or removed.
     * Changing this value makes Java reject bytes written with the old value, throwing
     * InvalidClassException on deserialization.
     */
    private static final long serialVersionUID = 660087388510199901L;
    /**
     * id
     * */
    private String id;
    /**
     * 合同编码
     * */
    private String contractCode;
    /**
     * 凭证号
     * */
    private String documentNo;
    /**
     * 摘要
     * */
    private String abstractInfo;
    /**
     * 往来对象
     * */
    private String contactObject;
    /**
     * 供应商编码
     * */
    private String supplierId;
    /**
     * 供应商名称
     * */
    private String supplierName;
    /**
     * 客户
     * */
    private String customer;
    /**
     * 业务员
     * */
    private String salesman;
    /**
     * 商务付款类型
     * */
    private String busiPaymentType;
    /**
     * 商务付款类型名称
     * */
    private String busiPaymentTypeName;
    /**
     * 结算方式
     * */
    private String settMethod;
    /**
     * 结算方式名称
     * */
    private String settMethodName;
    /**
     * 内部往来
     * */
    private String inOutProject;
    /**
     * 付款性质
     * */
    private String paymentNature;
    /**
     * 币种
     * */
    private String currency;
    /**
     * 记款金额
     * */
    private String debitAmt;
    /**
     * 单据类型
     * */
    private String billType;
    /**
     * 单据号
     * */
    private String billNo;
    /**
     * 单位性质
     * */
    private String unitNature;
    /**
     * 产品线
     * */
    private String productLine;
    /**
     * 产品线名称
     * */
    private String productLineName;
    /**
     * 工程
     * */
    private String engineering;
    /**
     * 工程名称
     * */
    private String engineeringName;
    /**
     * 付款银行账号
     * */
    private String paymnetAccount;
    /**
     * 收款银行账号
     * */
    private String collectAccount;
    /**
     * 现金流量编号
     * */
    private String cashNumber;
    /**
     * 税率核对
     * */
    private String taxRateCheck;
    /**
     * 对账编号
     * */
    private String reconciliationCode;
    /**
     * 所含优惠金额
     * */
    private String discountAmt;
    /**
     * 初始化工作计划
     * */
    private String initialWork;
    /**
     * 初始化网贷合同
     * */
    private String loanContract;
    /**
     * 付款阶段
     * */
    private String paymentStage;
    /**
     * 初始化合同
     * */
    private String initialContract;
    /**
     * 关联票据
     * */
    private String connectTicket;
    /**
     * 支付金额
     * */
    private String paidAmt;

}
