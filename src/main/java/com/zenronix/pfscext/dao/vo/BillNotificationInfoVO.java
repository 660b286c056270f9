/*
 * Serializable @Data holder of notification and invoice fields, with both a single notificationNo
 * and a notificationNos list.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class BillNotificationInfoVO implements Serializable {

    private static final long serialVersionUID = 84081875722039968L;

    private String extPurInvoiceNo;

    private String sumPayItemAmountFlag;

    private String notificationNo;

    private String invoiceStatus;

    private String invoiceResult;

    private List<String> notificationNos;

    /**
     * invoiceResultNull is a plain string, and nothing in this class ties it to invoiceResult.
     */
    private String invoiceResultNull;
}
