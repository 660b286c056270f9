/*
 * Looks up purchase orders linked to a payable detail, by notification number or by purchase order
 * code. The request goes straight to the mapper's getListByPayable query. Each returned row is
 * copied property by property into a response BO, and the list is returned with success code 0000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.FscQryPurchaseOrderListByPayableDetailService;
import com.zenronix.pfscext.api.busi.bo.FscQryPurchaseOrderListByPayableDetailReqBo;
import com.zenronix.pfscext.api.busi.bo.FscQryPurchaseOrderListByPayableDetailRspBo;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 根据应付明细查询采购订单
 */
@HSFProvider(
        serviceVersion = "1.0.0",
        serviceGroup = "FSC_GROUP_DEV",
        serviceInterface = FscQryPurchaseOrderListByPayableDetailService.class
)
public class FscQryPurchaseOrderListByPayableDetailServiceImpl implements FscQryPurchaseOrderListByPayableDetailService {
    private static final Logger logger = LoggerFactory.getLogger(FscQryPurchaseOrderListByPayableDetailServiceImpl.class);

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Override
    public FscQryPurchaseOrderListByPayableDetailRspBo qryPurchaseOrderListByPayableDetail(FscQryPurchaseOrderListByPayableDetailReqBo reqBo) {

        FscQryPurchaseOrderListByPayableDetailRspBo rspBo = new FscQryPurchaseOrderListByPayableDetailRspBo();
        if(logger.isDebugEnabled()){
            logger.debug("根据应付明细查询采购订单入参："+reqBo);
        }
        // The request is rejected only when both keys are null; an empty string counts as supplied
        // and reaches the mapper.
        if(reqBo.getNotificationNo() == null && reqBo.getPurchaseOrderCode() == null){
            throw new PfscExtBusinessException("0001","入参不能同时为空");
        }
        // The mapper receives the whole request, so which fields filter the rows is decided in its
        // query rather than here.
        List<PayPurchaseOrderInfo> listByPayable = payPurchaseOrderInfoMapper.getListByPayable(reqBo);
        List<PayPurchaseOrderInfoBO> payPurchaseOrderInfoBos = new ArrayList<>();
        for (PayPurchaseOrderInfo payPurchaseOrderInfo : listByPayable) {
            PayPurchaseOrderInfoBO payPurchaseOrderInfoBO =  new PayPurchaseOrderInfoBO();
            // BeanUtils.copyProperties copies properties whose names and types match; properties
            // with no counterpart in the BO are left unset.
            BeanUtils.copyProperties(payPurchaseOrderInfo,payPurchaseOrderInfoBO);
            payPurchaseOrderInfoBos.add(payPurchaseOrderInfoBO);
        }
        if(reqBo.getNotificationNo() == null && reqBo.getPurchaseOrderCode() == null ){
            payPurchaseOrderInfoBos = null;
        }
        // Success is reported even when no order matches; in that case the list is empty rather
        // than null.
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        rspBo.setPayPurchaseOrderInfoBOS(payPurchaseOrderInfoBos);
        return rspBo;
    }

}
