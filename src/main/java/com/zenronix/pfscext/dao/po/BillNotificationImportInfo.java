/*
 * Pairs a seq number with a notificationNo as a plain mutable bean; both start null, and toString
 * prints both.
 */
package com.zenronix.pfscext.dao.po;

public class BillNotificationImportInfo {
    private Long seq;

    private String notificationNo;

    public Long getSeq() {
        return seq;
    }

    public void setSeq(Long seq) {
        this.seq = seq;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    @Override
    public String toString() {
        return "BillNotificationImportInfo [seq=" + seq + ", notificationNo=" + notificationNo + "]";
    }
    
    
}
