/*
 * Declares a Feign client with one endpoint. makeBillApplyInfoMsg POSTs a
 * MakeBillApplyInfoMsgReqBO as the body to the MakeBillApplyInfoMsgService prefix and decodes the
 * reply into MakeBillApplyInfoMsgRspBO.
 */
package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.zm.bo.MakeBillApplyInfoMsgReqBO;
import com.zenronix.pfscext.api.zm.bo.MakeBillApplyInfoMsgRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 开具发票消息控制
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.MakeBillApplyInfoMsgService")
public interface MakeBillApplyInfoMsgService {

    /**
     * The add calls in BillApplyInfoService answer with the generic PfscExtRspBaseBO, but this
     * call returns its own response type.
     */
    @PostMapping("makeBillApplyInfoMsg")
    MakeBillApplyInfoMsgRspBO makeBillApplyInfoMsg(@RequestBody MakeBillApplyInfoMsgReqBO reqBO);
}
