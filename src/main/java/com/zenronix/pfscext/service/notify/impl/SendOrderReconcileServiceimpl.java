/*
 * Sends the order-reconciliation-failure notice for one order over the notification center. send
 * looks up the notify configuration rows by a fixed name and the order notify type, loads the
 * order's purchase rows by order id, and matches each configuration row against the first order
 * row's order type. For each matching row it fills the shared request with title, subject and
 * text, resolves members per receive role through FscSendMessageService, and hands them to
 * sendNotifyMessage. sendNotifyMessage then calls FscRemindBusiService once per member and notify
 * way. Any exception inside send is logged and rethrown as a business exception with code 18000.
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
import com.zenronix.pfscext.api.notify.SendOrderReconcileService;
import com.zenronix.pfscext.api.notify.bo.FscPebExtSendMessageReqBO;
import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.api.notify.bo.MemDetailInfoBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.NotifyType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.umc.ability.UmcMemDetailQueryAbilityService;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityRspBO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.SendOrderReconcileService")
public class SendOrderReconcileServiceimpl implements SendOrderReconcileService {

    private static final Logger logger = LoggerFactory.getLogger(SendOrderReconcileServiceimpl.class);
    @Autowired
    private PebExtQueryNotifyConfListAbilityServer pebExtQueryNotifyConfListAbilityServer;
    @Autowired
    private FscRemindBusiService fscRemindBusiService;
    @Autowired
    private PebExtQueryNotifyConfDetailAbilityServer pebExtQueryNotifyConfDetailAbilityServer;
    @Autowired
    private FscSendMessageService fscSendMessageService;
    @Autowired
    private UmcMemDetailQueryAbilityService umcMemDetailQueryAbilityService;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    /**
     * POST endpoint under the service-path mapping; the caller's FscRemindReqBO is mutated in
     * place and reused for every message sent.
     */
    @Override
    @PostMapping("send")
    public PfscExtRspBaseBO send(@RequestBody FscRemindReqBO fscRemindReqBO){

        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        try {
            // Queries the configuration list filtered by the fixed notify name and ORDER_NOTIFY's
            // code parsed to an Integer; a non-numeric code would throw and end in code 18000.
            PebExtQueryNotifyConfListReqBO pebExtQueryNotifyConfListReqBO = new PebExtQueryNotifyConfListReqBO();
            pebExtQueryNotifyConfListReqBO.setNotifyName("订单对账失败通知");
            pebExtQueryNotifyConfListReqBO.setNotifyType(Integer.valueOf(NotifyType.ORDER_NOTIFY.getCode()));
            PebExtQueryNotifyConfListRspBO rspBO = pebExtQueryNotifyConfListAbilityServer.queryNotifyConfList(pebExtQueryNotifyConfListReqBO);
            // A null response or an empty row list returns code 18004 as a normal response, not an
            // exception, and no order lookup is made.
            if (null == rspBO || rspBO.getRows().size() <=0){
                pfscExtRspBaseBO.setRespCode("18004");
                pfscExtRspBaseBO.setRespDesc("获取通知中心相关配置为空！");
                logger.debug("获取订单对账失败通知配置为空");
                return pfscExtRspBaseBO;
            }
            // Only the first row of this list is read below, so the order id must match at least
            // one row; an empty list makes get(0) throw inside the try, which surfaces as code
            // 18000.
            List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByOrderId(fscRemindReqBO.getOrderId());
            List<PebExtQueryNotifyConfListInfoBO> boList = rspBO.getRows();
            for (PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO : boList){
                // Rows are checked in list order and the promotion sticks on the loaded order row.
                // Example: rows with order types [0, 2, 0] and an order of type 0; the first row
                // matches at 0, the second promotes the order to 2 and matches, and the third no
                // longer matches. The change is only in memory; nothing here writes it back.
                if (pebExtQueryNotifyConfListInfoBO.getOrderType().equals(2)&& payPurchaseOrderInfos.get(0).getOrderType()==0){
                    payPurchaseOrderInfos.get(0).setOrderType(2);
                }
                // The name is checked again per row, so only rows with the exact configured name
                // and the same order type as the (possibly promoted) order trigger sends.
                if (pebExtQueryNotifyConfListInfoBO.getNotifyName().equals("订单对账失败通知")
                        && pebExtQueryNotifyConfListInfoBO.getOrderType().equals(payPurchaseOrderInfos.get(0).getOrderType())){
                       // Title and subject both take the notify name and the text is the
                       // configured content unchanged; a later matching row overwrites these
                       // fields on the same request.
                       fscRemindReqBO.setTitel(pebExtQueryNotifyConfListInfoBO.getNotifyName());
                       fscRemindReqBO.setSubject(pebExtQueryNotifyConfListInfoBO.getNotifyName());
                       fscRemindReqBO.setText(pebExtQueryNotifyConfListInfoBO.getContent());
                       FscPebExtSendMessageReqBO reqBO = new FscPebExtSendMessageReqBO();
                       // Each receive role is a numeric string parsed to int for the member
                       // lookup; a non-numeric role throws NumberFormatException, which ends the
                       // whole call with code 18000, including sends already made.
                       for (String receiveRole : pebExtQueryNotifyConfListInfoBO.getReceiveRoleList()) {
                           List<MemDetailInfoBO> memDetailInfoBOS = fscSendMessageService.getMemDetailInfo(reqBO,Integer.parseInt(receiveRole));
                           //发送通知
                           sendNotifyMessage( memDetailInfoBOS, fscRemindReqBO,pebExtQueryNotifyConfListInfoBO);
                       }
                }
            }
        } catch (Exception e) {
            // The original exception is only logged; the caller receives the generic 18000 code
            // and message.
            logger.error("订单对账失败后发送通知失败", e);
            throw new PfscExtBusinessException("18000", "订单对账失败后发送通知失败");
        }

        // Also reached when no configuration row matched or no member was found, so success does
        // not mean a message was sent.
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("订单对账失败后发送通知成功");
        return pfscExtRspBaseBO;
    }/**
     * 会员信息查询接口<br>
     *
     * @return
     */
    public MemDetailInfoBO doGetMemInfo(Long userId) {
        // Looks up one member by the web user id and returns only registered email, registered
        // mobile and the passed-in user id.
        UmcMemDetailQueryAbilityReqBO umcMemDetailQueryAbilityReqBO = new UmcMemDetailQueryAbilityReqBO();
        umcMemDetailQueryAbilityReqBO.setUserIdWeb(userId);
        logger.debug("会员详情入参：" + JSON.toJSONString(umcMemDetailQueryAbilityReqBO));
        UmcMemDetailQueryAbilityRspBO umcMemDetailQueryAbilityRspBO = umcMemDetailQueryAbilityService.memDetailQuery(umcMemDetailQueryAbilityReqBO);
        logger.debug("会员详情出参：" + JSON.toJSONString(umcMemDetailQueryAbilityRspBO));
        MemDetailInfoBO memDetailInfoBO = new MemDetailInfoBO();
        // Assumes a non-null response with a non-null nested detail object; otherwise a
        // NullPointerException propagates to the caller.
        memDetailInfoBO.setRegEmail(umcMemDetailQueryAbilityRspBO.getUmcMemDetailInfoAbilityRspBO().getRegEmail());
        memDetailInfoBO.setRegMobile(umcMemDetailQueryAbilityRspBO.getUmcMemDetailInfoAbilityRspBO().getRegMobile());
        memDetailInfoBO.setUserId(userId);
        logger.debug("查找到的信息为:" + "邮箱:" + memDetailInfoBO.getRegEmail() + "电话" + memDetailInfoBO.getRegMobile());
        return memDetailInfoBO;
    }
    /**
     * 接受参数后业务处理各种通知形式
     *
     * @param memDetailInfoBOS
     */

    public void sendNotifyMessage(List<MemDetailInfoBO> memDetailInfoBOS, FscRemindReqBO fscRemindReqBO, PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO) {
        //通知各种发送方式 短信 站内信 邮件
        if (null == memDetailInfoBOS || memDetailInfoBOS.size() <= 0) {
            // A null or empty member list only logs and returns, so send still reports success for
            // this role.
            logger.error("查找到的会员信息为空");
            return;
        }
        // Makes one dealFscRemind call per member and notify way, for example 2 members and 3 ways
        // give 6 calls.
        for (MemDetailInfoBO detailInfoBO : memDetailInfoBOS) {
            // Receiver id, mobile and email overwrite the previous member's values on the shared
            // request before that member's sends.
            fscRemindReqBO.setReceiveId(detailInfoBO.getUserId());
            fscRemindReqBO.setMobile(detailInfoBO.getRegMobile());
            fscRemindReqBO.setEmail(detailInfoBO.getRegEmail());
            for (String notify : pebExtQueryNotifyConfListInfoBO.getNotifyWayList()) {
                logger.debug("调用通知中心发送方式:" + notify);
                // Each notify way is a numeric string parsed to the send type; a non-numeric value
                // throws and, when called from send, ends in code 18000.
                fscRemindReqBO.setSendType(Integer.parseInt(notify));
                fscRemindBusiService.dealFscRemind(fscRemindReqBO);
            }
        }
    }
}
