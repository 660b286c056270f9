/*
 * Resubmits an invoicing notification by passing its number to the notification push service with
 * the status SUBMITED_FAIL. The only check is that the number has text, and success returns an
 * empty base response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAgainSubmitNotificationService;
import com.zenronix.pfscext.api.busi.NotificationSendRequestService;
import com.zenronix.pfscext.api.busi.bo.BusiAgainSubmitNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.NotificationSendRequestReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 重新提交开票通知
 *
 */
@Service
public class BusiAgainSubmitNotificationServiceImpl implements BusiAgainSubmitNotificationService {

	private static final Logger logger = LoggerFactory.getLogger(BusiAgainSubmitNotificationServiceImpl.class);

	/**
	 * required = false lets the Spring context start without a NotificationSendRequestService
	 * bean, in which case this field stays null.
	 */
	@Autowired(required = false)
	private NotificationSendRequestService notificationSendRequestService;

	@Override
	public PfscExtRspBaseBO processAgainSubmitNotification(BusiAgainSubmitNotificationReqBO reqBO){
		if(logger.isDebugEnabled()){
			logger.debug("重新提交开票通知业务服务入参:"+reqBO);
		}
		// 验证入参
		if(!StringUtils.hasText(reqBO.getNotificationNo())){
			// hasText treats null, empty and whitespace-only numbers as missing, and all of them
			// are rejected with code 0001.
			throw new PfscExtBusinessException("0001", "开票通知单号不能为空");
		}
		NotificationSendRequestReqBO sendRequestReqBO = new NotificationSendRequestReqBO();
		// The status sent is always SUBMITED_FAIL, whatever the notification's current status;
		// processPushInfo decides what is done with it.
		sendRequestReqBO.setNotificationInvoiceStatus(NotificationInvoiceStatus.SUBMITED_FAIL.getCode());
		sendRequestReqBO.setNotificationNo(reqBO.getNotificationNo());
		notificationSendRequestService.processPushInfo(sendRequestReqBO);
		return new PfscExtRspBaseBO();
	}

}
