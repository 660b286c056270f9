package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscWfReissueFinanceCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscWfReissueFinanceCombRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 财务重发到交易中心
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.comb.FscWfReissueFinanceCombService")
@FeignClient(value = "cnnc-fsc-ext-service")
public interface FscWfReissueFinanceCombService {
    /**
     * 重发到交易中心
     *
     * @param reqBO
     * @return
     */
    @PostMapping("dealReissueFinance")
    FscWfReissueFinanceCombRspBO dealReissueFinance(@RequestBody FscWfReissueFinanceCombReqBO reqBO);
}
