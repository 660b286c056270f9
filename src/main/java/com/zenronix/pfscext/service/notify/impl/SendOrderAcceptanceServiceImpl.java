/*
 * Sends order-acceptance notifications for one purchase order code. It fetches the order-notify
 * configurations with a fixed name and loads the orders by purchase order code, consulting only
 * the first row. For each configuration whose order type matches that order, it builds a member
 * query from the caller's order id and supplier number, resolves the members for every receiving
 * role, and passes them to sendNotifyMessage. That method skips repeated user ids within one list
 * before dispatching one reminder per notify way. As in the invoice flow, the caller's request
 * object is mutated and reused, and failures surface as code 18000.
 */
package com.zenronix.pfscext.service.notify.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.order.extend.ability.notify.PebExtQueryNotifyConfDetailAbilityServer;
import com.zenronix.order.extend.ability.notify.PebExtQueryNotifyConfListAbilityServer;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListInfoBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListReqBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListRspBO;
import com.zenronix.pfscext.api.notify.FscRemindBusiService;
import com.zenronix.pfscext.api.notify.FscSendMessageService;
import com.zenronix.pfscext.api.notify.SendOrderAcceptanceService;
import com.zenronix.pfscext.api.notify.bo.FscPebExtSendMessageReqBO;
import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.api.notify.bo.MemDetailInfoBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.NotifyType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.HashSet;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.SendOrderAcceptanceService"})
public class SendOrderAcceptanceServiceImpl implements SendOrderAcceptanceService {
    private final static Logger logger = LoggerFactory.getLogger(SendOrderAcceptanceServiceImpl.class);

    @Autowired
    private PebExtQueryNotifyConfListAbilityServer pebExtQueryNotifyConfListAbilityServer;
    @Autowired
    private PebExtQueryNotifyConfDetailAbilityServer pebExtQueryNotifyConfDetailAbilityServer;
    @Autowired
    private FscRemindBusiService fscRemindBusiService;
    @Autowired
    private FscSendMessageService fscSendMessageService;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;


