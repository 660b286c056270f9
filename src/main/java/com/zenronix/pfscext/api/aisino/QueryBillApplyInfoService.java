/*
 * Declares an OpenFeign client for cnnc-fsc-ext-service that looks up bill apply information. Each
 * call goes to the group, version and interface-name prefix followed by the method path, and the
 * response body is converted into a typed BO.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.api.aisino.bo.QueryBillApplyInfoReqBO;
import com.zenronix.pfscext.api.aisino.bo.QueryBillApplyInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.QueryBillApplyInfoService")
public interface QueryBillApplyInfoService {

    /**
     * Sends reqBO as the request body to the prefix plus queryBillApplyInfo, so this path must
     * match the serving side's mapping.
     */
    @PostMapping("queryBillApplyInfo")
    QueryBillApplyInfoRspBO queryBillApplyInfo(@RequestBody QueryBillApplyInfoReqBO reqBO);
}
