/*
 * Returns the detail of one pay order looked up by id. The row is copied into the response, and
 * readable descriptions are added for its status, type, pay type and channel. A date is built from
 * the stored year and month. Unless the channel is "7", the pay channel and pay type are then
 * replaced from the payment flow record whose out-order id is "SERVICE-FEE-" plus the order id.
 * Every failure inside the lookup is logged and rethrown as code "18000" with one generic message.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.zenronix.pfscext.api.deal.QueryPayOrderInfoDetailService;
import com.zenronix.pfscext.api.deal.bo.PayOrderInfoDetailReqBO;
import com.zenronix.pfscext.api.deal.bo.PayOrderInfoDetailRspBO;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.po.PayOrderInfoPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayFlowPayType;
import com.zenronix.pfscext.enums.PayOrderInfoType;
import com.zenronix.pfscext.enums.PayOrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QueryPayOrderInfoDetailService")
public class QueryPayOrderInfoDetailServiceImpl implements QueryPayOrderInfoDetailService {
    private static final Logger LOGGER= LoggerFactory.getLogger(QueryPayOrderInfoDetailServiceImpl.class);

    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;

    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;

    @PostMapping("queryPayOrderInfoDetail")
    public PayOrderInfoDetailRspBO queryPayOrderInfoDetail(@RequestBody PayOrderInfoDetailReqBO payOrderInfoDetailReqBO){
        // The guard skips building the concatenated string when debug logging is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("入参：" + payOrderInfoDetailReqBO);
        }
        // The order id is the only required field; it is the primary key used below.
        if (payOrderInfoDetailReqBO.getPayOrderId() == null) {
            throw new PfscExtBusinessException("18000", "入参订单id不能为空");
        }

        PayOrderInfoDetailRspBO payOrderInfoDetailRspBO=new PayOrderInfoDetailRspBO();
        try {
            // If no row exists, copyProperties receives a null source and throws, and the outer
            // catch turns that into the generic "18000" failure.
            PayOrderInfoPO payOrderInfoPO=payOrderInfoMapper.selectByPrimaryKey(payOrderInfoDetailReqBO.getPayOrderId());
            BeanUtils.copyProperties(payOrderInfoPO,payOrderInfoDetailRspBO);
            // Descriptions are only looked up for non-empty codes, and each lookup's result is
            // used without a null check.
            if(payOrderInfoPO.getPayOrderStatus()!=null&&!payOrderInfoPO.getPayOrderStatus().equals("")){
                payOrderInfoDetailRspBO.setPayOrderStatusStr(PayOrderStatus.getInstance(payOrderInfoPO.getPayOrderStatus()).getDescr());
            }
            if(payOrderInfoPO.getPayOrderType()!=null&&!payOrderInfoPO.getPayOrderType().equals("")){
                payOrderInfoDetailRspBO.setPayOrderTypeStr(PayOrderInfoType.getInstance(payOrderInfoPO.getPayOrderType()).getDescr());
            }
            if(payOrderInfoPO.getPayType()!=null&&!payOrderInfoPO.getPayType().equals("")){
                payOrderInfoDetailRspBO.setPayTypeStr(PayFlowPayType.getInstance(payOrderInfoPO.getPayType()).getDescr());
            }
            // The channel is only null-checked here, not checked for "".
            if(payOrderInfoPO.getPayChannel()!=null){
                payOrderInfoDetailRspBO.setPayChannelStr(PayChannel.getInstance(payOrderInfoPO.getPayChannel()).getDescr());
            }
            try {
                if(payOrderInfoPO.getPayOrderYear() != null){
                    if(payOrderInfoPO.getPayOrderMonth() != null){
                        // The pattern's literal year and month markers must match the concatenated
                        // string. A month of "5" or "05" both parse, because the "月" after it
                        // separates the fields, and the result is the first day of that month at
                        // midnight in the default time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                        String orderTime = payOrderInfoPO.getPayOrderYear() + "年" + payOrderInfoPO.getPayOrderMonth() + "月";
                        payOrderInfoDetailRspBO.setPayOrderTime(sdf.parse(orderTime));
                    }
                }
            } catch (ParseException ee) {
                LOGGER.error("时间格式化失败", ee);
                // The outer catch also catches this exception, so callers receive the generic
                // detail-failure message, not this one.
                throw new PfscExtBusinessException("18000","时间格式化失败");
            }
            //查询支付信息
            if (!"7".equals(payOrderInfoPO.getPayChannel())){
                // For example, order id 42 gives "SERVICE-FEE-42".
                String outOrderId = "SERVICE-FEE-"+payOrderInfoDetailReqBO.getPayOrderId();

                PaymentFlowInfo paymentFlowInfo = paymentFlowInfoMapper.selectByOutOrderId(outOrderId);
                if (paymentFlowInfo != null){
                    // The flow's channel overwrites the order's even when it is null or blank. The
                    // description is only replaced for a non-blank channel that resolves, so the
                    // order's earlier description can remain beside a changed channel.
                    payOrderInfoDetailRspBO.setPayChannel(paymentFlowInfo.getPayChannel());
                    if (!StringUtils.isBlank(paymentFlowInfo.getPayChannel())){
                        if (null != PayChannel.getInstance(paymentFlowInfo.getPayChannel())){
                            payOrderInfoDetailRspBO.setPayChannelStr(PayChannel.getInstance(paymentFlowInfo.getPayChannel()).getDescr());
                        }
                    }
                    // The pay type is overwritten the same way, but its description lookup is not
                    // null-checked.
                    payOrderInfoDetailRspBO.setPayType(paymentFlowInfo.getPayType());
                    if(!StringUtils.isEmpty(paymentFlowInfo.getPayType())){
                        payOrderInfoDetailRspBO.setPayTypeStr(PayFlowPayType.getInstance(paymentFlowInfo.getPayType()).getDescr());
                    }
                }
            }
        }catch (Exception e){
            LOGGER.error("查询成交服务费详情失败",e);
            throw new PfscExtBusinessException("18000","查询成交服务费详情失败");
        }

        return payOrderInfoDetailRspBO;
    }

}
