/*
 * Carries the single filter, an invoice-entry application number, for a paged query of payable
 * application orders, with paging input left to the base class. Value equality and hashing rest on
 * notificationNo alone, through the canEqual handshake.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

/**
 * @Description 应付管理/查询应付申请单主列表请求参数
 */
public class QueryPayableOrderReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -8437050598769960047L;

    // 发票录入申请单号
    private String notificationNo;

    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    /**
     * Equal only when the other object is this type, accepts this type back through canEqual, and
     * holds an equal notificationNo, with two nulls counting as equal; fields of the base class,
     * if any, are not compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryPayableOrderReqBO)) return false;
        final QueryPayableOrderReqBO other = (QueryPayableOrderReqBO) o;
        if (!other.canEqual(this)) return false;
        final Object this$notificationNo = this.getNotificationNo();
        final Object other$notificationNo = other.getNotificationNo();
        if (this$notificationNo == null ? other$notificationNo != null : !this$notificationNo.equals(other$notificationNo))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QueryPayableOrderReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $notificationNo = this.getNotificationNo();
        // A null notificationNo hashes to 1*59+43 = 102.
        result = result * PRIME + ($notificationNo == null ? 43 : $notificationNo.hashCode());
        return result;
    }

    public String toString() {
        return "QueryPayableOrderReqBO(notificationNo=" + this.getNotificationNo() + ")";
    }
}
