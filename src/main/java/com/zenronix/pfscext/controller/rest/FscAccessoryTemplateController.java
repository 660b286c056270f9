/*
 * Forwards two POST requests under fsc/accessoryTemplate to two remote HSF services. One looks up
 * an accessory template by code, and the other returns a paged payable list. Both handlers bind
 * the JSON body and return the service result unchanged.
 */
package com.zenronix.pfscext.controller.rest;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.zenronix.pfscext.api.busi.QryAccessoryTemplateInfoService;
import com.zenronix.pfscext.api.busi.bo.QryAccessoryTemplateInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QryAccessoryTemplateInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.api.trade.PayableService;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Description: 附件模板
 */
@RestController
@RequestMapping("fsc/accessoryTemplate")
public class FscAccessoryTemplateController {

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private QryAccessoryTemplateInfoService qryAccessoryTemplateInfoService;

    @PostMapping("/qryAccessoryTemplateByCode")
    public QryAccessoryTemplateInfoRspBO qryAccessoryTemplateByCode(@RequestBody QryAccessoryTemplateInfoReqBO reqBO) {
        return qryAccessoryTemplateInfoService.qryAccessoryTemplateByCode(reqBO);
    }

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private PayableService payableService;

    /**
     * Has the same Java name as the handler above but a different parameter type, so it is a
     * separate overload. Spring routes to it by the /queryPayableListPage path, not by its name.
     */
    @PostMapping("/queryPayableListPage")
    public Object qryAccessoryTemplateByCode(@RequestBody QueryPayableDetailReqBO reqBO) {
        return payableService.queryPayableListPage(reqBO);
    }

}
