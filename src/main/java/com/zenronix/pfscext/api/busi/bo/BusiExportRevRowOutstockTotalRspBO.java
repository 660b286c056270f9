/*
 * Holds one serializable row of export text: amounts, contract and account codes, bank and tax
 * details, and an address. Amounts are Strings, so they compare as text, while taxPercent is a
 * BigDecimal that compares by value and scale, so 0.13 and 0.130 are unequal.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class BusiExportRevRowOutstockTotalRspBO implements Serializable {

    private static final long serialVersionUID = 54843613246567666L;

    /**
     * 税额
     */
    private String taxAmt;

    /**
     * 不含税金额
     */
    private String untaxAmt;

    private String amt;

    private String contractCode;

    private String advanceAccount;

    private String content;

    /**
     * 单位
     */
    private String unit;

    /**
     * 开户银行
     */
    private String bankName;

    /**
     * 银行账号
     */
    private String bankAcctNo;

    /**
     * 纳税人识别号
     */
    private String taxNo;

    /**
     * 地址1
     */
    private String addr;

    private String businessMatters;

    private BigDecimal taxPercent;

    private String preAccountBalance;

    private String marginDeduction;
}
