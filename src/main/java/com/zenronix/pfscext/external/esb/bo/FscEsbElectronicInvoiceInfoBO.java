/*
 * Holds one electronic invoice record as a Lombok @Data bean, with accessors generated for all six
 * fields.
 */
package com.zenronix.pfscext.external.esb.bo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * @功能：查询电子发票
 */
@Data
public class FscEsbElectronicInvoiceInfoBO implements Serializable {

    /**
     * A fixed serial version keeps the serialized form stable when this class is recompiled.
     */
    private static final long serialVersionUID = -7115784923741838830L;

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
