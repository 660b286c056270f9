/*
 * Serializable after-sale record that ties one case to its order, sale order, inspection and
 * purchase order ids. It also carries a message type, processing type and status, a remark, a
 * creation date, and the numbered amount pairs purchaseOrderAmt1/2 and saleOrderAmt1/2.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class AfterSale implements Serializable {

    private static final long serialVersionUID = 5191040592862736L;

    private Long orderId;

    private Long saleOrderId;

    private Long inspectionId;

    private Long purchaseOrderId;

    private Long seq;

    private String messageType;

    private String processStatus;

    private String remark;

    private BigDecimal purchaseOrderAmt2;

    private BigDecimal saleOrderAmt2;

    private Date createDate;

    private String processType;

    private BigDecimal purchaseOrderAmt1;

    private BigDecimal saleOrderAmt1;
}
