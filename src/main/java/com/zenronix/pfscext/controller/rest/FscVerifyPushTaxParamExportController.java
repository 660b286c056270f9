/*
 * Offers two POST endpoints under /fsc/verify that take the same export request and differ in the
 * response type they return. Each is produced by a single call to the injected export service,
 * with the request forwarded unchanged.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.VerifyPushTaxParamExportService;
import com.zenronix.pfscext.api.busi.bo.VerifyPushTaxParamExportApplyNoRspBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPushTaxParamExportOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPushTaxParamExportReqBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/fsc/verify")
@RestController
public class FscVerifyPushTaxParamExportController {

    @Autowired
    private VerifyPushTaxParamExportService verifyPushTaxParamExportService;

    /**
     * Unlike the notification controller, this handler declares its response type, so Spring
     * serializes the returned BO directly. The request is not logged before it is forwarded.
     */
    @PostMapping("/exportOrderList")
    @ResponseBody
    public VerifyPushTaxParamExportOrderRspBO exportOrderList(@RequestBody VerifyPushTaxParamExportReqBO reqBO) {
        return verifyPushTaxParamExportService.exportOrderList(reqBO);
    }

    @PostMapping("/exportApplyNoList")
    @ResponseBody
    public VerifyPushTaxParamExportApplyNoRspBO exportApplyNoList(@RequestBody VerifyPushTaxParamExportReqBO reqBO) {
        return verifyPushTaxParamExportService.exportApplyNoList(reqBO);
    }

}
