/*
 * Request carrying a notification number to cancel, plus a flag choosing whether the invoice or
 * the stock-in record is cancelled.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

@Data
public class BusiCancelNotificationReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = -4214829368667011304L;

	/**
	 * 通知单号
	 */
	private String notificationNo;

	/**
	 * 1 有发票使用，取消发票;0 无发票使用，取消入库单
	 */
	private Boolean confirmFlag;
}
