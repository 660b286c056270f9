/*
 * Consumes a queue message carrying a makeNotification request and turns eligible purchase orders
 * into invoice notifications. onMessage parses the payload and hands it to makeNotification. That
 * method selects inspection ids through queryNotificationInspectionIds and, for the
 * downstream-driven flow, swaps in the operating unit's invoice header and mail address via
 * applyDriveNoti. It then requests SENDING status for those ids, reloads the orders and has them
 * split into groups. Each group gets its own generated notification, followed where its first
 * order qualifies by an e-commerce invoice call, an order-center bill status update and a
 * sendAdvice message. A group whose processing throws has its inspection ids set back to NO_APPLY
 * while later groups continue, and onMessage returns CONSUME_SUCCESS after any Exception.
 */
package com.zenronix.pfscext.consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageConsumer;
import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;
import com.zenronix.active.app.ability.ActQryActivitiesByConditionAbilityService;
import com.zenronix.active.app.ability.bo.ActQryActivitiesByConditionAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActivitiesByConditionAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusReqBO;
import com.zenronix.pfscext.api.aisino.FscSendApplyAdviceMsgService;
import com.zenronix.pfscext.api.aisino.bo.BusiMakeNotificationReqBO;
import com.zenronix.pfscext.api.aisino.bo.SendApplyAdviceMsgReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoAwaitReqBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.base.AuthorityInfo;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.enums.SendApplyAdviceType;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.uoc.api.FscUocPebUpdateBillStatusExternalService;
import com.zenronix.pfscext.service.atom.SplitNotificationService;
import com.zenronix.pfscext.service.busi.BusiGenerateNotificationService;
import com.zenronix.pfscext.service.busi.BusiNotifyEcommerceInvoiceService;
import com.zenronix.pfscext.service.busi.bo.BusiGenerateNotificationReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiGenerateNotificationRspBO;
import com.zenronix.pfscext.service.busi.bo.BusiNotifyEcommerceInvoiceServiceReqBo;
import com.zenronix.pfscext.service.busi.bo.BusiNotifyEcommerceInvoiceServiceRspBo;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.umcext.ability.invoice.UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityService;
import com.zenronix.umcext.ability.invoice.bo.UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityReqBO;
import com.zenronix.umcext.ability.invoice.bo.UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityRspBO;
import com.zenronix.umcext.common.AccountInvoiceBO;
import com.zenronix.umcext.common.UmcInvoiceAddressBO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * Queue consumer that turns a "makeNotification" message into invoice notifications. It picks the
 * eligible orders, marks them SENDING, splits them into groups and generates one notification per
 * group.
 */
public class MakeNotificationConsumer extends DefaultProxyMessageConfig implements ProxyMessageConsumer {

    private static final Logger log = LoggerFactory.getLogger(MakeNotificationConsumer.class);

    /**
     * Receives the reloaded orders together with the request's groupWay and returns the groups,
     * each of which becomes one notification in the loop of makeNotification.
     */
    @Autowired
    private SplitNotificationService splitNotificationService;

    /**
     * Produces the notification for one group; its respCode "0000" is the only result treated as
     * success, and its notification number drives sendAdvice.
     */
    @Autowired
    private BusiGenerateNotificationService busiGenerateNotificationService;

    /**
     * Used for the SENDING update, the reload, the NO_APPLY revert and both id queries, with
     * PayPurchaseOrderInfoVO as the condition object each time.
     */
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Called only for groups whose first order has the ELECTRIC_MARKET source, after their
     * notification was generated.
     */
    @Autowired
    private BusiNotifyEcommerceInvoiceService busiNotifyEcommerceInvoiceService;

    /**
     * Looked up only by applyDriveNoti, with the operating unit number parsed to a Long as
     * organisation id.
     */
    @Autowired
    private UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityService umcQryInvoiceAndAddressByOrgIdService;

    /**
     * Called only for match-up groups after a successful generation (and, for e-market groups, a
     * successful e-commerce call); its failures are logged and do not revert the group.
     */
    @Autowired
    private FscUocPebUpdateBillStatusExternalService fscUocPebUpdateBillStatusExternalService;

