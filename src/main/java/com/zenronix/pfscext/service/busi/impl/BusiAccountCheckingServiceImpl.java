/*
 * Starts account checking for a given accounting date and account type by passing both to the
 * injected transaction-data service, then returns an empty response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAccountCheckingService;
import com.zenronix.pfscext.api.busi.bo.BusiAccountCheckingReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAccountCheckingRspBO;
import com.zenronix.pfscext.service.atom.PingAnAcTranDataService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiAccountCheckingServiceImpl implements BusiAccountCheckingService {

	private static final Logger logger = LoggerFactory.getLogger(BusiAccountCheckingServiceImpl.class);

	@Autowired
	private PingAnAcTranDataService pingAnAcTranDataService;

	@Override
	public BusiAccountCheckingRspBO execAcChecking(BusiAccountCheckingReqBO busiAccountCheckingReqBO) {

		String acDate = busiAccountCheckingReqBO.getYyyyMMddAcDate();
		logger.info("--------对账服务执行------acDate="+acDate+",service="+pingAnAcTranDataService);
		String actType = busiAccountCheckingReqBO.getActType();
		// With a blank date, a null typed as Date is passed. This picks the Date overload of
		// process, whereas a bare null literal would be ambiguous between the Date and String
		// overloads. Otherwise the yyyyMMdd string goes to the String overload.
		if(!StringUtils.hasText(acDate)){
			Date dt = null;//用缺省
			pingAnAcTranDataService.process(dt,actType);

		}else{
			pingAnAcTranDataService.process(acDate,actType);
		}

		return new BusiAccountCheckingRspBO();
	}

}
