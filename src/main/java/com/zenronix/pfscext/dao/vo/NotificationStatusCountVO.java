/*
 * Pairs a notificationStatus with an Integer num, which is the count for that status.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import lombok.Data;

@Data
public class NotificationStatusCountVO implements Serializable {

    private static final long serialVersionUID = 15231363893914231L;

    private String notificationStatus;

    private Integer num;
}
