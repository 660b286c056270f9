/*
 * Declares a Feign client with one call, query, that POSTs the Dlzq bill request BO and decodes
 * the reply into the Dlzq response BO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The method path is just query, the same as in the non-Dlzq bill client. Only this prefix, which
 * differs by interface name, keeps the two endpoints apart.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQueryBillApplyInfoDlzqService")
public interface BusiQueryBillApplyInfoDlzqService {

    /**
     * 账单列表查询服务
     * @param busiQueryBillApplyInfoDlzqReqBO 入参
     * @return 返回参数
     */
    @PostMapping("query")
    BusiQueryBillApplyInfoDlzqRspBO query(@RequestBody BusiQueryBillApplyInfoDlzqReqBO busiQueryBillApplyInfoDlzqReqBO);
}
