/*
 * Sends reminders for invoice notices that are still in the submitted state, at up to four
 * escalation levels. send reads the submitted notices once and hands them to four background
 * threads, one per level. Each thread loads its level's notify settings, and for every matching
 * setting row findByDay picks the notices whose apply date lies exactly dealTime days before
 * today. For each such notice the linked purchase orders are loaded, sendMessage looks up
 * recipients for each receive role, and sendNotifyMessage makes one remind call per recipient and
 * notify way. The HTTP reply returns before any of this sending starts.
 */
package com.zenronix.pfscext.service.notify.impl;

import com.aliyun.openservices.shade.com.alibaba.fastjson.JSON;
import com.zenronix.order.extend.ability.notify.PebExtQueryNotifyConfDetailAbilityServer;
import com.zenronix.order.extend.ability.notify.PebExtQueryNotifyConfListAbilityServer;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListInfoBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListReqBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListRspBO;
import com.zenronix.pfscext.api.notify.FscRemindBusiService;
import com.zenronix.pfscext.api.notify.FscSendMessageService;
import com.zenronix.pfscext.api.notify.SendOrderPendingInvoiceWarningService;
import com.zenronix.pfscext.api.notify.bo.FscPebExtSendMessageReqBO;
import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.api.notify.bo.MemDetailInfoBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.NotifyType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed as a POST endpoint under the mapped service path; its fields hold only injected
 * collaborators and the sending switch, so no state carries over between calls.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.SendOrderPendingInvoiceWarningService")
public class SnedOrderPendingInvoiceWarningServiceImpl implements SendOrderPendingInvoiceWarningService {
    private static final Logger logger = LoggerFactory.getLogger(SnedOrderPendingInvoiceWarningServiceImpl.class);

    @Autowired
    private PebExtQueryNotifyConfListAbilityServer pebExtQueryNotifyConfListAbilityServer;

    @Autowired
    private PebExtQueryNotifyConfDetailAbilityServer pebExtQueryNotifyConfDetailAbilityServer;

    @Autowired
    private FscRemindBusiService fscRemindBusiService;

    @Autowired
    private BillNotificationInfoMapper notificationInfomapper;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private FscSendMessageService fscSendMessageService;

    //直接调用UNC接口时，需要控制开关，默认为不发送
    @Value("${UNC_MESSAGE_SENDING_FLAG:0}")
    private String UNC_MESSAGE_SENDING_FLAG;


