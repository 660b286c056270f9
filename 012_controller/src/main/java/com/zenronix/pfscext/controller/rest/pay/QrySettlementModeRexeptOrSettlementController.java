/*
 * Answers settlement-mode queries by passing the POST body to a remote HSF list service and
 * returning a settlement-mode response BO. The response and its code are also printed to standard
 * output.
 */
package com.zenronix.pfscext.controller.rest.pay;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.zenronix.pfscext.api.busi.BusiSettlementModeExceptQryListService;
import com.zenronix.pfscext.api.busi.bo.SettlementModeExceptFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.SettlementModeExceptFscQryRspBo;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/cnnc/estore/fsc")
public class QrySettlementModeRexeptOrSettlementController {


    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiSettlementModeExceptQryListService busiSettlementModeExceptQryListService;

    @PostMapping(value = "/qrySettlementModeReceptOrSettlement")
    public SettlementModeExceptFscQryRspBo qrySettlementModeReceptOrSettlement(@RequestBody SettlementModeExceptFscQryListReqBo reqBO) {
         SettlementModeExceptFscQryRspBo settlementModeExceptFscQryRspBo = busiSettlementModeExceptQryListService.qrySettlementModeReceptOrSettlement(reqBO);
        // The response's code is dereferenced directly. A null response or a null code therefore
        // throws a NullPointerException, and the request fails before anything is returned.
        System.out.println(settlementModeExceptFscQryRspBo.toString());
        System.out.println(settlementModeExceptFscQryRspBo.getCode().toString());
        return busiSettlementModeExceptQryListService.qrySettlementModeReceptOrSettlement(reqBO);
    }
}
