/*
 * Serializable bean pairing an order and inspection with a notification number, reject reason and
 * creation date; Lombok @Data generates the accessors.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class NotificationRejectOrderInfo implements Serializable {

    private static final long serialVersionUID = 861720594790787383L;

    private Date createDate;

    private String orderCode;

    private String rejectReason;

    private Long orderId;

    private Long inspectionId;

    private String notificationNo;
}
