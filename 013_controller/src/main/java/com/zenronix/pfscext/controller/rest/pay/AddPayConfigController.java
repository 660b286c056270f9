/*
 * Exposes one POST endpoint that passes a JSON request body for adding a pay configuration
 * straight to a remote HSF service. It returns that service's reply unchanged, with no validation
 * or mapping in between.
 */
package com.zenronix.pfscext.controller.rest.pay;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.zenronix.pfscext.api.busi.BusiAddPayConfigService;
import com.zenronix.pfscext.api.busi.bo.AddPayConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddPayConfigFscRspBo;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * ****************************************************************
 * 新增支付配置Controller
 * 服务编码：pesapp/estore/fsc/addPayConfig
 * ****************************************************************
 */
@RestController
@RequestMapping("/pesapp/estore/fsc")
public class AddPayConfigController {

    /**
     * This remote proxy is injected by HSF and bound to service version 1.0.0 and the group named
     * here. The provider must be published under the same version and group.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiAddPayConfigService busiAddPayConfigService;

    @PostMapping("/addPayConfig")
    public AddPayConfigFscRspBo addPayConfig(@RequestBody AddPayConfigFscReqBo reqBO) {
        return busiAddPayConfigService.addPayConfig(reqBO);
    }

}
