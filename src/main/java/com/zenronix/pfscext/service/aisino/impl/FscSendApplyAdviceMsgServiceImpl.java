/*
 * Sends invoice-application notices. A notice template is looked up by name, its placeholders are
 * filled from the request, and its notify ways are copied into one shared FscSendMsgReqBO.
 * Recipients are then chosen in one of three ways: by the receiver role given in the request, by
 * the activity creator, or by the organisation's settlement model (purchaser or settle). The three
 * private send methods each take that shared BO. For every recipient they overwrite its receiver
 * id and email and publish it to the MQ topic at once, wrapped as {"sendAdvice": ...}. Each
 * message holds that recipient's values because it is serialised before the next overwrite.
 */
package com.zenronix.pfscext.service.aisino.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.authority.user.bo.SelectByUserIdsWebReqBO;
import com.ohaotian.authority.user.bo.SelectByUserIdsWebRspBO;
import com.ohaotian.authority.user.bo.SelectUserInfoWebBO;
import com.ohaotian.authority.user.service.SelectByUserIdsWebService;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.zenronix.active.app.ability.ActQryActivitiesByConditionAbilityService;
import com.zenronix.active.app.ability.bo.ActQryActivitiesByConditionAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActivitiesByConditionAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import com.zenronix.order.extend.ability.notify.PebExtQueryNotifyConfListAbilityServer;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListInfoBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListReqBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListRspBO;
import com.zenronix.pfscext.api.aisino.FscSendApplyAdviceMsgService;
import com.zenronix.pfscext.api.aisino.bo.SendApplyAdviceMsgReqBO;
import com.zenronix.pfscext.api.aisino.bo.SendApplyAdviceMsgRspBO;
import com.zenronix.pfscext.dao.po.ToDoDetail;
import com.zenronix.pfscext.dao.vo.ToDoDetailMapper;
import com.zenronix.pfscext.enums.SendApplyAdviceType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.bo.FscSendMsgReqBO;
import com.zenronix.umc.ability.bo.UmcMemDetailInfoAbilityBO;
import com.zenronix.umcext.ability.member.UmcZhMemDetailQueryAbilityService;
import com.zenronix.umcext.ability.member.bo.UmcZhMemDetailQueryAbilityReqBO;
import com.zenronix.umcext.ability.member.bo.UmcZhMemDetailQueryAbilityRspBO;
import com.zenronix.umcext.ability.org.UmcEnterpriseOrgSettleModelAbilityService;
import com.zenronix.umcext.ability.org.UmcSelectMemByOrgAndRoleAbilityService;
import com.zenronix.umcext.ability.org.bo.UmcEnterpriseOrgSettleModelAbilityReqBO;
import com.zenronix.umcext.ability.org.bo.UmcEnterpriseOrgSettleModelAbilityRspBO;
import com.zenronix.umcext.ability.org.bo.UmcSelectMemByOrgAndRoleAbilityReqBO;
import com.zenronix.umcext.ability.org.bo.UmcSelectMemByOrgAndRoleAbilityRspBO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.FscSendApplyAdviceMsgService")
public class FscSendApplyAdviceMsgServiceImpl implements FscSendApplyAdviceMsgService {
    private static final Logger log = LoggerFactory.getLogger(FscSendApplyAdviceMsgServiceImpl.class);

    /**
     * MQ topic for notices; falls back to the literal FSC_SEND_ADVICE_TOPIC when the property is
     * absent.
     */
    @Value("${FSC_SEND_ADVICE_TOPIC:FSC_SEND_ADVICE_TOPIC}")
    private String sendAdviceTopic;

    /**
     * Message tag; defaults to "*" when the property is absent.
     */
    @Value("${FSC_SEND_ADVICE_TAG:*}")
    private String tag;

    /**
     * Injected by bean name, so a producer bean called fscSendAdviceMsgProducer must exist.
     */
    @Resource(name = "fscSendAdviceMsgProducer")
    private ProxyMessageProducer proxyMessageProducer;

    @Autowired
    private ToDoDetailMapper toDoDetailMapper;


    @Autowired
    private PebExtQueryNotifyConfListAbilityServer pebExtQueryNotifyConfListAbilityServer;

    @Autowired
    private UmcSelectMemByOrgAndRoleAbilityService umcSelectMemByOrgAndRoleAbilityService;

