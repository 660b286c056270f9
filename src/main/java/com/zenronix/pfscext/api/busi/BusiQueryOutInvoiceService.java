/*
 * Declares a Feign client with one call that POSTs an OutInvoiceInfoRepBO and returns the result
 * as PfscExtRspPageBaseBO parameterized with OutInvoiceInfoRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.OutInvoiceInfoRepBO;
import com.zenronix.pfscext.api.busi.bo.OutInvoiceInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The generic return type tells the JSON decoder to build values of the wrapper's type parameter
 * as OutInvoiceInfoRspBO. The path is this prefix plus queryPageOutInvoice.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQueryOutInvoiceService")
public interface BusiQueryOutInvoiceService {

    /**
     * 外销-发票列表查询
     *
     * @param reqBO 入参
     * @return
     */
    @PostMapping("queryPageOutInvoice")
    PfscExtRspPageBaseBO<OutInvoiceInfoRspBO> queryPageOutInvoice(@RequestBody OutInvoiceInfoRepBO reqBO);
}
