/*
 * Declares a Feign client for exporting invoicing information on cnnc-fsc-ext-service. It takes
 * the BusiQueryBillApplyInfoDlzqReqBO query and gets back a paged response of invoice-info VOs.
 * The URL prefix is built from the group, the version and the qualified interface name.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.vo.BusiQueryDetailBillApplyInfoInvoiceInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description：开票信息导出
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiExportBillApplyInvoiceService")
public interface BusiExportBillApplyInvoiceService {


    /**
     * Posts the query as the request body to execExport, and reads the reply as a page wrapper
     * holding BusiQueryDetailBillApplyInfoInvoiceInfoVO rows.
     */
    @PostMapping("execExport")
    PfscExtRspPageBaseBO<BusiQueryDetailBillApplyInfoInvoiceInfoVO> execExport(@RequestBody BusiQueryBillApplyInfoDlzqReqBO reqBO);
}
