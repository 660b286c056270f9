/*
 * Starts the invoicing notification for redundant materials. A copy of the request is verified as
 * a purchase order with verifyFrom set to "2", and the unwrapped request is then published as JSON
 * on a configured topic and tag. Each outcome is reported in the response rather than thrown. The
 * code is "0000" on success and "18000" when verification fails, when the send status is not
 * SEND_OK, or when any exception is caught.
 */
package com.zenronix.pfscext.service.aisino.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import com.zenronix.pfscext.api.aisino.MakeRedundantNoticeService;
import com.zenronix.pfscext.api.aisino.bo.MakeRedundantNoticeReqBO;
import com.zenronix.pfscext.api.aisino.bo.MakeRedundantNoticeRspBO;
import com.zenronix.pfscext.api.busi.VerifyPurchaseOrderInfoService;
import com.zenronix.pfscext.api.busi.bo.PurchaseOrderVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPurchaseOrderRspBO;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 冗余物资开票通知发起服务实现
 **/
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.MakeRedundantNoticeService")
public class MakeRedundantNoticeServiceImpl implements MakeRedundantNoticeService {
    private static final Logger log= LoggerFactory.getLogger(MakeRedundantNoticeServiceImpl.class);

    /**
     * Falls back to the property name itself as the topic when FSC_MAKE_REDUNDANT_NOTICE_TOPIC is
     * not set.
     */
    @Value("${FSC_MAKE_REDUNDANT_NOTICE_TOPIC:FSC_MAKE_REDUNDANT_NOTICE_TOPIC}")
    private String FSC_MAKE_REDUNDANT_NOTICE_TOPIC;

    /**
     * Defaults to "*" when no tag is configured.
     */
    @Value("${FSC_MAKE_REDUNDANT_NOTICE_TAG:*}")
    private String FSC_MAKE_REDUNDANT_NOTICE_TAG;

    @Resource(name="fscMakeRedundantNoticeProvider")
    private ProxyMessageProducer fscMakeRedundantNoticeProvider;

    @Autowired
    private VerifyPurchaseOrderInfoService verifyPurchaseOrderInfoService;


    /**
     * 开票通知发起
     *
     * @param reqBO
     * @return
     */
    @PostMapping("makeNotice")
    @Override
    public MakeRedundantNoticeRspBO makeNotice(@RequestBody MakeRedundantNoticeReqBO reqBO) {
        MakeRedundantNoticeRspBO rspBO = new MakeRedundantNoticeRspBO();
        // Covers conversion, verification and sending, so any exception in those steps becomes an
        // "18000" response instead of propagating.
        try {
            //冗余物资订单状态校验
            PurchaseOrderVerifyReqBO purchaseOrderVerifyReqBO=JSON.parseObject(JSON.toJSONString(reqBO),PurchaseOrderVerifyReqBO.class);
            //使用订单核实接口[verifyFrom=2]
            purchaseOrderVerifyReqBO.setVerifyFrom("2");
            // The verification request is a JSON round-trip copy, so only same-named fields carry
            // over. Setting verifyFrom on that copy leaves reqBO, and therefore the published
            // message, unchanged.
            VerifyPurchaseOrderRspBO verifyPurchaseOrderRspBO=verifyPurchaseOrderInfoService.purchaseOrderVerify(purchaseOrderVerifyReqBO);
            //状态校验失败，退出流程
            if(verifyPurchaseOrderRspBO.getRespCode()==null||!verifyPurchaseOrderRspBO.getRespCode().equals("0000")){
                // A null response code is treated the same as a non-"0000" code.
                rspBO.setRespCode("18000");
                // Uses a fixed fallback message when the verifier supplies no description.
                rspBO.setRespDesc(verifyPurchaseOrderRspBO.getRespDesc()==null?"参数校验失败!":verifyPurchaseOrderRspBO.getRespDesc());
                return rspBO;
            }

            //发送MQ
            ProxySendResult proxySendResult= fscMakeRedundantNoticeProvider.send(new ProxyMessage(FSC_MAKE_REDUNDANT_NOTICE_TOPIC,FSC_MAKE_REDUNDANT_NOTICE_TAG,JSON.toJSONString(reqBO)));
            // Any status other than "SEND_OK" returns failure without reaching the success
            // assignment below.
            if(!proxySendResult.getStatus().equals("SEND_OK")){
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("冗余物资开票通知发送消息失败!");
                return rspBO;
            }
        }catch (Exception e){
            // The exception's toString, meaning its class and message, is also put into respDesc
            // so the caller sees the cause.
            log.error("冗余物资开票通知发起失败:"+e.toString());
            e.printStackTrace();
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("冗余物资开票通知发起失败:"+e.toString());
            return rspBO;
        }
        // Reached only when verification returned "0000" and the send reported SEND_OK.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
