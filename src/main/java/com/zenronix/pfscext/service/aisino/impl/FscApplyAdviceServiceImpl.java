/*
 * Four POST endpoints look for orders that are still in one of four pending statuses and were
 * received inside a look-back window, then queue reminder messages for the people who should act
 * on them. Each endpoint checks the UNC_MESSAGE_SENDING_FLAG switch, loads a notification template
 * by name, and turns the template's day count into a window start with convertTime before the
 * mappers are queried. Three endpoints group the matching orders by purchasing organisation, ask
 * the member service for each organisation's settle model, and then message either the individual
 * purchasers or the members found by role and company. The fourth sends one combined message to
 * members of the OPER_UNIT_NO organisation. initSendMsg fills the template's placeholders, and
 * every message is a JSON map under the key sendAdvice, published on the configured topic and tag.
 */
package com.zenronix.pfscext.service.aisino.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.authority.user.bo.SelectByUserIdsWebReqBO;
import com.ohaotian.authority.user.bo.SelectByUserIdsWebRspBO;
import com.ohaotian.authority.user.bo.SelectUserInfoWebBO;
import com.ohaotian.authority.user.service.SelectByUserIdsWebService;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.zenronix.order.extend.ability.notify.PebExtQueryNotifyConfListAbilityServer;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListReqBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListRspBO;
import com.zenronix.pfscext.api.aisino.FscApplyAdviceService;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.po.ToDoDetail;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.dao.vo.ToDoDetailMapper;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.NotifyType;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.bo.FscSendMsgReqBO;
import com.zenronix.umc.ability.bo.UmcMemDetailInfoAbilityBO;
import com.zenronix.umcext.ability.org.UmcEnterpriseOrgSettleModelAbilityService;
import com.zenronix.umcext.ability.org.UmcSelectMemByOrgAndRoleAbilityService;
import com.zenronix.umcext.ability.org.bo.UmcEnterpriseOrgSettleModelAbilityReqBO;
import com.zenronix.umcext.ability.org.bo.UmcEnterpriseOrgSettleModelAbilityRspBO;
import com.zenronix.umcext.ability.org.bo.UmcSelectMemByOrgAndRoleAbilityReqBO;
import com.zenronix.umcext.ability.org.bo.UmcSelectMemByOrgAndRoleAbilityRspBO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.collections.MapUtils;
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

