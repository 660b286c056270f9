/*
 * Declares a single call that takes a cancel-pay request object and returns its response object.
 */
package com.zenronix.pfscext.external.aisino.api;

import com.zenronix.pfscext.external.aisino.api.bo.NoticePayHcxCancelPayReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.NoticePayHcxCancelPayRspBO;

public interface NoticePayHcxCancelPayService {
    NoticePayHcxCancelPayRspBO noticePayCenterCancelPay(NoticePayHcxCancelPayReqBO noticePayHcxCancelPayReqBO);

}
