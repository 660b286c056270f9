/*
 * Serves a POST endpoint that looks up settlement or receipt modes through a remote HSF service.
 * The request body is sent to that service twice: the first reply is only printed to standard
 * output, and the client receives the second reply.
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

/**
 * ****************************************************************
 * 结算收款方式查询controller
 * 服务编码：pesapp/estore/fsc/qrySettlementModeReceptOrSettlement
 * ****************************************************************
 */
@RestController
@RequestMapping("/pesapp/estore/fsc")
public class QrySettlementModeRexeptOrSettlementController {

    /**
     * HSF proxy for the remote mode query, matched by version 1.0.0 and the group in the
     * annotation.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiSettlementModeExceptQryListService busiSettlementModeExceptQryListService;

    @PostMapping("/qrySettlementModeReceptOrSettlement")
    public SettlementModeExceptFscQryRspBo qrySettlementModeReceptOrSettlement(@RequestBody SettlementModeExceptFscQryListReqBo reqBO) {

        SettlementModeExceptFscQryRspBo settlementModeExceptFscQryRspBo = busiSettlementModeExceptQryListService.qrySettlementModeReceptOrSettlement(reqBO);

        // The first reply and its code go to standard output. getCode() must return a non-null
        // value, or this step throws before any reply is sent.
        System.out.println(settlementModeExceptFscQryRspBo.toString());
        System.out.println(settlementModeExceptFscQryRspBo.getCode().toString());


        return busiSettlementModeExceptQryListService.qrySettlementModeReceptOrSettlement(reqBO);
    }
}
