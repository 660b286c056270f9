/*
 * Holds the electronic invoice query input: a notification number and a supplier identifier.
 */
package com.zenronix.pfscext.external.esb.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * @功能：查询电子发票
 */
@Data
public class FscEsbGetElectronicInvoiceExternalReqBO implements Serializable {

    /**
     * supplierId here is a String, while the area check request uses Long.
     */
    private static final long serialVersionUID = 1622129737825130900L;

    /**
     * 通知单号
     */
    private String notificationNo;

    /**
     * 三方(供应商)机构号
     */
    private String supplierId;
}
