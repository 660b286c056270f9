/*
 * Remote client that inserts imported notification records on cnnc-fsc-ext-service and returns a
 * base response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAddBillNotificationImportInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Posts to the insert segment under this interface's literal prefix, sending the request object as
 * the request body.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAddBillNotificationImportInfoService")
public interface BusiAddBillNotificationImportInfoService {
    /**
     * 纸质底账导入插入到通知单港仙表
     * @param reqBO
     * @return
     */
    @PostMapping("insert")
    PfscExtRspBaseBO insert(@RequestBody BusiAddBillNotificationImportInfoReqBO reqBO);
}