    @Autowired
    private UmcEnterpriseOrgSettleModelAbilityService umcEnterpriseOrgSettleModelAbilityService;

    @Autowired
    private SelectByUserIdsWebService selectByUserIdsWebService;

    @Autowired
    private ActQryActivitiesByConditionAbilityService actQryActivitiesByConditionAbilityService;

    @Autowired
    private UmcZhMemDetailQueryAbilityService umcZhMemDetailQueryAbilityService;

    /**
     * These are compared with the settlement model returned for the organisation to pick the
     * recipient route.
     */
    private final String PURCHASER = "purchaser";
    private final String SETTLE = "settle";

    @Override
    @PostMapping("sendApplyAdvice")
    public SendApplyAdviceMsgRspBO sendApplyAdvice(@RequestBody SendApplyAdviceMsgReqBO reqBO) {
        log.debug("发送开票通知入参：" + reqBO.toString());
        FscSendMsgReqBO sendMsgReqBO = new FscSendMsgReqBO();
        sendMsgReqBO.setTitel(reqBO.getTitle());
        sendMsgReqBO.setSubject(reqBO.getTitle());
        sendMsgReqBO.setUserId(1L);
        //根据模版名称查询模版
        PebExtQueryNotifyConfListReqBO notifyVo = new PebExtQueryNotifyConfListReqBO();
        notifyVo.setNotifyName(reqBO.getTemplateName());
        PebExtQueryNotifyConfListRspBO pebExtQueryNotifyConfListRspBO = pebExtQueryNotifyConfListAbilityServer.queryNotifyConfList(notifyVo);
        // Only the response code "0000" counts as a found template; any other code ends the
        // request with error 18003.
        if ("0000".equals(pebExtQueryNotifyConfListRspBO.getRespCode())) {
            //模板查到  将通知的内容中替代参数
            //1.替换内容
            String notifyContent = pebExtQueryNotifyConfListRspBO.getRows().get(0).getContent();
            // "XXX" is replaced before "XX" on purpose. For "No.XXX result XX" with number 7 and
            // result OK, the text becomes "No.7 result OK". Replacing "XX" first would turn "XXX"
            // into "OKX".
            String text = notifyContent.replace("XXX", reqBO.getNotificationNo())
                    .replace("YYYY-MM-DD", reqBO.getBusinessDate());
            // The result placeholder is filled only when a result is supplied; otherwise "XX"
            // stays in the text.
            if (!StringUtils.isEmpty(reqBO.getQxApplyResult())) {
                text = text.replace("XX", reqBO.getQxApplyResult());
            }
            List<String> notifyWayList = pebExtQueryNotifyConfListRspBO.getRows().get(0).getNotifyWayList();
            //2.从模版查到通知方式 填充到单
            sendMsgReqBO.setText(text);
            sendMsgReqBO.setSendTypeList(notifyWayList);
            //查角色
            ToDoDetail toDoDetail = new ToDoDetail();
            // With no explicit receiver, the route depends on the organisation's settlement model.
            // With a receiver, its value is used as a role name.
            if (StringUtils.isEmpty(reqBO.getReceiver())) {
                List<Long> purchaseNoList = new LinkedList<>();
                purchaseNoList.add(reqBO.getOrgId());
                UmcEnterpriseOrgSettleModelAbilityReqBO enterpriseOrgSettleModelAbilityReqBO = new UmcEnterpriseOrgSettleModelAbilityReqBO();
                enterpriseOrgSettleModelAbilityReqBO.setOrgIds(purchaseNoList);
                log.info("查询会员获取机构结算模式入参" + JSON.toJSONString(enterpriseOrgSettleModelAbilityReqBO));
                UmcEnterpriseOrgSettleModelAbilityRspBO enterpriseOrgSettleModelAbilityRspBO = umcEnterpriseOrgSettleModelAbilityService.qryOrgSettleModel(enterpriseOrgSettleModelAbilityReqBO);
                log.info("查询会员获取机构结算模式出参" + JSON.toJSONString(enterpriseOrgSettleModelAbilityRspBO));
                Map<Long, String> settleModelMap = enterpriseOrgSettleModelAbilityRspBO.getSettleModelMap();
                // An empty or missing model map means the organisation is unknown, and the request
                // fails with 18003.
                if (CollectionUtils.isEmpty(settleModelMap)) {
                    throw new PfscExtBusinessException("18003", "未查到采购方!");
                }
                // A model other than purchaser or settle matches neither branch, so nothing is
                // sent and success is still returned.
                String settleModel = settleModelMap.get(reqBO.getOrgId());
                if (settleModel.equals(PURCHASER)) {
                    // These two notice titles go to the creator of the referenced activity. Other
                    // purchaser-model notices go to the receiverId given in the request.
                    if(reqBO.getTitle().equals(SendApplyAdviceType.STAFF_STAY_TICKET.getAdviceName())
                    ||reqBO.getTitle().equals(SendApplyAdviceType.STAFF_CANCEL_RESULT.getAdviceName())
                    ){
                        sendAdviceByActivityId(reqBO, sendMsgReqBO);
                    }else {
                        toDoDetail.setRoleName("采购单位采购员");
                        sendAdviceByUserId(reqBO, sendMsgReqBO);
                    }
                } else if (settleModel.equals(SETTLE)) {
                    toDoDetail.setRoleName("采购单位结算员");
                    sendAdviceByRole(toDoDetail, reqBO, sendMsgReqBO);
                }
            } else {
                // The receiver string is matched as a role name against the to-do detail table.
                toDoDetail.setRoleName(reqBO.getReceiver());
                sendAdviceByRole(toDoDetail, reqBO, sendMsgReqBO);
            }
        } else {
            //模板没查到 抛异常
            throw new PfscExtBusinessException("18003", "获取内容模版失败!");
        }
        // Success is returned whenever no exception was thrown, including when no message was
        // published.
        SendApplyAdviceMsgRspBO rspBO = new SendApplyAdviceMsgRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    //通过活动创建人发通知
    private void sendAdviceByActivityId(SendApplyAdviceMsgReqBO reqBO, FscSendMsgReqBO sendMsgReqBO) {
        //调用接口查询活动信息
        ActQryActivitiesByConditionAbilityReqBO actQryActivitiesByConditionAbilityReqBO = new ActQryActivitiesByConditionAbilityReqBO();
        // The activity is looked up by the activity id carried in the request.
        actQryActivitiesByConditionAbilityReqBO.setActiveId(reqBO.getActivityId());//活动id
        ActQryActivitiesByConditionAbilityRspBO rspBO = actQryActivitiesByConditionAbilityService.qryActivitiesByCondition(actQryActivitiesByConditionAbilityReqBO);
        List<ActivitiesBO> rows = rspBO.getRows();
        if (!CollectionUtils.isEmpty(rows)) {
            // The creator login id is a string parsed as a Long, so a non-numeric value throws
            // NumberFormatException.
            String memId = rows.get(0).getCreateLoginId();
            UmcZhMemDetailQueryAbilityReqBO umcZhMemDetailQueryAbilityReqBO = new UmcZhMemDetailQueryAbilityReqBO();
            umcZhMemDetailQueryAbilityReqBO.setMemId(Long.valueOf(memId));
            UmcZhMemDetailQueryAbilityRspBO umcZhMemDetailQueryAbilityRspBO = umcZhMemDetailQueryAbilityService.memDetailQuery(umcZhMemDetailQueryAbilityReqBO);
            UmcMemDetailInfoAbilityBO umcMemDetailInfoAbilityRspBO = umcZhMemDetailQueryAbilityRspBO.getUmcMemDetailInfoAbilityRspBO();
            // Overwrites the request's receiverId so that sendAdviceByUserId targets the activity
            // creator instead.
            reqBO.setReceiverId(umcMemDetailInfoAbilityRspBO.getUserId());
            sendAdviceByUserId(reqBO, sendMsgReqBO);
        } else {
            // A missing activity is only logged. No message is sent and the caller still reports
            // success.
            log.error("获取活动信息失败!");
        }
    }

    //通过接收人Id发通知
    private void sendAdviceByUserId(SendApplyAdviceMsgReqBO reqBO, FscSendMsgReqBO sendMsgReqBO) {
        //调用接口查询用户信息
        Long receiverId = reqBO.getReceiverId();
        // The user lookup takes a list, so the single receiver id is wrapped in a one-element
        // list.
        List<Long> receiverIdList = new LinkedList<>();
        receiverIdList.add(receiverId);
        SelectByUserIdsWebReqBO selectByUserIdsWebReqBO = new SelectByUserIdsWebReqBO();
        selectByUserIdsWebReqBO.setUserIds(receiverIdList);
        SelectByUserIdsWebRspBO selectByUserIdsWebRspBO = selectByUserIdsWebService.selectUserInfoByIds(selectByUserIdsWebReqBO);
        //填充 用户id、邮箱
        if (!CollectionUtils.isEmpty(selectByUserIdsWebRspBO.getUserInfoList())) {
            // One message is published per returned user record, each carrying that user's id and
            // email.
            for (SelectUserInfoWebBO selectUserInfoWebBO : selectByUserIdsWebRspBO.getUserInfoList()) {
                Map<String, FscSendMsgReqBO> map = new HashMap<>(1);
                sendMsgReqBO.setReceiveId(selectUserInfoWebBO.getUserId());
                sendMsgReqBO.setEmail(selectUserInfoWebBO.getEmail());
                map.put("sendAdvice", sendMsgReqBO);
                // Serialising here fixes this recipient's values in the message before the shared
                // BO is overwritten for the next user.
                ProxyMessage proxyMessage = new ProxyMessage(sendAdviceTopic, tag, JSON.toJSONString(map));
                proxyMessageProducer.send(proxyMessage);
            }
        }else {
            // An unknown receiver is only logged, with no exception raised.
            log.error("发送通知时未查询到用户信息id:"+reqBO.getReceiverId());
        }
    }

    //通过角色查询用户信息发送通知
    private void sendAdviceByRole(ToDoDetail toDoDetail, SendApplyAdviceMsgReqBO reqBO, FscSendMsgReqBO sendMsgReqBO) {
        // Rows are matched on the role name set by the caller, either a fixed role or the
        // request's receiver.
        List<ToDoDetail> toDoDetails = toDoDetailMapper.getListByCondition(toDoDetail);
        if (CollectionUtils.isEmpty(toDoDetails)) {
            // No matching role row ends the request with error 18003.
            throw new PfscExtBusinessException("18003", "未查到角色信息!");
        }
        List<String> authIdentities = new ArrayList<>();
        //判断角色表中role_auth是否有多个值
        if (!StringUtils.isEmpty(toDoDetails.get(0).getRoleAuth()) && toDoDetails.get(0).getRoleAuth().contains(",")) {
            authIdentities = Arrays.asList(toDoDetails.get(0).getRoleAuth().split(","));
        } else if (!StringUtils.isEmpty(toDoDetails.get(0).getRoleAuth())) {
            authIdentities.add(toDoDetails.get(0).getRoleAuth());
        }
        //根据身份标识 查询机构下的用户信息
        UmcSelectMemByOrgAndRoleAbilityReqBO umcSelectMemByOrgAndRoleAbilityReqBO = new UmcSelectMemByOrgAndRoleAbilityReqBO();
        umcSelectMemByOrgAndRoleAbilityReqBO.setAuthIdentities(authIdentities);
        // Members are searched in the request's organisation, passed as the company id.
        umcSelectMemByOrgAndRoleAbilityReqBO.setCompanyId(reqBO.getOrgId());
        UmcSelectMemByOrgAndRoleAbilityRspBO userRspBO = umcSelectMemByOrgAndRoleAbilityService.selectMemByOrgAndRole(umcSelectMemByOrgAndRoleAbilityReqBO);
        // When no member holds the identities, nothing is sent and no error is raised.
        if (!CollectionUtils.isEmpty(userRspBO.getMemDetailInfos())) {
            List<UmcMemDetailInfoAbilityBO> userList = userRspBO.getMemDetailInfos();
            for (UmcMemDetailInfoAbilityBO user : userList) {
                //填充 用户id、邮箱
                Map<String, FscSendMsgReqBO> map = new HashMap<>(2);
                sendMsgReqBO.setReceiveId(user.getUserId());
                // The member's registered email is used here, whereas sendAdviceByUserId uses the
                // email from the user service.
                sendMsgReqBO.setEmail(user.getRegEmail());
                map.put("sendAdvice", sendMsgReqBO);
                ProxyMessage proxyMessage = new ProxyMessage(sendAdviceTopic, tag, JSON.toJSONString(map));
                proxyMessageProducer.send(proxyMessage);
            }
        }
    }
}
