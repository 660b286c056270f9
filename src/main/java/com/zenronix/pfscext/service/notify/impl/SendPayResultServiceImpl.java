/*
 * Sends the order-paid notice for every purchase order tied to one notification number. send
 * fetches the notify configuration rows by a fixed name and the order notify type, then loads
 * purchase order rows by the request's notification number. For each order row it tries every
 * configuration row, promoting the order type where needed, and for matches builds the message
 * text, resolves members per receive role through FscSendMessageService and passes them to
 * sendNotifyMessage. sendNotifyMessage calls FscRemindBusiService once per member and notify way,
 * reusing the same caller-supplied request object throughout.
 */
package com.zenronix.pfscext.service.notify.impl;

import com.zenronix.order.extend.ability.notify.PebExtQueryNotifyConfDetailAbilityServer;
import com.zenronix.order.extend.ability.notify.PebExtQueryNotifyConfListAbilityServer;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListInfoBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListReqBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListRspBO;
import com.zenronix.pfscext.api.notify.FscRemindBusiService;
import com.zenronix.pfscext.api.notify.FscSendMessageService;
import com.zenronix.pfscext.api.notify.SendPayResultService;
import com.zenronix.pfscext.api.notify.bo.FscPebExtSendMessageReqBO;
import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.api.notify.bo.MemDetailInfoBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.NotifyType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.SendPayResultService")
public class SendPayResultServiceImpl implements SendPayResultService {
    private static final Logger logger = LoggerFactory.getLogger(SendPayResultServiceImpl.class);
    @Autowired
    private PebExtQueryNotifyConfListAbilityServer pebExtQueryNotifyConfListAbilityServer;
    @Autowired
    private FscRemindBusiService fscRemindBusiService;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private PebExtQueryNotifyConfDetailAbilityServer pebExtQueryNotifyConfDetailAbilityServer;
    @Autowired
    private FscSendMessageService fscSendMessageService;
    /**
     * POST endpoint under the service-path mapping; the incoming request object is mutated per
     * order and per member and reused for every send.
     */
    @Override
    @PostMapping("send")
    public PfscExtRspBaseBO send(@RequestBody FscRemindReqBO fscRemindReqBO) {
        PfscExtRspBaseBO pfscExtRspBaseBO =new PfscExtRspBaseBO();
        try {

            // Configuration is fetched by the fixed notify name and ORDER_NOTIFY's code parsed to
            // an Integer.
            PebExtQueryNotifyConfListReqBO pebExtQueryNotifyConfListReqBO = new PebExtQueryNotifyConfListReqBO();
            pebExtQueryNotifyConfListReqBO.setNotifyName("订单付款成功");
            pebExtQueryNotifyConfListReqBO.setNotifyType(Integer.valueOf(NotifyType.ORDER_NOTIFY.getCode()));
            PebExtQueryNotifyConfListRspBO rspBO = pebExtQueryNotifyConfListAbilityServer.queryNotifyConfList(pebExtQueryNotifyConfListReqBO);
            // A null response or no rows returns code 18004 normally, before any order lookup.
            if (null == rspBO || rspBO.getRows().size() <= 0) {
                pfscExtRspBaseBO.setRespCode("18004");
                pfscExtRspBaseBO.setRespDesc("获取通知中心相关配置为空！");
                logger.debug("获取订单付款成功通知服务配置为空");
                return pfscExtRspBaseBO;
            }
            logger.debug("获取订单付款成功通知服务相关配置列表信息===" + rspBO.getRows().toString());
            List<PebExtQueryNotifyConfListInfoBO> boList = rspBO.getRows();
            // An empty result skips both loops and still returns code 0000 with nothing sent.
            List<PayPurchaseOrderInfo> payPurchaseOrderInfo = payPurchaseOrderInfoMapper.selectByNotifNo(fscRemindReqBO.getNotificationNo());

            for (PayPurchaseOrderInfo payPurchaseOrderInfo1 : payPurchaseOrderInfo) {
                // Set before the configuration loop so the text built below uses this order's
                // purchase order code.
                fscRemindReqBO.setPurchaseOrderCode(payPurchaseOrderInfo1.getPurchaseOrderCode());
                for (PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO : boList) {
                    // The promotion from 0 to 2 stays on this order row for the remaining
                    // configuration rows, so row order decides which rows match; it is not
                    // persisted here.
                    if (pebExtQueryNotifyConfListInfoBO.getOrderType().equals(2) && payPurchaseOrderInfo1.getOrderType() == 0) {
                        payPurchaseOrderInfo1.setOrderType(2);
                    }
                    // Only rows with the exact configured name and the same order type as this
                    // (possibly promoted) order row lead to sends.
                    if (pebExtQueryNotifyConfListInfoBO.getNotifyName().equals("订单付款成功")
                            && pebExtQueryNotifyConfListInfoBO.getOrderType().equals(payPurchaseOrderInfo1.getOrderType())) {
                        logger.info("获取" + pebExtQueryNotifyConfListInfoBO.getNotifyTypeStr()+"配置信息如下"+pebExtQueryNotifyConfListInfoBO.toString());
                        // The order id is copied onto the shared request so each member-lookup
                        // request built below carries it.
                        fscRemindReqBO.setOrderId(payPurchaseOrderInfo1.getOrderId());
                        fscRemindReqBO.setTitel(pebExtQueryNotifyConfListInfoBO.getNotifyName());
                        fscRemindReqBO.setSubject(pebExtQueryNotifyConfListInfoBO.getNotifyName());
                        // The purchase order code is appended with no separator, for example
                        // content "Paid:" and code "PO1" give "Paid:PO1".
                        fscRemindReqBO.setText(pebExtQueryNotifyConfListInfoBO.getContent()+fscRemindReqBO.getPurchaseOrderCode());
                        for (String receiveid : pebExtQueryNotifyConfListInfoBO.getReceiveRoleList()) {
                            // A fresh lookup request per role carries the order id, the caller's
                            // user id and the row's notify business.
                            FscPebExtSendMessageReqBO reqBO = new FscPebExtSendMessageReqBO();
                            reqBO.setOrderId(fscRemindReqBO.getOrderId());
                            reqBO.setUserId(fscRemindReqBO.getUserId());
                            reqBO.setNotifyBusiness(pebExtQueryNotifyConfListInfoBO.getNotifyBusiness());
                            logger.debug("查询用户 订单编号为: " + payPurchaseOrderInfo1.getPurchaseOrderCode());
                            // The role string is parsed to int; a non-numeric role throws and ends
                            // the call with code 18000 after any earlier sends.
                            List<MemDetailInfoBO> memDetailInfoBOS = fscSendMessageService.getMemDetailInfo(reqBO,Integer.parseInt(receiveid));
                            //发送通知
                            sendNotifyMessage( memDetailInfoBOS, fscRemindReqBO,pebExtQueryNotifyConfListInfoBO);
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including parsing errors and lookup or send failures, is logged and
            // rethrown as code 18000.
            logger.error("调用通知中心的订单付款成功通知服务失败", e);
            throw new PfscExtBusinessException("18000", "调用通知中心的订单付款成功通知服务失败");
        }
        // Also returned when no row matched or no member was found, so it does not confirm that
        // any message was sent.
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("调用通知中心的订单付款成功通知成功");
        return pfscExtRspBaseBO;
    }
    /**
     * 接受参数后业务处理各种通知形式
     *
     * @param memDetailInfoBOS
     */

    public void sendNotifyMessage(List<MemDetailInfoBO> memDetailInfoBOS, FscRemindReqBO fscRemindReqBO, PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO) {
        //通知各种发送方式 短信 站内信 邮件
        if (null == memDetailInfoBOS || memDetailInfoBOS.size() <= 0) {
            // An empty or null member list only logs and returns; send carries on with the next
            // role.
            logger.error("查找到的会员信息为空");
            return;
        }
        // Calls dealFscRemind once per member and notify way, for example 3 members and 2 ways
        // give 6 calls.
        for (MemDetailInfoBO detailInfoBO : memDetailInfoBOS) {
            // Receiver fields overwrite those of the previous member on the shared request before
            // its sends.
            fscRemindReqBO.setReceiveId(detailInfoBO.getUserId());
            fscRemindReqBO.setMobile(detailInfoBO.getRegMobile());
            fscRemindReqBO.setEmail(detailInfoBO.getRegEmail());
            for (String notify : pebExtQueryNotifyConfListInfoBO.getNotifyWayList()) {
                logger.debug("调用通知中心发送方式:" + notify);
                // Each notify way string becomes the numeric send type; a non-numeric value throws
                // out of this method.
                fscRemindReqBO.setSendType(Integer.parseInt(notify));
                fscRemindBusiService.dealFscRemind(fscRemindReqBO);
            }
        }
    }
}
