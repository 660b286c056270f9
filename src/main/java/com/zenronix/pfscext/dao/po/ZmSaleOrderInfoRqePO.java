/*
 * Serializable @Data set of sale order values: source, status, code, supplier, purchaser and
 * project ids, the purchaser name, pay type, and a date range bounded by orderDateStart and
 * orderDateEnd.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class ZmSaleOrderInfoRqePO implements Serializable {

    private static final long serialVersionUID = 513674041697941434L;

    private String source;

    private String orderStatus;

    private String saleOrderCode;

    private Date orderDateStart;

    private Date orderDateEnd;

    private Long supplierNo;

    private Long purchaseNo;

    private Long purchaseProjectId;

    private String purchaserName;

    private String payType;
}