    /**
     * Reached only through sendAdvice, and only when UNC_MESSAGE_SENDING_FLAG equals YesOrNo.YES's
     * code.
     */
    @Autowired
    private FscSendApplyAdviceMsgService fscSendApplyAdviceMsgService;

    /**
     * Queried only in the subcontracting branch with isActivity set, to restrict orders to the
     * caller's activities.
     */
    @Autowired
    private ActQryActivitiesByConditionAbilityService actQryActivitiesByConditionAbilityService;

    /**
     * The isApplyDriveNoti value that selects the downstream-driven flow; it needs operUnitNo and
     * replaces the invoice and mail data before splitting.
     */
    private final String APPLY_DRIVE_NOTI = "1";

    /**
     * When settleModel equals this value, the filter branch restricts orders to purchaserId = the
     * request's userId.
     */
    private final String PURCHASE = "purchaser";

    /**
     * Injected as a string with default "0", so without configuration sendAdvice returns before
     * building any message.
     */
    @Value("${UNC_MESSAGE_SENDING_FLAG:0}")
    private String UNC_MESSAGE_SENDING_FLAG;

    /**
     * Comma-separated role keys, defaulting to two keys; a caller holding any of them is not
     * limited to one purchaser in the subcontracting activity query.
     */
    @Value("${FSC_MATCH_UP_FL_GLY_ROLE:119,020}")
    private String fscMatchFlRoles;

    /**
     * Every path that ends in an Exception is logged and still returns CONSUME_SUCCESS, so a
     * failed request is not reported back through the returned status.
     */
    @Override
    public ProxyConsumerStatus onMessage(ProxyMessage message) {
        try {
            String content = message.getContent();
            // A null or non-JSON content fails here or on the next line, and the exception is
            // caught below like any other.
            JSONObject jsonObject = JSONObject.parseObject(content);
            // A payload without "makeNotification" throws here; the exception is caught below and
            // the message is still acknowledged.
            String s = jsonObject.get("makeNotification").toString();
            // The nested value is turned back into JSON text with toString and then bound to the
            // request BO, so only its fields matching BusiMakeNotificationReqBO are filled.
            BusiMakeNotificationReqBO busiMakeNotificationReqBO = JSONObject.parseObject(s, BusiMakeNotificationReqBO.class);
            makeNotification(busiMakeNotificationReqBO);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("开票通知发起消费者报错" + e);
        }
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }

    /**
     * Public entry that callers may also use directly; exceptions thrown before the split loop (no
     * ids, failed operating-unit lookup, bad numbers) propagate to the caller, while failures
     * inside a group are handled per group.
     */
    public void makeNotification(BusiMakeNotificationReqBO busiMakeNotificationReqBO) {
        // 查询符合条件可开票的订单
        List<Long> inspectionIdList = queryNotificationInspectionIds(busiMakeNotificationReqBO);
        // This exception reaches onMessage, where it is logged and the message acknowledged.
        if (CollectionUtils.isEmpty(inspectionIdList)) {
            // The check runs before the operUnitNo check below, so an empty selection is reported
            // even when operUnitNo is also missing.
            throw new PfscExtBusinessException("18000", "无可开票订单");
        }
        // 下游开票申请，发起开票要有运营单位
        if (APPLY_DRIVE_NOTI.equals(busiMakeNotificationReqBO.getIsApplyDriveNoti()) && StringUtils.isEmpty(busiMakeNotificationReqBO.getOperUnitNo())) {
            log.error("下游带动上游开票必须要有OperUnitNo");
            // Returning here happens before any status change, so the selected orders stay as they
            // were.
            return;
        }
        // 下游开票申请
        if (APPLY_DRIVE_NOTI.equals(busiMakeNotificationReqBO.getIsApplyDriveNoti())) {
            // This must run before the split: it replaces invoice header and mail address with the
            // operating unit's data and forces groupWay to "0". If it throws, no order status has
            // been changed yet.
            busiMakeNotificationReqBO = applyDriveNoti(busiMakeNotificationReqBO);
        }
        // 更新订单状态为结算中
        PayPurchaseOrderInfoVO orderInfoVO = new PayPurchaseOrderInfoVO();
        // One update covers all selected ids with the SENDING code and a single apply date taken
        // from this call's clock.
        orderInfoVO.setOrderStatus(OrderStatus.SENDING.getCode());
        orderInfoVO.setInspectionIds(inspectionIdList);
        orderInfoVO.setApplyDate(new Date());
        // The status request must come before the reload, because the reload's condition below
        // repeats these ids together with the SENDING code.
        payPurchaseOrderInfoMapper.updateStatusBatchByOrderIds(orderInfoVO);
        PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
        vo.setInspectionIds(inspectionIdList);
        vo.setOrderStatus(OrderStatus.SENDING.getCode());

        // The reloaded rows, not the id list, are what gets split; if nothing comes back the loop
        // is skipped entirely.
        List<PayPurchaseOrderInfoVO> purchaseOrderList = payPurchaseOrderInfoMapper.getListByCondition2(vo);

        if (!CollectionUtils.isEmpty(purchaseOrderList)) {
            // 需要拆分成多张开票通知
            List<List<PayPurchaseOrderInfo>> splitOrders = splitNotificationService.splitNotification(purchaseOrderList, busiMakeNotificationReqBO.getGroupWay());
            for (List<PayPurchaseOrderInfo> splitOrder : splitOrders) {
                // Each split has its own try, so one failing notification does not stop the
                // remaining splits. Orders of the failed split go back to NO_APPLY.
                try {
                    // 入参组装
                    BusiGenerateNotificationReqBO reqBO = new BusiGenerateNotificationReqBO();
                    // Spring copies the same-named properties of the request; invoice and mail
                    // data are then set explicitly from the request, which may hold the operating
                    // unit's data by now.
                    BeanUtils.copyProperties(busiMakeNotificationReqBO, reqBO);
                    reqBO.setInvoiceInfo(busiMakeNotificationReqBO.getInvoiceInfo());
                    reqBO.setMailAddrInfo(busiMakeNotificationReqBO.getMailAddrInfo());
                    reqBO.setOrderInfoList(splitOrder);
                    // 是否是下游带动上游流程
                    if (StringUtils.isEmpty(busiMakeNotificationReqBO.getIsApplyDriveNoti())) {
                        reqBO.setIsApply(0);
                    } else {
                        reqBO.setIsApply(Integer.valueOf(busiMakeNotificationReqBO.getIsApplyDriveNoti()));
                    }
                    // A null response throws on the next line's getRespCode call, which is caught
                    // below and reverts this group.
                    BusiGenerateNotificationRspBO rspBO = busiGenerateNotificationService.generateNotification(reqBO);
                    if (!"0000".equals(rspBO.getRespCode())) {
                        // Carrying the service's own code and description, this exception lands in
                        // the group's catch and sets its orders back to NO_APPLY.
                        throw new PfscExtBusinessException(rspBO.getRespCode(), rspBO.getRespDesc());
                    }
                    BusiNotifyEcommerceInvoiceServiceRspBo ecommerceInvoiceServiceRspBo = null;
                    // 电商账单特殊处理
                    if ("0000".equals(rspBO.getRespCode()) && OrderSource.ELECTRIC_MARKET.getCode().equals(splitOrder.get(0).getSource())) {
                        BusiNotifyEcommerceInvoiceServiceReqBo invoiceServiceReqBo = new BusiNotifyEcommerceInvoiceServiceReqBo();
                        BeanUtils.copyProperties(reqBO, invoiceServiceReqBo);
                        invoiceServiceReqBo.setBillNotificationInfoExt(rspBO.getBillNotificationInfoExt());
                        invoiceServiceReqBo.setPayPurchaseOrderInfoList(splitOrder);
                        // 调用申请开票服务
                        ecommerceInvoiceServiceRspBo = busiNotifyEcommerceInvoiceService.notifyEcommerceForInvoice(invoiceServiceReqBo);
                    }
                    // 撮合模式开票成功后更新订单中心开票状态
                    if (BusiModel.MATCH_UP_MODEL.getCode().equals(splitOrder.get(0).getBusiModel()) &&
                            (!OrderSource.ELECTRIC_MARKET.getCode().equals(splitOrder.get(0).getSource()) && "0000".equals(rspBO.getRespCode()) ||
                                    OrderSource.ELECTRIC_MARKET.getCode().equals(splitOrder.get(0).getSource()) && ecommerceInvoiceServiceRspBo != null && "0000".equals(ecommerceInvoiceServiceRspBo.getRespCode()))) {
                        // Separate try so an order-center failure is only logged and does not skip
                        // sendAdvice for this split.
                        try {
                            // Null order ids are dropped and duplicates merged, e.g. [5, 5, null,
                            // 7] becomes [5, 7].
                            List<Long> orderIds = splitOrder.stream().map(PayPurchaseOrderInfo::getOrderId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
                            if (!CollectionUtils.isEmpty(orderIds)) {
                                // 调用订单中心修改订单状态
                                UocPebUpdateBillStatusReqBO ubsreqBO = new UocPebUpdateBillStatusReqBO();
                                ubsreqBO.setOrderIds(orderIds);
                                // The order center receives APPLIED's code parsed as an Integer
                                // for every distinct order id of the group.
                                ubsreqBO.setBillState(Integer.valueOf(OrderStatus.APPLIED.getCode()));
                                log.info("调用订单中心修改状态入参：" + JSON.toJSONString(ubsreqBO));
                                fscUocPebUpdateBillStatusExternalService.updateBillStatus(ubsreqBO);
                            }
                        } catch (Exception e) {
                            log.error("调用订单中心修改状态异常", e);
                        }
                    }
                    // 发送开票通知
                    if (!StringUtils.isEmpty(busiMakeNotificationReqBO.getVerifyFrom()) && !ObjectUtils.isEmpty(splitOrder.get(0)) && !StringUtils.isEmpty(rspBO.getNotificationNo())) {
                        sendAdvice(busiMakeNotificationReqBO.getVerifyFrom(), splitOrder.get(0), rspBO.getNotificationNo());
                    }

                } catch (Exception e) {
                    // Reached when building the request, generation, its non-"0000" code, the
                    // e-commerce call or taking the first order throws; the order-center call and
                    // sendAdvice cannot bring the flow here.
                    log.error("开票通知发起报错：" + e);
                    PayPurchaseOrderInfoVO revertVO = new PayPurchaseOrderInfoVO();
                    revertVO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
                    // The revert uses the inspection ids of this group only; groups already
                    // handled keep their state.
                    revertVO.setInspectionIds(splitOrder.stream().map(PayPurchaseOrderInfo::getInspectionId).collect(Collectors.toList()));
                    // If this revert itself throws, the exception leaves the loop and
                    // makeNotification, so later groups are not processed.
                    payPurchaseOrderInfoMapper.updateStatusBatchByOrderIds(revertVO);
                }
            }
        }
    }

    /**
     * Builds one advice for a group from its first order and the notification number; the message
     * is sent only when the configured flag allows it.
     */
    private void sendAdvice(String verifyFrom, PayPurchaseOrderInfo splitOrder, String notificationNo) {
        try {
            // With the default of "0", no advice is sent unless configuration sets the flag to
            // YesOrNo.YES's code.
            if (!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)) {
                log.info("通知配置不发送通知，直接结束");
                return;
            }
            SendApplyAdviceMsgReqBO adviceMsgReqBO = new SendApplyAdviceMsgReqBO();
            // 设置通知单号
            adviceMsgReqBO.setNotificationNo(notificationNo);
            // 设置业务日期
            adviceMsgReqBO.setBusinessDate(DateUtil.dateToStr(new Date()));
            // The template name is fixed; only receiver, title and organisation id change with
            // verifyFrom.
            adviceMsgReqBO.setTemplateName("待开票结算通知");
            /*
             * verifyFrom 1:分包-待开票 2:冗余-待开票 3:统签-待开票
             * */
            if ("1".equals(verifyFrom)) {
                // Subcontracting and unified signature both address the supplier (supplierNo),
                // while redundancy addresses the purchaser (purchaseNo); any other verifyFrom
                // leaves receiver, title and organisation id unset before sending.
                adviceMsgReqBO.setReceiver(SendApplyAdviceType.SUBCONTRACTING_STAY_INVOICED.getReceiver());
                // 设置标题为分包-待开票
                adviceMsgReqBO.setTitle(SendApplyAdviceType.SUBCONTRACTING_STAY_INVOICED.getAdviceName());
                // 设置机构id为订单供应商编号
                adviceMsgReqBO.setOrgId(splitOrder.getSupplierNo());
            } else if ("2".equals(verifyFrom)) {
                adviceMsgReqBO.setReceiver(SendApplyAdviceType.REDUNDANCY_STAY_INVOICED.getReceiver());
                // 设置标题为冗余-待开票
                adviceMsgReqBO.setTitle(SendApplyAdviceType.REDUNDANCY_STAY_INVOICED.getAdviceName());
                // 设置机构id为订单采购商编号
                adviceMsgReqBO.setOrgId(splitOrder.getPurchaseNo());
            } else if ("3".equals(verifyFrom)) {
                adviceMsgReqBO.setReceiver(SendApplyAdviceType.UNIFIED_SIGNATURE_UP_STAY_INVOICED.getReceiver());
                adviceMsgReqBO.setTitle(SendApplyAdviceType.UNIFIED_SIGNATURE_UP_STAY_INVOICED.getAdviceName());
                adviceMsgReqBO.setOrgId(splitOrder.getSupplierNo());
            }
            // Any exception from building or sending is logged without its details and swallowed,
            // so order statuses are unaffected.
            fscSendApplyAdviceMsgService.sendApplyAdvice(adviceMsgReqBO);
        } catch (Exception e) {
            log.error("推送开票通知失败！");
        }
    }

