/*
 * Serves the entry (入库单) and material summary bill endpoints under /fsc/entry, with one POST
 * handler per operation. Each handler reads a JSON body into its own request type, logs it as JSON
 * at debug level, and returns the bound service's result for Spring to serialize. The six services
 * are field-injected and used by exactly one handler each, so the handlers share no state and need
 * no call order.
 */
package com.zenronix.pfscext.controller.rest;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.api.busi.BusiCreateEntryTotalInfoService;
import com.zenronix.pfscext.api.busi.BusiQueryEntryDetailsService;
import com.zenronix.pfscext.api.busi.BusiQueryEntryInvoiceService;
import com.zenronix.pfscext.api.busi.QueryEntryInfoService;
import com.zenronix.pfscext.api.busi.QueryEntryTotalInfoService;
import com.zenronix.pfscext.api.busi.QueryReceiptInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiCreateEntryToatalInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryEntryDetailsServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.EntryInvoiceInfoRepBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryTotalInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryReceiptInfoReqBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 入库单信息查询
 */
@RestController
@RequestMapping("/fsc")
public class FscEntryOutStockController {

    /**
     * Shared by all six handlers to log their request bodies.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(FscEntryOutStockController.class);
    @Autowired
    private QueryEntryInfoService queryEntryInfoService;
    @Autowired
    private QueryReceiptInfoService queryReceiptInfoService;
    @Autowired
    private QueryEntryTotalInfoService queryEntryTotalInfoService;
    @Autowired
    private BusiQueryEntryDetailsService busiQueryEntryDetailsService;
    @Autowired
    private BusiQueryEntryInvoiceService busiQueryEntryInvoiceService;
    @Autowired
    private BusiCreateEntryTotalInfoService busiCreateEntryTotalInfoService;


    /**
     * 入库单列表查询
     *
     * @param reqBo
     * @return
     */
    @PostMapping("/entry/QueryEntryInfoList")
    public @ResponseBody
    Object queryEntryInfoList(@RequestBody QueryEntryInfoReqBO reqBo) {
        // JSONObject.toJSONString serializes the request on every call, even when debug logging is
        // off, because it runs before the logger checks the level.
        LOGGER.debug("入库单列表查询入参参数：{}", JSONObject.toJSONString(reqBo));
        return queryEntryInfoService.queryListPage(reqBo);
    }

    /**
     * 查询入库单详情
     * @param reqBo
     * @return
     */
    @PostMapping("/entry/QueryEntryInfoDetail")
    public @ResponseBody
    Object queryEntryInfoDetail(@RequestBody QueryReceiptInfoReqBO reqBo){
        LOGGER.debug("查询入库单详情入参参数：{}", JSONObject.toJSONString(reqBo));
        // The entry detail is fetched through the receipt query service's paged list method, not
        // through queryEntryInfoService.
        return queryReceiptInfoService.queryListPage(reqBo);
    }

    /**
     * 查询物资汇总单列表
     * @param reqBo
     * @return
     */
    @PostMapping("/entry/QueryEntryTotalInfoList")
    public @ResponseBody
    Object queryEntryTotalInfoList(@RequestBody QueryEntryTotalInfoReqBO reqBo){

        LOGGER.debug("物资汇总单列表查询入参参数：{}", JSONObject.toJSONString(reqBo));
        // Paging and filtering are whatever the service reads from reqBo; the controller passes it
        // on untouched.
        return queryEntryTotalInfoService.queryListPage(reqBo);
    }

    /**
     * 查询物资汇总单详情列表
     * @param reqBo
     * @return
     */
    @PostMapping("/entry/QueryEntryTotalDetail")
    public @ResponseBody
    Object queryEntryTotalDetail(@RequestBody BusiQueryEntryDetailsServiceReqBO reqBo){
        LOGGER.debug("查询物资汇总单详情入参参数：{}", JSONObject.toJSONString(reqBo));
        // The summary bill detail comes from queryEntryDetails, a different service from the one
        // behind the summary bill list above.
        return busiQueryEntryDetailsService.queryEntryDetails(reqBo);
    }

    /**
     * 结算中心查询发票，以入库单为主体
     * @param reqBo
     * @return
     */
    @PostMapping("/entry/QueryEntryInvoice")
    public @ResponseBody
    Object queryEntryInvoice(@RequestBody EntryInvoiceInfoRepBO reqBo){
        LOGGER.debug("查询物资汇总单发票入参参数：{}", JSONObject.toJSONString(reqBo));
        // The request type here is EntryInvoiceInfoRepBO, and the result comes from the paged
        // entry-invoice query.
        return busiQueryEntryInvoiceService.queryPageEntryInvoice(reqBo);
    }

    /**
     * 生成物资汇总单
     * @param reqBo
     * @return
     */
    @PostMapping("/entry/createEntryTotalInfo")
    public @ResponseBody
    Object createEntryTotalInfo(@RequestBody BusiCreateEntryToatalInfoReqBO reqBo){
        LOGGER.debug("生成物资汇总单入参参数：{}", JSONObject.toJSONString(reqBo));
        // The request body goes to createEntryTotalInfo unchanged, and its return value is sent
        // back as the response body.
        return busiCreateEntryTotalInfoService.createEntryTotalInfo(reqBo);
    }
}