/**
 * The class holds no request data in fields. Every field is either injected or a constant, so the
 * four endpoints share only configuration and services, and concurrent calls do not see each
 * other's lists or maps.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.FscApplyAdviceService")
public class FscApplyAdviceServiceImpl implements FscApplyAdviceService {

    private static final Logger log = LoggerFactory.getLogger(FscApplyAdviceServiceImpl.class);

    /**
     * All four endpoints use this service to load their template. They pass the name from one of
     * the NOTIFY_NAME constants and the SETTLE_NOTIFY type, and they read only the first row that
     * comes back.
     */
    @Autowired
    private PebExtQueryNotifyConfListAbilityServer pebExtQueryNotifyConfListAbilityServer;
    /**
     * This service maps purchasing organisation ids to a settle model string. The three endpoints
     * that group by organisation throw PfscExtBusinessException when it returns null, replies with
     * a code other than 0000, or returns an empty map.
     */
    @Autowired
    private UmcEnterpriseOrgSettleModelAbilityService umcEnterpriseOrgSettleModelAbilityService;
    /**
     * In the purchaser branch, this service resolves the de-duplicated purchaser ids to user
     * records. Only users it returns can receive a message, and the email on each record is copied
     * into the outgoing request.
     */
    @Autowired
    private SelectByUserIdsWebService selectByUserIdsWebService;
    /**
     * This service finds the members to notify for a given set of auth identities. The settle
     * branches pass it a company id, and tradeUpNoApplyAdvice passes an org id taken from
     * OPER_UNIT_NO instead.
     */
    @Autowired
    private UmcSelectMemByOrgAndRoleAbilityService umcSelectMemByOrgAndRoleAbilityService;
    /**
     * This mapper supplies the comma-separated role-auth string that becomes the auth identity
     * list. It is read by to-do id 2L in the settle branches and by 4L in tradeUpNoApplyAdvice.
     */
    @Autowired
    private ToDoDetailMapper toDoDetailMapper;
    /**
     * This mapper is queried with PayPurchaseOrderInfoVO filters. matchUpNoApplyAdvice,
     * redundancyNoApplyAdvice and tradeUpNoApplyAdvice use it, and they differ only in the
     * business model and the no-agree-order category they pass.
     */
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    /**
     * tradeDownNoApplyAdvice is the only endpoint that uses this mapper, always with TRADE_MODEL
     * and order category "0".
     */
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    /**
     * Every notification in the class goes out through this producer, which is the bean named
     * fscSendAdviceMsgProducer. Each call sends exactly one recipient's message, so a batch is not
     * atomic: if a send fails partway, the messages already sent stay sent.
     */
    @Resource(name="fscSendAdviceMsgProducer")
    private ProxyMessageProducer proxyMessageProducer;

    /**
     * 经营单元编码
     */
    @Value("${OPER_UNIT_NO}")
    private String OPER_UNIT_NO;

    /**
     * 通知topic
     */
    @Value("${FSC_SEND_ADVICE_TOPIC:FSC_SEND_ADVICE_TOPIC}")
    private String sendAdviceTopic;

    /**
     * 通知tag
     */
    @Value("${FSC_SEND_ADVICE_TAG:*}")
    private String tag;

    /**
     * 采购方
     */
    private final String PURCHASER = "purchaser";
    /**
     * 核算装置方
     */
    private final String SETTLE = "settle";
    /**
     * 分签结算待发起开票通知名称
     */
    private final String NOTIFY_NAME1 = "分签结算待发起开票";
    /**
     * 统签下游结算待发起开票通知名称
     */
    private final String NOTIFY_NAME2 = "统签下游结算待发起开票";
    /**
     * 统签上游结算待发起开票通知名称
     */
    private final String NOTIFY_NAME3 = "统签上游结算待发起开票";
    /**
     * 冗余物资结算待发起开票通知名称
     */
    private final String NOTIFY_NAME4 = "冗余物资结算待发起开票";

    /**
     * 消息发送开关，与YES编码相同时才发送通知
     */
    @Value("${UNC_MESSAGE_SENDING_FLAG:0}")
    private String UNC_MESSAGE_SENDING_FLAG;

    /**
     * 分签结算待发起开票预警
     * @param reqBo
     * @return
     */
    @PostMapping(value = "matchUpNoApplyAdvice")
    public PfscExtRspBaseBO matchUpNoApplyAdvice(@RequestBody PfscExtReqBaseBO reqBo) {
        // The flow uses MATCH_UP_MODEL pay-purchase orders with no-agree-order category "1". It
        // matches redundancyNoApplyAdvice step for step except for that category value, so a
        // change to one usually belongs in both. The request body is not read.
        log.info("分签结算待发起开票预警开始=====================================");

        // The response is created before any check runs. Early returns after the switch hand it
        // back with neither respCode nor respDesc set. Only the disabled-switch path and the
        // normal end set code 0000.
        PfscExtRspBaseBO rspBaseBO = new PfscExtRspBaseBO();
        // The switch is read from UNC_MESSAGE_SENDING_FLAG, which defaults to "0". Any value other
        // than the code string of YesOrNo.YES, including null, ends the call here with code 0000,
        // before any remote call or database query runs.
        if(!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)){
            rspBaseBO.setRespCode("0000");
            rspBaseBO.setRespDesc("通知配置不发送通知，直接结束");
            return rspBaseBO;
        }
        PebExtQueryNotifyConfListReqBO pebExtQueryNotifyConfListReqBO = new PebExtQueryNotifyConfListReqBO();
        pebExtQueryNotifyConfListReqBO.setNotifyName(NOTIFY_NAME1);
        pebExtQueryNotifyConfListReqBO.setNotifyType(Integer.valueOf(NotifyType.SETTLE_NOTIFY.getCode()));
        // The template reply is used only when its code is 0000 and it has at least one row.
        // Otherwise the defaults below stay in place.
        PebExtQueryNotifyConfListRspBO pebExtQueryNotifyConfListRspBO = pebExtQueryNotifyConfListAbilityServer.queryNotifyConfList(pebExtQueryNotifyConfListReqBO);
        // If the template lookup fails, these defaults apply: no receiver roles, so neither flag
        // is set; a day count of 0, so the window starts now. The organisation and settle-model
        // queries still run, but the loop skips both branches and no message is sent.
        String notifyName = null;
        String notifyContent = null;
        List<String> receiveRoleList = new ArrayList<>();
        List<String> notifyWayList = new ArrayList<>();
        Integer dealTime = 0;
        if ("0000".equals(pebExtQueryNotifyConfListRspBO.getRespCode()) && !CollectionUtils.isEmpty(pebExtQueryNotifyConfListRspBO.getRows())){
            // Only the first configured row is used, even when the service returns several rows
            // for this name and type.
            receiveRoleList = pebExtQueryNotifyConfListRspBO.getRows().get(0).getReceiveRoleList();
            notifyName = pebExtQueryNotifyConfListRspBO.getRows().get(0).getNotifyName();
            notifyContent = pebExtQueryNotifyConfListRspBO.getRows().get(0).getContent();
            dealTime = pebExtQueryNotifyConfListRspBO.getRows().get(0).getDealTime();
            notifyWayList = pebExtQueryNotifyConfListRspBO.getRows().get(0).getNotifyWayList();
            log.info("通知模板配置接收人"+pebExtQueryNotifyConfListRspBO.getRows().get(0).getReceiveRoleListStr());
            // A template without receivers, name, content or day count stops the run at this
            // point, before any order query. The response is returned with its code still unset.
            if(CollectionUtils.isEmpty(receiveRoleList) || StringUtils.isEmpty(notifyName) || StringUtils.isEmpty(notifyContent) || dealTime == null){
                return rspBaseBO;
            }
        }
        boolean purchaseFlag = false;
        boolean settleFlag = false;
        // Only the role codes "1" and "5" matter here. "1" enables the purchaser branch and "5"
        // enables the settle branch. Any other code is ignored, and if neither code is present,
        // nothing is sent even when orders match.
        for (String s : receiveRoleList) {
            if("1".equals(s)){
                purchaseFlag = true;
            }else if("5".equals(s)){
                settleFlag = true;
            }
        }

        // The day count is subtracted in whole calendar days. For example, a count of 3 gives the
        // current time of day three days earlier. Orders received between that instant and now are
        // selected.
        Date conditionTime = convertTime(dealTime);
        // This query returns the purchasing organisation ids of MATCH_UP_MODEL orders in category
        // "1" that are received in the window and are in one of the four pending statuses.
        List<Long> purchaseNos = queryPurchasePurchaseNo(conditionTime, BusiModel.MATCH_UP_MODEL.getCode(), "1");
        // If no organisation has a pending order, the run stops here and skips the settle-model
        // call.
        if(CollectionUtils.isEmpty(purchaseNos)){
            return rspBaseBO;
        }
        UmcEnterpriseOrgSettleModelAbilityReqBO enterpriseOrgSettleModelAbilityReqBO = new UmcEnterpriseOrgSettleModelAbilityReqBO();
        enterpriseOrgSettleModelAbilityReqBO.setOrgIds(purchaseNos);
        log.info("查询会员获取机构结算模式入参"+JSON.toJSONString(enterpriseOrgSettleModelAbilityReqBO));
        // All organisation ids go into a single call. Its reply decides which branch each
        // organisation takes.
        UmcEnterpriseOrgSettleModelAbilityRspBO enterpriseOrgSettleModelAbilityRspBO = umcEnterpriseOrgSettleModelAbilityService.qryOrgSettleModel(enterpriseOrgSettleModelAbilityReqBO);
        log.info("查询会员获取机构结算模式出参"+JSON.toJSONString(enterpriseOrgSettleModelAbilityRspBO));
        // When this check fails, the exception aborts the whole run. No organisation is notified,
        // because the check comes before the loop.
        if (enterpriseOrgSettleModelAbilityRspBO == null || !"0000".equals(enterpriseOrgSettleModelAbilityRspBO.getRespCode()) || MapUtils.isEmpty(enterpriseOrgSettleModelAbilityRspBO.getSettleModelMap())) {
            throw new PfscExtBusinessException("18000", "查询会员获取机构结算模式错误");
        }
        Map<Long, String> settleModelMap = enterpriseOrgSettleModelAbilityRspBO.getSettleModelMap();
        // Organisations found by the order query but missing from the returned map are silently
        // left out, because the loop walks the map, not purchaseNos.
        for (Map.Entry<Long, String> settleModelEntry : settleModelMap.entrySet()) {
            Long purchaseNo = settleModelEntry.getKey();
            String settleModel = settleModelEntry.getValue();
            // An organisation with an empty settle model is only logged. The remaining
            // organisations are still processed.
            if(StringUtils.isEmpty(settleModel)){
                log.error(purchaseNo + "机构未配置结算模式，跳过通知");
                continue;
            }
            //1. 结算单模式，给采购方发送通知
            if(PURCHASER.equals(settleModel) && purchaseFlag){
                // This branch runs only when the model equals PURCHASER and role "1" was
                // configured. It repeats the organisation-level filters and adds purchaseNo, so
                // only this organisation's orders are selected. The end of the window is taken
                // again from the clock, a moment after the first query.
                PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
                vo.setRecvDateStart(conditionTime);
                vo.setRecvDateEnd(new Date());
                vo.setBusiModel(BusiModel.MATCH_UP_MODEL.getCode());
                vo.setNoAgreeOrderCategory("1");
                vo.setPurchaseNo(purchaseNo);
                // These are the same four pending statuses used by the helper queries. Keep the
                // lists in step, or the per-organisation query may miss orders that made the
                // organisation qualify.
                List<String> orderStatusList = new ArrayList<>();
                orderStatusList.add(OrderStatus.NO_APPLY.getCode());
                orderStatusList.add(OrderStatus.SENDING.getCode());
                orderStatusList.add(OrderStatus.AUTO_HANG_UP.getCode());
                orderStatusList.add(OrderStatus.HANGING.getCode());
                vo.setOrderStatusCodes(orderStatusList);
                // Each returned row carries the purchaser id and the purchase order code used for
                // grouping below.
                List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectCodeAndUserByCondition(vo);
                //去重，根据用户查询会员信息
                Set<Long> userIds = new HashSet<>();
                // This loop groups order codes by purchaser id and keeps query order. For example,
                // rows (u1,A), (u2,B), (u1,C) give u1 → [A, C] and u2 → [B]. Each purchaser later
                // gets one message listing only their own codes.
                Map<Long, List<String>> purchaserOrderCodeMap = new HashMap<>();
                for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos) {
                    userIds.add(payPurchaseOrderInfo.getPurchaserId());
                    if(null == purchaserOrderCodeMap.get(payPurchaseOrderInfo.getPurchaserId())){
                        List<String> orderCodeList = new LinkedList<>();
                        orderCodeList.add(payPurchaseOrderInfo.getPurchaseOrderCode());
                        purchaserOrderCodeMap.put(payPurchaseOrderInfo.getPurchaserId(), orderCodeList);
                    }else {
                        purchaserOrderCodeMap.get(payPurchaseOrderInfo.getPurchaserId()).add(payPurchaseOrderInfo.getPurchaseOrderCode());
                    }
                }
                // The set removes duplicate purchaser ids before the lookup. The HashSet gives no
                // fixed order, so the id list order can change from run to run.
                List<Long> userIdList = new ArrayList<>();
                userIdList.addAll(userIds);
                SelectByUserIdsWebReqBO selectByUserIdsWebReqBO = new SelectByUserIdsWebReqBO();
                selectByUserIdsWebReqBO.setUserIds(userIdList);
                SelectByUserIdsWebRspBO selectByUserIdsWebRspBO = selectByUserIdsWebService.selectUserInfoByIds(selectByUserIdsWebReqBO);
                // If the lookup returns no users, this organisation's purchasers get nothing, and
                // the service message is logged.
                if(!CollectionUtils.isEmpty(selectByUserIdsWebRspBO.getUserInfoList())){
                    for (SelectUserInfoWebBO selectUserInfoWebBO : selectByUserIdsWebRspBO.getUserInfoList()) {
                        //发送通知，业务单号
                        if(null == purchaserOrderCodeMap.get(selectUserInfoWebBO.getUserId())){
                            continue;
                        }
                        // The text is built separately for each purchaser from that purchaser's
                        // own codes, with the template's placeholders filled by initSendMsg.
                        String text = initSendMsg(purchaserOrderCodeMap.get(selectUserInfoWebBO.getUserId()), notifyContent);
                        final FscSendMsgReqBO reqBO = new FscSendMsgReqBO();
                        // The sender id is the constant 1L on every message in this class. The
                        // receiver id and email come from the user record.
                        reqBO.setUserId(1L);
                        reqBO.setReceiveId(selectUserInfoWebBO.getUserId());
                        reqBO.setTitel(notifyName);
                        reqBO.setText(text);
                        // Channels, title and subject all come from the template, so every
                        // recipient in one run gets the same channels and the same title.
                        reqBO.setSendTypeList(notifyWayList);
                        reqBO.setEmail(selectUserInfoWebBO.getEmail());
                        reqBO.setSubject(notifyName);
                        // The payload is a single-entry map under the key sendAdvice, serialised
                        // to JSON. Its consumer reads that shape, so the key and nesting must not
                        // change on their own.
                        final Map<String, FscSendMsgReqBO> map = new HashMap<>();
                        map.put("sendAdvice",reqBO);
                        // A new message is built and sent for each recipient, using the configured
                        // topic and a tag that defaults to "*".
                        final ProxyMessage message = new ProxyMessage(sendAdviceTopic,tag,JSON.toJSONString(map));
                        proxyMessageProducer.send(message);
                    }
                }else {
                    log.error("查询会员用户信息失败"+selectByUserIdsWebRspBO.getMessage());
                }
            }else if(SETTLE.equals(settleModel) && settleFlag){
                //2. 结算模式，给核算装置方发送通知
                PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
                // The settle branch, taken when the model is SETTLE and role "5" is configured,
                // uses the same filters as the purchaser branch. Here, though, it fetches only
                // order codes for the whole organisation and builds one shared text for every
                // recipient.
                vo.setRecvDateStart(conditionTime);
                vo.setRecvDateEnd(new Date());
                vo.setBusiModel(BusiModel.MATCH_UP_MODEL.getCode());
                vo.setNoAgreeOrderCategory("1");
                vo.setPurchaseNo(purchaseNo);
                List<String> orderStatusList = new ArrayList<>();
                orderStatusList.add(OrderStatus.NO_APPLY.getCode());
                orderStatusList.add(OrderStatus.SENDING.getCode());
                orderStatusList.add(OrderStatus.AUTO_HANG_UP.getCode());
                orderStatusList.add(OrderStatus.HANGING.getCode());
                vo.setOrderStatusCodes(orderStatusList);
                // All of this organisation's pending codes go into one list. Each settle member
                // sees the full list, not a per-purchaser slice.
                List<String> orderCodes = payPurchaseOrderInfoMapper.getOrderCodesByCondition(vo);
                //发送通知，业务单号
                String text = initSendMsg(orderCodes, notifyContent);
                //查询核算结算员
                ToDoDetail toDoDetail = new ToDoDetail();
                // The role-auth string is read from the first to-do detail row with id 2L. All
                // settle branches in this class use that same id.
                toDoDetail.setToDoId(2L);
                List<ToDoDetail> toDoDetails = toDoDetailMapper.getListByCondition(toDoDetail);
                String roleAuthStr = toDoDetails.get(0).getRoleAuth();
                List<String> roleAuth = new ArrayList<>();
                // The role-auth string is split on commas. "a,b" becomes [a, b], and "a" becomes
                // [a]. The split result is a fixed-size list, which is fine because it is only
                // passed along, never added to.
                if(roleAuthStr.contains(",")){
                    roleAuth = Arrays.asList(roleAuthStr.split(","));
                }else {
                    roleAuth.add(roleAuthStr);
                }
                UmcSelectMemByOrgAndRoleAbilityReqBO selectMemByOrgAndRoleAbilityReqBO = new UmcSelectMemByOrgAndRoleAbilityReqBO();
                // 待办管理信息表配置的权限标识
                selectMemByOrgAndRoleAbilityReqBO.setAuthIdentities(roleAuth);
                // 采购机构
                selectMemByOrgAndRoleAbilityReqBO.setCompanyId(purchaseNo);
                // The member query combines those identities with the current organisation as
                // company id, so each organisation's settle members are looked up separately.
                UmcSelectMemByOrgAndRoleAbilityRspBO selectMemByOrgAndRoleAbilityRspBO = umcSelectMemByOrgAndRoleAbilityService.selectMemByOrgAndRole(selectMemByOrgAndRoleAbilityReqBO);
                log.info("查询[" + purchaseNo + "]机构结算员信息出参:" + JSON.toJSONString(selectMemByOrgAndRoleAbilityRspBO));
                // When no members come back, the response description is logged and this
                // organisation is skipped. The loop then continues with the next organisation.
                if (!CollectionUtils.isEmpty(selectMemByOrgAndRoleAbilityRspBO.getMemDetailInfos())) {
                    for(UmcMemDetailInfoAbilityBO umcMemDetailInfoAbilityBO : selectMemByOrgAndRoleAbilityRspBO.getMemDetailInfos()){
                        final FscSendMsgReqBO reqBO = new FscSendMsgReqBO();
                        reqBO.setUserId(1L);
                        reqBO.setReceiveId(umcMemDetailInfoAbilityBO.getUserId());
                        reqBO.setTitel(notifyName);
                        reqBO.setText(text);
                        reqBO.setSendTypeList(notifyWayList);
                        // For members, the registered email field is used, not the email from the
                        // user-info service.
                        reqBO.setEmail(umcMemDetailInfoAbilityBO.getRegEmail());
                        reqBO.setSubject(notifyName);
                        final Map<String, FscSendMsgReqBO> map = new HashMap<>();
                        map.put("sendAdvice",reqBO);
                        final ProxyMessage message = new ProxyMessage(sendAdviceTopic,tag,JSON.toJSONString(map));
                        proxyMessageProducer.send(message);
                    }
                }else {
                    log.error("查询会员用户信息失败"+selectMemByOrgAndRoleAbilityRspBO.getRespDesc());
                }
            }
        }
        // Code 0000 is set once the loop finishes. This happens even if some organisations were
        // skipped for empty models, missing users or missing members.
        rspBaseBO.setRespCode("0000");
        rspBaseBO.setRespDesc("成功");
        return rspBaseBO;
    }

    /**
     * 统签下游结算待发起开票预警
     * @param reqBo
     * @return
     */
    @PostMapping(value = "tradeDownNoApplyAdvice")
    public PfscExtRspBaseBO tradeDownNoApplyAdvice(@RequestBody PfscExtReqBaseBO reqBo) {
        // The flow works on sale orders instead of pay-purchase orders: TRADE_MODEL business
        // model, order category "0", and order codes grouped by purchaser id. Otherwise, template
        // checks, role flags and branching work as in matchUpNoApplyAdvice.
        log.info("统签下游结算待发起开票预警开始=====================================");

        PfscExtRspBaseBO rspBaseBO = new PfscExtRspBaseBO();
        if(!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)){
            rspBaseBO.setRespCode("0000");
            rspBaseBO.setRespDesc("通知配置不发送通知，直接结束");
            return rspBaseBO;
        }
        PebExtQueryNotifyConfListReqBO pebExtQueryNotifyConfListReqBO = new PebExtQueryNotifyConfListReqBO();
        pebExtQueryNotifyConfListReqBO.setNotifyName(NOTIFY_NAME2);
        pebExtQueryNotifyConfListReqBO.setNotifyType(Integer.valueOf(NotifyType.SETTLE_NOTIFY.getCode()));
        PebExtQueryNotifyConfListRspBO pebExtQueryNotifyConfListRspBO = pebExtQueryNotifyConfListAbilityServer.queryNotifyConfList(pebExtQueryNotifyConfListReqBO);
        String notifyName = null;
        String notifyContent = null;
        List<String> receiveRoleList = new ArrayList<>();
        List<String> notifyWayList = new ArrayList<>();
        // If the template reply is not usable, the day count stays 0, the window is empty-width
        // from now, and both flags stay false.
        Integer dealTime = 0;
        if ("0000".equals(pebExtQueryNotifyConfListRspBO.getRespCode()) && !CollectionUtils.isEmpty(pebExtQueryNotifyConfListRspBO.getRows())){
            receiveRoleList = pebExtQueryNotifyConfListRspBO.getRows().get(0).getReceiveRoleList();
            notifyName = pebExtQueryNotifyConfListRspBO.getRows().get(0).getNotifyName();
            notifyContent = pebExtQueryNotifyConfListRspBO.getRows().get(0).getContent();
            dealTime = pebExtQueryNotifyConfListRspBO.getRows().get(0).getDealTime();
            notifyWayList = pebExtQueryNotifyConfListRspBO.getRows().get(0).getNotifyWayList();
            log.info("通知模板配置接收人"+pebExtQueryNotifyConfListRspBO.getRows().get(0).getReceiveRoleListStr());
            if(CollectionUtils.isEmpty(receiveRoleList) || StringUtils.isEmpty(notifyName) || StringUtils.isEmpty(notifyContent) || dealTime == null){
                return rspBaseBO;
            }
        }
        boolean purchaseFlag = false;
        boolean settleFlag = false;
        // As in the other organisation-based endpoints, only "1" and "5" are recognised. This
        // endpoint never looks for "8".
        for (String s : receiveRoleList) {
            if("1".equals(s)){
                purchaseFlag = true;
            }else if("5".equals(s)){
                settleFlag = true;
            }
        }

        Date conditionTime = convertTime(dealTime);
        // Purchasing organisation ids come from sale orders through querySalePurchaseNo. That
        // helper fixes the business model to TRADE_MODEL, so only the category is passed in.
        List<Long> purchaseNos = querySalePurchaseNo(conditionTime, "0");
        if(CollectionUtils.isEmpty(purchaseNos)){
            return rspBaseBO;
        }
        UmcEnterpriseOrgSettleModelAbilityReqBO enterpriseOrgSettleModelAbilityReqBO = new UmcEnterpriseOrgSettleModelAbilityReqBO();
        enterpriseOrgSettleModelAbilityReqBO.setOrgIds(purchaseNos);
        log.info("查询会员获取机构结算模式入参"+JSON.toJSONString(enterpriseOrgSettleModelAbilityReqBO));
        UmcEnterpriseOrgSettleModelAbilityRspBO enterpriseOrgSettleModelAbilityRspBO = umcEnterpriseOrgSettleModelAbilityService.qryOrgSettleModel(enterpriseOrgSettleModelAbilityReqBO);
        log.info("查询会员获取机构结算模式出参"+JSON.toJSONString(enterpriseOrgSettleModelAbilityRspBO));
        // A missing or empty settle-model reply aborts the run with error code 18000 before any
        // message goes out.
        if (enterpriseOrgSettleModelAbilityRspBO == null || !"0000".equals(enterpriseOrgSettleModelAbilityRspBO.getRespCode()) || MapUtils.isEmpty(enterpriseOrgSettleModelAbilityRspBO.getSettleModelMap())) {
            throw new PfscExtBusinessException("18000", "查询会员获取机构结算模式错误");
        }
        Map<Long, String> settleModelMap = enterpriseOrgSettleModelAbilityRspBO.getSettleModelMap();
        for (Map.Entry<Long, String> settleModelEntry : settleModelMap.entrySet()) {
            Long purchaseNo = settleModelEntry.getKey();
            String settleModel = settleModelEntry.getValue();
            if(StringUtils.isEmpty(settleModel)){
                log.error(purchaseNo + "机构未配置结算模式，跳过通知");
                continue;
            }
            //1. 结算单模式，给采购方发送通知
            if(PURCHASER.equals(settleModel) && purchaseFlag){
                // The sale order filter uses BeginRecvDate and EndRecvDate, not the RecvDateStart
                // and RecvDateEnd of the pay-purchase filter.
                SaleOrderInfoVO vo = new SaleOrderInfoVO();
                vo.setPurchaseNo(purchaseNo);
                vo.setBeginRecvDate(conditionTime);
                vo.setEndRecvDate(new Date());
                vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
                // The filter carries both a single NO_APPLY status and the four-status list. The
                // mapper receives both fields, unlike the querySalePurchaseNo filter, which sets
                // only the list.
                vo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
                vo.setOrderCategory("0");
                List<String> orderStatusList = new ArrayList<>();
                orderStatusList.add(OrderStatus.NO_APPLY.getCode());
                orderStatusList.add(OrderStatus.SENDING.getCode());
                orderStatusList.add(OrderStatus.AUTO_HANG_UP.getCode());
                orderStatusList.add(OrderStatus.HANGING.getCode());
                vo.setOrderStatusList(orderStatusList);
                // Each row supplies the purchaser id and the sale order code. The code, not a
                // purchase order code, is what ends up in the message.
                List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.selectCodeAndUserIdByCondition(vo);
                //去重，根据用户查询订单号
                Set<Long> userIds = new HashSet<>();
                Map<Long, List<String>> purchaserOrderCodeMap = new HashMap<>();
                // Grouping works as in the pay-purchase case. For example, rows (u1,S1), (u1,S2)
                // give u1 → [S1, S2], and that purchaser receives one message listing both codes.
                for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                    userIds.add(saleOrderInfo.getPurchaserId());
                    if(null == purchaserOrderCodeMap.get(saleOrderInfo.getPurchaserId())){
                        List<String> orderCodeList = new LinkedList<>();
                        orderCodeList.add(saleOrderInfo.getSaleOrderCode());
                        purchaserOrderCodeMap.put(saleOrderInfo.getPurchaserId(), orderCodeList);
                    }else {
                        purchaserOrderCodeMap.get(saleOrderInfo.getPurchaserId()).add(saleOrderInfo.getSaleOrderCode());
                    }
                }
                //根据用户查询会员信息
                List<Long> userIdList = new ArrayList<>();
                userIdList.addAll(userIds);
                SelectByUserIdsWebReqBO selectByUserIdsWebReqBO = new SelectByUserIdsWebReqBO();
                selectByUserIdsWebReqBO.setUserIds(userIdList);
                // There is one user lookup per organisation. Its userInfoList limits who is
                // messaged, and an empty list only logs the service message.
                SelectByUserIdsWebRspBO selectByUserIdsWebRspBO = selectByUserIdsWebService.selectUserInfoByIds(selectByUserIdsWebReqBO);
                if(!CollectionUtils.isEmpty(selectByUserIdsWebRspBO.getUserInfoList())){
                    for (SelectUserInfoWebBO selectUserInfoWebBO : selectByUserIdsWebRspBO.getUserInfoList()) {
                        //发送通知，业务单号
                        if(null == purchaserOrderCodeMap.get(selectUserInfoWebBO.getUserId())){
                            continue;
                        }
                        String text = initSendMsg(purchaserOrderCodeMap.get(selectUserInfoWebBO.getUserId()), notifyContent);
                        final FscSendMsgReqBO reqBO = new FscSendMsgReqBO();
                        reqBO.setUserId(1L);
                        reqBO.setReceiveId(selectUserInfoWebBO.getUserId());
                        reqBO.setTitel(notifyName);
                        reqBO.setText(text);
                        reqBO.setSendTypeList(notifyWayList);
                        reqBO.setEmail(selectUserInfoWebBO.getEmail());
                        reqBO.setSubject(notifyName);
                        final Map<String, FscSendMsgReqBO> map = new HashMap<>();
                        map.put("sendAdvice",reqBO);
                        // The payload shape, topic and tag are the same as in every other
                        // endpoint, so all four reminder types reach the same consumer.
                        final ProxyMessage message = new ProxyMessage(sendAdviceTopic,tag,JSON.toJSONString(map));
                        proxyMessageProducer.send(message);
                    }
                }else {
                    log.error("查询会员用户信息失败"+selectByUserIdsWebRspBO.getMessage());
                }
            }else if(SETTLE.equals(settleModel) && settleFlag){
                //2. 结算模式，给核算装置方发送通知
                SaleOrderInfoVO vo = new SaleOrderInfoVO();
                // The settle branch builds the same sale order filter, including both status
                // fields. It then asks only for codes, and they are shared by every settle member
                // of this organisation.
                vo.setPurchaseNo(purchaseNo);
                vo.setBeginRecvDate(conditionTime);
                vo.setEndRecvDate(new Date());
                vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
                vo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
                vo.setOrderCategory("0");
                List<String> orderStatusList = new ArrayList<>();
                orderStatusList.add(OrderStatus.NO_APPLY.getCode());
                orderStatusList.add(OrderStatus.SENDING.getCode());
                orderStatusList.add(OrderStatus.AUTO_HANG_UP.getCode());
                orderStatusList.add(OrderStatus.HANGING.getCode());
                vo.setOrderStatusList(orderStatusList);
                // This is the sale-order variant of the code query. The pay-purchase branches call
                // payPurchaseOrderInfoMapper.getOrderCodesByCondition instead.
                List<String> orderCodes = saleOrderInfoMapper.getOrderCodesByCondition(vo);
                //发送通知，业务单号
                String text = initSendMsg(orderCodes, notifyContent);
                //查询核算结算员
                ToDoDetail toDoDetail = new ToDoDetail();
                // To-do id 2L again supplies the role-auth identities, so settle members are
                // chosen by the same configured identities in every organisation-based endpoint.
                toDoDetail.setToDoId(2L);
                List<ToDoDetail> toDoDetails = toDoDetailMapper.getListByCondition(toDoDetail);
                String roleAuthStr = toDoDetails.get(0).getRoleAuth();
                List<String> roleAuth = new ArrayList<>();
                if(roleAuthStr.contains(",")){
                    roleAuth = Arrays.asList(roleAuthStr.split(","));
                }else {
                    roleAuth.add(roleAuthStr);
                }
                UmcSelectMemByOrgAndRoleAbilityReqBO selectMemByOrgAndRoleAbilityReqBO = new UmcSelectMemByOrgAndRoleAbilityReqBO();
                // 待办管理信息表配置的权限标识
                selectMemByOrgAndRoleAbilityReqBO.setAuthIdentities(roleAuth);
                // 采购机构
                selectMemByOrgAndRoleAbilityReqBO.setCompanyId(purchaseNo);
                // The company id limits the member search to the organisation being processed.
                UmcSelectMemByOrgAndRoleAbilityRspBO selectMemByOrgAndRoleAbilityRspBO = umcSelectMemByOrgAndRoleAbilityService.selectMemByOrgAndRole(selectMemByOrgAndRoleAbilityReqBO);
                log.info("查询[" + purchaseNo + "]机构结算员信息出参:" + JSON.toJSONString(selectMemByOrgAndRoleAbilityRspBO));
                if (!CollectionUtils.isEmpty(selectMemByOrgAndRoleAbilityRspBO.getMemDetailInfos())) {
                    for(UmcMemDetailInfoAbilityBO umcMemDetailInfoAbilityBO : selectMemByOrgAndRoleAbilityRspBO.getMemDetailInfos()){
                        final FscSendMsgReqBO reqBO = new FscSendMsgReqBO();
                        reqBO.setUserId(1L);
                        reqBO.setReceiveId(umcMemDetailInfoAbilityBO.getUserId());
                        reqBO.setTitel(notifyName);
                        reqBO.setText(text);
                        reqBO.setSendTypeList(notifyWayList);
                        reqBO.setEmail(umcMemDetailInfoAbilityBO.getRegEmail());
                        reqBO.setSubject(notifyName);
                        final Map<String, FscSendMsgReqBO> map = new HashMap<>();
                        map.put("sendAdvice",reqBO);
                        final ProxyMessage message = new ProxyMessage(sendAdviceTopic,tag,JSON.toJSONString(map));
                        // One message is sent per member, all carrying the same organisation-wide
                        // text.
                        proxyMessageProducer.send(message);
                    }
                }else {
                    log.error("查询会员用户信息失败"+selectMemByOrgAndRoleAbilityRspBO.getRespDesc());
                }
            }
        }
        // The run ends with code 0000, whichever organisations actually produced messages.
        rspBaseBO.setRespCode("0000");
        rspBaseBO.setRespDesc("成功");
        return rspBaseBO;
    }

    /**
     * 统签上游结算待发起开票预警
     * @param reqBo
     * @return
     */
    @PostMapping(value = "tradeUpNoApplyAdvice")
    public PfscExtRspBaseBO tradeUpNoApplyAdvice(@RequestBody PfscExtReqBaseBO reqBo) {
        // Unlike the other three endpoints, this flow makes no settle-model lookup and no
        // per-organisation loop. It gathers every matching TRADE_MODEL pay-purchase order code in
        // category "1" and sends one combined list to members of the OPER_UNIT_NO organisation.
        log.info("统签上游结算待发起开票预警开始=====================================");

        PfscExtRspBaseBO rspBaseBO = new PfscExtRspBaseBO();
        if(!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)){
            rspBaseBO.setRespCode("0000");
            rspBaseBO.setRespDesc("通知配置不发送通知，直接结束");
            return rspBaseBO;
        }
        PebExtQueryNotifyConfListReqBO pebExtQueryNotifyConfListReqBO = new PebExtQueryNotifyConfListReqBO();
        pebExtQueryNotifyConfListReqBO.setNotifyName(NOTIFY_NAME3);
        pebExtQueryNotifyConfListReqBO.setNotifyType(Integer.valueOf(NotifyType.SETTLE_NOTIFY.getCode()));
        PebExtQueryNotifyConfListRspBO pebExtQueryNotifyConfListRspBO = pebExtQueryNotifyConfListAbilityServer.queryNotifyConfList(pebExtQueryNotifyConfListReqBO);
        String notifyName = null;
        String notifyContent = null;
        List<String> receiveRoleList = new ArrayList<>();
        List<String> notifyWayList = new ArrayList<>();
        Integer dealTime = 0;
        if ("0000".equals(pebExtQueryNotifyConfListRspBO.getRespCode()) && !CollectionUtils.isEmpty(pebExtQueryNotifyConfListRspBO.getRows())){
            receiveRoleList = pebExtQueryNotifyConfListRspBO.getRows().get(0).getReceiveRoleList();
            notifyName = pebExtQueryNotifyConfListRspBO.getRows().get(0).getNotifyName();
            notifyContent = pebExtQueryNotifyConfListRspBO.getRows().get(0).getContent();
            dealTime = pebExtQueryNotifyConfListRspBO.getRows().get(0).getDealTime();
            notifyWayList = pebExtQueryNotifyConfListRspBO.getRows().get(0).getNotifyWayList();
            log.info("通知模板配置接收人"+pebExtQueryNotifyConfListRspBO.getRows().get(0).getReceiveRoleListStr());
            if(CollectionUtils.isEmpty(receiveRoleList) || StringUtils.isEmpty(notifyName) || StringUtils.isEmpty(notifyContent) || dealTime == null){
                return rspBaseBO;
            }
        }
        // Only role code "8" matters here. Without it, the orders are still queried but nothing is
        // sent, and the call returns 0000.
        boolean settleFlag = false;
        for (String s : receiveRoleList) {
            if("8".equals(s)){
                settleFlag = true;
            }
        }
        Date conditionTime = convertTime(dealTime);
        // Codes come from all purchasing organisations together, because queryPurchaseOrderCode
        // sets no purchaseNo.
        List<String> orderCodes = queryPurchaseOrderCode(conditionTime, BusiModel.TRADE_MODEL.getCode(), "1");
        if(CollectionUtils.isEmpty(orderCodes)){
            return rspBaseBO;
        }

        // orderCodes is already known to be non-empty at this point, so in practice settleFlag
        // alone decides whether anything is sent.
        if(settleFlag && !CollectionUtils.isEmpty(orderCodes)) {
            // A single text is built from every matching code. For example, three orders give a
            // message listing all three codes, separated by ", ".
            String text = initSendMsg(orderCodes, notifyContent);
            ToDoDetail toDoDetail = new ToDoDetail();
            // The identities come from the to-do row with id 4L, not the 2L used by the settle
            // branches.
            toDoDetail.setToDoId(4L);
            List<ToDoDetail> toDoDetails = toDoDetailMapper.getListByCondition(toDoDetail);
            List<String> authIdentities = new ArrayList<>();
            // Unlike the other endpoints, this one checks that the role-auth value is not empty.
            // An empty or null value leaves authIdentities as an empty list, which is still sent
            // in the member query.
            if(!StringUtils.isEmpty(toDoDetails.get(0).getRoleAuth())&&toDoDetails.get(0).getRoleAuth().contains(",")){
                authIdentities = Arrays.asList(toDoDetails.get(0).getRoleAuth().split(","));
            }else if(!StringUtils.isEmpty(toDoDetails.get(0).getRoleAuth())){
                authIdentities.add(toDoDetails.get(0).getRoleAuth());
            }
            UmcSelectMemByOrgAndRoleAbilityReqBO selectMemByOrgAndRoleAbilityReqBO = new UmcSelectMemByOrgAndRoleAbilityReqBO();
            // The org id is set only when OPER_UNIT_NO has text. It must then parse as a long, or
            // Long.valueOf throws NumberFormatException before any message is sent.
            if(StringUtils.hasText(OPER_UNIT_NO)){
                selectMemByOrgAndRoleAbilityReqBO.setOrgId(Long.valueOf(OPER_UNIT_NO));
            }
            selectMemByOrgAndRoleAbilityReqBO.setAuthIdentities(authIdentities);
            UmcSelectMemByOrgAndRoleAbilityRspBO selectMemByOrgAndRoleAbilityRspBO = umcSelectMemByOrgAndRoleAbilityService.selectMemByOrgAndRole(selectMemByOrgAndRoleAbilityReqBO);
            // Only this endpoint checks the member reply for null. If the reply is null or empty,
            // the method just finishes with code 0000 and logs nothing.
            if(selectMemByOrgAndRoleAbilityRspBO != null && !CollectionUtils.isEmpty(selectMemByOrgAndRoleAbilityRspBO.getMemDetailInfos())){
                for (UmcMemDetailInfoAbilityBO umcMemDetailInfoAbilityBO : selectMemByOrgAndRoleAbilityRspBO.getMemDetailInfos()) {
                    final FscSendMsgReqBO reqBO = new FscSendMsgReqBO();
                    reqBO.setUserId(1L);
                    reqBO.setReceiveId(umcMemDetailInfoAbilityBO.getUserId());
                    reqBO.setText(text);
                    reqBO.setSendTypeList(notifyWayList);
                    reqBO.setTitel(notifyName);
                    reqBO.setEmail(umcMemDetailInfoAbilityBO.getRegEmail());
                    reqBO.setSubject(notifyName);
                    final Map<String, FscSendMsgReqBO> map = new HashMap<>();
                    map.put("sendAdvice",reqBO);
                    final ProxyMessage proxyMessage = new ProxyMessage(sendAdviceTopic,tag,JSON.toJSONString(map));
                    // Each member receives the same combined text through the shared producer.
                    proxyMessageProducer.send(proxyMessage);
                }
            }
        }
        rspBaseBO.setRespCode("0000");
        rspBaseBO.setRespDesc("成功");
        return rspBaseBO;
    }

    /**
     * 冗余物资结算待发起开票预警
     * @param reqBaseBO
     * @return
     */
    @PostMapping(value = "redundancyNoApplyAdvice")
    public PfscExtRspBaseBO redundancyNoApplyAdvice(@RequestBody PfscExtReqBaseBO reqBaseBO) {
        // The flow is the same as matchUpNoApplyAdvice, with MATCH_UP_MODEL pay-purchase orders,
        // but it selects no-agree-order category "0" in the organisation query and in both branch
        // queries.
        log.info("冗余物资结算待发起开票预警开始=====================================");

        PfscExtRspBaseBO rspBaseBO = new PfscExtRspBaseBO();
        if(!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)){
            rspBaseBO.setRespCode("0000");
            rspBaseBO.setRespDesc("通知配置不发送通知，直接结束");
            return rspBaseBO;
        }
        PebExtQueryNotifyConfListReqBO pebExtQueryNotifyConfListReqBO = new PebExtQueryNotifyConfListReqBO();
        pebExtQueryNotifyConfListReqBO.setNotifyName(NOTIFY_NAME4);
        pebExtQueryNotifyConfListReqBO.setNotifyType(Integer.valueOf(NotifyType.SETTLE_NOTIFY.getCode()));
        PebExtQueryNotifyConfListRspBO pebExtQueryNotifyConfListRspBO = pebExtQueryNotifyConfListAbilityServer.queryNotifyConfList(pebExtQueryNotifyConfListReqBO);
        String notifyName = null;
        String notifyContent = null;
        List<String> receiveRoleList = new ArrayList<>();
        List<String> notifyWayList = new ArrayList<>();
        Integer dealTime = 0;
        if ("0000".equals(pebExtQueryNotifyConfListRspBO.getRespCode()) && !CollectionUtils.isEmpty(pebExtQueryNotifyConfListRspBO.getRows())){
            receiveRoleList = pebExtQueryNotifyConfListRspBO.getRows().get(0).getReceiveRoleList();
            notifyName = pebExtQueryNotifyConfListRspBO.getRows().get(0).getNotifyName();
            notifyContent = pebExtQueryNotifyConfListRspBO.getRows().get(0).getContent();
            dealTime = pebExtQueryNotifyConfListRspBO.getRows().get(0).getDealTime();
            notifyWayList = pebExtQueryNotifyConfListRspBO.getRows().get(0).getNotifyWayList();
            log.info("通知模板配置接收人"+pebExtQueryNotifyConfListRspBO.getRows().get(0).getReceiveRoleListStr());
            if(CollectionUtils.isEmpty(receiveRoleList) || StringUtils.isEmpty(notifyName) || StringUtils.isEmpty(notifyContent) || dealTime == null){
                return rspBaseBO;
            }
        }
        // Role codes "1" and "5" set the purchaser and settle flags exactly as in the category "1"
        // variant.
        boolean purchaseFlag = false;
        boolean settleFlag = false;
        for (String s : receiveRoleList) {
            if("1".equals(s)){
                purchaseFlag = true;
            }else if("5".equals(s)){
                settleFlag = true;
            }
        }

        Date conditionTime = convertTime(dealTime);
        // Category "0" is passed here and repeated in both branch filters below. If they differ,
        // an organisation could be selected and then find no orders.
        List<Long> purchaseNos = queryPurchasePurchaseNo(conditionTime, BusiModel.MATCH_UP_MODEL.getCode(), "0");
        if(CollectionUtils.isEmpty(purchaseNos)){
            return rspBaseBO;
        }
        UmcEnterpriseOrgSettleModelAbilityReqBO enterpriseOrgSettleModelAbilityReqBO = new UmcEnterpriseOrgSettleModelAbilityReqBO();
        enterpriseOrgSettleModelAbilityReqBO.setOrgIds(purchaseNos);
        log.info("查询会员获取机构结算模式入参"+JSON.toJSONString(enterpriseOrgSettleModelAbilityReqBO));
        UmcEnterpriseOrgSettleModelAbilityRspBO enterpriseOrgSettleModelAbilityRspBO = umcEnterpriseOrgSettleModelAbilityService.qryOrgSettleModel(enterpriseOrgSettleModelAbilityReqBO);
        log.info("查询会员获取机构结算模式出参"+JSON.toJSONString(enterpriseOrgSettleModelAbilityRspBO));
        // The run aborts with error 18000 when the settle-model reply is null, fails or is empty.
        if (enterpriseOrgSettleModelAbilityRspBO == null || !"0000".equals(enterpriseOrgSettleModelAbilityRspBO.getRespCode()) || MapUtils.isEmpty(enterpriseOrgSettleModelAbilityRspBO.getSettleModelMap())) {
            throw new PfscExtBusinessException("18000", "查询会员获取机构结算模式错误");
        }
        Map<Long, String> settleModelMap = enterpriseOrgSettleModelAbilityRspBO.getSettleModelMap();
        for (Map.Entry<Long, String> settleModelEntry : settleModelMap.entrySet()) {
            Long purchaseNo = settleModelEntry.getKey();
            String settleModel = settleModelEntry.getValue();
            if(StringUtils.isEmpty(settleModel)){
                log.error(purchaseNo + "机构未配置结算模式，跳过通知");
                continue;
            }
            //1. 结算单模式，给采购方发送通知
            if(PURCHASER.equals(settleModel) && purchaseFlag){
                PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
                vo.setRecvDateStart(conditionTime);
                vo.setRecvDateEnd(new Date());
                vo.setBusiModel(BusiModel.MATCH_UP_MODEL.getCode());
                // The category here must match the "0" used for the organisation query above.
                vo.setNoAgreeOrderCategory("0");
                vo.setPurchaseNo(purchaseNo);
                List<String> orderStatusList = new ArrayList<>();
                orderStatusList.add(OrderStatus.NO_APPLY.getCode());
                orderStatusList.add(OrderStatus.SENDING.getCode());
                orderStatusList.add(OrderStatus.AUTO_HANG_UP.getCode());
                orderStatusList.add(OrderStatus.HANGING.getCode());
                vo.setOrderStatusCodes(orderStatusList);
                // The rows are grouped per purchaser below, the same way as in
                // matchUpNoApplyAdvice.
                List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectCodeAndUserByCondition(vo);
                //去重，根据用户查询会员信息
                Set<Long> userIds = new HashSet<>();
                Map<Long, List<String>> purchaserOrderCodeMap = new HashMap<>();
                // This builds the purchaser-to-codes map. A purchaser with several orders gets
                // them all in one list, in query order.
                for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos) {
                    userIds.add(payPurchaseOrderInfo.getPurchaserId());
                    if(null == purchaserOrderCodeMap.get(payPurchaseOrderInfo.getPurchaserId())){
                        List<String> orderCodeList = new LinkedList<>();
                        orderCodeList.add(payPurchaseOrderInfo.getPurchaseOrderCode());
                        purchaserOrderCodeMap.put(payPurchaseOrderInfo.getPurchaserId(), orderCodeList);
                    }else {
                        purchaserOrderCodeMap.get(payPurchaseOrderInfo.getPurchaserId()).add(payPurchaseOrderInfo.getPurchaseOrderCode());
                    }
                }
                List<Long> userIdList = new ArrayList<>();
                userIdList.addAll(userIds);
                SelectByUserIdsWebReqBO selectByUserIdsWebReqBO = new SelectByUserIdsWebReqBO();
                selectByUserIdsWebReqBO.setUserIds(userIdList);
                // One user lookup is made per organisation. Purchasers it does not return are not
                // messaged.
                SelectByUserIdsWebRspBO selectByUserIdsWebRspBO = selectByUserIdsWebService.selectUserInfoByIds(selectByUserIdsWebReqBO);
                if(!CollectionUtils.isEmpty(selectByUserIdsWebRspBO.getUserInfoList())){
                    for (SelectUserInfoWebBO selectUserInfoWebBO : selectByUserIdsWebRspBO.getUserInfoList()) {
                        //发送通知，业务单号
                        if(null == purchaserOrderCodeMap.get(selectUserInfoWebBO.getUserId())){
                            continue;
                        }
                        // Each purchaser's message lists only that purchaser's order codes.
                        String text = initSendMsg(purchaserOrderCodeMap.get(selectUserInfoWebBO.getUserId()), notifyContent);
                        final FscSendMsgReqBO reqBO = new FscSendMsgReqBO();
                        reqBO.setUserId(1L);
                        reqBO.setReceiveId(selectUserInfoWebBO.getUserId());
                        reqBO.setTitel(notifyName);
                        reqBO.setText(text);
                        reqBO.setSendTypeList(notifyWayList);
                        reqBO.setEmail(selectUserInfoWebBO.getEmail());
                        reqBO.setSubject(notifyName);
                        final Map<String, FscSendMsgReqBO> map = new HashMap<>();
                        map.put("sendAdvice",reqBO);
                        final ProxyMessage message = new ProxyMessage(sendAdviceTopic,tag,JSON.toJSONString(map));
                        proxyMessageProducer.send(message);
                    }
                }else {
                    log.error("查询会员用户信息失败"+selectByUserIdsWebRspBO.getMessage());
                }
            }else if(SETTLE.equals(settleModel) && settleFlag){
                //2. 结算模式，给核算装置方发送通知
                PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
                vo.setRecvDateStart(conditionTime);
                vo.setRecvDateEnd(new Date());
                vo.setBusiModel(BusiModel.MATCH_UP_MODEL.getCode());
                // The settle branch also uses category "0", so its code list covers the same
                // orders that made the organisation qualify.
                vo.setNoAgreeOrderCategory("0");
                vo.setPurchaseNo(purchaseNo);
                List<String> orderStatusList = new ArrayList<>();
                orderStatusList.add(OrderStatus.NO_APPLY.getCode());
                orderStatusList.add(OrderStatus.SENDING.getCode());
                orderStatusList.add(OrderStatus.AUTO_HANG_UP.getCode());
                orderStatusList.add(OrderStatus.HANGING.getCode());
                vo.setOrderStatusCodes(orderStatusList);
                List<String> orderCodes = payPurchaseOrderInfoMapper.getOrderCodesByCondition(vo);
                //发送通知，业务单号
                String text = initSendMsg(orderCodes, notifyContent);
                //查询核算结算员
                ToDoDetail toDoDetail = new ToDoDetail();
                // The identities are read from to-do id 2L, as in the other settle branches.
                toDoDetail.setToDoId(2L);
                List<ToDoDetail> toDoDetails = toDoDetailMapper.getListByCondition(toDoDetail);
                String roleAuthStr = toDoDetails.get(0).getRoleAuth();
                List<String> roleAuth = new ArrayList<>();
                // A single identity without commas becomes a one-element list. Several
                // comma-separated identities are split apart.
                if(roleAuthStr.contains(",")){
                    roleAuth = Arrays.asList(roleAuthStr.split(","));
                }else {
                    roleAuth.add(roleAuthStr);
                }
                UmcSelectMemByOrgAndRoleAbilityReqBO selectMemByOrgAndRoleAbilityReqBO = new UmcSelectMemByOrgAndRoleAbilityReqBO();
                // 待办管理信息表配置的权限标识
                selectMemByOrgAndRoleAbilityReqBO.setAuthIdentities(roleAuth);
                // 采购机构
                selectMemByOrgAndRoleAbilityReqBO.setCompanyId(purchaseNo);
                // Members are searched within the current organisation, identified by company id.
                UmcSelectMemByOrgAndRoleAbilityRspBO selectMemByOrgAndRoleAbilityRspBO = umcSelectMemByOrgAndRoleAbilityService.selectMemByOrgAndRole(selectMemByOrgAndRoleAbilityReqBO);
                log.info("查询[" + purchaseNo + "]机构结算员信息出参:" + JSON.toJSONString(selectMemByOrgAndRoleAbilityRspBO));
                if (!CollectionUtils.isEmpty(selectMemByOrgAndRoleAbilityRspBO.getMemDetailInfos())) {
                    for(UmcMemDetailInfoAbilityBO umcMemDetailInfoAbilityBO : selectMemByOrgAndRoleAbilityRspBO.getMemDetailInfos()){
                        final FscSendMsgReqBO reqBO = new FscSendMsgReqBO();
                        reqBO.setUserId(1L);
                        reqBO.setReceiveId(umcMemDetailInfoAbilityBO.getUserId());
                        reqBO.setTitel(notifyName);
                        reqBO.setText(text);
                        reqBO.setSendTypeList(notifyWayList);
                        reqBO.setEmail(umcMemDetailInfoAbilityBO.getRegEmail());
                        reqBO.setSubject(notifyName);
                        final Map<String, FscSendMsgReqBO> map = new HashMap<>();
                        map.put("sendAdvice",reqBO);
                        final ProxyMessage message = new ProxyMessage(sendAdviceTopic,tag,JSON.toJSONString(map));
                        // One message is sent per settle member, each carrying the
                        // organisation-wide code list.
                        proxyMessageProducer.send(message);
                    }
                }else {
                    log.error("查询会员用户信息失败"+selectMemByOrgAndRoleAbilityRspBO.getRespDesc());
                }
            }
        }
        rspBaseBO.setRespCode("0000");
        rspBaseBO.setRespDesc("成功");
        return rspBaseBO;
    }

    /**
     * 根据结算类别查询订单信息
     * @param conditionTime
     * @param busiModel
     * @param noAgreeOrderCategory
     * @return
     */
    private List<String> queryPurchaseOrderCode(Date conditionTime, String busiModel, String noAgreeOrderCategory) {
        // The filter uses the four pending statuses, the given business model and category, and a
        // window from conditionTime to now. It has no organisation filter, so codes from every
        // purchasing organisation come back in one list.
        PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
        List<String> orderStatusList = new ArrayList<>();
        orderStatusList.add(OrderStatus.NO_APPLY.getCode());
        orderStatusList.add(OrderStatus.SENDING.getCode());
        orderStatusList.add(OrderStatus.AUTO_HANG_UP.getCode());
        orderStatusList.add(OrderStatus.HANGING.getCode());
        vo.setOrderStatusCodes(orderStatusList);
        vo.setBusiModel(busiModel);
        vo.setRecvDateStart(conditionTime);
        vo.setRecvDateEnd(new Date());
        vo.setNoAgreeOrderCategory(noAgreeOrderCategory);
        // Only tradeUpNoApplyAdvice calls this helper. Its result feeds initSendMsg directly.
        return payPurchaseOrderInfoMapper.getOrderCodesByCondition(vo);
    }

    /**
     * The window start is found by stepping the current instant back by whole calendar days in the
     * default time zone and locale. For example, dealTime 7 gives the same clock time seven days
     * earlier, and 0 gives now. Callers return before this point when the template's day count is
     * null, so the unboxing here never sees null.
     */
    private Date convertTime(Integer dealTime) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -dealTime);
        return calendar.getTime();
    }

    /**
     * The first parameter is the window start already computed by convertTime, not a day count.
     * The result is the purchasing organisation ids of pending pay-purchase orders for the given
     * model and category.
     */
    private List<Long> queryPurchasePurchaseNo(Date dealTime, String busiModel, String noAgreeOrderCategory) {
        PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
        vo.setRecvDateStart(dealTime);
        vo.setRecvDateEnd(new Date());
        vo.setBusiModel(busiModel);
        // This list holds status codes, not order codes. It is the same four-status set every
        // other query uses.
        List<String> orderCodeList = new ArrayList<>();
        orderCodeList.add(OrderStatus.NO_APPLY.getCode());
        orderCodeList.add(OrderStatus.SENDING.getCode());
        orderCodeList.add(OrderStatus.AUTO_HANG_UP.getCode());
        orderCodeList.add(OrderStatus.HANGING.getCode());
        vo.setOrderStatusCodes(orderCodeList);
        vo.setNoAgreeOrderCategory(noAgreeOrderCategory);
        return payPurchaseOrderInfoMapper.getPurchaseNoByCondition(vo);
    }

    /**
     * The business model is fixed to TRADE_MODEL, and only the order category varies.
     * tradeDownNoApplyAdvice always passes "0".
     */
    private List<Long> querySalePurchaseNo(Date dealTime, String orderCategory) {
        SaleOrderInfoVO vo = new SaleOrderInfoVO();
        vo.setBeginRecvDate(dealTime);
        vo.setEndRecvDate(new Date());
        vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
        List<String> orderStatusList = new ArrayList<>();
        orderStatusList.add(OrderStatus.NO_APPLY.getCode());
        orderStatusList.add(OrderStatus.SENDING.getCode());
        orderStatusList.add(OrderStatus.AUTO_HANG_UP.getCode());
        orderStatusList.add(OrderStatus.HANGING.getCode());
        vo.setOrderStatusList(orderStatusList);
        vo.setOrderCategory(orderCategory);
        return saleOrderInfoMapper.getPurchaseNoByCondition(vo);
    }

    /**
     * The method builds the text from List.toString and strips the brackets, so codes [P1, P2]
     * become "P1, P2" and an empty list becomes "". That string replaces the literal "XXX,XXX" in
     * the template. Then "YYYY-MM-DD" is replaced with today's date in yyyy-MM-dd form, so a
     * template "Orders XXX,XXX pending as of YYYY-MM-DD" becomes "Orders P1, P2 pending as of "
     * plus the date.
     */
    private String initSendMsg(List<String> orderCodes, String notifyContent) {
        String orderCodesText = orderCodes.toString();
        String orderCodeStr = orderCodesText.substring(1, orderCodesText.length() - 1);
        // replaceAll treats its first argument as a regular expression and its second as a
        // replacement pattern. "XXX,XXX" has no regex metacharacters, so it matches literally, but
        // a "$" or "\" inside an order code would be read as a replacement-syntax token.
        String replacedContent = notifyContent.replaceAll("XXX,XXX", orderCodeStr);
        // A new formatter is created on each call. SimpleDateFormat is not thread-safe, so keeping
        // it local avoids sharing one across concurrent requests.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sdf.format(new Date());
        return replacedContent.replaceAll("YYYY-MM-DD", dateStr);
    }

}