    /**
     * Mutates and returns the same request object, so the caller's reference and the return value
     * hold the same replaced data.
     */
    private BusiMakeNotificationReqBO applyDriveNoti(BusiMakeNotificationReqBO busiMakeNotificationReqBO) {
        // 调用会员中心查询开票信息和邮寄地址
        UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityReqBO reqBO = new UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityReqBO();
        // OperUnitNo must be numeric; a NumberFormatException propagates out of makeNotification.
        reqBO.setOrgId(Long.valueOf(busiMakeNotificationReqBO.getOperUnitNo()));
        // The response is logged in full as JSON before it is checked, including on failure.
        UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityRspBO rspBO = umcQryInvoiceAndAddressByOrgIdService.qryMainAccountInvocieAndInvoiceAddressByOrgId(reqBO);
        log.info("调用会员中心查询运营单位开票信息和邮寄地址返回参数:" + JSON.toJSONString(rspBO));
        // Both the invoice header and the mail address are required; missing either one fails the
        // whole request, with the member center's description as message (null when there was no
        // response).
        if (rspBO != null && "0000".equals(rspBO.getRespCode()) && rspBO.getAccountInvoiceBO() != null && rspBO.getUmcInvoiceAddressBO() != null) {
            // groupWay is overwritten to "0" whatever the caller sent, so the downstream-driven
            // flow always splits the same way.
            busiMakeNotificationReqBO.setGroupWay("0");
            AccountInvoiceBO invoiceBO = rspBO.getAccountInvoiceBO();
            InvoiceHeaderVO invoiceHeaderVO = new InvoiceHeaderVO();
            // Spring copies only properties whose types are assignable, so invoiceType, a string
            // on the source and an int on the target, is set by hand below.
            BeanUtils.copyProperties(invoiceBO, invoiceHeaderVO);
            // AccountInvoiceBO的invoiceType是字符串，InvoiceHeaderVO的invoiceType是int
            if ("00".equals(invoiceBO.getInvoiceType())) {
                invoiceHeaderVO.setInvoiceType(0);
            } else {
                invoiceHeaderVO.setInvoiceType(1);
            }
            // The remark entered in the request survives the header replacement; all other header
            // fields come from the member center.
            if (busiMakeNotificationReqBO.getInvoiceInfo() != null) {
                invoiceHeaderVO.setInvoiceRemark(busiMakeNotificationReqBO.getInvoiceInfo().getInvoiceRemark());
            }
            busiMakeNotificationReqBO.setInvoiceInfo(invoiceHeaderVO);
            UmcInvoiceAddressBO addressBO = rspBO.getUmcInvoiceAddressBO();
            InvoiceMailAddrInfoVO mailAddrInfoVO = new InvoiceMailAddrInfoVO();
            // Contact name and the electronic-invoice email and mobile come from differently named
            // address fields, so they are copied one by one rather than by property name.
            mailAddrInfoVO.setName(addressBO.getContactNameWeb());
            mailAddrInfoVO.setProvince(addressBO.getProvinceName());
            mailAddrInfoVO.setCity(addressBO.getCityName());
            mailAddrInfoVO.setCounty(addressBO.getCountyName());
            mailAddrInfoVO.setTown(addressBO.getTownName());
            // Region ids are parsed only when present; a non-numeric id throws and fails the
            // request.
            if (!StringUtils.isEmpty(addressBO.getProvinceId())) {
                mailAddrInfoVO.setProvId(Long.valueOf(addressBO.getProvinceId()));
            }
            if (!StringUtils.isEmpty(addressBO.getCityId())) {
                mailAddrInfoVO.setCityId(Long.valueOf(addressBO.getCityId()));
            }
            if (!StringUtils.isEmpty(addressBO.getCountyId())) {
                mailAddrInfoVO.setCountyId(Long.valueOf(addressBO.getCountyId()));
            }
            if (!StringUtils.isEmpty(addressBO.getTownId())) {
                mailAddrInfoVO.setTownId(Long.valueOf(addressBO.getTownId()));
            }
            mailAddrInfoVO.setAddrDesc(addressBO.getAddrDesc());
            mailAddrInfoVO.setTel(addressBO.getTel());
            mailAddrInfoVO.setSpecialPlane(addressBO.getSpecialPlane());
            mailAddrInfoVO.setPostCode(addressBO.getPostCode());
            mailAddrInfoVO.setReceiveInvoiceEmail(addressBO.getElcInvoiceEmail());
            mailAddrInfoVO.setReceiveInvoicePhone(addressBO.getElcInvoiceMobile());
            busiMakeNotificationReqBO.setMailAddrInfo(mailAddrInfoVO);
            return busiMakeNotificationReqBO;
        } else {
            // With a null response the exception message is null; otherwise it is the member
            // center's description, even when the code was "0000" but header or address was
            // missing.
            String respDesc = rspBO == null ? null : rspBO.getRespDesc();
            log.error("调用会员中心查询运营单位开票信息和邮寄地址失败：" + respDesc);
            throw new PfscExtBusinessException("18000", respDesc);
        }
    }

