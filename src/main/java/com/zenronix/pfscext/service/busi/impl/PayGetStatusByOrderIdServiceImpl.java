/*
 * Looks up the payment status of each pay order number in a request list and returns number/status
 * pairs for the orders it finds. Each number is queried on its own through the mapper by primary
 * key, with only the pay order number set, so a list of n numbers costs n queries.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayGetStatusByOrderIdService;
import com.zenronix.pfscext.api.busi.bo.PayGetStatusByOrderIdListReqBO;
import com.zenronix.pfscext.api.busi.bo.PayGetStatusByOrderIdListRspBO;
import com.zenronix.pfscext.api.busi.bo.PayGetStatusByOrderIdRspBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PayGetStatusByOrderIdServiceImpl implements PayGetStatusByOrderIdService {
    private static final Logger logger = LoggerFactory.getLogger(PayGetStatusByOrderIdServiceImpl.class);

    @Autowired
    private InquiryPayOrderMapper payOrderInfoMapper;

    public PayGetStatusByOrderIdListRspBO getStatusByOrderId(PayGetStatusByOrderIdListReqBO reqBO) {
        PayGetStatusByOrderIdListRspBO rspBO = new PayGetStatusByOrderIdListRspBO();
        List<PayGetStatusByOrderIdRspBO> orderList = new ArrayList<PayGetStatusByOrderIdRspBO>();
        // A null list is rejected, but an empty list passes and yields a response with an empty
        // order list.
        if(reqBO.getOrderIdList() == null){
            throw new PfscExtBusinessException("0001","缴费单号获取缴费状态功能服务-订单号[orderId]不能为空!");
        }
        // Entries come back in request order, and a number repeated in the request gets a repeated
        // entry in the response.
        for (int i=0; i < reqBO.getOrderIdList().size(); i++) {
            PayGetStatusByOrderIdRspBO payGetStatusByOrderIdRspBO = new PayGetStatusByOrderIdRspBO();
            InquiryPayOrderExt inquiryPayOrderExt = new InquiryPayOrderExt();
            inquiryPayOrderExt.setPayOrderNo(reqBO.getOrderIdList().get(i));
            InquiryPayOrder inquiryPayOrder = payOrderInfoMapper.selectByPrimaryKey(inquiryPayOrderExt);
            if(inquiryPayOrder != null) {
                payGetStatusByOrderIdRspBO.setOrderPayStatusType(inquiryPayOrder.getPaymentStatus());
                payGetStatusByOrderIdRspBO.setOrderId(reqBO.getOrderIdList().get(i));
                orderList.add(payGetStatusByOrderIdRspBO);
            }else{
                logger.info("未找到订单号"+ reqBO.getOrderIdList().get(i) +"的信息");
            }
        }
        rspBO.setOrderList(orderList);
        return rspBO;
    }
}
