/*
 * Deletes overdue-control exception configurations by ID through the busi service. When the
 * deletion returns affected user IDs, it publishes a message carrying those IDs with operation
 * flag UPDATE_DELETE. The deletion result is returned whether or not that message is sent
 * successfully.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import com.zenronix.pfscext.api.ability.FscUserOverdueControlConfigDeleteAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsUserTaskAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigDeleteAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigDeleteAbilityRspBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscUserOverdueControlConfigDeleteBusiService;
import com.zenronix.pfscext.utils.FscRu;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscUserOverdueControlConfigDeleteAbilityService")
public class FscUserOverdueControlConfigDeleteAbilityServiceImpl implements FscUserOverdueControlConfigDeleteAbilityService {
    private static final Logger log = LoggerFactory.getLogger(FscUserOverdueControlConfigDeleteAbilityServiceImpl.class);
    @Autowired
    private FscUserOverdueControlConfigDeleteBusiService fscUserOverdueControlConfigDeleteBusiService;
    /**
     * Producer and configured topic and tag for the controlled-user message, defaulting to the
     * topic name and "*".
     */
    @Resource(name = "fscCreditControlUserProvider")
    private ProxyMessageProducer fscCreditControlUserProvider;
    @Value("${FSC_CREDIT_CONTROL_USER_TOPIC:FSC_CREDIT_CONTROL_USER_TOPIC}")
    private String FSC_CREDIT_CONTROL_USER_TOPIC;
    @Value("${FSC_CREDIT_CONTROL_USER_TAG:*}")
    private String FSC_CREDIT_CONTROL_USER_TAG;

    @PostMapping("dealUserOverdueConfigDelete")
    @Override
    public FscUserOverdueControlConfigDeleteAbilityRspBO dealUserOverdueConfigDelete(@RequestBody FscUserOverdueControlConfigDeleteAbilityReqBO reqBo) {
        // A null or empty ID list is rejected with code 0001 before anything is deleted.
        if (CollectionUtils.isEmpty(reqBo.getConfigIdList())) {
            throw new PfscExtBusinessException("0001", "例外配置ID集合不能为空");
        }
        // 处理结果，例外配置ID集合入参，出参返回受控用户ID集合
        FscUserOverdueControlConfigDeleteAbilityRspBO rspBo = fscUserOverdueControlConfigDeleteBusiService.dealUserOverdueConfigDelete(reqBo);
        if (!CollectionUtils.isEmpty(rspBo.getConfigUserIdList())) {
            // The message request copies the matching fields of the original request, then
            // receives the flag and the user IDs returned by the deletion.
            FscCreditControlTipsUserTaskAbilityReqBO consumerReqBo = FscRu.js(reqBo, FscCreditControlTipsUserTaskAbilityReqBO.class);
            consumerReqBo.setOperationFlag("UPDATE_DELETE");
            consumerReqBo.setConfigUserIdList(rspBo.getConfigUserIdList());
            // 不为空，需要异步处理
            JSONObject data = new JSONObject();
            data.put("type", "TYPE_CONTROL_USER_LIST");
            data.put("busiReqBo", consumerReqBo);
            ProxySendResult sendResult = fscCreditControlUserProvider.send(new ProxyMessage(FSC_CREDIT_CONTROL_USER_TOPIC, FSC_CREDIT_CONTROL_USER_TAG, data.toJSONString()));
            // A failed send is only logged, so the response still reports the deletion and the
            // user update is not retried here.
            if (!"SEND_OK".equals(sendResult.getStatus())) {
                log.error("异步更新订单逾期数量失败，MQ发送失败.");
            }
        }
        // The response is the busi service's result as is, including its user ID list.
        return rspBo;
    }
}
