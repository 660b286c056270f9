/*
 * Serves the payment-management endpoints under /fsc/payManager: two list queries and two by-id
 * detail queries, plus two submit operations, one that files a payment request and one that
 * records the outcome of a registered payment. Every handler logs its request as a JSON string at
 * debug level and then delegates to one injected service, returning that result unchanged.
 * Handlers keep no state between calls, and no call order is required by this controller.
 */
package com.zenronix.pfscext.controller.rest;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.api.busi.BusiApplyPayService;
import com.zenronix.pfscext.api.busi.BusiPayResultModifyService;
import com.zenronix.pfscext.api.busi.QueryApplyPayInfoByIdService;
import com.zenronix.pfscext.api.busi.QueryApplyPayInfoService;
import com.zenronix.pfscext.api.busi.QueryPayableDetailByIdService;
import com.zenronix.pfscext.api.busi.QueryPayableDetailService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPayResultModifyReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 功能描述：财务付款管理-REST接口
 */
@RestController
@RequestMapping(path = {"/fsc/payManager"})
public class FscPayManagerController {

    // One shared logger for all six handlers; it only records inputs, never results.
    private final static Logger LOGGER = LoggerFactory.getLogger(FscPayManagerController.class);

    @Autowired
    private QueryApplyPayInfoService queryApplyPayInfoService;
    @Autowired
    private QueryApplyPayInfoByIdService queryApplyPayInfoByIdService;
    @Autowired
    private QueryPayableDetailService queryPayableDetailService;
    @Autowired
    private QueryPayableDetailByIdService queryPayableDetailByIdService;
    @Autowired
    private BusiApplyPayService busiApplyPayService;
    @Autowired
    private BusiPayResultModifyService busiPayResultModifyService;

    /**
        * 功能描述【付款登记】付款登记列表查询
        * 入参：QueryApplyPayInfoReqBO
        * 出参：Object
        */
    @PostMapping(value = "/queryPayRegisterList")
    public Object queryPayRegisterList(@RequestBody QueryApplyPayInfoReqBO reqBo) {
        // JSONObject.toJSONString runs before the logger checks its level, so the request is
        // serialized on every call even when debug output is off.
        LOGGER.debug("付款登记列表查询入参参数：{}",JSONObject.toJSONString(reqBo));
        // Paging is handled by queryListPage in the service; this handler adds nothing beyond the
        // debug log.
        return queryApplyPayInfoService.queryListPage(reqBo);
    }

    /**
     * 功能描述【付款登记】付款结果录入详情查询
     * 入参：QueryApplyPayInfoByIdReqBO
     * 出参：Object
     */
    @PostMapping(value = "/queryPayRegisterDetail")
    public Object queryPayRegisterDetail(@RequestBody QueryApplyPayInfoByIdReqBO reqBo) {
        LOGGER.debug("付款结果录入详情查询入参参数：{}",JSONObject.toJSONString(reqBo));
        // The by-id request object carries the key for a single payment registration; the service
        // decides what happens when nothing matches.
        return queryApplyPayInfoByIdService.queryById(reqBo);
    }

    /**
     * 功能描述【付款申请】应付订单列表查询
     * 入参：QueryPayableDetailReqBO
     * 出参：Object
     */
    @PostMapping(value = "/needPayListResult")
    public Object needPayListResult(@RequestBody QueryPayableDetailReqBO reqBo) {
        LOGGER.debug("应付订单列表查询入参参数：{}",JSONObject.toJSONString(reqBo));
        // Lists payable orders, from which a payment request is later built and posted to
        // submitPayRequest.
        return queryPayableDetailService.queryListPage(reqBo);
    }

    /**
     * 功能描述【付款申请】应付详情查询
     * 入参：QueryPayableDetailByIdReqBO
     * 出参：Object
     */
    @PostMapping(value = "/queryNeedPayDetail")
    public Object queryNeedPayDetail(@RequestBody QueryPayableDetailByIdReqBO reqBo) {
        LOGGER.debug("应付详情查询入参参数：{}",JSONObject.toJSONString(reqBo));
        // Same list-then-detail pairing as the registration endpoints, but over payable details.
        return queryPayableDetailByIdService.queryById(reqBo);
    }

    /**
     * 功能描述【付款申请】付款申请提交
     * 入参：BusiApplyPayServiceReqBO
     * 出参：Object
     */
    @PostMapping(value = "/submitPayRequest")
    public Object submitPayRequest(@RequestBody BusiApplyPayServiceReqBO reqBo) {
        LOGGER.debug("付款申请提交入参参数：{}",JSONObject.toJSONString(reqBo));
        // Creates the payment request; the returned object is passed back to the client as is.
        return busiApplyPayService.applyPay(reqBo);
    }

    /**
     * 功能描述【付款登记】付款登记-录入结果提交
     * 入参：BusiPayResultModifyReqBO
     * 出参：Object
     */
    @PostMapping(value = "/submitInputResult")
    public Object submitInputResult(@RequestBody BusiPayResultModifyReqBO reqBo) {
        LOGGER.debug("付款登记-录入结果提交入参参数：{}",JSONObject.toJSONString(reqBo));
        // Records the payment outcome through modifyResult, the write-side counterpart of
        // queryPayRegisterDetail.
        return busiPayResultModifyService.modifyResult(reqBo);
    }

}
