/*
 * Sends reminders about unpaid and overdue purchase orders. The send endpoint checks a property
 * flag and then starts background threads. Each thread loads the notification configuration rows
 * for one name, picks out the billing notifications whose dates line up with each row's day
 * offset, and walks each notification's purchase orders. For each order, sendMessage finds the
 * configuration row with the same name and order type, resolves the members of each receiving
 * role, and sendNotifyMessage calls the remind service once per member and notify way. A single
 * FscRemindReqBO is built per order and filled in step by step along this path, so later steps
 * overwrite fields that earlier steps set.
 */
package com.zenronix.pfscext.service.notify.impl;

import com.zenronix.order.extend.ability.notify.PebExtQueryNotifyConfDetailAbilityServer;
import com.zenronix.order.extend.ability.notify.PebExtQueryNotifyConfListAbilityServer;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListInfoBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListReqBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListRspBO;
import com.zenronix.pfscext.api.notify.FscRemindBusiService;
import com.zenronix.pfscext.api.notify.FscSendMessageService;
import com.zenronix.pfscext.api.notify.SendNonPaymentOrderService;
import com.zenronix.pfscext.api.notify.bo.FscPebExtSendMessageReqBO;
import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.api.notify.bo.MemDetailInfoBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.NotifyType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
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
 * 待付款预警与账期逾期通知服务
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.SendNonPaymentOrderService")
public class SendNonPaymentOrderServiceImpl implements SendNonPaymentOrderService {
    private static final Logger logger = LoggerFactory.getLogger(SendNonPaymentOrderServiceImpl.class);

    /**
     * Client for the notification configuration list. Only queryNotifyConfList calls it, once per
     * worker thread started by send.
     */
    @Autowired
    private PebExtQueryNotifyConfListAbilityServer pebExtQueryNotifyConfListAbilityServer;

    /**
     * This is where a reminder leaves this class: sendNotifyMessage calls it once for every member
     * and notify way pair.
     */
    @Autowired
    private FscRemindBusiService fscRemindBusiService;

    @Autowired
    private BillNotificationInfoMapper notificationInfomapper;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Supplies the payable detail rows whose paymentDays value findPaymentByDay uses to work out
     * which invoice date is due for a reminder.
     */
    @Autowired
    private PayableDetailMapper payableDetailMapper;

    /**
     * Source of candidate billing notifications for both findByDay and findPaymentByDay.
     */
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private PebExtQueryNotifyConfDetailAbilityServer pebExtQueryNotifyConfDetailAbilityServer;

    /**
     * Resolves the members who hold a given receiving role for an order and user. sendMessage
     * calls it once per configured role.
     */
    @Autowired
    private FscSendMessageService fscSendMessageService;

    /**
     * The check in send is an exact string match against YesOrNo.YES's code. The property defaults
     * to "0" when it is absent, and any value that is not exactly that code takes the early-return
     * path.
     */
    @Value("${UNC_MESSAGE_SENDING_FLAG:0}")
    private String UNC_MESSAGE_SENDING_FLAG;

