/*
 * Receives order records pushed by a caller over HSF and stores them with one batch insert. Each
 * incoming view object is converted to the persistence type by a JSON round-trip. Each record is
 * then marked effective and not yet pushed to ERP before the insert. Any insert failure becomes a
 * business exception; otherwise a fixed success code is returned.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiFscReceiveOrderInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiFscReceiveOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiFscReceiveOrderInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.OriginalOrderInfoVO;
import com.zenronix.pfscext.dao.OriginalOrderInfoMapper;
import com.zenronix.pfscext.dao.po.OriginalOrderInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiFscReceiveOrderInfoService.class)
public class BusiFscReceiveOrderInfoServiceImpl implements BusiFscReceiveOrderInfoService {

    private static final Logger log = LoggerFactory.getLogger(BusiFscReceiveOrderInfoServiceImpl.class);

    private static final String UN_PUSH = "2";//未推送
    private static final String EFFECTIVE = "1";//有效

    @Autowired
    private OriginalOrderInfoMapper originalOrderInfoMapper;

    @Override
    public BusiFscReceiveOrderInfoRspBO receiveOrderInfo(BusiFscReceiveOrderInfoReqBO reqBO){

        log.info("接收订单中心推送的原料煤等订单数据：{}", JSON.toJSONString(reqBO));
        List<OriginalOrderInfoVO> orderList = reqBO.getOrderList();
        // Serializing the view list and parsing it back copies fields with matching JSON names
        // into the persistence type; fields the view lacks stay null.
        String jsonString = JSON.toJSONString(orderList);
        List<OriginalOrderInfo> originalOrderInfos = JSON.parseArray(jsonString, OriginalOrderInfo.class);
        // The status flags are set after the conversion so they override whatever the caller sent,
        // and before the insert so every row starts effective and unpushed.
        originalOrderInfos.forEach(originalOrderInfo -> {
            originalOrderInfo.setEffectiveState(EFFECTIVE);//有效
            originalOrderInfo.setPushErpType(UN_PUSH);//未推送
        });
        log.info("订单数据：{}",JSON.toJSONString(originalOrderInfos));
        try {
            originalOrderInfoMapper.insertBatch(originalOrderInfos);
        } catch (Exception e) {
            log.error("更新订单数据失败",e);
            // The caught exception is only logged; callers see just the business exception with a
            // generic message.
            throw new PfscExtBusinessException("失败","更新订单数据失败");
        }

        BusiFscReceiveOrderInfoRspBO rspBO = new BusiFscReceiveOrderInfoRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
