/*
 * Declares a Feign client with one call. It POSTs a BillApplyInfoExportStatusQryReqBO as JSON to
 * cnnc-fsc-ext-service under this interface's base path and decodes the reply into
 * BillApplyInfoExportStatusQryRspBO.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.api.aisino.bo.BillApplyInfoExportStatusQryReqBO;
import com.zenronix.pfscext.api.aisino.bo.BillApplyInfoExportStatusQryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description: (批量导入的查询列表的导出功能
 *          查询导出结果)
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BillApplyInfoExportStatusQryService")
public interface BillApplyInfoExportStatusQryService {

    // The path prefix is a literal string, so it does not follow a rename of the interface.
    // Changing the literal or this segment changes the URL the server must answer.
    @PostMapping("qryApplyInfoExportStatus")
    BillApplyInfoExportStatusQryRspBO qryApplyInfoExportStatus(@RequestBody BillApplyInfoExportStatusQryReqBO reqVO);
}
