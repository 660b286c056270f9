/*
 * Serves /fsc/return with two endpoints: one submits a return registration, the other checks
 * whether invoicing for an acceptance order has been submitted. Each logs its request at debug
 * level and returns the result of one injected service unchanged.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.BusiCheckOrderInvoiceService;
import com.zenronix.pfscext.api.busi.RegisterReturnSubmitBusiService;
import com.zenronix.pfscext.api.busi.bo.BusiCheckOrderInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnSubmitBusiReqBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 退票登记-REST接口
 */
@RestController
@RequestMapping(path = "/fsc/return")
public class FscReturnRestController {
    /**
     * Shared by both handlers; it only logs inputs.
     */
    private static final Logger log= LoggerFactory.getLogger(FscReturnRestController.class);
    @Autowired
    private RegisterReturnSubmitBusiService registerReturnSubmitBusiService;
    @Autowired
    private BusiCheckOrderInvoiceService busiCheckOrderInvoiceService;
    /**
     * 退票登记-提交
     */
    @PostMapping(value = "/registerReturnSubmit")
    public Object registerReturnSubmit(@RequestBody RegisterReturnSubmitBusiReqBO reqBo){
        // The request's toString is built before the logger checks its level, so it runs on every
        // call.
        log.debug("退票登记提交{}", reqBo.toString());
        // The whole registration is handled by dealRegReturnSubmit; this handler only logs and
        // passes the result back.
        return registerReturnSubmitBusiService.dealRegReturnSubmit(reqBo);
    }
    /**
     * 校验验收单开票是否提交
     */
    @PostMapping(value = "/checkOrderInvoice")
    public Object checkOrderInvoice(@RequestBody BusiCheckOrderInvoiceReqBO reqBo){
        log.debug("校验验收单开票是否提交{}", reqBo.toString());
        // Read-only check whose result is returned as is, so a client can call it before
        // registerReturnSubmit.
        return busiCheckOrderInvoiceService.check(reqBo);
    }
}
