/*
 * Request body carrying a notification number and an application number, as a serializable Lombok
 * data object.
 */
package com.zenronix.pfscext.api.deal.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class BusiNotificationPushErpYsReqBO implements Serializable {

    private String notificationNo;
    private String applyNo;
}
