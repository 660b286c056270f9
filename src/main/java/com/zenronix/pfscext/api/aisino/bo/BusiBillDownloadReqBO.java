/*
 * Request holding notification, invoice code, invoice number and apply number values.
 */
package com.zenronix.pfscext.api.aisino.bo;

import lombok.Data;

@Data
public class BusiBillDownloadReqBO {

    private String notificationNo;

    private String invoiceCode;

    private String invoiceNo;

    private String applyNo;
}
