/*
 * Serializable bill-check detail row: payment bill number and order code, payment status and
 * method with their display names, check result and difference type. paymentTime and
 * paymentFinishTime are Strings, while paymentTimeBeg and paymentTimeEnd are Dates that bound a
 * range, and billDate is a Long.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class BillCheckDetailPO implements Serializable {

    private static final long serialVersionUID = 660922940277773756L;

    private String checkResult;

    private Date createTime;

    private String paymentTime;

    private String outOrderId;

    private String payBillNo;

    private String paymentStatus;

    private String paymentStatusName;

    private String payMethod;

    private String diffType;

    private String orderCode;

    private Long billDate;

    private String paymentFinishTime;

    private String payMethodName;

    private Date paymentTimeBeg;

    private Date paymentTimeEnd;
}
