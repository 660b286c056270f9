/*
 * Routes adjustment requests under /fsc/adjust. One POST endpoint lists transaction details
 * through the list service, and another applies a sub-account adjustment. Each logs the JSON body
 * at debug level and returns the service result as the response.
 */
package com.zenronix.pfscext.controller.rest;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.api.busi.BusiSubAccountAdjustService;
import com.zenronix.pfscext.api.busi.BusiTranDetailListService;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountAdjustReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranDetailReqBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 调账
 */
@RestController
@RequestMapping(value = "/fsc/adjust")
public class SubAccountAdjustRestController {
	private static final Logger logger = LoggerFactory.getLogger(SubAccountAdjustRestController.class);
	@Autowired
	private BusiTranDetailListService busiTranDetailListService;

	@Autowired
	private BusiSubAccountAdjustService busiSubAccountAdjustService;

	/**
	 * 查询调账列表
	 */
	@PostMapping(value = "/QryAdjustApplyInfoList")
	public Object qryMainAccountList(@RequestBody BusiTranDetailReqBO bo) {
		// The argument is serialized to a JSON string before logger.debug is entered, so this work
		// runs even when debug output is disabled.
		logger.debug("调账查询入参参数：{}", JSONObject.toJSONString(bo));
		return busiTranDetailListService.listTranDetail(bo);
	}

	/**
	 * 调账
	 */
	@PostMapping(value = "/dealAdjustApply")
	public Object dealAdjustApply(@RequestBody BusiSubAccountAdjustReqBO bo) {
		logger.debug("调账入参参数：{}", JSONObject.toJSONString(bo));
		// Returns the adjustment service's result unchanged; this layer does no validation of its
		// own.
		return busiSubAccountAdjustService.adjustSubAccount(bo);
	}
}
