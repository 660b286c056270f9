/*
 * Notification row with a supplier number, a notification number, a status code and that status's
 * display string, all held as strings.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class NotifyOrderInfoBO implements Serializable {

    private static final long serialVersionUID = 466435636658082852L;

    private String supplierNo;

    private String notificationNo;

    private String notificationStatus;

    private String notificationStatusStr;
}
