/*
 * Provides the HSF service for generating payables automatically from bills. At present its only
 * action is a lookup of sales orders by order status, and the result of that lookup is discarded.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.FscCoverChargeOperateBillAutoApplyService;
import com.zenronix.pfscext.api.busi.bo.FscCoverChargeOperateBillAutoApplyReqBo;
import com.zenronix.pfscext.api.busi.bo.FscCoverChargeOperateBillAutoApplyRspBo;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;

import org.springframework.beans.factory.annotation.Autowired;

/**
 *
 * 封账结算单、运营账单自动生成应付款单服务
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscCoverChargeOperateBillAutoApplyService.class)
public class FscCoverChargeOperateBillAutoApplyServiceImpl implements FscCoverChargeOperateBillAutoApplyService {

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    /**
     * 按订单状态查询销售订单，查询结果暂未使用，始终返回 null
     */
    @Override
    public FscCoverChargeOperateBillAutoApplyRspBo autoApplyCoverChargeBill(FscCoverChargeOperateBillAutoApplyReqBo reqBo) {

        // No status value is passed from the request, so the filter is decided inside the mapper.
        saleOrderInfoMapper.selectByOrderStatus();

        return null;
    }
}
