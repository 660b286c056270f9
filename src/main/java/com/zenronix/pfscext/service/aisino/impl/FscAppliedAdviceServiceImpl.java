/*
 * Two HTTP endpoints send reminders for settlements that are still waiting for an invoice, on the
 * 3rd, 7th and 30th day after the apply date. Each endpoint checks a sending switch and loads a
 * template by name from the notify-config service. It then needs a given receiver role code in
 * that template and reads a to-do entry's permission list to pick the recipients.
 * supplierAppliedAdvice messages members of each supplier company that has submitted
 * notifications; operUnitAppliedAdvice messages members of one configured unit about applied bill
 * applications. The text comes from initSendMsg, the dates from convertTime, and every reminder is
 * published as JSON to a message topic.
 */
package com.zenronix.pfscext.service.aisino.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.zenronix.order.extend.ability.notify.PebExtQueryNotifyConfListAbilityServer;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListReqBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListRspBO;
import com.zenronix.pfscext.api.aisino.FscAppliedAdviceService;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfoExt;
import com.zenronix.pfscext.dao.po.ToDoDetail;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.ToDoDetailMapper;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.NotifyType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.service.atom.bo.FscSendMsgReqBO;
import com.zenronix.umc.ability.bo.UmcMemDetailInfoAbilityBO;
import com.zenronix.umcext.ability.org.UmcSelectMemByOrgAndRoleAbilityService;
import com.zenronix.umcext.ability.org.bo.UmcSelectMemByOrgAndRoleAbilityReqBO;
import com.zenronix.umcext.ability.org.bo.UmcSelectMemByOrgAndRoleAbilityRspBO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.FscAppliedAdviceService")
public class FscAppliedAdviceServiceImpl implements FscAppliedAdviceService {
    private static final Logger log = LoggerFactory.getLogger(FscAppliedAdviceServiceImpl.class);

    /**
     * Returns the notification templates, from which each endpoint takes its receiver roles,
     * title, content and delivery ways.
     */
    @Autowired
    private PebExtQueryNotifyConfListAbilityServer pebExtQueryNotifyConfListAbilityServer;
    /**
     * Resolves the users who belong to a company or organisation and hold at least one of the
     * given permission identities; these are the reminder recipients.
     */
    @Autowired
    private UmcSelectMemByOrgAndRoleAbilityService umcSelectMemByOrgAndRoleAbilityService;
    @Autowired
    private ToDoDetailMapper toDoDetailMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    /**
     * Every reminder goes out through this producer as a queued message, so a successful send here
     * only means the message was published.
     */
    @Resource(name = "fscSendAdviceMsgProducer")
    private ProxyMessageProducer proxyMessageProducer;
    /**
     * Topic and tag for published reminders; the defaults are the literal topic name and "*" when
     * the properties are absent.
     */
    @Value("${FSC_SEND_ADVICE_TOPIC:FSC_SEND_ADVICE_TOPIC}")
    private String sendAdviceTopic;
    @Value("${FSC_SEND_ADVICE_TAG:*}")
    private String tag;

    /**
     * Parsed with Long.valueOf in operUnitAppliedAdvice, so it has to hold a numeric organisation
     * id; unlike the other properties it has no default.
     */
    @Value("${OPER_UNIT_NO}")
    private String OPER_UNIT_NO;
    /**
     * Both template names must match the configured template names exactly, because they are the
     * lookup key sent to the notify-config query.
     */
    private final String NOTIFY_NAME1 = "分签、统签上游结算待开票预警";
    private final String NOTIFY_NAME2 = "统签下游、员工福利结算待开票预警";

    /**
     * Defaults to "0"; both endpoints send only when it equals the string code of YesOrNo.YES, and
     * otherwise they return "0000" without touching any data.
     */
    @Value("${UNC_MESSAGE_SENDING_FLAG:0}")
    private String UNC_MESSAGE_SENDING_FLAG;

    /**
     * Reminds supplier companies whose submitted notifications have an apply date 3, 7 or 30 days
     * back. The request body is not read, so the day and the data source decide what is sent.
     */
    @PostMapping("supplierAppliedAdvice")
    @Override
    public PfscExtRspBaseBO supplierAppliedAdvice(@RequestBody PfscExtReqBaseBO reqBo) {
        log.info("分签、统签上游结算待开票预警开始=====================================");
        PfscExtRspBaseBO rspBaseBO = new PfscExtRspBaseBO();
        if (!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)) {
            rspBaseBO.setRespCode("0000");
            rspBaseBO.setRespDesc("通知配置不发送通知，直接结束");
            return rspBaseBO;
        }