    @Override
    @PostMapping("send")
    public PfscExtRspBaseBO send() {
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();

        logger.info("查询待开票状态的开票通知单");

        // Any value other than YES's code string returns success at once, before any notice is
        // read.
        if (!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)) {
            pfscExtRspBaseBO.setRespCode("0000");
            pfscExtRspBaseBO.setRespDesc("通知配置不发送通知，直接结束");
            return pfscExtRspBaseBO;
        }
        // This list is read once and then shared by the four level threads below, which only read
        // it and never change it.
        List<BillNotificationInfo> invoiceList = notificationInfomapper.selectByInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
        // With no submitted notices, no thread starts and the reply carries code 0000 with no
        // description.
        if(invoiceList.isEmpty()){
            logger.info("无开票状态为01(已提交)的记录,程序退出");
            pfscExtRspBaseBO.setRespCode("0000");
            return pfscExtRspBaseBO;
        }else{
            logger.info("查询到的待开票状态的开票通知单:" + JSON.toJSON(invoiceList));
        }
        // nowTime is captured here and handed to each scan, but the day comparison in findByDay
        // calls getDate, which reads the clock again.
        Date nowTime = new Date();
        // The outer thread only starts the four level threads and then ends. send does not wait
        // for it, so once notices exist the caller always gets 0000, whatever the sending later
        // does.
        new Thread() {
            public void run() {
                try {

                    // The four level threads run in parallel and differ only in the notify name. A
                    // level whose config query returns null or no rows is skipped with a debug log
                    // and does not affect the other levels.
                    new Thread() {
                        public void run() {
                            //查询配置参数
                            PebExtQueryNotifyConfListRspBO rspBO = queryNotifyConfList("订单待开票首次预警", Integer.valueOf(NotifyType.ORDER_WARNING.getCode()));
                            if (null != rspBO && rspBO.getRows().size() > 0) {
                                logger.debug("订单待开票首次预警配置获取成功");
                                List<PebExtQueryNotifyConfListInfoBO> boList = rspBO.getRows();
                                for (PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO : boList) {

                                    // The query can return rows with other names, so only
                                    // exact-name rows trigger a scan. Only the scanned row is
                                    // passed on, so sendMessage serves the orders of that row's
                                    // order type. Each matching row starts one full scan with its
                                    // own dealTime.
                                    if (!pebExtQueryNotifyConfListInfoBO.getNotifyName().equals("订单待开票首次预警")) {
                                        continue;
                                    }
                                    findByDay(pebExtQueryNotifyConfListInfoBO.getDealTime(), Collections.singletonList(pebExtQueryNotifyConfListInfoBO), invoiceList, nowTime, "订单待开票首次预警");
                                }
                                logger.debug("订单待开票预警通知服务结束");
                            } else {
                                logger.debug("订单待开票首次预警配置获取失败");
                            }
                        }
                    }.start();

                    new Thread() {
                        public void run() {
                            //查询配置参数
                            PebExtQueryNotifyConfListRspBO rspBO = queryNotifyConfList("订单待开票二次预警", Integer.valueOf(NotifyType.ORDER_WARNING.getCode()));
                            if (null != rspBO && rspBO.getRows().size() > 0) {
                                List<PebExtQueryNotifyConfListInfoBO> boList = rspBO.getRows();
                                for (PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO : boList) {
                                    if (!pebExtQueryNotifyConfListInfoBO.getNotifyName().equals("订单待开票二次预警")) {
                                        continue;
                                    }
                                    findByDay(pebExtQueryNotifyConfListInfoBO.getDealTime(), Collections.singletonList(pebExtQueryNotifyConfListInfoBO), invoiceList, nowTime, "订单待开票二次预警");
                                }
                            } else {
                                logger.debug("订单待开票二次预警配置获取失败");
                            }
                        }
                    }.start();

                    new Thread() {
                        public void run() {
                            //查询配置参数
                            PebExtQueryNotifyConfListRspBO rspBO = queryNotifyConfList("订单待开票三次预警", Integer.valueOf(NotifyType.ORDER_WARNING.getCode()));
                            if (null != rspBO && rspBO.getRows().size() > 0) {
                                List<PebExtQueryNotifyConfListInfoBO> boList = rspBO.getRows();
                                for (PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO : boList) {
                                    if (!pebExtQueryNotifyConfListInfoBO.getNotifyName().equals("订单待开票三次预警")) {
                                        continue;
                                    }
                                    findByDay(pebExtQueryNotifyConfListInfoBO.getDealTime(), Collections.singletonList(pebExtQueryNotifyConfListInfoBO), invoiceList, nowTime, "订单待开票三次预警");
                                }
                            } else {
                                logger.debug("订单待开票三次预警配置获取失败");
                            }
                        }
                    }.start();

                    new Thread() {
                        public void run() {
                            //查询配置参数
                            PebExtQueryNotifyConfListRspBO rspBO = queryNotifyConfList("订单待开票四次预警", Integer.valueOf(NotifyType.ORDER_WARNING.getCode()));
                            if (null != rspBO && rspBO.getRows().size() > 0) {
                                List<PebExtQueryNotifyConfListInfoBO> boList = rspBO.getRows();
                                for (PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO : boList) {
                                    if (!pebExtQueryNotifyConfListInfoBO.getNotifyName().equals("订单待开票四次预警")) {
                                        continue;
                                    }
                                    findByDay(pebExtQueryNotifyConfListInfoBO.getDealTime(), Collections.singletonList(pebExtQueryNotifyConfListInfoBO), invoiceList, nowTime, "订单待开票四次预警");
                                }
                            }else {
                                logger.debug("订单待开票四次预警配置获取失败");
                            }
                        }
                    }.start();
                } catch (Exception e) {
                    // This catch sees only failures in creating and starting the four threads. An
                    // exception thrown inside a level thread ends that thread alone and never
                    // reaches here. Rethrowing ends the outer thread after the HTTP reply has
                    // already been sent.
                    logger.error("订单待开票预警通知服务失败", e);
                    throw new PfscExtBusinessException("18000", "订单待开票通知预警失败");
                }

            }
        }.start();

