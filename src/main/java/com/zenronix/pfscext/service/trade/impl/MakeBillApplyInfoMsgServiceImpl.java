/*
 * Accepts an invoice application, checks its required parts, and unless it is flagged as
 * auto-invoice runs sale-order verification first. It then publishes the whole request as JSON to
 * a message topic. The invoice is not made here: the method ends when the message is sent, and its
 * response reflects only the verification and send outcomes. Rejected input throws a business
 * exception instead of returning a response.
 */
package com.zenronix.pfscext.service.trade.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import com.zenronix.pfscext.annotation.DuplicateCommitLimit;
import com.zenronix.pfscext.api.busi.VerifySaleOrderInfoService;
import com.zenronix.pfscext.api.busi.bo.SaleOrderVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPurchaseOrderRspBO;
import com.zenronix.pfscext.api.trade.MakeBillApplyInfoMsgService;
import com.zenronix.pfscext.api.zm.bo.MakeBillApplyInfoMsgReqBO;
import com.zenronix.pfscext.api.zm.bo.MakeBillApplyInfoMsgRspBO;
import com.zenronix.pfscext.enums.FscBillBusiSystem;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * vp开票申请提交 ServiceImpl
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.MakeBillApplyInfoMsgService")
public class MakeBillApplyInfoMsgServiceImpl implements MakeBillApplyInfoMsgService {

    private static final Logger log = LoggerFactory.getLogger(MakeBillApplyInfoMsgServiceImpl.class);
    @Autowired
    private VerifySaleOrderInfoService verifySaleOrderInfoService;
    @Resource(name = "fscMakeApplyMsgProvider")
    private ProxyMessageProducer proxyMessageProducer;

    /**
     * Compared against the producer's result status to decide between the success and failure
     * response.
     */
    private final String SEND_SUCCESS = "SEND_OK";
    /**
     * Without configuration the topic is FSC_MAKE_APPLY_TOPIC and the tag is "*".
     */
    @Value("${FSC_MAKE_APPLY_TOPIC:FSC_MAKE_APPLY_TOPIC}")
    private String makeApplyTopic;
    @Value("${FSC_MAKE_APPLY_TAG:*}")
    private String tag;


    @DuplicateCommitLimit
    @PostMapping("makeBillApplyInfoMsg")
    @Override
    public MakeBillApplyInfoMsgRspBO makeBillApplyInfoMsg(@RequestBody MakeBillApplyInfoMsgReqBO reqBO) {
        // Either a query object or a non-empty inspection ID list is enough; the request is
        // refused only when both are missing.
        if (reqBO.getQueryPayPurchaseOrderInfoAwaitReqBO() == null && CollectionUtils.isEmpty(reqBO.getInspectionIdList())) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        // isEmpty rejects only null and "", so a blank group way passes, whereas the hasText
        // checks below also reject whitespace-only titles and names.
        if(StringUtils.isEmpty(reqBO.getGroupWay())){
            throw new PfscExtBusinessException("0001", "分组方式不能为空");
        }
        if(null == reqBO.getInvoiceInfo() || !StringUtils.hasText(reqBO.getInvoiceInfo().getInvoiceTitle())){
            throw new PfscExtBusinessException("0001", "发票信息不正确");
        }
        if(null == reqBO.getMailAddrInfo() || !StringUtils.hasText(reqBO.getMailAddrInfo().getName())){
            throw new PfscExtBusinessException("0001", "邮寄信息不正确");
        }
        // The default PC code is written into the request itself, so the default is carried into
        // the log and the published message.
        if (!StringUtils.hasText(reqBO.getBillMakeSystem())) {
            reqBO.setBillMakeSystem(FscBillBusiSystem.PC.getCode());
        }
        log.info("开票申请发起-消息生产者入参：" + JSON.toJSONString(reqBO));
        MakeBillApplyInfoMsgRspBO rspBO = new MakeBillApplyInfoMsgRspBO();
        // Verification is skipped only when the flag is exactly "1"; null or any other value runs
        // it.
        if(!"1".equals(reqBO.getAutoInvoiceFlag())) {
            SaleOrderVerifyReqBO saleOrderVerifyReqBO = new SaleOrderVerifyReqBO();
            // Copies the request's properties onto the verify request wherever names and types
            // match.
            BeanUtils.copyProperties(reqBO, saleOrderVerifyReqBO);
            VerifyPurchaseOrderRspBO verifyPurchaseOrderRspBO = verifySaleOrderInfoService.saleOrderAwaitVerify(saleOrderVerifyReqBO);
            // A non-"0000" verify result stops the method with 18000 and the verifier's message,
            // so nothing is sent.
            if (!"0000".equals(verifyPurchaseOrderRspBO.getRespCode())) {
                throw new PfscExtBusinessException("18000", verifyPurchaseOrderRspBO.getRespDesc());
            }
        }
        Map<String, MakeBillApplyInfoMsgReqBO> map = new HashMap<>();
        // The payload takes the form {"makeApply": {...request...}}, so the message's consumers
        // must read this key.
        map.put("makeApply", reqBO);
        ProxyMessage proxyMessage = new ProxyMessage(makeApplyTopic, tag, JSON.toJSONString(map));
        ProxySendResult sendResult = proxyMessageProducer.send(proxyMessage);
        // Any status other than "SEND_OK" gives 18000, while an exception from send propagates to
        // the caller.
        if (SEND_SUCCESS.equals(sendResult.getStatus())) {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
        } else {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("失败");
        }
        return rspBO;
    }
}