        PebExtQueryNotifyConfListReqBO pebExtQueryNotifyConfListReqBO = new PebExtQueryNotifyConfListReqBO();

        pebExtQueryNotifyConfListReqBO.setNotifyName(NOTIFY_NAME1);
        // The lookup filters on both template name and the settlement notify type, and only the
        // first returned row is used.
        pebExtQueryNotifyConfListReqBO.setNotifyType(Integer.valueOf(NotifyType.SETTLE_NOTIFY.getCode()));
        PebExtQueryNotifyConfListRspBO pebExtQueryNotifyConfListRspBO = pebExtQueryNotifyConfListAbilityServer.queryNotifyConfList(pebExtQueryNotifyConfListReqBO);
        String notifyName=null;
        String notifyContent=null;
        List<String> receiveRoleList = new ArrayList<>();
        List<String> notifyWayList =new ArrayList<>();
        // If the query fails or finds no rows, the lists stay empty, so settleFlag stays false and
        // the method reports success without sending anything.
        if ("0000".equals(pebExtQueryNotifyConfListRspBO.getRespCode()) && !CollectionUtils.isEmpty(pebExtQueryNotifyConfListRspBO.getRows())) {
            receiveRoleList = pebExtQueryNotifyConfListRspBO.getRows().get(0).getReceiveRoleList();
            notifyName = pebExtQueryNotifyConfListRspBO.getRows().get(0).getNotifyName();
            notifyContent =pebExtQueryNotifyConfListRspBO.getRows().get(0).getContent();
            notifyWayList = pebExtQueryNotifyConfListRspBO.getRows().get(0).getNotifyWayList();
            log.info("通知模板配置接收人" + pebExtQueryNotifyConfListRspBO.getRows().get(0).getReceiveRoleListStr());
            // A template that exists but lacks receivers, a title or content stops the run here,
            // and the response is returned without a response code.
            if (CollectionUtils.isEmpty(receiveRoleList) || StringUtils.isEmpty(notifyName) || StringUtils.isEmpty(notifyContent)) {
                return rspBaseBO;
            }
        }
        // Reminders go out only when role code "7" is among the template's receivers; the loop
        // does not stop early, so duplicates change nothing.
        boolean settleFlag = false;
        for (String s : receiveRoleList) {
            if ("7".equals(s)) {
                settleFlag = true;
            }
        }

