/*
 * Routes credit control messages by the "type" field of their JSON content to one of four
 * handlers, each reading its request from the "busiReqBo" field. The ALL and LIST types feed the
 * credit control tips task, and the INSPECTION type runs a user credit control inspection. The
 * create-order type saves a user's order check control configuration and, when the configured flag
 * allows, follows with an overdue order update for that one user. Every path, including unknown
 * types and exceptions, returns CONSUME_SUCCESS, so no message is ever redelivered and failures
 * leave only a log line or a printed stack trace.
 */
package com.zenronix.pfscext.consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageConsumer;
import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;
import com.zenronix.pfscext.api.ability.FscCreditControlTipsTaskAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsUserTaskAbilityReqBO;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.service.busi.FscCreditControlBusiService;
import com.zenronix.pfscext.service.busi.FscOrderCheckUserControlConfigBusiService;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlUserInspectionBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCheckUserControlConfigBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCheckUserControlConfigBusiRspBO;
import com.zenronix.pfscext.service.comb.api.FscCreditControlUserOverdueCombService;
import com.zenronix.pfscext.service.comb.bo.FscCreditControlUserOverdueCombReqBO;
import com.zenronix.pfscext.utils.FscRu;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;

/**
 * 授信用户表MQ消费者
 *
 */
public class FscCreditControlUserConsumer extends DefaultProxyMessageConfig implements ProxyMessageConsumer {

    private static final Logger log = LoggerFactory.getLogger(FscCreditControlUserConsumer.class);

    @Autowired
    private FscCreditControlBusiService fscCreditControlBusiService;
    @Autowired
    private FscCreditControlTipsTaskAbilityService fscCreditControlTipsTaskAbilityService;
    @Autowired
    private FscOrderCheckUserControlConfigBusiService fscOrderCheckUserControlConfigBusiService;
    @Autowired
    private FscCreditControlUserOverdueCombService fscCreditControlUserOverdueCombService;
    /**
     * Read from configuration with a default of "1"; the overdue update after creating an order
     * runs only when this string equals YesNo.YES's code.
     */
    @Value("${FSC_ORDER_ADD_UPDATE_USER_CONTROL_CONFIG_FLAG:1}")
    private String fscOrderAddUpdateUserControlConfigFlag;

    @Override
    public ProxyConsumerStatus onMessage(ProxyMessage message) {
        try {
            // If the content is null or not a JSON object, the failure here or at getString below
            // is caught and the message is still acknowledged.
            JSONObject data = JSON.parseObject(message.getContent());

            String type = data.getString("type");
            if ("TYPE_CONTROL_USER_INSPECTION".equals(type)) {
                return dealUpdateInspectionUserOverdueOrderNum(message, data);
            } else if ("TYPE_CONTROL_USER_ALL".equals(type)){
                return dealUpdateAllUserOverdueOrderNum(message, data);
            } else if ("TYPE_CONTROL_USER_LIST".equals(type)){
                return dealUpdateListUserOverdueOrderNum(message, data);
            }else if ("TYPE_CONTROL_USER_CREATE_ORDER".equals(type)){
                return dealUpdateUserOverdueOrderNumCreateOrder(message, data);
            } else {
                // Unknown types are logged at debug level only and acknowledged.
                log.debug("入参类型type错误:{}", type);
            }

        } catch (Exception e) {
            // Exceptions go to standard error rather than the logger, and the method still falls
            // through to CONSUME_SUCCESS.
            e.printStackTrace();
        }
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }

    private ProxyConsumerStatus dealUpdateUserOverdueOrderNumCreateOrder(ProxyMessage message, JSONObject data) {
        //创建订单添加用户配置
        FscOrderCheckUserControlConfigBusiReqBO reqBo = data.getObject("busiReqBo", FscOrderCheckUserControlConfigBusiReqBO.class);
        // A request without umcUserId is treated like a missing one: nothing is saved and the
        // request is logged.
        if (reqBo != null && reqBo.getUmcUserId() != null){
            //添加用户策略配置
            FscOrderCheckUserControlConfigBusiRspBO busiRspBo = fscOrderCheckUserControlConfigBusiService.dealOrderCheckUserControlConfig(reqBo);

            log.debug("出参：{}.配置值：{}", JSON.toJSONString(busiRspBo), fscOrderAddUpdateUserControlConfigFlag);

            // Both conditions must hold: FscRu must judge the config save successful, and the flag
            // must match. Otherwise the config stays saved without the overdue update.
            if (FscRu.isSuccess(busiRspBo.getRespCode()) && YesNo.YES.getCode().equals(fscOrderAddUpdateUserControlConfigFlag)){
                //推送更新用户订单数
                FscCreditControlUserOverdueCombReqBO busiReqBo = new FscCreditControlUserOverdueCombReqBO();
                // Restricts the overdue update to the single user from the order, passed as a
                // one-element list.
                busiReqBo.setConfigUserIdList(Collections.singletonList(reqBo.getUmcUserId()));
                //授信异步更新用户逾期订单数和状态
                busiReqBo.setOperationFlag("3");
                fscCreditControlUserOverdueCombService.dealCreditControlUser(busiReqBo);
            }
        }else {
            log.error("授信管控异步更新用户逾期订单数和状态消费失败。入参:{}", JSON.toJSONString(reqBo));
        }
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }

    private ProxyConsumerStatus dealUpdateAllUserOverdueOrderNum(ProxyMessage message, JSONObject data) {
        //授信巡检管控
        FscCreditControlTipsUserTaskAbilityReqBO reqBo = data.getObject("busiReqBo", FscCreditControlTipsUserTaskAbilityReqBO.class);
        // This ALL handler accepts any non-null request, even one with no user list, and calls the
        // same tips task as the LIST handler below.
        if (reqBo != null){
            //逾期订单数提醒
            fscCreditControlTipsTaskAbilityService.dealCreditControlTipsUserTask(reqBo);
        }else {
            log.error("授信管控异步更新用户逾期订单数和状态消费失败：入参为空");
        }
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }

    private ProxyConsumerStatus dealUpdateListUserOverdueOrderNum(ProxyMessage message, JSONObject data) {
        //授信巡检管控
        FscCreditControlTipsUserTaskAbilityReqBO reqBo = data.getObject("busiReqBo", FscCreditControlTipsUserTaskAbilityReqBO.class);
        // For example, a request whose configUserIdList is null or empty is logged and dropped
        // here, although the same body sent as TYPE_CONTROL_USER_ALL would be processed.
        if (reqBo != null && !CollectionUtils.isEmpty(reqBo.getConfigUserIdList())){
            //逾期订单数提醒
            fscCreditControlTipsTaskAbilityService.dealCreditControlTipsUserTask(reqBo);
        }else {
            log.error("授信管控异步更新用户逾期订单数和状态消费失败：入参为空");
        }
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }
    private ProxyConsumerStatus dealUpdateInspectionUserOverdueOrderNum(ProxyMessage message, JSONObject data) {
        //授信巡检管控
        FscCreditControlUserInspectionBusiReqBO reqBo = data.getObject("busiReqBo", FscCreditControlUserInspectionBusiReqBO.class);
        // Only a null request is rejected; its fields go to the inspection service without further
        // checks.
        if (reqBo != null){
            //用户授信管控巡检
            fscCreditControlBusiService.dealUserCreditControlInspection(reqBo);
        }else {
            log.error("授信管控异步更新用户逾期订单数和状态消费失败：入参为空");
        }
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }

}
