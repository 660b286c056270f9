/*
 * Spring registers this class as a bean implementing the multi-ticket electronic invoice query
 * interface, with the enum service injected by field. The query and count methods return fixed
 * values, and the static helper gives the current local time as a compact digit string.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiQueryElectronicInvoiceMoreTicket;
import com.zenronix.pfscext.api.busi.bo.BusiQueryElectronicInvoiceMoreTicketReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryElectronicInvoiceMoreTicketRspBO;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 电票查询多票服务
 */
@Service
public class BusiQueryElectronicInvoiceMoreTicketImpl implements BusiQueryElectronicInvoiceMoreTicket {
	private static final Logger logger = LoggerFactory.getLogger(BusiQueryElectronicInvoiceMoreTicketImpl.class);
	private static final Long OPER_UNIT_NO = 198611010853L;//操作单位

	@Autowired
	private EnumsService enumsService;

	@Override
	public BusiQueryElectronicInvoiceMoreTicketRspBO processQueryMoreTicket(BusiQueryElectronicInvoiceMoreTicketReqBO reqBO) {
		return null;
	}

	public String queryTicketCount(String content) {
		return "";
	}

	/**
	 * 时间戳
	 */
	public static String getTimeStamp() {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
		// pattern gives 17 digits: four for the year, two each for month, day, 24-hour hour,
		// minute and second, then three for milliseconds, in the default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		return sdf.format(new Date());
	}
}
