/*
 * Exposes two POST endpoints for deleting payment configs, one for a single config ID and one for
 * a list of IDs. Each endpoint checks only its required ID input, converts the ability request
 * into a busi request with FscRu.js, and hands it to its own busi service. That service's response
 * is converted back into the ability response type. The class holds no state of its own beyond the
 * two injected busi services, so the endpoints are independent of each other and need no call
 * order.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.zenronix.pfscext.api.ability.FscPayConfigDeleteAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigDeleteAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigDeleteAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigDeleteBatchAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigDeleteBatchAbilityRspBO;
import com.zenronix.pfscext.api.busi.FscPayConfigDeleteBatchBusiService;
import com.zenronix.pfscext.api.busi.bo.FscPayConfigDeleteBatchBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPayConfigDeleteBatchBusiRspBO;
import com.zenronix.pfscext.service.busi.FscPayConfigDeleteBusiService;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigDeleteBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigDeleteBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 删除支付配置能力
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPayConfigDeleteAbilityService")
public class FscPayConfigDeleteAbilityServiceImpl implements FscPayConfigDeleteAbilityService {

    /**
     * Busi service that carries out the single deletion; only dealPayConfigDelete calls it.
     */
    @Autowired
    private FscPayConfigDeleteBusiService fscPayConfigDeleteBusiService;

    /**
     * Busi service behind the batch endpoint; only dealPayConfigDeleteBatch calls it.
     */
    @Autowired
    private FscPayConfigDeleteBatchBusiService fscPayConfigDeleteBatchBusiService;

    /**
     * Only payConfigId is checked here. The request is converted with FscRu.js, the deletion is
     * left to the busi service, and its response is converted back to the ability type.
     */
    @PostMapping("dealPayConfigDelete")
    public FscPayConfigDeleteAbilityRspBO dealPayConfigDelete(@RequestBody FscPayConfigDeleteAbilityReqBO reqBo) {
        ValUtil.isEmpty(reqBo.getPayConfigId()).exception("入参[payConfigId]不能为空");

        FscPayConfigDeleteBusiReqBO busiReqBo = FscRu.js(reqBo, FscPayConfigDeleteBusiReqBO.class);
        FscPayConfigDeleteBusiRspBO busiRspBo = fscPayConfigDeleteBusiService.dealPayConfigDelete(busiReqBo);
        return FscRu.js(busiRspBo, FscPayConfigDeleteAbilityRspBO.class);
    }

    /**
     * 资金付款配置批量删除：每条配置按单条删除的规则处理
     */
    @PostMapping("dealPayConfigDeleteBatch")
    public FscPayConfigDeleteBatchAbilityRspBO dealPayConfigDeleteBatch(@RequestBody FscPayConfigDeleteBatchAbilityReqBO reqBo) {
        // The ID list is the only field checked here, so any per-ID rule for the batch is left to
        // the batch busi service.
        ValUtil.isEmpty(reqBo.getPayConfigIdList()).exception("入参[payConfigIdList]不能为空");

        FscPayConfigDeleteBatchBusiReqBO busiReqBo = FscRu.js(reqBo, FscPayConfigDeleteBatchBusiReqBO.class);
        // Whatever this call throws is not caught here, so it reaches the caller unchanged.
        FscPayConfigDeleteBatchBusiRspBO busiRspBo = fscPayConfigDeleteBatchBusiService.dealPayConfigDeleteBatch(busiReqBo);
        return FscRu.js(busiRspBo, FscPayConfigDeleteBatchAbilityRspBO.class);
    }
}
