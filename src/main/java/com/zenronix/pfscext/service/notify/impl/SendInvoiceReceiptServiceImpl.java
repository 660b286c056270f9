/*
 * Sends invoice-signed notifications for every purchase order linked to a notification number. It
 * fetches the notification-center configurations of the order-notify type that carry a fixed name,
 * and loads the orders by the request's notification number. For each order and configuration pair
 * whose order types match, it fills the caller's request object with order data and text, resolves
 * the members for each receiving role, and hands them to sendNotifyMessage. That method issues one
 * reminder per member per configured notify way. The same request object is mutated and reused
 * across all iterations, so each send sees whatever the latest assignments left in it.
 */
package com.zenronix.pfscext.service.notify.impl;

import com.zenronix.order.extend.ability.notify.PebExtQueryNotifyConfDetailAbilityServer;
import com.zenronix.order.extend.ability.notify.PebExtQueryNotifyConfListAbilityServer;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListInfoBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListReqBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListRspBO;
import com.zenronix.pfscext.api.notify.FscRemindBusiService;
import com.zenronix.pfscext.api.notify.FscSendMessageService;
import com.zenronix.pfscext.api.notify.SendInvoiceReceiptService;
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
@RequestMapping({"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.SendInvoiceReceiptService"})
public class SendInvoiceReceiptServiceImpl implements SendInvoiceReceiptService {
    private final static Logger logger = LoggerFactory.getLogger(SendInvoiceReceiptServiceImpl.class);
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

