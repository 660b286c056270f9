/*
 * Exposes one POST endpoint, /cnnc/estore/fsc/addPayConfig, that binds the JSON body to a
 * pay-configuration request object and hands it unchanged to the injected service, returning the
 * service's response as the HTTP body.
 */
package com.zenronix.pfscext.controller.rest.pay;

import com.zenronix.pfscext.api.busi.BusiAddPayConfigService;
import com.zenronix.pfscext.api.busi.bo.AddPayConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddPayConfigFscRspBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 支付配置新增
 */
@RestController
@RequestMapping("/cnnc/estore/fsc")
public class AddPayConfigController {
    @Autowired
    private BusiAddPayConfigService busiAddPayConfigService;

    @PostMapping("/addPayConfig")
    public AddPayConfigFscRspBo addPayConfig(@RequestBody AddPayConfigFscReqBo addPayConfigFscReqBo){
        // The request is not checked here, so the service receives it exactly as Spring bound it
        // from the JSON.
        return busiAddPayConfigService.addPayConfig(addPayConfigFscReqBo);
    }
}
