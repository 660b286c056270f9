/*
 * Declares a Feign client with two invoice queries. One sends a raw String body and returns a
 * plain List, and the other sends a request BO and returns its results inside
 * PfscExtRspPageBaseBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.EntryInvoiceInfoRepBO;
import com.zenronix.pfscext.api.busi.bo.EntryInvoiceInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Because queryEntryInvoice takes a String, the caller must build the serialized payload itself.
 * For queryPageEntryInvoice, Feign serializes the body from the BO's fields. Both paths sit under
 * this prefix.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQueryEntryInvoiceService")
public interface BusiQueryEntryInvoiceService {

    /**
     * 业务表体信息查询 根据类型=002查询发票信息中的【已认证】  根据类型=002续开查询发票信息中的【已开票】
     *
     * @param reqBO 入参
     * @return
     */
    @PostMapping("queryEntryInvoice")
    List<EntryInvoiceInfoRspBO> queryEntryInvoice(@RequestBody String reqBO);

    /**
     * 业务表体信息查询 根据类型=002查询发票信息中的【已认证】  根据类型=002续开查询发票信息中的【已开票】
     *
     * @param reqBO 入参
     * @return
     */
    @PostMapping("queryPageEntryInvoice")
    PfscExtRspPageBaseBO<EntryInvoiceInfoRspBO> queryPageEntryInvoice(@RequestBody EntryInvoiceInfoRepBO reqBO);
}
