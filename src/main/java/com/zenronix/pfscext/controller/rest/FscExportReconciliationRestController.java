/*
 * Exposes settlement reconciliation operations as JSON POST endpoints under
 * /fsc/noauth/reconciliation, passing each request body to one of four injected services and
 * returning its result. getReceiptInfo and getReceiptInfoByTabId take the same request type and
 * reach the same service. They differ in that getReceiptInfo clears tabId before the call and
 * stamps respCode "0" on the result.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.BusiReconcilitionService;
import com.zenronix.pfscext.api.busi.ReconciliationHisService;
import com.zenronix.pfscext.api.busi.ReconcilitionHisItemService;
import com.zenronix.pfscext.api.busi.ReconcilitionSubmitInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRepBO;
import com.zenronix.pfscext.api.busi.bo.ReconciliationReqBo;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRepBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionSubmitInvoiceReqBO;
import com.zenronix.pfscext.api.busi.vo.ReconciliationRspVo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/fsc/noauth/reconciliation")
public class FscExportReconciliationRestController {
    private static final Logger LOGGER = LoggerFactory.getLogger(FscExportReconciliationRestController.class);

    /**
     * Serves both receipt-info endpoints; only the request's tabId and the called method differ
     * between them.
     */
    @Autowired
    private ReconciliationHisService reconciliationHisService;

    @Autowired
    private ReconcilitionHisItemService reconcilitionHisItemService;
    @Autowired
    private ReconcilitionSubmitInvoiceService reconcilitionSubmitInvoiceService;

    @Autowired
    private BusiReconcilitionService reconcilitionService;

    /**
     * 结算对账列表查询
     */
    @PostMapping("/getReceiptInfo")
    public ReconciliationRspVo getReceiptInfo(@RequestBody ReconciliationReqBo reqBo) {
        // Clearing tabId makes this list query ignore any tab id the client sent, leaving
        // tab-filtered lookups to getReceiptInfoByTabId; the log line below therefore shows tabId
        // as null.
        reqBo.setTabId(null);
        LOGGER.debug("结算对账列表查询入参{}", reqBo.toString());
        ReconciliationRspVo rspVo = reconciliationHisService.getReceiptInfo(reqBo);
        // Overwrites any respCode the service set; a null result from the service would throw
        // NullPointerException here.
        rspVo.setRespCode("0");
        return rspVo;
    }

    /**
     * 结算对账历史查询入参
     */
    @PostMapping("/queryReconcilitionHisList")
    public Object queryReconcilitionHisList(@RequestBody ReconcilitionHisListRepBO reqBo) {
        LOGGER.debug("结算对账历史查询入参{}", reqBo.toString());
        return reconcilitionHisItemService.queryReconcilitionHisList(reqBo);
    }

    /**
     * 结算对账提交开票入参
     */
    @PostMapping("/submitInvoice")
    public Object submitInvoice(@RequestBody ReconcilitionSubmitInvoiceReqBO reqBo) {
        LOGGER.debug("结算对账提交开票入参{}", reqBo.toString());
        return reconcilitionSubmitInvoiceService.submitInvoice(reqBo);
    }

    /**
     * 结算对账查询列表
     */
    @PostMapping("/getReceiptInfoByTabId")
    public Object getReceiptInfoByTabId(@RequestBody ReconciliationReqBo reqBo) {
        LOGGER.debug("结算对账查询列表入参{}", reqBo.toString());
        // tabId is passed through as the client sent it, unlike in getReceiptInfo.
        return reconciliationHisService.getReceiptInfoByTabId(reqBo);
    }

    /**
     * 结算对账单登记服务
     */
    @PostMapping("/registerReconcilition")
    public Object registerReconcilition(@RequestBody BusiReconcilitionRepBO reqBo) {
        LOGGER.debug("结算对账入参{}", reqBo.toString());
        // Registration is delegated unchanged to reconcilitionService, and its result is returned
        // without a response code being set.
        return reconcilitionService.registerReconcilition(reqBo);
    }
}