    /**
     * Both branches keep only orders not yet applied and with agreed reconciliation, so selected
     * ids already in progress or not reconciled are dropped without error.
     */
    private List<Long> queryNotificationInspectionIds(BusiMakeNotificationReqBO reqBO) {
        List<Long> inspectionIdList;
        // Selection mode needs isSelectOrder "1" and a non-empty id list; otherwise the filter
        // branch runs, and its query object must be non-null because Spring's copyProperties
        // rejects a null source. Ids must be numeric or Long.valueOf throws.
        if ("1".equals(reqBO.getIsSelectOrder()) && !CollectionUtils.isEmpty(reqBO.getInspectionIdList())) {
            // 前端选择了订单
            PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
            // Order and duplicates of the selected ids are kept as sent; the query decides which
            // ones survive.
            List<Long> inspectionIds = new LinkedList<>();
            for (String id : reqBO.getInspectionIdList()) {
                inspectionIds.add(Long.valueOf(id));
            }
            vo.setInspectionIds(inspectionIds);
            vo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
            vo.setReconcilitionStatus(ReconciliationStatus.AGREEMENT.getCode());
            // The selection branch ignores the filter object and the company, settlement and role
            // rules applied in the other branch.
            inspectionIdList = payPurchaseOrderInfoMapper.getInspectionIdListByCondition(vo);
        } else {
            QueryPayPurchaseOrderInfoAwaitReqBO queryPayPurchaseOrderInfoAwaitReqBO = reqBO.getQueryPayPurchaseOrderInfoAwaitReqBO();
            PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
            // Spring copies only assignable properties, so id fields that arrive as strings are
            // parsed and set one by one below.
            BeanUtils.copyProperties(queryPayPurchaseOrderInfoAwaitReqBO, payPurchaseOrderInfoVO);
            // 设置供应商
            if (!StringUtils.isEmpty(queryPayPurchaseOrderInfoAwaitReqBO.getSupplierNo())) {
                // Each id is parsed only when non-empty, e.g. supplierNo "" leaves the field as
                // copied, while "12a" throws NumberFormatException and aborts the request.
                payPurchaseOrderInfoVO.setSupplierNo(Long.valueOf(queryPayPurchaseOrderInfoAwaitReqBO.getSupplierNo()));
            }
            // 采购商
            if (!StringUtils.isEmpty(queryPayPurchaseOrderInfoAwaitReqBO.getPurchaseNo())) {
                payPurchaseOrderInfoVO.setPurchaseNo(Long.valueOf(queryPayPurchaseOrderInfoAwaitReqBO.getPurchaseNo()));
            }
            // 检验单Id
            if (!StringUtils.isEmpty(queryPayPurchaseOrderInfoAwaitReqBO.getInspectionId())) {
                payPurchaseOrderInfoVO.setInspectionId(Long.valueOf(queryPayPurchaseOrderInfoAwaitReqBO.getInspectionId()));
            }
            // 采购人
            if (!StringUtils.isEmpty(queryPayPurchaseOrderInfoAwaitReqBO.getPurchaserId())) {
                payPurchaseOrderInfoVO.setPurchaserId(Long.valueOf(queryPayPurchaseOrderInfoAwaitReqBO.getPurchaserId()));
            }
            if (!StringUtils.isEmpty(queryPayPurchaseOrderInfoAwaitReqBO.getActivityId())) {
                payPurchaseOrderInfoVO.setActivityId(Long.valueOf(queryPayPurchaseOrderInfoAwaitReqBO.getActivityId()));
            }
            // 采购项目Id
            if (!StringUtils.isEmpty(queryPayPurchaseOrderInfoAwaitReqBO.getPurchaseProjectId())) {
                payPurchaseOrderInfoVO.setPurchaseProjectId(Long.valueOf(queryPayPurchaseOrderInfoAwaitReqBO.getPurchaseProjectId()));
            }
            // 采购人结算单只生成采购人的
            if (PURCHASE.equals(reqBO.getSettleModel())) {
                // This overrides any purchaserId taken from the filter, e.g. a filter purchaser
                // "8" with userId 3 queries purchaser 3.
                payPurchaseOrderInfoVO.setPurchaserId(reqBO.getUserId());
            }
            // "0" limits to trade model under the caller's company as operating unit; "1" limits
            // to match-up model with the company as purchaser, overriding the filter's purchaseNo;
            // "2" is rejected; any other value applies no business-model filter.
            if ("0".equals(reqBO.getIsProfessionalOrgExt())) {
                // Trade model restricts to the caller's company as operating unit, without
                // touching supplier or purchaser filters.
                payPurchaseOrderInfoVO.setBusiModel(BusiModel.TRADE_MODEL.getCode());
                // 设置运营单位
                payPurchaseOrderInfoVO.setOperUnitNo(reqBO.getCompanyId());
            } else if ("1".equals(reqBO.getIsProfessionalOrgExt())) {
                payPurchaseOrderInfoVO.setPurchaseNo(reqBO.getCompanyId());
                payPurchaseOrderInfoVO.setBusiModel(BusiModel.MATCH_UP_MODEL.getCode());
                // 冗余
                if ("2".equals(reqBO.getVerifyFrom())) {
                    // Redundancy without activities: the filter marks isNotActivity as YES.
                    payPurchaseOrderInfoVO.setIsNotActivity(YesNo.YES.getCode());
                }
                // 分包
                if ("1".equals(reqBO.getVerifyFrom())) {
                    // Subcontracting with activities restricts to the caller's activities; an
                    // empty activity list is an error rather than an unfiltered query.
                    if (YesNo.YES.getCode().equals(queryPayPurchaseOrderInfoAwaitReqBO.getIsActivity())) {
                        // The activity id from the filter, when present, narrows this lookup to
                        // one activity, and the resulting id list replaces any single activityId
                        // set above as the main restriction.
                        List<String> activityIds = getActivityIds(reqBO, queryPayPurchaseOrderInfoAwaitReqBO);
                        if (CollectionUtils.isEmpty(activityIds)) {
                            throw new PfscExtBusinessException("0001", "活动ID查询为空");
                        }
                        payPurchaseOrderInfoVO.setActivityIdList(activityIds);
                        if (!CollectionUtils.isEmpty(reqBO.getPermission()) && StringUtils.hasText(fscMatchFlRoles)) {
                            // Role keys are compared exactly after splitting on commas, with no
                            // trimming, so "119, 020" would hold " 020" and not match key "020".
                            List<String> fscMatchFlRoleList = Arrays.asList(fscMatchFlRoles.split(","));
                            // 拥有任一配置角色时不限采购人，查全部订单
                            if (reqBO.getPermission().stream()
                                    .map(AuthorityInfo::getKey)
                                    .anyMatch(fscMatchFlRoleList::contains)) {
                                // Clearing purchaserId also drops the restriction set from userId
                                // for purchaser settlement.
                                payPurchaseOrderInfoVO.setPurchaserId(null);
                            }
                        }
                    } else {
                        // Subcontracting without the activity flag excludes activity orders the
                        // same way redundancy does.
                        payPurchaseOrderInfoVO.setIsNotActivity(YesNo.YES.getCode());
                    }
                }
            } else if ("2".equals(reqBO.getIsProfessionalOrgExt())) {
                throw new PfscExtBusinessException("0001", "供应商不能发起开票申请");
            }
            // Status and reconciliation are set last so values copied from the filter cannot widen
            // the selection.
            payPurchaseOrderInfoVO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
            payPurchaseOrderInfoVO.setReconcilitionStatus(ReconciliationStatus.AGREEMENT.getCode());
            inspectionIdList = payPurchaseOrderInfoMapper.getInspectionIdListByCondition(payPurchaseOrderInfoVO);
        }
        return inspectionIdList;
    }

