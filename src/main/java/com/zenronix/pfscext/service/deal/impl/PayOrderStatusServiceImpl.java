/*
 * Two POST endpoints record the payment steps of pay orders by updating rows through
 * PayOrderInfoMapper: offPay registers a payment, and payConfirm marks orders as confirmed. Both
 * check the request first and answer 0001 with a message when input is bad. They answer 0000 after
 * every id in payOrderIds has been updated, and 18000 if an exception is thrown. The two endpoints
 * share no state beyond the injected mapper.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.zenronix.pfscext.api.deal.PayOrderStatusService;
import com.zenronix.pfscext.api.deal.bo.PayOrderInfoReqBO;
import com.zenronix.pfscext.api.deal.bo.PayOrderInfoRspBO;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayOrderInfoPO;
import com.zenronix.pfscext.enums.PayOrderStatus;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 订单付费状态修改服务
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.PayOrderStatusService")
public class PayOrderStatusServiceImpl implements PayOrderStatusService {

    private static final Logger logger = LoggerFactory.getLogger(PayOrderStatusServiceImpl.class);

    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;


    @PostMapping("offPay")
    public PayOrderInfoRspBO offPay(@RequestBody PayOrderInfoReqBO reqBO) {
        PayOrderInfoRspBO rspBO = new PayOrderInfoRspBO();
        try {
            logger.info("成交服务费-确认缴费入参："+reqBO);
            if(null == reqBO){
                rspBO.setRespCode("0001");
                rspBO.setRespDesc("入参不能为空");
                return rspBO;
            }

            if(null == reqBO.getPayOrderIds()|| reqBO.getPayOrderIds().size()<1){
                rspBO.setRespCode("0001");
                rspBO.setRespDesc("缴费单ID不能为空");
                return rspBO;
            }
            if(null == reqBO.getPayChannel() || "".equals(reqBO.getPayChannel())){
                rspBO.setRespCode("0001");
                rspBO.setRespDesc("缴费渠道不能为空");
                return rspBO;
            }

            PayOrderInfoPO po = new PayOrderInfoPO();
            // Spring's copyProperties copies every same-named readable and writable property from
            // the request. Any request field whose name matches a PO property is therefore written
            // too, not only the fields set below.
            BeanUtils.copyProperties(reqBO,po);
            po.setPayOrderId(reqBO.getPayOrderIds().get(0));
            // Only channel "7" requires a voucher and sets the pay type, voucher name and
            // to-confirm status. For any other channel, the status is whatever copyProperties
            // carried over from the request.
            if("7".equals(reqBO.getPayChannel())){
                if(null == reqBO.getPayVoucher() || "".equals(reqBO.getPayVoucher())){
                    rspBO.setRespCode("0001");
                    rspBO.setRespDesc("请上传缴费凭证后再试");
                    return rspBO;
                }
                // 支付方式:线下
                po.setPayType("7");
                po.setPayVoucherName(reqBO.getName());
                // 待确认
                po.setPayOrderStatus(PayOrderStatus.PAY_TO_CONFIRM.getCode());
            }
            // The register time is read once, so every id in this call gets the same timestamp.
            po.setPayRegisterTime(new Date());
            po.setPayRegisterUserId(reqBO.getUserId());
            po.setPayRegisterUserName(reqBO.getUsername());
            logger.error("PayOrderInfoServiceImpl入参："+po.toString());
            // Ids are updated one after another. A duplicate id is simply updated twice with the
            // same values.
            for(Long payOrderId : reqBO.getPayOrderIds()){
                po.setPayOrderId(payOrderId);
                payOrderInfoMapper.updateByPrimaryKeySelective(po);
            }
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
        }catch (Exception e){
            // The exception is not rethrown. The caller gets 18000, and the stack trace goes to
            // standard error rather than to logger.
            e.printStackTrace();
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("失败");
        }

        return rspBO;
    }

    @Override
    @PostMapping("payConfirm")
    public PayOrderInfoRspBO payConfirm(@RequestBody PayOrderInfoReqBO reqBO) {
        PayOrderInfoRspBO rspBO = new PayOrderInfoRspBO();
        try {
            logger.info("成交服务费-确认缴费状态入参："+reqBO);
            if(null == reqBO){
                rspBO.setRespCode("0001");
                rspBO.setRespDesc("入参不能为空");
                return rspBO;
            }

            if(null == reqBO.getPayOrderIds()|| reqBO.getPayOrderIds().size()<1){
                rspBO.setRespCode("0001");
                rspBO.setRespDesc("缴费单ID不能为空");
                return rspBO;
            }
            for(Long payOrderId : reqBO.getPayOrderIds()){
                PayOrderInfoPO po = new PayOrderInfoPO();
                // The PO is copied from the request again, so request fields matching PO property
                // names are also written to each order.
                BeanUtils.copyProperties(reqBO,po);
                po.setPayOrderId(payOrderId);
                // 已确认
                po.setPayOrderStatus(PayOrderStatus.CONFIRMED.getCode());
                po.setPayStatusConfirmTime(new Date());
                po.setPayStatusConfirmUserId(reqBO.getUserId());
                po.setPayStatusConfirmUserName(reqBO.getUsername());
                payOrderInfoMapper.updateByPrimaryKeySelective(po);
            }
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
        }catch (Exception e){
            e.printStackTrace();
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("失败");
        }


        return rspBO;
    }
}