    @Override
    @PostMapping("send")
    public PfscExtRspBaseBO send(@RequestBody FscRemindReqBO fscRemindReqBO) {
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        try {
            //查询订单验收成功的通知中心相关配置
            PebExtQueryNotifyConfListReqBO pebExtQueryNotifyConfListReqBO = new PebExtQueryNotifyConfListReqBO();
            pebExtQueryNotifyConfListReqBO.setNotifyName("订单验收成功");
            pebExtQueryNotifyConfListReqBO.setNotifyType(Integer.valueOf(NotifyType.ORDER_NOTIFY.getCode()));
            PebExtQueryNotifyConfListRspBO rspBO = pebExtQueryNotifyConfListAbilityServer.queryNotifyConfList(pebExtQueryNotifyConfListReqBO);
            if (null == rspBO || rspBO.getRows().size() <= 0) {
                logger.info("获取订单验收成功通知中心相关配置为空");
                pfscExtRspBaseBO.setRespCode("18004");
                pfscExtRspBaseBO.setRespDesc("获取通知中心相关配置为空！");
                return pfscExtRspBaseBO;
            }
            //按采购订单编号查询订单信息
            List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByPurchaseOrderCode(fscRemindReqBO.getPurchaseOrderCode());
            List<PebExtQueryNotifyConfListInfoBO> boList = rspBO.getRows();
            for (PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO : boList) {
                // Type 0 on the first order is promoted to 2 as soon as a type-2 configuration
                // appears, and the promotion stays for the following configurations.
                if (pebExtQueryNotifyConfListInfoBO.getOrderType().equals(2) && payPurchaseOrderInfos.get(0).getOrderType() == 0) {
                    payPurchaseOrderInfos.get(0).setOrderType(2);
                }
                if (pebExtQueryNotifyConfListInfoBO.getNotifyName().equals("订单验收成功")
                        && pebExtQueryNotifyConfListInfoBO.getOrderType().equals(payPurchaseOrderInfos.get(0).getOrderType())) {
                    logger.debug("获取订单验收成功相关配置列表信息===" + pebExtQueryNotifyConfListInfoBO.toString());
                    // Unlike the invoice flow, the order id and purchase order code come from the
                    // caller's request, not from the loaded order row.
                    fscRemindReqBO.setTitel(pebExtQueryNotifyConfListInfoBO.getNotifyName());
                    fscRemindReqBO.setSubject(pebExtQueryNotifyConfListInfoBO.getNotifyName());
                    fscRemindReqBO.setText(pebExtQueryNotifyConfListInfoBO.getContent() + fscRemindReqBO.getPurchaseOrderCode());
                    //获取发送方
                    FscPebExtSendMessageReqBO reqBO = new FscPebExtSendMessageReqBO();
                    // Set once per configuration before the role loop, so every role query shares
                    // the same order, business and supplier values.
                    reqBO.setOrderId(fscRemindReqBO.getOrderId());
                    reqBO.setNotifyBusiness(pebExtQueryNotifyConfListInfoBO.getNotifyBusiness());
                    reqBO.setSupId(fscRemindReqBO.getSupplierNo());
                    logger.debug("查询发送方入参: " + JSON.toJSONString(reqBO));
                    for (String str : pebExtQueryNotifyConfListInfoBO.getReceiveRoleList()) {
                        logger.debug("查询角色" + str);
                        // A non-numeric role string throws NumberFormatException, which ends the
                        // call with 18000.
                        List<MemDetailInfoBO> memDetailInfoBOS = fscSendMessageService.getMemDetailInfo(reqBO, Integer.parseInt(str));
                        logger.debug(JSON.toJSONString("返回的角色信息为:" + JSON.toJSONString(memDetailInfoBOS)));
                        // Called even for a null or empty list; the guard in sendNotifyMessage
                        // logs the case and returns.
                        this.sendNotifyMessage(memDetailInfoBOS, fscRemindReqBO, pebExtQueryNotifyConfListInfoBO);
                    }
                }
            }
        } catch (Exception e) {
            logger.error("订单验收成功后发送通知失败", e);
            throw new PfscExtBusinessException("18000", "订单验收成功发送通知失败");
        }
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("订单验收成功后发送通知成功");
        return pfscExtRspBaseBO;
    }

    public void sendNotifyMessage(List<MemDetailInfoBO> memDetailInfoBOS, FscRemindReqBO fscRemindReqBO, PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO) {
        if (null == memDetailInfoBOS || memDetailInfoBOS.size() <= 0) {
            logger.error("查找到的会员信息为空");
            return;
        }
        // Used only to number the log lines of actual sends; it never limits delivery.
        int index = 1;//计数器
        // The set is local to one call, so duplicates are removed only within one role's list. The
        // same user returned under two roles is notified twice. Example: [A, B, A] sends to A and
        // B only.
        HashSet<Long> set = new HashSet<>();
        for (MemDetailInfoBO detailInfoBO : memDetailInfoBOS) {
            if(set.contains(detailInfoBO.getUserId())){
                logger.debug("过滤重复userID:"+detailInfoBO.getUserId());
                continue;
            }
            set.add(detailInfoBO.getUserId());
            logger.debug("发送人数" + index++);
            logger.debug("接收人ID：" + detailInfoBO.getUserId() + "发送人ID：" + fscRemindReqBO.getUserId());
            fscRemindReqBO.setReceiveId(detailInfoBO.getUserId());
            fscRemindReqBO.setMobile(detailInfoBO.getRegMobile());
            fscRemindReqBO.setEmail(detailInfoBO.getRegEmail());
            for(String notify:pebExtQueryNotifyConfListInfoBO.getNotifyWayList()){
                logger.debug("调用通知中心发送方式:"+notify);
                // Each notify way becomes the send type on the shared request before it is
                // dispatched; a non-numeric way aborts the send with 18000.
                fscRemindReqBO.setSendType(Integer.parseInt(notify));
                fscRemindBusiService.dealFscRemind(fscRemindReqBO);
            }
        }
    }
}
