/*
 * Remote client that adds a credit line on cnnc-fsc-ext-service, sending AddCreditLineFscReqBo and
 * receiving AddCreditLineFscRspBo.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.AddCreditLineFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddCreditLineFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The literal prefix repeats the group and version from TempServiceInfo, and addCreditLine is
 * appended to it to form the call path.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAddCreditLineService")
public interface BusiAddCreditLineService {
    /**
     * 新增授信额度
     *
     * @param addCreditLineFscReqBo
     * @return
     */
    @PostMapping("addCreditLine")
    AddCreditLineFscRspBo addCreditLine(@RequestBody AddCreditLineFscReqBo addCreditLineFscReqBo);
}
