/*
 * Exposes five POST endpoints under /pfsc. Each one forwards its JSON request body to a remote
 * service obtained through HSF and returns that service's result unchanged as the response. The
 * endpoints share no state beyond the injected service proxies. None of the handlers inspects or
 * validates the request, so any checking of input happens on the service side.
 */
package com.zenronix.pfscext.controller;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.zenronix.pfscext.api.PfscExtTestService;
import com.zenronix.pfscext.api.busi.BusiDelPayConfigService;
import com.zenronix.pfscext.api.busi.BusiUpdatePayConfigService;
import com.zenronix.pfscext.api.busi.BusiUpdatePayConfigUsedQuotaService;
import com.zenronix.pfscext.api.busi.FscApplyPayOrderCreateService;
import com.zenronix.pfscext.api.busi.bo.DelPayConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.FscApplyPayOrderCreateReqBO;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigFscRspBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigUsedQuotaFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigUsedQuotaFscRspBo;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pfsc")
public class PfscExtTestController {


    /**
     * Every consumer field here is bound to service version 1.0.0 in group FSC_GROUP_DEV, and a
     * provider registered under another version or group will not be matched. When pointing the
     * controller at a different environment, all five annotations must change together.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private PfscExtTestService pfscExtTestService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private FscApplyPayOrderCreateService fscApplyPayOrderCreateService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiDelPayConfigService busiDelPayConfigService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiUpdatePayConfigService busiUpdatePayConfigService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiUpdatePayConfigUsedQuotaService busiUpdatePayConfigUsedQuotaService;


    @PostMapping("/test")
    public Object test() {
        // Sends a newly built base request with no fields set, so this endpoint reads no request
        // body at all.
        return pfscExtTestService.test(new PfscExtReqBaseBO());
    }


    @PostMapping("/createPayApplyOrder")
    public Object createPayApplyOrder(@RequestBody FscApplyPayOrderCreateReqBO reqBO) {
        return fscApplyPayOrderCreateService.createPayApplyOrder(reqBO);
    }

    @PostMapping("/delConfig")
    public Object delConfig(@RequestBody DelPayConfigFscReqBo reqBO) {
        return busiDelPayConfigService.delPayConfig(reqBO);
    }


    @PostMapping("/updateConfig")
    public Object updateConfig(@RequestBody UpdatePayConfigFscReqBo reqBO) {

        // The typed local only narrows the declared type. The response object is returned as-is,
        // and Spring serialises it as the JSON body.
        UpdatePayConfigFscRspBo rsp = busiUpdatePayConfigService.updatePayConfig(reqBO);
        return rsp;
    }

    @PostMapping("/updateConfigUsedQuota")
    public Object updateConfigUsedQuota(@RequestBody UpdatePayConfigUsedQuotaFscReqBo reqBo) {

        UpdatePayConfigUsedQuotaFscRspBo rsp = busiUpdatePayConfigUsedQuotaService.updatePayConfigUsedQuota(reqBo);
        return rsp;
    }


}
