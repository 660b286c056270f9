/*
 * Wraps a single notification number as a serializable value, with a plain getter and setter and a
 * toString for logging.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

public class BillNotificationImportInfoBO implements Serializable {
    /**
     * The fixed version ID keeps serialized forms readable after compatible class changes.
     */
    private static final long serialVersionUID = 6711831077406785487L;

    private String notificationNo;


    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    @Override
    public String toString() {
        return "BillNotificationImportInfoBO{" +
                "notificationNo='" + notificationNo + '\'' +
                '}';
    }
}
