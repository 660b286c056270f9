/*
 * Updates overdue-order controls for a list of configured user IDs. It asks an external order
 * service for order credit statistics on those users and turns each statistics record into a
 * per-user overdue record. That list goes to the overdue business service, and its response is
 * returned as this service's response type. An empty input list or an empty statistics result ends
 * the call early with a description, and the business service is not called.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.external.uoc.api.FscUocOrderCreditInfoStatisticsQryExternalService;
import com.zenronix.pfscext.external.uoc.bo.FscUocOrderCreditInfoStatisticsQryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocOrderCreditInfoStatisticsQryExternalRspBO;
import com.zenronix.pfscext.service.busi.FscCreditControlUserOverdueBusiService;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlUserOverdueBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlUserOverdueBusiRspBO;
import com.zenronix.pfscext.service.comb.api.FscCreditControlUserOverdueCombService;
import com.zenronix.pfscext.service.comb.bo.FscCreditControlUserOverdueCombReqBO;
import com.zenronix.pfscext.service.comb.bo.FscCreditControlUserOverdueCombRspBO;
import com.zenronix.pfscext.service.comb.bo.FscUserOverdueInfoBO;
import com.zenronix.pfscext.utils.FscRu;

import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class FscCreditControlUserOverdueCombServiceImpl implements FscCreditControlUserOverdueCombService {

    private static final Logger log = LoggerFactory.getLogger(FscCreditControlUserOverdueCombServiceImpl.class);

    @Autowired
    private FscUocOrderCreditInfoStatisticsQryExternalService fscUocOrderCreditInfoStatisticsQryExternalService;
    @Autowired
    private FscCreditControlUserOverdueBusiService fscCreditControlUserOverdueBusiService;

    @Override
    public FscCreditControlUserOverdueCombRspBO dealCreditControlUser(FscCreditControlUserOverdueCombReqBO reqBo) {
        // The response is created up front by FscRu.success. Both early returns below only add a
        // description to it, so an empty input or empty query result does not produce a different
        // status.
        FscCreditControlUserOverdueCombRspBO rspBo = FscRu.success(FscCreditControlUserOverdueCombRspBO.class);
        if (CollectionUtils.isEmpty(reqBo.getConfigUserIdList())) {
            rspBo.setRespDesc("入参[configUserIdList]为空");
            return rspBo;
        }
        FscUocOrderCreditInfoStatisticsQryExternalReqBO externalReqBo = new FscUocOrderCreditInfoStatisticsQryExternalReqBO();
        externalReqBo.setUserIdList(reqBo.getConfigUserIdList());
        FscUocOrderCreditInfoStatisticsQryExternalRspBO externalRspBo = fscUocOrderCreditInfoStatisticsQryExternalService.listUserCreditInfoStatistics(externalReqBo);
        // When no statistics come back, the whole external response is logged as JSON for
        // diagnosis before returning.
        if (CollectionUtils.isEmpty(externalRspBo.getCreditInfoBOList())) {
            log.error("用户逾期订单管控更新中止，根据用户ID查询订单账期数据为空.查询结果：{}", JSON.toJSONString(externalRspBo));
            rspBo.setRespDesc("用户逾期订单管控更新中止，根据用户ID查询订单账期数据为空.");
            return rspBo;
        }
        FscCreditControlUserOverdueBusiReqBO busiReqBo = new FscCreditControlUserOverdueBusiReqBO();
        // Each statistics record produces exactly one overdue record, in the same order. The five
        // copied values are passed through unchanged, with no totals or ratios computed here.
        busiReqBo.setInfoList(externalRspBo.getCreditInfoBOList().stream().map(uocCreditInfoBo -> {
            FscUserOverdueInfoBO infoBo = new FscUserOverdueInfoBO();
            // The user ID is filled from the record's getPurNo value, not from a field named after
            // users.
            infoBo.setUserId(uocCreditInfoBo.getPurNo());
            infoBo.setOrderCount(uocCreditInfoBo.getOrderCount());
            infoBo.setOverdueCount(uocCreditInfoBo.getOverdueCount());
            infoBo.setSaleFeeTotal(uocCreditInfoBo.getSalefeeTotal());
            infoBo.setOverdueSaleFeeTotal(uocCreditInfoBo.getOverdueSaleFeeTotal());
            return infoBo;
        }).collect(Collectors.toList()));
        FscCreditControlUserOverdueBusiRspBO busiRspBo = fscCreditControlUserOverdueBusiService.dealCreditControlUser(busiReqBo);
        // The business service's result is returned through FscRu.js, and the rspBo built at the
        // start is not used on this path.
        return FscRu.js(busiRspBo, FscCreditControlUserOverdueCombRspBO.class);
    }
}
