package com.zenronix.pfscext.service.busi.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 开票通知
 */
@Data
public class BusiNotificationPushErpReqBO implements Serializable {
    /**
     * 申请单号
     */
   private String applyNo;
}
