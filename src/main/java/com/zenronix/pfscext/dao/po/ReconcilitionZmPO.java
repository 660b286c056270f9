/*
 * Holds a reconciliation header (id, code, user, date, supplier) plus a notification state; Lombok
 * @Data supplies accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class ReconcilitionZmPO implements Serializable {

    /**
     * Same value as in ReconcilitionDetailsRspPO.
     */
    private static final long serialVersionUID = 7508796788352619284L;

    private String reconcilitionId;
    private String reconcilitionCode;
    private String userId;
    private String userName;
    private Date reconcilitionDate;
    private Long supId;
    private String supName;

    private String notificationState;
}
