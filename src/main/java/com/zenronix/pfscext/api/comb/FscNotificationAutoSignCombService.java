package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscNotificationAutoSignCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscNotificationAutoSignCombRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 自动签收
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.comb.FscNotificationAutoSignCombService")
@FeignClient(value = "cnnc-fsc-ext-service")
public interface FscNotificationAutoSignCombService {
    /**
     * 自动签收
     *
     * @param reqBO
     * @return
     */
    @PostMapping("dealNotificationAutoSign")
    FscNotificationAutoSignCombRspBO dealNotificationAutoSign(@RequestBody FscNotificationAutoSignCombReqBO reqBO);
    /**
     * 付款申请单自动签收
     *
     * @param reqBO
     * @return
     */
    @PostMapping("dealApplyAutoSign")
    FscNotificationAutoSignCombRspBO dealApplyAutoSign(@RequestBody FscNotificationAutoSignCombReqBO reqBO);
    /**
     * 付款申请单自动签收[金融二代]
     *
     * @param reqBO
     * @return
     */
    @PostMapping("dealApplyActAutoSign")
    FscNotificationAutoSignCombRspBO dealApplyActAutoSign(@RequestBody FscNotificationAutoSignCombReqBO reqBO);
}