        // To-do entry 9 carries the permission identities, and only members holding one of them
        // receive supplier reminders; the first matching row is used.
        ToDoDetail toDoDetail=new ToDoDetail();
        toDoDetail.setToDoId(9L);
        List<ToDoDetail> details = toDoDetailMapper.getListByCondition(toDoDetail);
        List<String> authList = new ArrayList<>();
        // A comma-separated value becomes several identities, while a single value is added as one
        // element, so "a,b" gives [a, b] and "a" gives [a].
        if (details.get(0).getRoleAuth().contains(",")) {
            authList = Arrays.asList(details.get(0).getRoleAuth().split(","));
        } else {
            authList.add(details.get(0).getRoleAuth());
        }
        if (settleFlag) {
            // All three dates are worked out once, before any query, so one run uses the same
            // reference day even if it runs past midnight.
            String convertTime3 = convertTime(3);
            String convertTime7 = convertTime(7);
            String convertTime30 = convertTime(30);
            try {
                // The date is passed as a "like" condition on the apply date, so each query
                // selects one calendar day, such as the day three days before today, and only
                // submitted notifications.
                BillNotificationInfoExt notificationInfoExt = new BillNotificationInfoExt();
                notificationInfoExt.setLikeApplyDate(convertTime3);
                notificationInfoExt.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
                List<BillNotificationInfo> billNotificationInfos = billNotificationInfoMapper.getNotiNoAndSupNoByCondition(notificationInfoExt);
                if (!CollectionUtils.isEmpty(billNotificationInfos)) {
                    for (BillNotificationInfo billNotificationInfo : billNotificationInfos) {
                        // The day count put into the text matches the window the notification was
                        // found in: "3" here, "7" and "30" in the next two blocks.
                        String s = "3";
                        String text = initSendMsg(s, notifyContent, billNotificationInfo.getNotificationNo());
                        // Recipients are looked up per notification using its supplier number as
                        // the company id, so each supplier hears only about its own notifications.
                        UmcSelectMemByOrgAndRoleAbilityReqBO selectMemByOrgAndRoleAbilityReqBO = new UmcSelectMemByOrgAndRoleAbilityReqBO();
                        selectMemByOrgAndRoleAbilityReqBO.setCompanyId(billNotificationInfo.getSupplierNo());
                        selectMemByOrgAndRoleAbilityReqBO.setAuthIdentities(authList);
                        UmcSelectMemByOrgAndRoleAbilityRspBO selectMemByOrgAndRoleAbilityRspBO = umcSelectMemByOrgAndRoleAbilityService.selectMemByOrgAndRole(selectMemByOrgAndRoleAbilityReqBO);
                        // If the member lookup fails or returns nobody, this notification is
                        // skipped with no log line and the loop moves on.
                        if ("0000".equals(selectMemByOrgAndRoleAbilityRspBO.getRespCode()) && !CollectionUtils.isEmpty(selectMemByOrgAndRoleAbilityRspBO.getMemDetailInfos())) {
                            for (UmcMemDetailInfoAbilityBO memDetailInfo : selectMemByOrgAndRoleAbilityRspBO.getMemDetailInfos()) {
                                FscSendMsgReqBO reqBO = new FscSendMsgReqBO();
                                // The sender id is fixed at 1 and the template name serves as both
                                // the title and the e-mail subject; each member's registered
                                // e-mail comes with the message.
                                reqBO.setUserId(1L);
                                reqBO.setReceiveId(memDetailInfo.getUserId());
                                reqBO.setTitel(notifyName);
                                reqBO.setText(text);
                                reqBO.setSendTypeList(notifyWayList);
                                reqBO.setEmail(memDetailInfo.getRegEmail());
                                reqBO.setSubject(notifyName);
                                // The payload is a one-entry map under the key "sendAdvice",
                                // serialised with fastjson, so the consumer reads the request from
                                // that key.
                                Map<String, FscSendMsgReqBO> map = new HashMap<>();
                                map.put("sendAdvice", reqBO);
                                ProxyMessage message = new ProxyMessage(sendAdviceTopic, tag, JSON.toJSONString(map));
                                proxyMessageProducer.send(message);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // The catch surrounds a whole window, so a failure stops the rest of that window's
                // notifications but still lets the 7-day and 30-day windows run.
                e.printStackTrace();
                log.error("第一次预警失败" + e);
            }

            // Same steps as the 3-day block, for notifications applied seven days before today,
            // with "7" put into the text.
            try {
                BillNotificationInfoExt notificationInfoExt = new BillNotificationInfoExt();
                notificationInfoExt.setLikeApplyDate(convertTime7);
                notificationInfoExt.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
                List<BillNotificationInfo> billNotificationInfos = billNotificationInfoMapper.getNotiNoAndSupNoByCondition(notificationInfoExt);
                if (!CollectionUtils.isEmpty(billNotificationInfos)) {
                    for (BillNotificationInfo billNotificationInfo : billNotificationInfos) {
                        String s = "7";
                        String text = initSendMsg(s, notifyContent, billNotificationInfo.getNotificationNo());
                        UmcSelectMemByOrgAndRoleAbilityReqBO selectMemByOrgAndRoleAbilityReqBO = new UmcSelectMemByOrgAndRoleAbilityReqBO();
                        selectMemByOrgAndRoleAbilityReqBO.setCompanyId(billNotificationInfo.getSupplierNo());
                        selectMemByOrgAndRoleAbilityReqBO.setAuthIdentities(authList);
                        UmcSelectMemByOrgAndRoleAbilityRspBO selectMemByOrgAndRoleAbilityRspBO = umcSelectMemByOrgAndRoleAbilityService.selectMemByOrgAndRole(selectMemByOrgAndRoleAbilityReqBO);
                        if ("0000".equals(selectMemByOrgAndRoleAbilityRspBO.getRespCode()) && !CollectionUtils.isEmpty(selectMemByOrgAndRoleAbilityRspBO.getMemDetailInfos())) {
                            for (UmcMemDetailInfoAbilityBO memDetailInfo : selectMemByOrgAndRoleAbilityRspBO.getMemDetailInfos()) {
                                FscSendMsgReqBO reqBO = new FscSendMsgReqBO();
                                reqBO.setUserId(1L);
                                reqBO.setReceiveId(memDetailInfo.getUserId());
                                reqBO.setTitel(notifyName);
                                reqBO.setText(text);
                                reqBO.setSendTypeList(notifyWayList);
                                reqBO.setEmail(memDetailInfo.getRegEmail());
                                reqBO.setSubject(notifyName);
                                Map<String, FscSendMsgReqBO> map = new HashMap<>();
                                map.put("sendAdvice", reqBO);
                                ProxyMessage message = new ProxyMessage(sendAdviceTopic, tag, JSON.toJSONString(map));
                                proxyMessageProducer.send(message);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                log.error("第二次预警失败" + e);
            }
            // Same steps again for the 30-day window, with "30" put into the text; errors are
            // logged as the third reminder.
            try {
                BillNotificationInfoExt notificationInfoExt = new BillNotificationInfoExt();
                notificationInfoExt.setLikeApplyDate(convertTime30);
                notificationInfoExt.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
                List<BillNotificationInfo> billNotificationInfos = billNotificationInfoMapper.getNotiNoAndSupNoByCondition(notificationInfoExt);
                if (!CollectionUtils.isEmpty(billNotificationInfos)) {
                    for (BillNotificationInfo billNotificationInfo : billNotificationInfos) {
                        String s = "30";
                        String text = initSendMsg(s, notifyContent, billNotificationInfo.getNotificationNo());
                        UmcSelectMemByOrgAndRoleAbilityReqBO selectMemByOrgAndRoleAbilityReqBO = new UmcSelectMemByOrgAndRoleAbilityReqBO();
                        selectMemByOrgAndRoleAbilityReqBO.setCompanyId(billNotificationInfo.getSupplierNo());
                        selectMemByOrgAndRoleAbilityReqBO.setAuthIdentities(authList);
                        UmcSelectMemByOrgAndRoleAbilityRspBO selectMemByOrgAndRoleAbilityRspBO = umcSelectMemByOrgAndRoleAbilityService.selectMemByOrgAndRole(selectMemByOrgAndRoleAbilityReqBO);
                        if ("0000".equals(selectMemByOrgAndRoleAbilityRspBO.getRespCode()) && !CollectionUtils.isEmpty(selectMemByOrgAndRoleAbilityRspBO.getMemDetailInfos())) {
                            for (UmcMemDetailInfoAbilityBO memDetailInfo : selectMemByOrgAndRoleAbilityRspBO.getMemDetailInfos()) {
                                FscSendMsgReqBO reqBO = new FscSendMsgReqBO();
                                reqBO.setUserId(1L);
                                reqBO.setReceiveId(memDetailInfo.getUserId());
                                reqBO.setTitel(notifyName);
                                reqBO.setText(text);
                                reqBO.setSendTypeList(notifyWayList);
                                reqBO.setEmail(memDetailInfo.getRegEmail());
                                reqBO.setSubject(notifyName);
                                Map<String, FscSendMsgReqBO> map = new HashMap<>();
                                map.put("sendAdvice", reqBO);
                                ProxyMessage message = new ProxyMessage(sendAdviceTopic, tag, JSON.toJSONString(map));
                                proxyMessageProducer.send(message);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                log.error("第三次预警失败" + e);
            }
        }
        // Success is reported even when some windows failed inside their catch blocks, since those
        // errors are only logged.
        rspBaseBO.setRespCode("0000");
        rspBaseBO.setRespDesc("成功");
        return rspBaseBO;
    }

    /**
     * Reminds one configured unit about bill applications in the applied state whose apply date is
     * 3, 7 or 30 days back. Recipients are looked up once and share every reminder.
     */
    @PostMapping("operUnitAppliedAdvice")
    @Override
    public PfscExtRspBaseBO operUnitAppliedAdvice(@RequestBody PfscExtReqBaseBO reqBo) {
        log.info("统签下游、员工福利结算待开票预警=====================================");
        PfscExtRspBaseBO rspBaseBO = new PfscExtRspBaseBO();
        if (!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)) {
            rspBaseBO.setRespCode("0000");
            rspBaseBO.setRespDesc("通知配置不发送通知，直接结束");
            return rspBaseBO;
        }
        PebExtQueryNotifyConfListReqBO pebExtQueryNotifyConfListReqBO = new PebExtQueryNotifyConfListReqBO();
        pebExtQueryNotifyConfListReqBO.setNotifyName(NOTIFY_NAME2);
        pebExtQueryNotifyConfListReqBO.setNotifyType(Integer.valueOf(NotifyType.SETTLE_NOTIFY.getCode()));
        PebExtQueryNotifyConfListRspBO pebExtQueryNotifyConfListRspBO = pebExtQueryNotifyConfListAbilityServer.queryNotifyConfList(pebExtQueryNotifyConfListReqBO);
        String notifyName=null;
        String notifyContent=null;
        List<String> receiveRoleList = new ArrayList<>();
        List<String> notifyWayList =new ArrayList<>();
        // As in the supplier endpoint, a failed or empty template query leaves the receivers
        // empty, so nothing is sent but success is still reported.
        if ("0000".equals(pebExtQueryNotifyConfListRspBO.getRespCode()) && !CollectionUtils.isEmpty(pebExtQueryNotifyConfListRspBO.getRows())) {
            receiveRoleList = pebExtQueryNotifyConfListRspBO.getRows().get(0).getReceiveRoleList();
            notifyName = pebExtQueryNotifyConfListRspBO.getRows().get(0).getNotifyName();
            notifyContent = pebExtQueryNotifyConfListRspBO.getRows().get(0).getContent();
            notifyWayList = pebExtQueryNotifyConfListRspBO.getRows().get(0).getNotifyWayList();

            log.info("通知模板配置接收人" + pebExtQueryNotifyConfListRspBO.getRows().get(0).getReceiveRoleListStr());
            if (CollectionUtils.isEmpty(receiveRoleList) || StringUtils.isEmpty(notifyName) || StringUtils.isEmpty(notifyContent)) {
                return rspBaseBO;
            }
        }
        // This endpoint needs role code "8" in the template's receivers instead of "7".
        boolean settleFlag = false;
        for (String s : receiveRoleList) {
            if ("8".equals(s)) {
                settleFlag = true;
            }
        }
        ToDoDetail toDoDetail = new ToDoDetail();
        // To-do entry 4 supplies the permission identities here, and they are split on commas in
        // the same way as in supplierAppliedAdvice.
        toDoDetail.setToDoId(4L);
        List<ToDoDetail> details = toDoDetailMapper.getListByCondition(toDoDetail);
        List<String> authList = new ArrayList<>();
        if (details.get(0).getRoleAuth().contains(",")) {
            authList = Arrays.asList(details.get(0).getRoleAuth().split(","));
        } else {
            authList.add(details.get(0).getRoleAuth());
        }
        if (settleFlag) {
            String convertTime3 = convertTime(3);
            String convertTime7 = convertTime(7);
            String convertTime30 = convertTime(30);
            // Maps the day count as a string to the application numbers found for that day;
            // windows with no applications are left out, so the map may be empty.
            Map<String, List<String>> sendAdviceMap = new HashMap<>();
            BillApplyInfoVO vo = new BillApplyInfoVO();
            // One condition object is reused for the three queries: the applied status stays set
            // and only the apply-date filter changes between calls.
            vo.setBillStatus(BillStatus.APPLIED.getCode());
            vo.setApplyDateLike(convertTime3);
            List<String> applyNos1 = billApplyInfoMapper.selectApplyNoByCondition(vo);

            if (!CollectionUtils.isEmpty(applyNos1)) {
                sendAdviceMap.put("3",applyNos1);
            }

            vo.setApplyDateLike(convertTime7);
            List<String> applyNos2 = billApplyInfoMapper.selectApplyNoByCondition(vo);
            if (!CollectionUtils.isEmpty(applyNos2)) {
                sendAdviceMap.put("7",applyNos2);
            }

            vo.setApplyDateLike(convertTime30);
            List<String> applyNos3 = billApplyInfoMapper.selectApplyNoByCondition(vo);
            if (!CollectionUtils.isEmpty(applyNos3)) {
                sendAdviceMap.put("30",applyNos3);
            }

            // The recipients do not depend on the application, so they are fetched once from the
            // configured unit and every reminder goes to all of them.
            UmcSelectMemByOrgAndRoleAbilityReqBO selectMemByOrgAndRoleAbilityReqBO = new UmcSelectMemByOrgAndRoleAbilityReqBO();
            selectMemByOrgAndRoleAbilityReqBO.setOrgId(Long.valueOf(OPER_UNIT_NO));
            selectMemByOrgAndRoleAbilityReqBO.setAuthIdentities(authList);
            UmcSelectMemByOrgAndRoleAbilityRspBO selectMemByOrgAndRoleAbilityRspBO = umcSelectMemByOrgAndRoleAbilityService.selectMemByOrgAndRole(selectMemByOrgAndRoleAbilityReqBO);
            // Sending needs a usable template, at least one window with applications, and a
            // successful member lookup that returned someone; otherwise nothing is published.
            if ("0000".equals(pebExtQueryNotifyConfListRspBO.getRespCode()) && !CollectionUtils.isEmpty(pebExtQueryNotifyConfListRspBO.getRows()) && MapUtils.isNotEmpty(sendAdviceMap)
                    && "0000".equals(selectMemByOrgAndRoleAbilityRspBO.getRespCode()) && !CollectionUtils.isEmpty(selectMemByOrgAndRoleAbilityRspBO.getMemDetailInfos())) {
                // The windows come from a HashMap, so the 3, 7 and 30-day reminders may go out in
                // any order.
                for (Map.Entry<String, List<String>> stringListEntry : sendAdviceMap.entrySet()) {
                    String time = stringListEntry.getKey();
                    for (String applyNo : stringListEntry.getValue()) {
                        // The text is built once per application and reused for every recipient,
                        // e.g. key "7" with application "A1" fills T with 7 and XXX with A1.
                        String text = initSendMsg(time, notifyContent, applyNo);
                        for (UmcMemDetailInfoAbilityBO row : selectMemByOrgAndRoleAbilityRspBO.getMemDetailInfos()) {
                            // Each send has its own try, so a failed publish skips only that one
                            // recipient and the loops carry on.
                            try {
                                FscSendMsgReqBO reqBO = new FscSendMsgReqBO();
                                reqBO.setUserId(1L);
                                reqBO.setReceiveId(row.getUserId());
                                reqBO.setTitel(notifyName);
                                reqBO.setText(text);
                                reqBO.setSendTypeList(notifyWayList);
                                reqBO.setEmail(row.getRegEmail());
                                reqBO.setSubject(notifyName);
                                Map<String, FscSendMsgReqBO> map = new HashMap<>();
                                map.put("sendAdvice", reqBO);
                                ProxyMessage message = new ProxyMessage(sendAdviceTopic, tag, JSON.toJSONString(map));
                                proxyMessageProducer.send(message);
                            } catch (Exception e) {
                                e.printStackTrace();
                                log.error("统签下游、员工福利结算待开票预警失败");
                            }
                        }
                    }
                }
            }
        }
        // As in the supplier endpoint, per-message failures are only logged, and the response is
        // still "0000".
        rspBaseBO.setRespCode("0000");
        rspBaseBO.setRespDesc("成功");
        return rspBaseBO;
    }

    /**
     * Fills a template by regex replacement. T is replaced first, so a T inside the number put in
     * for XXX is not turned into the day count. The date goes in last, so its digits are left
     * unchanged.
     */
    private String initSendMsg(String timeStr, String notifyContent, String notificationNo) {
        // T替换为天数：3日、7日、30日
        String s1 = notifyContent.replaceAll("T", timeStr);
        // XXX替换为单号
        String s2 = s1.replaceAll("XXX", notificationNo);
        //YYYY-MM-DD替换为当前日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The date is today's date in yyyy-MM-dd form, matching the format convertTime uses for
        // the query dates.
        String dateStr = sdf.format(new Date());
        return s2.replaceAll("YYYY-MM-DD", dateStr);
    }

    /**
     * 根据当前日期减去天数，得到需要查询的申请日期
     *
     * @param dealTime 当前时间-处理时间=提交日期
     */
    private String convertTime(int dealTime) {
        // The formatter is created on each call rather than shared, because SimpleDateFormat
        // instances are not thread-safe.
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        //设置当前日期
        calendar.setTime(date);
        //得到查询的申请日期
        calendar.add(Calendar.DAY_OF_MONTH, -(dealTime));
        // Calendar.add rolls earlier months and years as needed, so on the 5th, convertTime(7)
        // gives a day near the end of the previous month, formatted as yyyy-MM-dd.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(calendar.getTime());
    }
}
