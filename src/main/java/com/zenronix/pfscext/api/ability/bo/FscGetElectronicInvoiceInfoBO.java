/*
 * Holds one electronic invoice: its code and number, date, an Integer type, a notification serial
 * and a URL. It stands alone rather than extending a base class.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 电子发票信息
 */
@Data
public class FscGetElectronicInvoiceInfoBO implements Serializable {

    /**
     * Fixed serial version; the generated equals compares only the six fields below.
     */
    private static final long serialVersionUID = 2595872015401200860L;

    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * 发票号码
     */
    private String invoiceNo;

    /**
     * 发票日期
     */
    private Date invoiceDate;

    /**
     * 发票类型
     */
    private Integer invoiceType;

    /**
     * 通知单流水
     */
    private String notificationNo;

    /**
     * 电子发票地址
     */
    private String electronicInvoiceUrl;
}
