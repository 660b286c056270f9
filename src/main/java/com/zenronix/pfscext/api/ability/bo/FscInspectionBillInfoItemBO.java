/*
 * Holds one inspection billing row: notification serial, inspection and order ids, source, sale
 * order code, business model, order status and application and sign dates.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.util.Date;
import java.io.Serializable;
import lombok.Data;

/**
 * Generated equals compares every field; there is no base class.
 */
@Data
public class FscInspectionBillInfoItemBO implements Serializable {

    /**
     * Fixed serial version for Java serialization.
     */
    private static final long serialVersionUID = 682432874203413645L;

    private String notificationNo;

    private Long inspectionId;

    private Long orderId;

    private String source;

    private String saleOrderCode;

    private String busiModel;

    /**
     * Raw status code; its display text is carried separately in orderStatusStr.
     */
    private String orderStatus;

    private String orderStatusStr;

    private String applyNo;

    private Date applyDate;

    private Date signDate;
}
