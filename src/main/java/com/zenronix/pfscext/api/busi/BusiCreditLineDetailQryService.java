/*
 * Declares a Feign client with two credit-line transaction queries on cnnc-fsc-ext-service. Both
 * take the same request type and return rows of the same type. One gives every row summarised by
 * year and month, and the other gives a page of records, so a field added to either BO affects
 * both endpoints.
 */
package com.zenronix.pfscext.api.busi;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.pfscext.api.busi.bo.CreditLineDetailDisFscQryListRspBo;
import com.zenronix.pfscext.api.busi.bo.CreditLineDetailFscQryListReqBo;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Annotations bind every method below to the cnnc-fsc-ext-service service and to a path prefix
 * that embeds FSC_GROUP_DEV, 1.0.0 and this interface's qualified name. The prefix must match the
 * server mapping for calls to resolve.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCreditLineDetailQryService")
public interface BusiCreditLineDetailQryService {

    /**
     * 查询授信流水--按年、月汇总
     *
     * @param reqBO
     * @return
     */
    @PostMapping("distinctAndSumChangeInfo")
    List<CreditLineDetailDisFscQryListRspBo> distinctAndSumChangeInfo(@RequestBody CreditLineDetailFscQryListReqBo reqBO);

    /**
     * 查询授信流水--分页
     *
     * @param reqPageBO
     * @return
     */
    @PostMapping("creditLineDetailQryRecord")
    RspPage<CreditLineDetailDisFscQryListRspBo> creditLineDetailQryRecord(@RequestBody CreditLineDetailFscQryListReqBo reqPageBO);

}
