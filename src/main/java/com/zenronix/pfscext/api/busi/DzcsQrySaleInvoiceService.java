/*
 * Declares a Feign client whose query operation posts a DzcsQrySaleInvoiceReqBO to
 * cnnc-fsc-ext-service. It reads the matching sale documents back as a DzcsQrySaleInvoiceRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DzcsQrySaleInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsQrySaleInvoiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The interface name in this prefix separates query here from the other query endpoints, giving
 * .../DzcsQrySaleInvoiceService/query.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.DzcsQrySaleInvoiceService")
public interface DzcsQrySaleInvoiceService {
    /**
     * 销售单据查询
     *
     * @param：[reqBO]
     * @return: com.zenronix.pfscext.api.busi.bo.DzcsQrySaleInvoiceRspBO
     */
    @PostMapping(value = "query")
    DzcsQrySaleInvoiceRspBO query(@RequestBody DzcsQrySaleInvoiceReqBO reqBO);
}
