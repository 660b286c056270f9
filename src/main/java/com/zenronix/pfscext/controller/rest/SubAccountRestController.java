/*
 * Maps account operations under /fsc/noauth/account to injected business services: listing,
 * loading, adding and maintaining sub-accounts, listing and adding main accounts, listing
 * sub-account transaction logs with balances, and querying account balances. Each POST handler
 * binds the JSON body, logs it at debug level (except the detail lookup) and returns the service
 * result unchanged for Spring to serialize. Four handlers share BusiSubAccountInfoReqBO, so a
 * field added to it affects list, detail, add and maintain requests alike.
 */
package com.zenronix.pfscext.controller.rest;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiAddMainAcctService;
import com.zenronix.pfscext.api.busi.BusiProSubAccountAddService;
import com.zenronix.pfscext.api.busi.BusiProSubAccountEditService;
import com.zenronix.pfscext.api.busi.BusiProSubAccountListService;
import com.zenronix.pfscext.api.busi.BusiProSubAccountLoadService;
import com.zenronix.pfscext.api.busi.BusiQryAccountBalanceService;
import com.zenronix.pfscext.api.busi.BusiQueryMainAcctService;
import com.zenronix.pfscext.api.busi.BusiSubAcctTransLogListService;
import com.zenronix.pfscext.api.busi.bo.BusiAddMainAcctReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryAccountBalanceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryMainAcctReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAcctTransLogReqBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/fsc/noauth/account")
public class SubAccountRestController {
	private static final Logger logger = LoggerFactory.getLogger(SubAccountRestController.class);

	/**
	 * Each field holds one service bean injected by type. The controller keeps no other mutable
	 * state.
	 */
	@Autowired
	private BusiProSubAccountListService busiProSubAccountListService;

	@Autowired
	private BusiProSubAccountLoadService busiProSubAccountLoadService;

	@Autowired
	private BusiProSubAccountAddService busiProSubAccountAddService;

	@Autowired
	private BusiQueryMainAcctService busiQueryMainAcctService;

	@Autowired
	private BusiAddMainAcctService busiAddMainAcctService;

	@Autowired
	private BusiSubAcctTransLogListService busiSubAcctTransLogListService;

	@Autowired
	private BusiProSubAccountEditService busiProSubAccountEditService;
	
	@Autowired
	private BusiQryAccountBalanceService busiQryAccountBalanceService;
	/**
	 * 查询子账户列表
	 */
	@PostMapping(value = "/QrySubAccountList")
	public Object listSubAccount(@RequestBody BusiSubAccountInfoReqBO reqBO) {
		// JSON.toJSONString runs before logger.debug is entered, so the serialization cost is paid
		// even when debug output is off.
		logger.debug("子账户列表查询入参参数：{}", JSON.toJSONString(reqBO));
		return busiProSubAccountListService.listSubAccount(reqBO);
	}

	/**
	 * 子账户详情
	 */
	@PostMapping(value = "/QrySubAccountDetail")
	public Object loadSubAccount(@RequestBody BusiSubAccountInfoReqBO reqBo) {
		// The only handler that does not log its request; the body goes straight to the load
		// service.
		return busiProSubAccountLoadService.loadSubAccount(reqBo);
	}

	/**
	 * 新增子账户
	 */
	@PostMapping(value = "/ProSubAccountAdd")
	public Object addProSubAccount(@RequestBody BusiSubAccountInfoReqBO reqBo) {
		logger.debug("子账户新增入参参数：{}", JSON.toJSONString(reqBo));
		return busiProSubAccountAddService.addSubAccount(reqBo);
	}


	/**
	 * 查询主账户列表
	 */
	@PostMapping(value = "/QryMainAccountList")
	public Object qryMainAccountList(@RequestBody BusiQueryMainAcctReqBO bo) {
		logger.debug("主账户查询入参参数：{}", JSON.toJSONString(bo));
		return busiQueryMainAcctService.queryMainAcct(bo);
	}


	/**
	 * 新增主账户
	 */
	@PostMapping(value = "/MainAccountAdd")
	public Object addMainAccount(@RequestBody BusiAddMainAcctReqBO bo) {
		logger.debug("主账户新增入参参数：{}", JSON.toJSONString(bo));
		return busiAddMainAcctService.addMainAcct(bo);
	}


	/**
	 * 子账户流水余额查询
	 */
	@PostMapping(value = "/QrySubAccountTransLogList")
	public Object qrySubTransLogList(@RequestBody BusiSubAcctTransLogReqBO bo) {
		logger.debug("子账户流水余额入参参数：{}", JSON.toJSONString(bo));
		return busiSubAcctTransLogListService.list(bo);
	}

	/**
	 * 子账户维护
	 */
	@PostMapping(value = "/SubAccountMaitence")
	public Object updateSubAccount(@RequestBody BusiSubAccountInfoReqBO reqBo) {
		logger.debug("子账户维护入参参数：{}", JSON.toJSONString(reqBo));
		return busiProSubAccountEditService.updateSubAccount(reqBo);
	}
	
	/**
	 * The only mapping here that starts with a lowercase letter. Spring matches paths
	 * case-sensitively by default, so clients must use qryAccountBalance as written.
	 */
	@PostMapping(value = "/qryAccountBalance")
	public Object qryAccountBalance(@RequestBody  BusiQryAccountBalanceReqBO reqBo) {
		logger.debug("查询账户余额入参参数：{}", JSON.toJSONString(reqBo));
		// Delegates to busiQryAccount and returns its result as the response body.
		return busiQryAccountBalanceService.busiQryAccount(reqBo);		
	}
}
