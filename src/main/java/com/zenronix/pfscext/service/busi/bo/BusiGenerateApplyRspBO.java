/*
 * Carries the notification number of an invoice application alongside the fields of the shared
 * response base class.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

/**
 * 申请开票 RspBO
 */
@Data
public class BusiGenerateApplyRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = -4191817203806816646L;
    /**
     * 开票通知单No
     */
    private String notificationNo;
}
