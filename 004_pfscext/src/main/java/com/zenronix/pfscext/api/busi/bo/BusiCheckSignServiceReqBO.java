/*
 * Paged request that adds a list of notificationNos to the paging fields of PfscExtReqPageBaseBO.
 * It only stores and prints that list.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.List;

/**
 * 查询服务编号请求实体
 */
public class BusiCheckSignServiceReqBO extends PfscExtReqPageBaseBO {
    private static final long serialVersionUID = 3405263416494388773L;
    
    /** 单据编号 */
    private List<String> notificationNos;

    public List<String> getNotificationNos() {
        return notificationNos;
    }

    public void setNotificationNos(List<String> notificationNos) {
        this.notificationNos = notificationNos;
    }

    @Override
    public String toString() {
        // Output starts with the base text; a null list prints as null.
        return super.toString() +
                "BusiCheckSignServiceReqBO{" +
                "notificationNos=" + notificationNos +
                '}';
    }
}
