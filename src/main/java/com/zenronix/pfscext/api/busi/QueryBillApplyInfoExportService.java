/*
 * Feign client pairing a read and a write on cnnc-fsc-ext-service. One call fetches data for
 * export and the other posts a file URL update. Each call sends its argument as the body and
 * decodes the declared response type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.aisino.bo.BusiUpdateBillApplyFileUrlReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateBillApplyFileUrlRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyInfoExportReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyInfoExportRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryBillApplyInfoExportService")
public interface QueryBillApplyInfoExportService {

    @PostMapping("queryBillApplyInfoForExport")
    QueryBillApplyInfoExportRspBO queryBillApplyInfoForExport(@RequestBody QueryBillApplyInfoExportReqBO reqBO);

    /**
     * Its request type is imported from a different bo package than its response type, so both
     * packages must be on the caller's classpath.
     */
    @PostMapping("updateBillApplyInfoFileUrl")
    BusiUpdateBillApplyFileUrlRspBO updateBillApplyInfoFileUrl(@RequestBody BusiUpdateBillApplyFileUrlReqBO reqBO);
}
