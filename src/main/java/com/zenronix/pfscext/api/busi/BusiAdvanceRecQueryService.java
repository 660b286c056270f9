/*
 * Feign client exposing one query call: the BusiAdvanceRecQueryReqBO carries the criteria in the
 * POST body and the matching data comes back inside a BusiAdvanceRecQueryRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAdvanceRecQueryReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAdvanceRecQueryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAdvanceRecQueryService")
public interface BusiAdvanceRecQueryService {

    /**
     * Even though this operation reads data, it is sent as POST, with its criteria in the request
     * body rather than as URL parameters.
     */
    @PostMapping("queryBusiAdvanceRec")
    BusiAdvanceRecQueryRspBO queryBusiAdvanceRec(@RequestBody BusiAdvanceRecQueryReqBO reqBO);

}
