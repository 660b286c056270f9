/*
 * Declares a Feign client with one call. It POSTs a BusiApplyDriveNotiReqBO as JSON to
 * cnnc-fsc-ext-service and decodes the reply into BusiApplyDriveNotiRspBO.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.api.busi.bo.BusiApplyDriveNotiReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyDriveNotiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description: (申请单同步到AISINO(电子发票开票))
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BusiApplyDriveNotiService")
public interface BusiApplyDriveNotiService {

    // The request and response types come from the busi.bo package, not the aisino.bo package that
    // the sibling clients here use.
    @PostMapping("applyDriveNotification")
    BusiApplyDriveNotiRspBO applyDriveNotification(@RequestBody BusiApplyDriveNotiReqBO reqVO);
}
