/*
 * Returns the Holytax settings read from the enums service: one map is fetched and its try count,
 * wait seconds and file size comparison value are copied into the response. The request is only
 * checked for null and none of its fields are read.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiGetHolytaxConfigInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiGetHolytaxConfigInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetHolytaxConfigInfoRspBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 获取合力中税配置信息服务
 */
@Service
public class BusiGetHolytaxConfigInfoServiceImpl implements BusiGetHolytaxConfigInfoService {

	private static final Logger logger = LoggerFactory.getLogger(BusiGetHolytaxConfigInfoServiceImpl.class);

	@Autowired
	private EnumsService enumsService;
	
	@Override
	public BusiGetHolytaxConfigInfoRspBO query(BusiGetHolytaxConfigInfoReqBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("获取合力中税配置信息服务入参：" + reqBO);
        }
		if(null==reqBO) {
			throw new PfscExtBusinessException("0001","入参不能为空");
		}
		BusiGetHolytaxConfigInfoRspBO rspBO=new BusiGetHolytaxConfigInfoRspBO();
		Map<String,Object> configInfoMap=enumsService.querHolytaxConfigInfo();
		// Each value is cast to the exact type shown, so a map value of another type throws
		// ClassCastException, while a missing key leaves that field null.
		rspBO.setTryCount((Integer)configInfoMap.get("tryCount"));
		rspBO.setWaitSecond((Integer)configInfoMap.get("waitSecond"));
		rspBO.setFileSizeCompareVal((Double)configInfoMap.get("fileSizeCompareVal"));
		return rspBO;
	}
}