    /**
     * Collects the activity ids created by the caller's member id, optionally narrowed to one
     * activity. memIdExt must be non-null. A failed or empty response yields an empty list, which
     * the caller turns into an error.
     */
    private List<String> getActivityIds(BusiMakeNotificationReqBO reqBO, QueryPayPurchaseOrderInfoAwaitReqBO pageReqBO) {
        // Ids are gathered as strings because the order filter takes activityIdList as a list of
        // strings.
        List<String> activityIds = new ArrayList<>();
        ActQryActivitiesByConditionAbilityReqBO activitiesByConditionAbilityReqBO = new ActQryActivitiesByConditionAbilityReqBO();
        activitiesByConditionAbilityReqBO.setCreateLoginId(reqBO.getMemIdExt().toString());
        if (StringUtils.hasText(pageReqBO.getActivityId())) {
            // A non-numeric activity id throws NumberFormatException, which ends the whole
            // request.
            activitiesByConditionAbilityReqBO.setActiveId(Long.parseLong(pageReqBO.getActivityId()));
        }

        activitiesByConditionAbilityReqBO.setPageNo(-1);
        activitiesByConditionAbilityReqBO.setPageSize(-1);

        log.error("员工福利分签活动结算开票查询调用活动中心服务入参：" + JSON.toJSON(activitiesByConditionAbilityReqBO));
        // A null response, a non-"0000" code or empty rows all leave the list empty rather than
        // throwing here.
        ActQryActivitiesByConditionAbilityRspBO actQryActivitiesByConditionAbilityRspBO = actQryActivitiesByConditionAbilityService.qryActivitiesByCondition(activitiesByConditionAbilityReqBO);
        // Only the record total is logged, not the rows.
        log.error("员工福利分签活动结算开票查询调用活动中心服务出参：" + JSON.toJSON(actQryActivitiesByConditionAbilityRspBO == null ? null : actQryActivitiesByConditionAbilityRspBO.getRecordsTotal()));
        if (actQryActivitiesByConditionAbilityRspBO != null && "0000".equals(actQryActivitiesByConditionAbilityRspBO.getRespCode()) && !CollectionUtils.isEmpty(actQryActivitiesByConditionAbilityRspBO.getRows())) {
            for (ActivitiesBO activitiesBO : actQryActivitiesByConditionAbilityRspBO.getRows()) {
                // Activities without an id are skipped rather than adding "null".
                if (activitiesBO.getActiveId() != null) {
                    // The id is turned into text by concatenation, e.g. 42L becomes "42".
                    activityIds.add(activitiesBO.getActiveId() + "");
                }
            }
        }

        return activityIds;
    }
}