    @Override
    @PostMapping("send")
    public PfscExtRspBaseBO send(@RequestBody FscRemindReqBO fscRemindReqBO) {
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        try {
            PebExtQueryNotifyConfListReqBO pebExtQueryNotifyConfListReqBO = new PebExtQueryNotifyConfListReqBO();
            pebExtQueryNotifyConfListReqBO.setNotifyName("发票签收成功");
            pebExtQueryNotifyConfListReqBO.setNotifyType(Integer.valueOf(NotifyType.ORDER_NOTIFY.getCode()));
            PebExtQueryNotifyConfListRspBO rspBO = pebExtQueryNotifyConfListAbilityServer.queryNotifyConfList(pebExtQueryNotifyConfListReqBO);
            // A null response or an empty row list ends the call early with 18004, before any
            // order lookup.
            if (null == rspBO || rspBO.getRows().size() <= 0) {
                logger.debug("获取通知中心相关配置为空");
                pfscExtRspBaseBO.setRespCode("18004");
                pfscExtRspBaseBO.setRespDesc("获取通知中心相关配置为空！");
                return pfscExtRspBaseBO;
            }
            List<PebExtQueryNotifyConfListInfoBO> boList = rspBO.getRows();
            // An empty result skips the loops entirely and still reaches the 0000 response.
            List<PayPurchaseOrderInfo> payPurchaseOrderInfo = payPurchaseOrderInfoMapper.selectByNotifNo(fscRemindReqBO.getNotificationNo());
            for (PayPurchaseOrderInfo payPurchaseOrderInfo1 : payPurchaseOrderInfo) {
                for (PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO : boList) {
                    // An order with type 0 is promoted to type 2 in memory as soon as any type-2
                    // configuration is seen, and the change persists for later configurations.
                    // Example: with configurations of types [1, 2] and an order of type 0, the
                    // first configuration does not match, while the second promotes the order and
                    // then matches.
                    if (pebExtQueryNotifyConfListInfoBO.getOrderType().equals(2) && payPurchaseOrderInfo1.getOrderType() == 0) {
                        payPurchaseOrderInfo1.setOrderType(2);
                    }
                    // The name is checked again on each returned row, so only rows carrying
                    // exactly the queried name trigger sends.
                    if (pebExtQueryNotifyConfListInfoBO.getNotifyName().equals("发票签收成功")
                            && pebExtQueryNotifyConfListInfoBO.getOrderType().equals(payPurchaseOrderInfo1.getOrderType())) {
                        logger.debug("获取发票签收成功相关配置列表信息===" + pebExtQueryNotifyConfListInfoBO.toString());
                        fscRemindReqBO.setOrderId(payPurchaseOrderInfo1.getOrderId());
                        fscRemindReqBO.setTitel(pebExtQueryNotifyConfListInfoBO.getNotifyName());
                        fscRemindReqBO.setSubject(pebExtQueryNotifyConfListInfoBO.getNotifyName());
                        fscRemindReqBO.setPurchaseOrderCode(payPurchaseOrderInfo1.getPurchaseOrderCode());
                        // The message body is the configured content with the purchase order code
                        // appended directly, with no separator.
                        fscRemindReqBO.setText(pebExtQueryNotifyConfListInfoBO.getContent() + fscRemindReqBO.getPurchaseOrderCode());
                        //获取发送方
                        FscPebExtSendMessageReqBO reqBO = new FscPebExtSendMessageReqBO();
                        //按结算模式跳过不需要接收的角色
                        for (String str : pebExtQueryNotifyConfListInfoBO.getReceiveRoleList()) {
                            // With pay model "settle", role "1" is skipped; with any other
                            // non-null pay model, role "5" is skipped; a null pay model skips
                            // neither. Example: payModel "settle" with roles ["1","5"] sends only
                            // to role 5.
                            if ((null != fscRemindReqBO.getPayModel() && fscRemindReqBO.getPayModel().equals("settle") && str.equals("1")) ||
                                    (null != fscRemindReqBO.getPayModel() && !fscRemindReqBO.getPayModel().equals("settle") && str.equals("5"))) {
                                continue;
                            }
                            reqBO.setOrgId(payPurchaseOrderInfo1.getPurchaseNo());
                            reqBO.setNotifyBusiness(pebExtQueryNotifyConfListInfoBO.getNotifyBusiness());
                            reqBO.setOrderId(fscRemindReqBO.getOrderId());
                            // The role string must parse as an integer; otherwise
                            // NumberFormatException ends the call with 18000.
                            List<MemDetailInfoBO> memDetailInfoBOS = fscSendMessageService.getMemDetailInfo(reqBO, Integer.parseInt(str));
                            if (null != memDetailInfoBOS && memDetailInfoBOS.size() > 0) {
                                logger.debug("给接收方发送信息");
                                this.sendNotifyMessage(memDetailInfoBOS, fscRemindReqBO, pebExtQueryNotifyConfListInfoBO);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.error("发票签收成功后发送通知失败", e);
            throw new PfscExtBusinessException("18000", "发票签收成功发送通知失败");
        }
        // Reached only after every loop finishes without an exception.
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("发票签收成功后发送通知成功");
        return pfscExtRspBaseBO;
    }

    // Overwrites the receiver, mobile and email on the shared request for each member and sends
    // once per notify way. Example: 2 members and ways ["1","2"] give 4 dealFscRemind calls.
    // Duplicate members are not filtered here.
    public void sendNotifyMessage(List<MemDetailInfoBO> memDetailInfoBOS, FscRemindReqBO fscRemindReqBO, PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO) {
        // An empty list only logs and returns, so the caller continues with the next role.
        if (null == memDetailInfoBOS || memDetailInfoBOS.size() <= 0) {
            logger.error("查找到的会员信息为空");
            return;
        }
        for (MemDetailInfoBO detailInfoBO : memDetailInfoBOS) {
            fscRemindReqBO.setReceiveId(detailInfoBO.getUserId());
            fscRemindReqBO.setMobile(detailInfoBO.getRegMobile());
            fscRemindReqBO.setEmail(detailInfoBO.getRegEmail());
            for (String notify : pebExtQueryNotifyConfListInfoBO.getNotifyWayList()) {
                logger.debug("调用通知中心发送方式:" + notify);
                // Each notify way string is parsed to an integer send type; a non-numeric value
                // aborts the whole send with 18000.
                fscRemindReqBO.setSendType(Integer.parseInt(notify));
                fscRemindBusiService.dealFscRemind(fscRemindReqBO);
            }
        }
    }
}
