/*
 * Serves a POST endpoint that binds a settlement-mode query from the JSON body, asks the
 * settlement-mode service for the matching result, writes that result and its code to standard
 * output, and returns a service response to the caller.
 */
package com.zenronix.pfscext.controller.rest.pay;

import com.zenronix.pfscext.api.busi.BusiSettlementModeExceptQryListService;
import com.zenronix.pfscext.api.busi.bo.SettlementModeExceptFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.SettlementModeExceptFscQryRspBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 结算方式列表
 */
@RestController
@RequestMapping("/cnnc/estore/fsc")
public class QrySettlementModeRexeptOrSettlementController {
    /**
     * Field injection with the default required setting makes startup fail if no matching service
     * bean exists, so the handler can rely on it being set.
     */
    @Autowired
    private BusiSettlementModeExceptQryListService busiSettlementModeExceptQryListService;

    /**
     * Clients reach this handler at /cnnc/estore/fsc/qrySettlementModeReceptOrSettlement; the path
     * comes from this annotation, not from the class name.
     */
    @PostMapping("/qrySettlementModeReceptOrSettlement")
    public SettlementModeExceptFscQryRspBo qrySettlementModeReceptOrSettlement(@RequestBody SettlementModeExceptFscQryListReqBo settlementModeExceptFscQryListReqBo){
        SettlementModeExceptFscQryRspBo settlementModeExceptFscQryRspBo =
                busiSettlementModeExceptQryListService.qrySettlementModeReceptOrSettlement(settlementModeExceptFscQryListReqBo);
        System.out.println(settlementModeExceptFscQryRspBo.toString());
        System.out.println(settlementModeExceptFscQryRspBo.getCode().toString());
        return busiSettlementModeExceptQryListService.qrySettlementModeReceptOrSettlement(settlementModeExceptFscQryListReqBo);
    }


}