    /**
     * Returns code 0000 right away, whatever happens next. The real work runs on an outer thread
     * that starts seven worker threads, one per notification name, and none of them is joined, so
     * the HTTP caller never learns whether a reminder was sent or failed.
     */
    @Override
    @PostMapping("send")
    public PfscExtRspBaseBO send(){
        PfscExtRspBaseBO pfscExtRspBaseBO=new PfscExtRspBaseBO();
        // When the flag is off, returns 0000 with a description and starts no threads at all.
        if(!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)){
            pfscExtRspBaseBO.setRespCode("0000");
            pfscExtRspBaseBO.setRespDesc("通知配置不发送通知，直接结束");
            return pfscExtRspBaseBO;
        }
        // The outer thread only starts the workers. Its try/catch covers exceptions raised while
        // starting them; an exception thrown later inside a worker's run ends only that worker,
        // and the other workers keep running.
        new Thread() {
            @Override
            public void run() {
                try{
                //非账期待付款首次预警
                new Thread() {
                    @Override
                    public void run() {
                        // Each worker follows the same pattern. It fetches rows by exact name and
                        // type and runs the date lookup once for every row with that name, using
                        // that row's dealTime as the day offset. It passes the whole row list on,
                        // so that sendMessage can later choose a row by order type.
                        PebExtQueryNotifyConfListRspBO rspBO=queryNotifyConfList("非账期订单待付款首次预警",NotifyType.ORDER_WARNING.getCode());
                        // Only a null response is guarded. An empty row list is logged and ends
                        // the worker without sending anything.
                        if(null!=rspBO&& rspBO.getRows().size()>0){
                            List<PebExtQueryNotifyConfListInfoBO> boList = rspBO.getRows();
                            for (PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO:boList){
                                // If several rows share this name, findByDay runs once per such
                                // row, each time with that row's own dealTime.
                                if(pebExtQueryNotifyConfListInfoBO.getNotifyName().equals("非账期订单待付款首次预警")) {
                                    logger.debug("非账期订单待付款首次预警配置如下:"+boList.toString());
                                    try {
                                        //从几天前开始查询
                                        findByDay(pebExtQueryNotifyConfListInfoBO.getDealTime(),boList,"非账期订单待付款首次预警");
                                    } catch (Exception e) {
                                        // Any failure is replaced by a PfscExtBusinessException
                                        // with code 18000 and a fixed message. Throwing it out of
                                        // run ends this worker thread.
                                        throw new PfscExtBusinessException("18000", "非账期订单待付款首次服务失败");
                                    }
                                }
                            }
                            logger.debug("非账期订单待付款首次预警服务调用结束");
                        }else{
                            logger.debug("获取非账期订单待付款首次预警配置信息为空");
                        }
                    }
                }.start();
                //非账期待付款二次预警
                new Thread() {
                    @Override
                    public void run() {
                        // The second warning works like the first and differs only in the name, so
                        // which notifications it finds depends on the dealTime configured under
                        // this name.
                        PebExtQueryNotifyConfListRspBO rspBO=queryNotifyConfList("非账期订单待付款二次预警",NotifyType.ORDER_WARNING.getCode());
                            if(null!=rspBO&& rspBO.getRows().size()>0){
                               List<PebExtQueryNotifyConfListInfoBO> boList = rspBO.getRows();
                                logger.debug("非账期订单待付款二次预警服务调用开始");
                                for (PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO:boList){
                                    if(pebExtQueryNotifyConfListInfoBO.getNotifyName().equals("非账期订单待付款二次预警")){
                                        logger.debug("非账期订单待付款二次预警配置如下:"+boList.toString());
                                        try{
                                            findByDay( pebExtQueryNotifyConfListInfoBO.getDealTime(),boList,"非账期订单待付款二次预警");
                                        }catch (Exception e){
                                            throw new PfscExtBusinessException("18000", "非账期订单待付款二次预警服务失败");
                                        }
                                    }
                                }
                               logger.debug("非账期订单待付款二次预警服务调用结束");
                            }else{
                               logger.debug("非账期订单待付款二次预警配置获取失败");
                            }

                    }

                }.start();
                //非账期待付款三次预警
                new Thread() {
                    @Override
                    public void run() {
                         // The third warning also uses findByDay; its look-back is this name's
                         // dealTime in days.
                         PebExtQueryNotifyConfListRspBO rspBO=queryNotifyConfList("非账期订单待付款三次预警",NotifyType.ORDER_WARNING.getCode());
                         if(null!=rspBO&& rspBO.getRows().size()>0){
                             logger.debug("非账期订单待付款三次预警服务开启");
                             List<PebExtQueryNotifyConfListInfoBO> boList = rspBO.getRows();
                                for (PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO:boList){
                                     if(pebExtQueryNotifyConfListInfoBO.getNotifyName().equals("非账期订单待付款三次预警")){
                                            logger.debug("非账期订单待付款三次预警配置如下:"+boList.toString());
                                            try{
                                                findByDay(pebExtQueryNotifyConfListInfoBO.getDealTime(),boList,"非账期订单待付款三次预警");
                                            }catch (Exception e){
                                                throw new PfscExtBusinessException("18000", "非账期订单待付款三次预警服务失败");
                                            }
                                        }
                                }
                                logger.debug("非账期订单待付款三次预警服务调用结束");
                         }else{
                            logger.debug("非账期订单待付款三次预警配置获取失败");
                         }
                    }
                }.start();
                //账期 待付款首次预警
                new Thread() {
                    @Override
                    public void run() {
                         // Payment-term warnings use findPaymentByDay with flag 1, so an invoice
                         // matches when it is dated |paymentDays - dealTime| days before today.
                         PebExtQueryNotifyConfListRspBO rspBO= queryNotifyConfList("账期订单待付款首次预警",NotifyType.ORDER_WARNING.getCode());
                         if(null!=rspBO&& rspBO.getRows().size()>0){
                             logger.debug("账期订单待付款首次预警服务开启");
                             List<PebExtQueryNotifyConfListInfoBO> boList = rspBO.getRows();
                               for (PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO:boList){
                                     if (pebExtQueryNotifyConfListInfoBO.getNotifyName().equals("账期订单待付款首次预警")) {
                                         logger.debug("账期订单待付款首次预警服务配置如下:" + boList.toString());
                                         try {
                                             findPaymentByDay(pebExtQueryNotifyConfListInfoBO.getDealTime(), boList, 1,"账期订单待付款首次预警");
                                         } catch (Exception e) {
                                             throw new PfscExtBusinessException("18000", "账期订单待付款首次预警服务失败");
                                         }
                                     }
                               }
                               logger.debug("账期订单待付款首次预警服务调用结束");
                         }else{
                              logger.debug("账期订单待付款首次预警配置获取失败");
                         }
                    }
                }.start();

                //账期待付款二次预警
                new Thread() {
                    @Override
                    public void run() {
                        PebExtQueryNotifyConfListRspBO rspBO=queryNotifyConfList("账期订单待付款二次预警",NotifyType.ORDER_WARNING.getCode());
                        if(null!=rspBO&& rspBO.getRows().size()>0){
                            logger.debug("账期订单待付款二次预警服务开启");
                            List<PebExtQueryNotifyConfListInfoBO> boList = rspBO.getRows();
                                for (PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO:boList){
                                     // This log runs for every row, before the name check, so it
                                     // appears even for rows that are then skipped.
                                     logger.debug("账期订单待付款二次预警配置如下:"+boList.toString());
                                     if (pebExtQueryNotifyConfListInfoBO.getNotifyName().equals("账期订单待付款二次预警")) {
                                         try {
                                             // Uses flag 1, like the first payment-term warning.
                                             // The two differ only by name, and through it by
                                             // their configured dealTime and content.
                                             findPaymentByDay(pebExtQueryNotifyConfListInfoBO.getDealTime(), boList, 1,"账期订单待付款二次预警");
                                         } catch (Exception e) {
                                             throw new PfscExtBusinessException("18000", "账期订单待付款二次预警服务失败");
                                         }
                                     }
                                }
                               logger.debug("账期订单待付款二次预警服务调用结束");
                        }else{
                              logger.debug("账期订单待付款二次预警配置获取失败");
                        }
                    }
                }.start();

                //账期逾期首次提醒
                new Thread() {
                    @Override
                    public void run() {
                         // Overdue reminders use type OVERDUE_NOTIFY and flag 2, so an invoice
                         // matches when it is dated paymentDays + dealTime days before today.
                         PebExtQueryNotifyConfListRspBO rspBO=queryNotifyConfList("账期逾期首次提醒",NotifyType.OVERDUE_NOTIFY.getCode());
                         if(null!=rspBO&& rspBO.getRows().size()>0){
                             logger.debug("账期逾期首次提醒服务开启");
                             List<PebExtQueryNotifyConfListInfoBO> boList = rspBO.getRows();
                                for (PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO:boList){
                                   logger.debug("账期逾期首次提醒预警配置如下:"+boList.toString());
                                    if (pebExtQueryNotifyConfListInfoBO.getNotifyName().equals("账期逾期首次提醒")) {
                                        try {
                                            findPaymentByDay(pebExtQueryNotifyConfListInfoBO.getDealTime(), boList, 2, "账期逾期首次提醒");
                                        } catch (Exception e) {
                                            throw new PfscExtBusinessException("18000", "账期逾期首次提醒服务获取失败");
                                        }
                                        // Only this loop stops after the first row with a matching
                                        // name; later rows with the same name never start another
                                        // lookup.
                                        break;
                                    }
                                }
                                logger.debug("账期逾期首次提醒服务调用结束");
                         }else{
                                 logger.debug("账期逾期首次提醒配置获取失败");
                         }
                    }
                }.start();
                //账期逾期二次提醒 逾期
                new Thread() {
                    @Override
                    public void run() {
                       PebExtQueryNotifyConfListRspBO rspBO=queryNotifyConfList("账期逾期二次提醒",NotifyType.OVERDUE_NOTIFY.getCode());
                       if(null!=rspBO&& rspBO.getRows().size()>0){
                               logger.debug("账期逾期二次提醒服务开启");
                               List<PebExtQueryNotifyConfListInfoBO> boList = rspBO.getRows();
                               for (PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO:boList){
                                     if(pebExtQueryNotifyConfListInfoBO.getNotifyName().equals("账期逾期二次提醒")){
                                             logger.debug("账期逾期二次提醒配置如下:"+boList.toString());
                                         try {
                                             // With no break here, every row named for the second
                                             // overdue reminder runs its own lookup.
                                             findPaymentByDay(pebExtQueryNotifyConfListInfoBO.getDealTime(), boList, 2, "账期逾期二次提醒");
                                         } catch (Exception e) {
                                             throw new PfscExtBusinessException("18000", "账期逾期二次提醒调用异常");
                                         }
                                     }
                               }
                               logger.debug("账期逾期二次提醒服务调用结束");
                       }else{
                               logger.debug("账期逾期二次提醒配置获取失败");
                       }
                    }
                }.start();
                }catch (Exception e){
                    // Runs on the outer thread, so by the time this is logged and rethrown, send
                    // may already have returned 0000.
                    logger.error("账期订单待付款,非账期订单待付款,账期订单,逾期付款通知服务调用出现异常",e);
                    throw new PfscExtBusinessException("18000", "账期订单待付款,非账期订单待付款,账期订单,逾期付款通知服务调用异常");
                }
            }
        }.start();
        // Set on the normal path right after the outer thread is started, without waiting for any
        // result; respDesc stays unset.
        pfscExtRspBaseBO.setRespCode("0000");
        return pfscExtRspBaseBO;
    }





    /**
     * Builds a request holding the exact name and a type parsed from Code with Integer.valueOf, so
     * a non-numeric Code throws NumberFormatException. Callers treat a null response as no
     * configuration.
     */
    public PebExtQueryNotifyConfListRspBO queryNotifyConfList(String NotifyName,String Code)  {
            PebExtQueryNotifyConfListReqBO pebExtQueryNotifyConfListReqBO = new PebExtQueryNotifyConfListReqBO();
            pebExtQueryNotifyConfListReqBO.setNotifyName(NotifyName);
            pebExtQueryNotifyConfListReqBO.setNotifyType(Integer.valueOf(Code));
            logger.debug("查询"+NotifyName+"的参数"+pebExtQueryNotifyConfListReqBO.toString());
            return pebExtQueryNotifyConfListAbilityServer.queryNotifyConfList(pebExtQueryNotifyConfListReqBO);
       }




    /**
     * 发送通知信息
     * @param boList
     * @param fscRemindReqBO
     * @param payPurchaseOrderInfo
     * @param notifyName
     * @throws Exception
     */
    public void sendMessage(List<PebExtQueryNotifyConfListInfoBO> boList,FscRemindReqBO fscRemindReqBO,PayPurchaseOrderInfo payPurchaseOrderInfo,String notifyName) throws Exception {
        // Walks every configuration row rather than stopping at the first match. Every row whose
        // name and order type both match the order triggers its own round of role lookups and
        // sends.
        for (PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO:boList){
            //配置的订单类型为2时，订单类型0按2匹配
            if(pebExtQueryNotifyConfListInfoBO.getOrderType().equals(2)&&payPurchaseOrderInfo.getOrderType().intValue()==0){
                payPurchaseOrderInfo.setOrderType(2);
            }
            // Both getOrderType values are compared with Integer.equals, so the types match by
            // numeric value.
            if(pebExtQueryNotifyConfListInfoBO.getNotifyName().equals(notifyName) && pebExtQueryNotifyConfListInfoBO.getOrderType().equals(payPurchaseOrderInfo.getOrderType())) {
                fscRemindReqBO.setTitel(pebExtQueryNotifyConfListInfoBO.getNotifyName());
                fscRemindReqBO.setSubject(pebExtQueryNotifyConfListInfoBO.getNotifyName());
                // The configured content and the purchase order code are joined with no separator,
                // and the title and subject both take the configuration name.
                fscRemindReqBO.setText(pebExtQueryNotifyConfListInfoBO.getContent()+fscRemindReqBO.getPurchaseOrderCode());
                //查询会员信息
                FscPebExtSendMessageReqBO reqBO = new FscPebExtSendMessageReqBO();
                for (String role : pebExtQueryNotifyConfListInfoBO.getReceiveRoleList()){
                        reqBO.setOrderId(fscRemindReqBO.getOrderId());
                        reqBO.setUserId(fscRemindReqBO.getUserId());
                        // Each role string is parsed with Integer.parseInt. A non-numeric role
                        // throws out of sendMessage and ends the worker through its catch.
                        List<MemDetailInfoBO> memDetailInfoBOS =  fscSendMessageService.getMemDetailInfo(reqBO,Integer.parseInt(role));
                        sendNotifyMessage(memDetailInfoBOS,fscRemindReqBO,pebExtQueryNotifyConfListInfoBO);
                    }
                }
            }
    }






    /**
     * 返回今天偏移day天后的日期，格式yyyy-MM-dd
     * @param day
     * @return
     */
    public String getDate(int day) {
        // A new SimpleDateFormat is created on every call, because the worker threads call this
        // method at the same time and a SimpleDateFormat must not be shared between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
//      日期为今天
        calendar.setTime(new Date());
//      设置为当天的0点
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Calendar.add rolls over month and year boundaries, so getDate(-3) yields the date three
        // days before today and getDate(0) yields today. Only the yyyy-MM-dd part is printed, so
        // the time-of-day reset does not change the result.
        calendar.add(Calendar.DATE, day);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * 查询非账期
     * @param day
     * @param boList
     * @param notifyName
     * @throws Exception
     */
    public void  findByDay(int day,List<PebExtQueryNotifyConfListInfoBO> boList,String notifyName) throws Exception {
        // The offset is negated, so a dealTime of 3 looks at notifications dated three days ago.
        String date = getDate(-day);
        //按日期查询非账期的开票通知单
        List<BillNotificationInfo> billNotificationInfos = billNotificationInfoMapper.selectByNopayment(date,1,"2");
        // A null or empty result is logged and ends the lookup without sending anything.
        if(billNotificationInfos!=null&& billNotificationInfos.size()>0){
            for (BillNotificationInfo billNotificationInfo:billNotificationInfos){
                //查询通知单对应的订单
                List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(billNotificationInfo.getNotificationNo());
                if(payPurchaseOrderInfos!=null && payPurchaseOrderInfos.size()>0){
                    for (PayPurchaseOrderInfo payPurchaseOrderInfo:payPurchaseOrderInfos){
                        logger.info("非账期订单接口发送通知,订单号为"+payPurchaseOrderInfo.getOrderId());
                        // Each order gets its own request object, because sendMessage and
                        // sendNotifyMessage write the title, text and recipient fields into it.
                        FscRemindReqBO fscRemindReqBO = new FscRemindReqBO();
                        fscRemindReqBO.setOrderId(payPurchaseOrderInfo.getOrderId());
                        fscRemindReqBO.setPurchaseOrderCode(payPurchaseOrderInfo.getPurchaseOrderCode());
                        // The user id comes from the billing notification rather than from the
                        // order, and getMemDetailInfo later uses it to find members.
                        fscRemindReqBO.setUserId(billNotificationInfo.getUserId());
                        sendMessage(boList,fscRemindReqBO,payPurchaseOrderInfo,notifyName);
                    }
                }
            }
        }else{
            logger.debug("没有合适的非账期订单");
        }
    }


    /**
     * 不带时分秒的比较字符
     * @param inputDate
     * @return
     */
    public static  String getDate1(Date inputDate) {
        // Formats the date in the default time zone with the same pattern getDate uses, so a
        // string equality check compares calendar days and ignores the time. The Calendar round
        // trip leaves the instant unchanged.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(inputDate);
        return dateFormat.format(calendar.getTime());
    }


    /**
     * 账期支付逾期预警，逾期通知
     * @param day
     * @param boList
     * @param flag
     * @param notifyName
     * @throws Exception
     */
    public void findPaymentByDay(int day,List<PebExtQueryNotifyConfListInfoBO> boList,int flag,String notifyName) throws Exception {
        logger.debug("查找账期待支付的开票通知单");
        // The query takes no date. The date filter runs in Java below, separately for each payable
        // detail of each notification.
        List<BillNotificationInfo> billNotificationInfos = billNotificationInfoMapper.selectBypayment();
            //对每个开票通知单进行循环
            if(billNotificationInfos!=null&& billNotificationInfos.size()>0){
            for (BillNotificationInfo billNotificationInfo:billNotificationInfos){
                List<PayableDetailPO> payableDetailPOs = payableDetailMapper.selectByNotifNo(billNotificationInfo.getNotificationNo());
                // This starting value of today is always overwritten inside the detail loop before
                // it is read.
                String date  = getDate(0);
                //判断通知单是否有对应的支付信息
                if(payableDetailPOs!=null&& payableDetailPOs.size()>0){
                for(PayableDetailPO payableDetailPO:payableDetailPOs){
                    // A missing paymentDays counts as 0. The value is set only on the in-memory
                    // object; nothing here writes it back to the database.
                    if(payableDetailPO.getPaymentDays()==null){
                        payableDetailPO.setPaymentDays(0);
                    }
                    //按账期天数和配置天数计算比较日期
                     if(flag==1){
                         // With paymentDays 30 and dealTime 5, |30 - 5| = 25, so invoices dated 25
                         // days ago match, which is 5 days before the term ends. Because of the
                         // absolute value, paymentDays 3 with dealTime 5 gives 2 days ago.
                         date = getDate(-Math.abs(payableDetailPO.getPaymentDays()-day));
                     }else{
                         // With paymentDays 30 and dealTime 5, 30 + 5 = 35, so invoices dated 35
                         // days ago match, which is 5 days past the term.
                         date  = getDate(-(payableDetailPO.getPaymentDays()+day));
                     }
                    logger.debug("调用日期转换函数 :"+date);
                    //开票日期与计算出的日期一致时发送通知
                    if(billNotificationInfo.getInvoiceDate()!=null&&getDate1(billNotificationInfo.getInvoiceDate()).equals(date)){
                        // Unlike findByDay, this orders list is iterated without a null or empty
                        // check.
                        List<PayPurchaseOrderInfo> purchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(billNotificationInfo.getNotificationNo());
                        for (PayPurchaseOrderInfo payPurchaseOrderInfo:purchaseOrderInfos){
                            logger.info("账期订单接口发送通知,订单号为"+payPurchaseOrderInfo.getPurchaseOrderCode());
                            FscRemindReqBO fscRemindReqBO = new FscRemindReqBO();
                            fscRemindReqBO.setOrderId(payPurchaseOrderInfo.getOrderId());
                            fscRemindReqBO.setPurchaseOrderCode(payPurchaseOrderInfo.getPurchaseOrderCode());
                            fscRemindReqBO.setUserId(billNotificationInfo.getUserId());
                            sendMessage(boList,fscRemindReqBO,payPurchaseOrderInfo,notifyName);
                        }
                    }else{
                        logger.debug("当前的账期支付的开票通知单不符合要求");
                    }
                }
                } else {
                    //没有对应的支付信息
                    logger.debug("当前的开票通知单没有对应的支付单");
                }
            }
        }
    }

    /**
     * 发送通知信息
     * @param memDetailInfoBOS
     * @param fscRemindReqBO
     * @param pebExtQueryNotifyConfListInfoBO
     */
    public void sendNotifyMessage(List<MemDetailInfoBO> memDetailInfoBOS, FscRemindReqBO fscRemindReqBO, PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO){
        // A null or empty member list only logs an error, and no reminder goes out for this role.
        if(null !=memDetailInfoBOS && memDetailInfoBOS.size() > 0){
            for(MemDetailInfoBO detailInfoBO : memDetailInfoBOS){
                //设置接收人信息
                fscRemindReqBO.setReceiveId(detailInfoBO.getUserId());
                fscRemindReqBO.setMobile(detailInfoBO.getRegMobile());
                fscRemindReqBO.setEmail(detailInfoBO.getRegEmail());
                for (String notify : pebExtQueryNotifyConfListInfoBO.getNotifyWayList()) {
                    logger.debug("调用通知中心发送方式:"+notify);
                    // Each way string is parsed with Integer.parseInt. A non-numeric way throws,
                    // which stops the sends to any remaining ways and members.
                    fscRemindReqBO.setSendType(Integer.parseInt(notify));
                    //按该发送方式发送通知
                    fscRemindBusiService.dealFscRemind(fscRemindReqBO);
                }
            }
        }else{
            logger.error("查找到的会员信息为空");
        }
    }
}
