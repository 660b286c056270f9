/*
 * Serializable bill record with the bill number, drawer, paying bank and payee details. All its
 * dates are plain strings, so ordering or comparing them depends on the string format the caller
 * supplies.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;

import lombok.Data;

/**
 * 票据信息：票据收款时登记，refNo关联预收款流水
 */
@Data
public class BillInfo implements Serializable {

    private static final long serialVersionUID = 4405946163521683712L;

    /**
     * 关联的预收款流水号
     */
    private Long refNo;

    /**
     * 出票日期
     */
    private String billDate;

    /**
     * 出票人账号
     */
    private String billerAcct;

    /**
     * 出票人全称
     */
    private String billerName;

    /**
     * 票据号码
     */
    private String billNo;

    /**
     * 到期日
     */
    private String expiryDate;

    /**
     * 付款行
     */
    private String payBank;

    /**
     * 收款人账号
     */
    private String recAcct;

    /**
     * 收款人全称
     */
    private String recName;

    /**
     * 收款人开户银行
     */
    private String recOpenBank;
}
