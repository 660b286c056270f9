/*
 * Serializable exception entry for invoice notifications: a config id and purchaser number, with a
 * status, an invoice day count and a take-up-invoice marker.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

@Data
public class FscNotificationPurchaseExceptPO implements Serializable {

    private static final long serialVersionUID = 153971912088953568L;

    private Long configId;

    private Long purchaseNo;

    private String status;

    private Integer invoiceDay;

    private String takeUpInvoice;
}
