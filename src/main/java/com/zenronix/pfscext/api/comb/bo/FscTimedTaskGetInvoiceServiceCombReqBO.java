/*
 * Request for the timed task that fetches invoice, advanced logistics fee and service fee data,
 * holding the notification numbers to process while inheriting the response base fields.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

/**
 * 定时任务获取发票代垫物流费服务服务费 reqBO
 */
public class FscTimedTaskGetInvoiceServiceCombReqBO extends PfscExtRspBaseBO {


    private static final long serialVersionUID = 1583131812198677923L;

    /**
     * 通知书编号
     */
    private List<String> notificationNos;

    /**
     * Returns the stored list itself, so a caller that changes it changes this object's list too.
     */
    public List<String> getNotificationNos() {
        return notificationNos;
    }

    public void setNotificationNos(List<String> notificationNos) {
        this.notificationNos = notificationNos;
    }

    @Override
    public String toString() {
        return "FscTimedTaskGetInvoiceServiceRspBO{" +
                '}';
    }
}
