/*
 * Receives a list of payable numbers over HTTP POST, loads each payable detail, and publishes one
 * MQ message for each payable whose payment status is success, using a configurable topic and tag.
 * The message type depends on the settlement model: the matchmaking model becomes SUP and the
 * trade model becomes PRO. Any other model, a missing record or a non-success status is logged and
 * skipped. Numbers are handled in list order, and the response reports the last send failure, if
 * any.
 */
package com.zenronix.pfscext.service.ability.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import com.zenronix.pfscext.api.ability.FscApplyPayResultUocCallbackAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscApplyPayResultUocCallbackAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscApplyPayResultUocCallbackAbilityRspBO;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.utils.FscRu;

import java.util.Collections;
import java.util.Date;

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
 * 结算单支付结果UOC回调
 */
@RestController
@RequestMapping({"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscApplyPayResultUocCallbackAbilityService"})
public class FscApplyPayResultUocCallbackAbilityServiceImpl implements FscApplyPayResultUocCallbackAbilityService {

    private static final Logger log = LoggerFactory.getLogger(FscApplyPayResultUocCallbackAbilityServiceImpl.class);

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    // The producer bean is chosen by name, and every message in this class goes through it.
    @Resource(name = "fscApplyPayResultUocCallbackProvider")
    private ProxyMessageProducer fscApplyPayResultUocCallbackProvider;

    // When the property is unset, the topic falls back to a string equal to the property name
    // itself.
    @Value("${FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC:FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC}")
    private String FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC;

    // When the property is unset, the tag defaults to "*".
    @Value("${FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TAG:*}")
    private String FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TAG;

    // A null or empty list returns the success response straight away, without touching the
    // database.
    @PostMapping({"dealApplyPayResultUocCallback"})
    public FscApplyPayResultUocCallbackAbilityRspBO dealApplyPayResultUocCallback(@RequestBody FscApplyPayResultUocCallbackAbilityReqBO reqBo) {
        // Answers success unless an MQ send failed; skipped payable numbers are only logged.
        FscApplyPayResultUocCallbackAbilityRspBO rspBo = FscRu.success("处理完成", FscApplyPayResultUocCallbackAbilityRspBO.class);
        // 1. 校验入参
        if (CollUtil.isEmpty(reqBo.getPayableNoList())) return rspBo;
        // 2. 循环推送单据状态
        for (String payableNo : reqBo.getPayableNoList()) {
            // Blank or null entries are skipped without any log.
            if (StrUtil.isNotBlank(payableNo)) {
                PayableDetailPO payableDetailPo = payableDetailMapper.getModelById(payableNo);
                // A missing row, model or status is logged with null fields written out, then
                // skipped. These checks also guard the toString and equals calls below against
                // null.
                if (payableDetailPo == null || payableDetailPo.getBusiModel() == null || payableDetailPo.getPayableStatus() == null) {
                    log.error("查询结果结算模式或者付款状态为空。payableNo:{}.bo:{}", payableNo, JSON.toJSONString(payableDetailPo, SerializerFeature.WRITE_MAP_NULL_FEATURES));
                    continue;
                }
                // Only payables in the SUCCESS status are published; any other status is logged
                // and skipped.
                if (!PayableStatus.SUCCESS.getCode().equals(payableDetailPo.getPayableStatus())) {
                    log.error("不是付款完成状态未处理。payableNo:{}.bo:{}", payableNo, JSON.toJSONString(payableDetailPo, SerializerFeature.WRITE_MAP_NULL_FEATURES));
                    continue;
                }
                // Each send is caught on its own, so one failed MQ send does not stop the
                // remaining numbers. A failure turns the response into 18000 so the caller can retry.
                try {
                    // The enum code is compared with the string form of busiModel, so a non-String
                    // model matches when its text equals the code.
                    if (BusiModel.MATCH_UP_MODEL.getCode().equals(payableDetailPo.getBusiModel().toString())) {
                        // 撮合模式
                        payableDetailPo.setPurchaseOrderCode(null);
                        JSONObject data = new JSONObject();
                        data.put("type", "SUP");
                        // The payable is serialized as a one-element JSON array string nested
                        // inside the message body. Its purchase order code was cleared on this
                        // in-memory object first, so fastjson leaves that field out by default.
                        data.put("payableDetailPos", JSON.toJSONString(Collections.singleton(payableDetailPo)));
                        // This is the time of publishing, not a field read from the record.
                        data.put("payApplyDate", new Date());
                        ProxyMessage message = new ProxyMessage(FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC,
                            FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TAG, data.toJSONString());
                        // Only a thrown exception counts as a failure; the returned send result is
                        // just logged.
                        ProxySendResult sendResult = fscApplyPayResultUocCallbackProvider.send(message);
                        log.info("{}.mq发送结果：{}", payableNo, sendResult);
                    } else if (BusiModel.TRADE_MODEL.getCode().equals(payableDetailPo.getBusiModel().toString())) {
                        // 贸易模式
                        payableDetailPo.setPurchaseOrderCode(null);
                        JSONObject data = new JSONObject();
                        // The payload matches the matchmaking branch except for the type PRO.
                        data.put("type", "PRO");
                        data.put("payableDetailPos", JSON.toJSONString(Collections.singleton(payableDetailPo)));
                        data.put("payApplyDate", new Date());
                        ProxyMessage message = new ProxyMessage(FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC,
                            FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TAG, data.toJSONString());
                        ProxySendResult sendResult = fscApplyPayResultUocCallbackProvider.send(message);
                        log.info("{}.mq发送结果：{}", payableNo, sendResult);
                    } else {
                        // An unknown settlement model is logged and skipped without changing the
                        // response.
                        log.error("结算模式错误。payableNo:{}.bo:{}", payableNo, JSON.toJSONString(payableDetailPo, SerializerFeature.WRITE_MAP_NULL_FEATURES));
                        continue;
                    }
                } catch (Exception e) {
                    log.error("发送MQ失败。payableNo:{}.error:{}", payableNo, e.toString());
                    // Each failure replaces rspBo, so after several failures the message names the
                    // last failed number, and a later successful send does not restore success.
                    rspBo = FscRu.failed("18000", "发送MQ失败。payableNo:" + payableNo, FscApplyPayResultUocCallbackAbilityRspBO.class);
                }
            }
        }
        return rspBo;
    }
}
