/*
 * Accepts a merchant-information record as JSON at /fsc/merchant/addMerchantInfo, hands it to the
 * merchant service and returns that service's typed response. The controller keeps no state and
 * performs no checks.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.BusiMerchantInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiMerchantInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiMerchantInfoRspBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/fsc/merchant")
public class FscMerchantInfoController {

    @Autowired
    private BusiMerchantInfoService busiMerchantInfoService;

    @PostMapping("/addMerchantInfo")
    public BusiMerchantInfoRspBO addMerchantInfo(@RequestBody BusiMerchantInfoReqBO reqBO) {
        return busiMerchantInfoService.addMerchantInfo(reqBO);

    }

}
