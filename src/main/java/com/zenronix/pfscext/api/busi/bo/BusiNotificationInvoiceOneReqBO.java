/*
 * Request object with a single field, the notification number; Lombok @Data generates its getter,
 * setter, equals, hashCode and toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

@Data
@ToString
public class BusiNotificationInvoiceOneReqBO implements Serializable {
    private static final long serialVersionUID = -5698044366549871504L;
    /***
     * 通知单编号(入库单号)
     */
    private String   notificationNo;
}
