/*
 * Paged request to look up enabled pre-signed electronic agreements by a list of notification
 * numbers; paging fields come from the base class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.List;

/**
 * @ClassName : BusiCheckSignServiceReqBO
 * @Description :
 * <p>查询启用预签约电子协议信息</p>
 */
public class BusiCheckSignServiceReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 3405263416494388773L;

    /**
     * 通知单号
     */
    private List<String> notificationNos;

    public List<String> getNotificationNos() {
        return notificationNos;
    }

    public void setNotificationNos(List<String> notificationNos) {
        this.notificationNos = notificationNos;
    }

    @Override
    public String toString() {
        // Prints the base class's text first, then the notification list; a null list prints as
        // null.
        return super.toString() + "BusiCheckSignServiceReqBO{" +
                "notificationNos=" + notificationNos +
                '}';
    }
}
