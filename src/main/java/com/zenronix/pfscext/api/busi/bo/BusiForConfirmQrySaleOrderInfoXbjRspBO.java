/*
 * Describes one sale order awaiting confirmation, with supplier, purchaser, operating unit and
 * inspection identifiers. It is the row type of the paged list response.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 待确认销售订单信息（询比价）
 */
@Data
public class BusiForConfirmQrySaleOrderInfoXbjRspBO implements Serializable {

    private static final long serialVersionUID = -3070165866088598935L;

    private String invoiceNo;

    private String purchaseName;

    private String orderStatusDesrc;

    private Long orderId;

    private Long inspectionId;

    private String saleOrderCode;

    private String saleOrderName;

    private Date orderDate;

    private Date recvDate;

    /**
     * The order amount is BigDecimal, which keeps decimal cents exact where a double would round.
     */
    private BigDecimal orderAmt;

    private String orderStatus;

    private Long supplierNo;

    private String supplierName;

    private Long purchaseProjectId;

    private String purchaserName;

    private Long operUnitNo;

    private String operUnitName;

    private String source;
}
