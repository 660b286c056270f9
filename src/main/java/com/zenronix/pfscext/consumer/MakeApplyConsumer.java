/*
 * Turns a queued invoice-application message into invoice applications for the sale orders it
 * covers. onMessage extracts the "makeApply" JSON and hands it to makeApply. makeApply resolves
 * inspection ids through queryApplyOrderIds, marks those rows SENDING and reloads them, then
 * splits them into groups and generates one application per group. Groups that succeed have their
 * UOC bill status set to APPLIED in one batch; groups that fail go back to NO_APPLY. Afterwards a
 * follow-up notification may run through MakeNotificationConsumer, and pending-invoice advice
 * messages are gated by a configuration flag.
 */
package com.zenronix.pfscext.consumer;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageConsumer;
import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;
import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusReqBO;
import com.zenronix.pfscext.api.aisino.FscSendApplyAdviceMsgService;
import com.zenronix.pfscext.api.aisino.bo.BusiMakeNotificationReqBO;
import com.zenronix.pfscext.api.aisino.bo.SendApplyAdviceMsgReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoAwaitReqBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.zm.bo.MakeBillApplyInfoMsgReqBO;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoQueryVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.enums.SendApplyAdviceType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.uoc.api.FscUocPebUpdateBillStatusExternalService;
import com.zenronix.pfscext.service.atom.SplitApplyService;
import com.zenronix.pfscext.service.busi.BusiGenerateApplyService;
import com.zenronix.pfscext.service.busi.bo.BusiGenerateApplyReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiGenerateApplyRspBO;
import com.zenronix.pfscext.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class MakeApplyConsumer extends DefaultProxyMessageConfig implements ProxyMessageConsumer {

    private static final Logger log = LoggerFactory.getLogger(MakeApplyConsumer.class);
    @Autowired
    private FscUocPebUpdateBillStatusExternalService fscUocPebUpdateBillStatusExternalService;

    @Autowired
    private SplitApplyService splitApplyService;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private BusiGenerateApplyService busiGenerateApplyService;

    @Autowired
    private MakeNotificationConsumer makeNotificationConsumer;

    @Autowired
    private FscSendApplyAdviceMsgService fscSendApplyAdviceMsgService;

    /**
     * Compared with the request's settleModel in queryApplyOrderIds to decide the
     * purchaser-specific filters.
     */
    private final String PURCHASE = "purchaser";


    /**
     * 开票通知发送开关
     */
    @Value("${UNC_MESSAGE_SENDING_FLAG:0}")
    private String UNC_MESSAGE_SENDING_FLAG;

    @Override
    public ProxyConsumerStatus onMessage(ProxyMessage message) {
        // Every path returns CONSUME_SUCCESS, including parse and processing failures, which are
        // only logged.
        String content = null;
        try {
            content = message.getContent();
            JSONObject jsonObject = JSONObject.parseObject(content);
            // A message without a "makeApply" key makes get return null, so toString throws and
            // the catch below logs it.
            String makeApplyJson = jsonObject.get("makeApply").toString();
            MakeBillApplyInfoMsgReqBO makeBillApplyInfoMsgReqBO = JSONObject.parseObject(makeApplyJson, MakeBillApplyInfoMsgReqBO.class);
            makeApply(makeBillApplyInfoMsgReqBO);
        } catch (Exception e) {
            log.error("开票申请发起-消费者报错" + e);
        }
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }

    public void makeApply(MakeBillApplyInfoMsgReqBO makeBillApplyInfoMsgReqBO){
        //获取申请单对象列表
        SaleOrderInfoQueryVO vo = new SaleOrderInfoQueryVO();
        List<Long> inspectionIds = queryApplyOrderIds(makeBillApplyInfoMsgReqBO);
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        // The rows are set to SENDING before they are read, and the read below filters on SENDING,
        // so only rows now in that state take part.
        saleOrderInfoVO.setOrderStatus(OrderStatus.SENDING.getCode());
        saleOrderInfoVO.setApplyDate(new Date());
        saleOrderInfoVO.setInspectionIdList(inspectionIds);
        saleOrderInfoMapper.updateStatusByInspectionIds(saleOrderInfoVO);
        vo.setInspectionIdList(inspectionIds);
        vo.setOrderStatus(OrderStatus.SENDING.getCode());
        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getListByInspectionIds(vo);
        // When no rows come back, nothing further runs: no UOC update and no follow-up
        // notification.
        if (!CollectionUtils.isEmpty(saleOrderInfoList)) {
            //根据拆单规则，拆分申请单对象
            List<List<SaleOrderInfo>> splitOrders = splitApplyService.splitApply(saleOrderInfoList, makeBillApplyInfoMsgReqBO.getGroupWay());
            List<Long> uocOrderIds = new ArrayList<>();
            for (List<SaleOrderInfo> splitOrder : splitOrders) {
                try {
                    //开票申请单生成业务
                    BusiGenerateApplyReqBO generateApplyReqBO = new BusiGenerateApplyReqBO();
                    // Copies the properties with matching names from the message, then replaces
                    // the order list with just this group's rows.
                    BeanUtils.copyProperties(makeBillApplyInfoMsgReqBO, generateApplyReqBO);
                    generateApplyReqBO.setSaleOrderInfoList(splitOrder);
                    BusiGenerateApplyRspBO busiGenerateApplyRspBO = busiGenerateApplyService.busiGenerateApply(generateApplyReqBO);
                    // Only the "0000" response code counts as success. Only successful groups add
                    // their order ids to the UOC update, and any other code puts the group back to
                    // NO_APPLY so queryApplyOrderIds can select it again.
                    if ("0000".equals(busiGenerateApplyRspBO.getRespCode())) {
                        List<Long> orderIdList = splitOrder.stream().map(SaleOrderInfo::getOrderId).collect(Collectors.toList());
                        uocOrderIds.addAll(orderIdList);
                    } else {
                        revertSplitStatus(splitOrder);
                    }
                    // 发送待开票通知
                    if (!StringUtils.isEmpty(busiGenerateApplyRspBO.getNotificationNo()) && !StringUtils.isEmpty(makeBillApplyInfoMsgReqBO.getVerifyFrom()) && !StringUtils.isEmpty(makeBillApplyInfoMsgReqBO.getOperUnitNo())) {
                        sendAdvice(busiGenerateApplyRspBO.getNotificationNo(), makeBillApplyInfoMsgReqBO.getVerifyFrom(), makeBillApplyInfoMsgReqBO.getOperUnitNo());
                    }
                } catch (Exception e) {
                    log.error("开票申请单生成业务失败:" + e.getMessage());
                    revertSplitStatus(splitOrder);
                }
            }
            //批量更新uoc服务订单状态为申请开票中
            updateUocBillStatus(uocOrderIds, OrderStatus.APPLIED);
            //若isApplyDriveNoti为空或为1，申请单创建完毕后直接发起开票通知
            try {
                // For example, null, "" or "1" trigger the notification, while "0" does not.
                if (StringUtils.isEmpty(makeBillApplyInfoMsgReqBO.getIsApplyDriveNoti()) ||
                        "1".equals(makeBillApplyInfoMsgReqBO.getIsApplyDriveNoti())) {
                    BusiMakeNotificationReqBO makeNotificationReqBO = new BusiMakeNotificationReqBO();
                    BeanUtils.copyProperties(makeBillApplyInfoMsgReqBO, makeNotificationReqBO);
                    List<String> inspectionIdStrList = new LinkedList<>();
                    // The notification request takes string ids, so the full original id list is
                    // converted, including ids from groups that were reverted.
                    for (Long id : inspectionIds) {
                        inspectionIdStrList.add(id + "");
                    }
                    makeNotificationReqBO.setInspectionIdList(inspectionIdStrList);
                    makeNotificationReqBO.setIsApplyDriveNoti("1");
                    makeNotificationReqBO.setGroupWay("0");
                    // Fixed values replace the copied ones: groupWay "0", and isSelectOrder "1"
                    // with an explicit id list, the same convention queryApplyOrderIds uses for a
                    // given selection.
                    makeNotificationReqBO.setIsSelectOrder("1");
                    // When remarkWay is "1", a new header holding only the invoice remark replaces
                    // whatever header was copied from the message.
                    if ("1".equals(makeBillApplyInfoMsgReqBO.getRemarkWay())) {
                        InvoiceHeaderVO invoiceHeaderVO = new InvoiceHeaderVO();
                        invoiceHeaderVO.setInvoiceRemark(makeBillApplyInfoMsgReqBO.getInvoiceInfo().getInvoiceRemark());
                        makeNotificationReqBO.setInvoiceInfo(invoiceHeaderVO);
                    }
                    makeNotificationConsumer.makeNotification(makeNotificationReqBO);
                }
            } catch (Exception e) {
                log.error("下游带动上游开票失败：" + e);
            }
        }
    }

    /**
     * Puts a group's rows back to NO_APPLY by inspection id. Errors are logged and swallowed so
     * other groups keep processing; in that case the rows remain SENDING.
     */
    private void revertSplitStatus(List<SaleOrderInfo> splitOrder) {
        try {
            SaleOrderInfoVO revertVO = new SaleOrderInfoVO();
            revertVO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
            revertVO.setInspectionIdList(splitOrder.stream().map(SaleOrderInfo::getInspectionId).collect(Collectors.toList()));
            saleOrderInfoMapper.updateStatusByInspectionIds(revertVO);
        } catch (Exception e) {
            log.error("开票申请单状态回退失败:" + e.getMessage());
        }
    }

    private void sendAdvice(String notificationNo, String verifyFrom, String operUnitNo) {
        try {
            // The flag is checked first, so when sending is off no request is built at all.
            if (!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)) {
                log.info("通知配置不发送通知，直接结束");
                return;
            }
            SendApplyAdviceMsgReqBO adviceMsgReqBO = new SendApplyAdviceMsgReqBO();
            adviceMsgReqBO.setNotificationNo(notificationNo);
            adviceMsgReqBO.setBusinessDate(DateUtil.dateToStr(new Date()));
            adviceMsgReqBO.setTemplateName("待开票结算通知");
            if (StringUtils.hasText(operUnitNo)) {
                // A non-numeric operUnitNo throws NumberFormatException, which the catch below
                // swallows, and nothing is sent.
                adviceMsgReqBO.setOrgId(Long.valueOf(operUnitNo));
            }
            // verifyFrom "1" or "3" selects the unified-signature advice type, and "2" or "4" the
            // staff type. Any other value sends the message with no title or receiver set.
            if ("1".equals(verifyFrom) || "3".equals(verifyFrom)) {
                adviceMsgReqBO.setTitle(SendApplyAdviceType.UNIFIED_SIGNATURE_DOWN_STAY_INVOICED.getAdviceName());
                adviceMsgReqBO.setReceiver(SendApplyAdviceType.UNIFIED_SIGNATURE_DOWN_STAY_INVOICED.getReceiver());
            } else if ("2".equals(verifyFrom) || "4".equals(verifyFrom)) {
                adviceMsgReqBO.setTitle(SendApplyAdviceType.STAFF_STAY_INVOICED.getAdviceName());
                adviceMsgReqBO.setReceiver(SendApplyAdviceType.STAFF_STAY_INVOICED.getReceiver());
            }
            fscSendApplyAdviceMsgService.sendApplyAdvice(adviceMsgReqBO);
        } catch (Exception e) {
            log.error("推送开票通知失败！");
        }
    }

    /**
     * 更新UOC服务订单状态
     *
     * @param orderIdList
     * @param orderStatus
     */
    public void updateUocBillStatus(List<Long> orderIdList, OrderStatus orderStatus) {
        // A null or empty list makes no remote call.
        if (!CollectionUtils.isEmpty(orderIdList)) {
            UocPebUpdateBillStatusReqBO updateBillStatusReqBO = new UocPebUpdateBillStatusReqBO();
            updateBillStatusReqBO.setOrderIds(orderIdList);
            // The status code string is parsed as an integer for the bill state, so the enum code
            // must be numeric.
            updateBillStatusReqBO.setBillState(Integer.valueOf(orderStatus.getCode()));
            fscUocPebUpdateBillStatusExternalService.updateBillStatus(updateBillStatusReqBO);
        }
    }

    /**
     * Works in two modes. For example, isSelectOrder "1" with ["101","102"] returns [101, 102]
     * directly, with no query and no status check. Any other input builds a query from the
     * request's conditions.
     */
    private List<Long> queryApplyOrderIds(MakeBillApplyInfoMsgReqBO reqBO) {
        List<Long> inspectionIds = new LinkedList<>();
        QueryPayPurchaseOrderInfoAwaitReqBO queryReqBO = reqBO.getQueryPayPurchaseOrderInfoAwaitReqBO();
        if ("1".equals(reqBO.getIsSelectOrder()) && !CollectionUtils.isEmpty(reqBO.getInspectionIdList())) {
            for (String id : reqBO.getInspectionIdList()) {
                inspectionIds.add(Long.valueOf(id));
            }
        } else {
            SaleOrderInfoQueryVO vo = new SaleOrderInfoQueryVO();
            // BeanUtils copies only properties whose types are assignable, so the string fields
            // that map to Long are parsed by hand below, and only when non-empty.
            BeanUtils.copyProperties(queryReqBO, vo);
            if (!StringUtils.isEmpty(queryReqBO.getSupplierNo())) {
                vo.setSupplierNo(Long.parseLong(queryReqBO.getSupplierNo()));
            }
            if (!StringUtils.isEmpty(queryReqBO.getPurchaseNo())) {
                vo.setPurchaseNo(Long.parseLong(queryReqBO.getPurchaseNo()));
            }
            if (!StringUtils.isEmpty(queryReqBO.getInspectionId())) {
                vo.setInspectionId(Long.parseLong(queryReqBO.getInspectionId()));
            }
            if (!StringUtils.isEmpty(queryReqBO.getPurchaserId())) {
                vo.setPurchaserId(Long.parseLong(queryReqBO.getPurchaserId()));
            }
            if (!StringUtils.isEmpty(queryReqBO.getPurchaseProjectId())) {
                vo.setPurchaseProjectId(Long.valueOf(queryReqBO.getPurchaseProjectId()));
            }
            if (!StringUtils.isEmpty(queryReqBO.getActivityId())) {
                vo.setActivityId(Long.parseLong(queryReqBO.getActivityId()));
            }
            // 获取该机构是什么结算方

            Long excludeOrg = null;
            //1-专业公司 0-非专业公司
            if ("0".equals(reqBO.getIsProfessionalOrgExt())) {
                vo.setOperUnitNo(reqBO.getCompanyId());
                vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
                if (org.apache.commons.lang3.StringUtils.isNotEmpty(queryReqBO.getPurchaseNo())) {
                    vo.setPurchaseNo(Long.valueOf(queryReqBO.getPurchaseNo()));
                } else {
                    excludeOrg = reqBO.getCompanyId();
                }
                vo.setExcludeOrg(excludeOrg);
            } else if ("1".equals(reqBO.getIsProfessionalOrgExt())) {
                vo.setPurchaseNo(reqBO.getCompanyId());
                vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
            } else if ("2".equals(reqBO.getIsProfessionalOrgExt())) {
                // The exception propagates out of makeApply before any status update, so onMessage
                // only logs it.
                throw new PfscExtBusinessException("0001", "供应商不能发起开票申请");
            }
            // 判断是否是活动订单
            if ("1".equals(queryReqBO.getIsActivity())) {
                vo.setOrderCategory("1");
                if(org.apache.commons.lang3.StringUtils.isNotEmpty(queryReqBO.getActivityId())){
                    vo.setActivityId(Long.valueOf(queryReqBO.getActivityId()));
                }
            } else {
                vo.setIsNotActivity("0");
            }
            // Only orders not yet applied and with agreed reconciliation are selected, which
            // includes groups reverted after a failed generation.
            vo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
            vo.setReconciliationStatus(ReconciliationStatus.AGREEMENT.getCode());
            // Under purchaser settlement, every verifyFrom except "2" limits results to the
            // requesting user's purchases.
            if (PURCHASE.equals(reqBO.getSettleModel()) && !"2".equals(reqBO.getVerifyFrom())) {
                vo.setPurchaserId(reqBO.getUserId());
            }
            // Under purchaser settlement with verifyFrom "2", the user filter is not applied; the
            // activity id list narrows the query instead, when one is given.
            if (PURCHASE.equals(reqBO.getSettleModel()) && "2".equals(reqBO.getVerifyFrom()) && !CollectionUtils.isEmpty(queryReqBO.getActivityIds())) {
                vo.setActivityIds(queryReqBO.getActivityIds());
            }
            inspectionIds = saleOrderInfoMapper.getOrderIdListByCondition(vo);
        }
        return inspectionIds;
    }

}
