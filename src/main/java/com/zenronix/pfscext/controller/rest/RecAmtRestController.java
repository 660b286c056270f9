/*
 * Exposes receipt operations under /fsc/bill as POST endpoints. Each handler binds the JSON
 * request body to its request type, writes it to the debug log and returns whatever its injected
 * service returns, which Spring then serializes as the response. The controller holds no state of
 * its own beyond the injected service beans, and its handlers need no particular call order.
 */
package com.zenronix.pfscext.controller.rest;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.api.busi.BusiAddPreRecAmtConfirmService;
import com.zenronix.pfscext.api.busi.BusiAddRecAmtConfirmService;
import com.zenronix.pfscext.api.busi.BusiAdvanceRecManualService;
import com.zenronix.pfscext.api.busi.BusiAdvanceRecQueryService;
import com.zenronix.pfscext.api.busi.BusiQueryDetailRecAmtConfirmService;
import com.zenronix.pfscext.api.busi.BusiQueryRecAmtConfirmService;
import com.zenronix.pfscext.api.busi.bo.BusiAddPreRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAdvanceRecManualReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAdvanceRecQueryReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryRecAmtConfirmReqBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/fsc/bill")
public class RecAmtRestController {
	/**
	 * Shared by all handlers. Every entry is at debug level, so request bodies appear in the log
	 * only when debug logging is enabled for this class.
	 */
	private static final Logger logger = LoggerFactory.getLogger(RecAmtRestController.class);

	@Autowired
	private BusiAddPreRecAmtConfirmService busiAddPreRecAmtConfirmService;

	@Autowired
	private BusiAddRecAmtConfirmService busiAddRecAmtConfirmService;

	@Autowired
	private BusiAdvanceRecManualService busiAdvanceRecManualService;
	@Autowired
	private BusiAdvanceRecQueryService busiAdvanceRecQueryService;

	@Autowired
	private BusiQueryRecAmtConfirmService busiQueryRecAmtConfirmService;

	@Autowired
	private BusiQueryDetailRecAmtConfirmService busiQueryDetailRecAmtConfirmService;

	/**
	 * 预生成收款单
	 */
	@PostMapping(value = "/AddPreRecAmtConfirm")
	public Object addPreRecAmtConfirm(@RequestBody BusiAddPreRecAmtConfirmReqBO bo) {
		// The body is serialized to a JSON string only for the log line; the service receives the
		// bound object itself.
		logger.debug("预生成收款单入参参数：{}", JSONObject.toJSONString(bo));
		return busiAddPreRecAmtConfirmService.addPreRecAmtConfirm(bo);
	}

	@PostMapping(value = "/AddRecAmtConfirm")
	public Object addRecAmtConfirm(@RequestBody BusiAddRecAmtConfirmReqBO bo) {

		// Unlike the other handlers, this one logs through the request type's own toString rather
		// than fastjson, so the logged text depends on that method.
		logger.debug("生成收款单入参参数：{}" , bo.toString());

		return busiAddRecAmtConfirmService.addRecAmtConfirm(bo);
	}

	/**
	 * 手工录入收款
	 */
	@PostMapping(value = "/AddAdvanceRec")
	public Object addRecAmt(@RequestBody BusiAdvanceRecManualReqBO bo) {
		// JSONObject.toJSON builds a JSON tree rather than a string; the logger renders it through
		// its toString.
		logger.debug("手工录入收款入参参数：{}", JSONObject.toJSON(bo));
		return busiAdvanceRecManualService.addBusiAdvanceRecManual(bo);
	}


	/**
	 * 收款查询
	 */
	@PostMapping(value = "/QueryAdvanceRec")
	public Object queryBusiAdvanceRec(@RequestBody BusiAdvanceRecQueryReqBO reqBo) {
		logger.debug("收款查询入参参数：{}", JSONObject.toJSON(reqBo));
		return busiAdvanceRecQueryService.queryBusiAdvanceRec(reqBo);
	}


	/**
	 * 收款确认单查询
	 */
	@PostMapping(value = "/QueryRecAmtConfirm")
	public Object queryRecAmtConfirm(@RequestBody BusiQueryRecAmtConfirmReqBO reqBo) {
		logger.debug("收款确认单查询入参参数：{}", JSONObject.toJSON(reqBo));
		return busiQueryRecAmtConfirmService.queryRecAmtConfirm(reqBo);
	}

	/**
	 * 收款确认单详情查询
	 */
	@PostMapping(value = "/QryAdvanceRecDetail")
	public Object queryDetailRecAmtConfirm(@RequestBody BusiQueryDetailRecAmtConfirmReqBO reqBo) {
		logger.debug("收款确认单详情入参参数：{}", JSONObject.toJSON(reqBo));
		// The path QryAdvanceRecDetail does not follow the handler's name, so clients must call
		// this exact path to reach the confirmation detail query.
		return busiQueryDetailRecAmtConfirmService.queryDetailRecAmtConfirm(reqBo);
	}

}