        // Reached right after the outer thread is started, so this code reports only that the scan
        // was launched.
        pfscExtRspBaseBO.setRespCode("0000");
        return pfscExtRspBaseBO;
    }

    /**
     * Builds a list request filtered by notify name and notify type and returns the ability's
     * reply as is. Callers treat a null reply and an empty row list alike, as missing config.
     */
    public PebExtQueryNotifyConfListRspBO queryNotifyConfList(String NotifyName, Integer Code){
        //查询配置参数
        PebExtQueryNotifyConfListReqBO pebExtQueryNotifyConfListReqBO = new PebExtQueryNotifyConfListReqBO();
        pebExtQueryNotifyConfListReqBO.setNotifyName(NotifyName);
        pebExtQueryNotifyConfListReqBO.setNotifyType(Code);
        logger.debug("查询"+NotifyName+"的参数" + pebExtQueryNotifyConfListReqBO.toString());
        return pebExtQueryNotifyConfListAbilityServer.queryNotifyConfList(pebExtQueryNotifyConfListReqBO);
    }

    /**
     *通知发送类
     * @param boList 全部通知配置
     * @param fscRemindReqBO1 通知所需信息
     * @param payPurchaseOrderInfo 订单相关信息
     */
    public void sendMessage(List<PebExtQueryNotifyConfListInfoBO> boList, FscRemindReqBO fscRemindReqBO1, PayPurchaseOrderInfo payPurchaseOrderInfo, String notifyName){
        // Each config row is checked against this one order. findByDay passes a one-row list, so
        // at most one row sends for each order here.
        for(PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO : boList) {

            // An order of type 0 is treated as type 2 when the row is for type 2. For example, a
            // type-2 row and a type-0 order set the order to 2, so the match below succeeds. The
            // change is made on the passed order object. A row of any other type leaves a type-0
            // order unchanged, so that order then matches only a type-0 row.
            if(pebExtQueryNotifyConfListInfoBO.getOrderType().equals(2) && payPurchaseOrderInfo.getOrderType()==0) {
                payPurchaseOrderInfo.setOrderType(2);
            }

            //判断订单类型
            if (pebExtQueryNotifyConfListInfoBO.getNotifyName().equals(notifyName) && pebExtQueryNotifyConfListInfoBO.getOrderType().equals(payPurchaseOrderInfo.getOrderType())) {
                logger.info("获取" + pebExtQueryNotifyConfListInfoBO.getNotifyName() + "配置信息如下" + pebExtQueryNotifyConfListInfoBO.toString());
                fscRemindReqBO1.setTitel(pebExtQueryNotifyConfListInfoBO.getNotifyName());
                fscRemindReqBO1.setSubject(pebExtQueryNotifyConfListInfoBO.getNotifyName());
                // The message text is the configured content followed directly by the purchase
                // order code, with no separator.
                fscRemindReqBO1.setText(pebExtQueryNotifyConfListInfoBO.getContent() + fscRemindReqBO1.getPurchaseOrderCode());
                FscPebExtSendMessageReqBO reqBO = new FscPebExtSendMessageReqBO();
                reqBO.setOrderId(fscRemindReqBO1.getOrderId());

                // One member lookup is made for each receive role. Each role string must parse as
                // an integer, or a NumberFormatException ends the level thread. A role listed
                // twice causes a repeated lookup and repeated sends.
                for (String receiveRole: pebExtQueryNotifyConfListInfoBO.getReceiveRoleList()) {
                    reqBO.setOrderId(payPurchaseOrderInfo.getOrderId());
                    List<MemDetailInfoBO> memDetailInfoBOS = fscSendMessageService.getMemDetailInfo(reqBO, Integer.parseInt(receiveRole));
                    sendNotifyMessage(memDetailInfoBOS,fscRemindReqBO1,pebExtQueryNotifyConfListInfoBO);

                }
            }
        }
    }


    //判断时间
    public void findByDay(int day, List<PebExtQueryNotifyConfListInfoBO> boList, List<BillNotificationInfo> invoiceList, Date nowTime, String notifyName){
        for (int i = 0; i < invoiceList.size(); i++) {
            // Notices without an apply date are logged and skipped, so they never match any level.
            if(invoiceList.get(i).getApplyDate()==null){
                logger.error("扫描到开票申请日期为空");
                continue;
            }
            String now = getDate1(invoiceList.get(i).getApplyDate());
            // For example, a dealTime of 3 gives the date three days before today. A notice
            // applied at any hour on that day matches, while one applied two or four days back
            // does not. Each notice therefore matches a level on one calendar day only, and a
            // dealTime of 0 picks notices applied today.
            String CompareTime = getDate(-day);
            logger.debug("当前通知单开票通知日期:" + now + "发送通知日期:" + CompareTime);
            // Both sides are yyyy-MM-dd strings formatted in the default time zone, so the time of
            // day plays no part in the match.
            if (now.equals(CompareTime)) {
                //获取订单信息
                List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(invoiceList.get(i).getNotificationNo());
                if (null != payPurchaseOrderInfos && payPurchaseOrderInfos.size() > 0) {
                    for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos) {
                        logger.info("待开票服务发送通知,订单号为" + payPurchaseOrderInfo.getOrderId());
                        FscRemindReqBO fscRemindReqBO1 = new FscRemindReqBO();
                        fscRemindReqBO1.setOrderId(payPurchaseOrderInfo.getOrderId());
                        fscRemindReqBO1.setPurchaseOrderCode(payPurchaseOrderInfo.getPurchaseOrderCode());
                        fscRemindReqBO1.setUserId(invoiceList.get(i).getUserId());
                        sendMessage(boList, fscRemindReqBO1,payPurchaseOrderInfo, notifyName);
                    }
                }else{
                    logger.debug("没有查找到对应的采购订单表的信息");
                }

            }
        }
    }


    /**
     * 发送通知消息
     *
     * @param memDetailInfoBOS 会员接收人信息
     * @param fscRemindReqBO   接收通知的人信息
     */
    public void sendNotifyMessage(List<MemDetailInfoBO> memDetailInfoBOS, FscRemindReqBO fscRemindReqBO, PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO) {
        // A null or empty member list logs an error and sends nothing for that role.
        if (null == memDetailInfoBOS || memDetailInfoBOS.size() <= 0) {
            logger.error("查找到的会员信息为空");
            return;
        }
        //遍历接收到的接收信息.获取接收人信息
        for (MemDetailInfoBO detailInfoBO : memDetailInfoBOS) {
            // The same request object is reused. Receiver id, mobile and email are overwritten for
            // each member, and the send type for each way, so each dealFscRemind call sees the
            // current member and way. The number of calls is members times ways.
            fscRemindReqBO.setReceiveId(detailInfoBO.getUserId());
            fscRemindReqBO.setMobile(detailInfoBO.getRegMobile());
            fscRemindReqBO.setEmail(detailInfoBO.getRegEmail());
            for (String notify : pebExtQueryNotifyConfListInfoBO.getNotifyWayList()) {
                logger.debug("调用通知中心发送方式:" + notify);
                // Each notify way must be a numeric string, or parsing throws and ends the level
                // thread.
                fscRemindReqBO.setSendType(Integer.parseInt(notify));
                fscRemindBusiService.dealFscRemind(fscRemindReqBO);
            }
        }
    }

    public static String getDate1(Date date1) {
        // A new formatter is made on each call because the four level threads call this at the
        // same time, and SimpleDateFormat instances are not meant to be shared across threads.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // The Calendar round trip keeps the same instant. A null date would throw here, which is
        // why findByDay filters out null apply dates before calling this.
        calendar.setTime(date1);
        return sd.format(calendar.getTime());
    }

    //获取当前时间的前一天 否则天为-2 两天前 -3 三天前...
    public String getDate(int day) {
        // A fresh formatter is made for each call for the same threading reason as in getDate1.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);//小时归0
        calendar.set(Calendar.MINUTE, 0);//分钟归0
        calendar.set(Calendar.SECOND, 0);//秒归0
        // A negative day moves back in time, and Calendar rolls across month and year bounds. For
        // example, -3 from the 2nd of a month lands in the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return sd.format(calendar.getTime());
    }

}
