/*
 * Exposes three endpoints under /fsc/pingan: a listing of account-checking results, a trigger that
 * starts an account check, and a sub-account adjustment. Each delegates directly to one injected
 * service and returns its result unchanged; only the adjustment handler logs its input.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.BusiAccountCheckingService;
import com.zenronix.pfscext.api.busi.BusiAcctCheckingListService;
import com.zenronix.pfscext.api.busi.BusiSubAccountAdjustService;
import com.zenronix.pfscext.api.busi.bo.BusiAccountCheckingReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountAdjustReqBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 平安银行相关功能接口
 */
@RestController
@RequestMapping(path = {"/fsc/pingan"})
public class FscPianAnRestController {
    private  static final Logger logger = LoggerFactory.getLogger(FscPianAnRestController.class);

    @Autowired
    private BusiAcctCheckingListService busiAcctCheckingListService;
    @Autowired
    private BusiSubAccountAdjustService busiSubAccountAdjustService;
    // The triggering service is separate from the listing service; results of a triggered check
    // are read through queryBillResultList.
    @Autowired
    private BusiAccountCheckingService busiAccountCheckingService;
    //queryBillResultList
    @PostMapping(value = "/queryBillResultList")
    public Object queryBillResultList(@RequestBody BusiAccountCheckingReqBO reqBo) {
        return busiAcctCheckingListService.listResult(reqBo);
    }
    //触发平安对账
    @PostMapping(value = "/triggerBill")
    public Object triggerBill(BusiAccountCheckingReqBO reqBo) {
        return busiAccountCheckingService.execAcChecking(reqBo);
    }

    //调账
    @PostMapping(value = "/subAccountTransform")
    public Object dealAdjustApply(@RequestBody BusiSubAccountAdjustReqBO bo) {
        // The toString call runs even when debug logging is off, since it is evaluated before the
        // logger is invoked.
        logger.debug("调账入参参数：{}",bo.toString());
        return busiSubAccountAdjustService.adjustSubAccount(bo);
    }
}
