/*
 * Handles settlement reconciliation under /fsc/reconciliation: listing receipts, reading receipts
 * by tab id, listing reconciliation history, registering a reconciliation and submitting an
 * invoice request. Each handler logs its request's toString at debug level and passes the request
 * to one of four injected services, returning that result unchanged. getReceiptInfo and
 * getReceiptInfoByTabId share both the request type and the service, differing only in the service
 * method called.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(path = "/fsc/reconciliation")
public class FscReconciliationRestController {
    /**
     * toString is evaluated before every debug call, so each request object's toString output is
     * built on every request whatever the log level.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(FscReconciliationRestController.class);
    @Autowired
    private ReconciliationHisService reconciliationHisService;
    @Autowired
    private ReconcilitionHisItemService reconcilitionHisItemService;
    @Autowired
    private ReconcilitionSubmitInvoiceService reconcilitionSubmitInvoiceService;
    @Autowired
    private BusiReconcilitionService reconcilitionService;

    //结算对账列表查询功能
    @PostMapping(value = "/getReceiptInfo")
    public Object getReceiptInfo(@RequestBody ReconciliationReqBo reqBo){
        // @RequestBody is required by default, so reqBo is never null here and toString cannot
        // throw for a missing body.
        LOGGER.debug("结算对账列表查询入参{}", reqBo.toString());
        return reconciliationHisService.getReceiptInfo(reqBo);
    }
    //获取结算对账历史记录
    @PostMapping(value = "/queryReconcilitionHisList")
    public Object queryReconcilitionHisList(@RequestBody ReconcilitionHisListRepBO reqBo){
        LOGGER.debug("结算对账历史查询入参{}", reqBo.toString());
        // History is read from a separate service from the receipt lists, using its own request
        // type.
        return reconcilitionHisItemService.queryReconcilitionHisList(reqBo);
    };
    //提交开票接口
    @PostMapping(value = "/submitInvoice")
    public Object submitInvoice(@RequestBody ReconcilitionSubmitInvoiceReqBO reqBo){
        LOGGER.debug("结算对账提交开票入参{}", reqBo.toString());
        // The invoice submission is delegated whole; any check on whether reconciliation must come
        // first lives in the service.
        return reconcilitionSubmitInvoiceService.submitInvoice(reqBo);
    };

    //结算对账根据tabId查询数据
    @PostMapping(value = "/getReceiptInfoByTabId")
    public Object getReceiptInfoByTabId(@RequestBody ReconciliationReqBo reqBo){
        LOGGER.debug("结算对账查询列表入参{}", reqBo.toString());
        // Same request type as getReceiptInfo; the tab id inside it selects which data set the
        // service returns.
        return reconciliationHisService.getReceiptInfoByTabId(reqBo);
    }
    //结算对账登记
    @PostMapping(value = "/registerReconcilition")
    public Object registerReconcilition(@RequestBody BusiReconcilitionRepBO reqBo){
        LOGGER.debug("结算对账入参{}", reqBo.toString());
        // The registration request has its own type, so it is bound and validated separately from
        // the query requests.
        return reconcilitionService.registerReconcilition(reqBo);
    }
}
