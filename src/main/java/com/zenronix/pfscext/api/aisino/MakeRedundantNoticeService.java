/*
 * Declares an OpenFeign client for cnnc-fsc-ext-service that forwards redundant-notice requests.
 * The class-level mapping puts group, version and interface name before every method path, so
 * these strings must match the serving side exactly.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.api.aisino.bo.MakeRedundantNoticeReqBO;
import com.zenronix.pfscext.api.aisino.bo.MakeRedundantNoticeRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.MakeRedundantNoticeService")
public interface MakeRedundantNoticeService {

    /**
     * Sends reqBO as the request body to the prefix plus makeNotice and converts the reply into
     * the response BO.
     */
    @PostMapping("makeNotice")
    MakeRedundantNoticeRspBO makeNotice(@RequestBody MakeRedundantNoticeReqBO reqBO);
}
