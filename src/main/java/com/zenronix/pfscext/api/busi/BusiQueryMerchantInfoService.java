/*
 * Declares a Spring Cloud OpenFeign client that sends a merchant-info query to the
 * cnnc-fsc-ext-service service as an HTTP POST, with the request object as the body and the reply
 * read into a response object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiMerchantInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiMerchantInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The mapping prefix repeats this group and version strings, so both must change together.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.busi.BusiQueryMerchantInfoService")
public interface BusiQueryMerchantInfoService {

    /**
     * Resolved under the class-level prefix, which ends with this interface's fully qualified
     * name.
     */
    @PostMapping(value = "queryMerchantInfo")
    BusiMerchantInfoRspBO queryMerchantInfo(@RequestBody BusiMerchantInfoReqBO reqBo);

}
