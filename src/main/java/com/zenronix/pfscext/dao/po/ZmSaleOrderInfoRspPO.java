/*
 * Serializable @Data sale order row. It holds order and inspection ids, codes, date, amount, pay
 * model, type and status, and bill and apply numbers. It also holds the supplier, purchaser,
 * project and operating unit with their names, the reconciliation state and the creation time.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class ZmSaleOrderInfoRspPO implements Serializable {

    private static final long serialVersionUID = 151171788612918341L;

    private String payModel;

    /**
     * orderId and inspectionId are Strings here, while SaleOrderInfo keeps them as Long, so
     * copying between the two classes needs a conversion.
     */
    private String orderId;

    private String inspectionId;

    private String saleOrderCode;

    private Date orderDate;

    private BigDecimal orderAmt;

    private String payType;

    private String orderStatus;

    private String billNo;

    private Long supplierNo;

    private String supplierName;

    private Long purchaseNo;

    private String purchaseName;

    private Long purchaserId;

    private String purchaserName;

    private Long purchaseProjectId;

    private String purchaseProjectName;

    private Long operUnitNo;

    private String operUnitName;

    private String source;

    private String extOrderId;

    private String purchaseOrderCode;

    private String saleOrderName;

    private Date recvDate;

    private String applyNo;

    private String payStatus;

    private String reconciliationStatus;

    private String busiModel;

    private Long activityId;

    private Date createTime;
}
