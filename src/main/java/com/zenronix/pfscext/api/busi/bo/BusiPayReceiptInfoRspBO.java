/*
 * Carries payment receipt values such as payment type, supplier, rate, department, amounts,
 * currency, settlement and account numbers, plus the directCheckno flag; Lombok @Data generates
 * the accessors and toString. Amounts and the rate are kept as Strings, so callers parse and
 * format these numbers themselves.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * Equality compares field text, so moneyDe values "10" and "10.00" make two objects unequal.
 * directCheckno is a Boolean wrapper, so null, true and false are three distinct states, and its
 * Lombok getter is getDirectCheckno.
 */
@Data
@EqualsAndHashCode
public class BusiPayReceiptInfoRspBO implements Serializable {
    private static final long serialVersionUID = 8708458332325948899L;
    /**
     * 收付类型
     */
    private String pkRecpaytype;

    /**
     * 预付结算类型
     */
    private String pkBalatype;

    /**
     * 供应商编码
     */
    private String supplier;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 汇率
     */
    private String rate;

    /**
     * 采购部门(物管服务付款采用采购组织对应的销售组织)
     */
    private String pkDeptidV;

    /**
     * 采购员『物管服务付款单采用采购组织对应的销售组织主管』
     */
    private String pkPsndoc;

    /**
     * 本次预付款
     */
    private String prepay;

    /**
     * 币种
     */
    private String pkCurrtype;

    /**
     * 金额
     */
    private String moneyDe;

    /**
     * 本位币金额
     */
    private String localMoneyDe;

    /**
     * 结算方式
     */
    private String checktype;

    /**
     * 单据号
     */
    private String checkno;

    /**
     * 收款人账号
     */
    private String recaccount;

    /**
     * 付款人账号
     */
    private String cashaccount;

    /**
     * 表头自定义项23
     */
    private String def23;

    /**
     * 是否直接可用
     */
    private Boolean directCheckno;
}
