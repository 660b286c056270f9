/*
 * Records the audit of a cancel-invoicing request and rolls back the records tied to it. The
 * request is validated, the cancel record is found by cancel number and apply number, and the
 * auditor and new status are written to it. Type "1" works on a billing notification with its pay
 * purchase orders and pay items, and type "2" works on a bill application with its sale orders and
 * sale items. On a passed audit, both types reset their orders to the not-applied state and push
 * that bill state to the external order service through updateUocBillStatus. After the database
 * writes, a result message is sent only when the sending flag is on, and any error while sending
 * is logged and not rethrown.
 */
package com.zenronix.pfscext.service.atom.impl;

import cn.hutool.core.util.StrUtil;

import com.zenronix.active.app.ability.ActQryActivitiesByConditionAbilityService;
import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusReqBO;
import com.zenronix.pfscext.api.aisino.FscSendApplyAdviceMsgService;
import com.zenronix.pfscext.api.aisino.bo.SendApplyAdviceMsgReqBO;
import com.zenronix.pfscext.api.notify.bo.CancelApplyInfoBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.CancelApplyInfoMapper;
import com.zenronix.pfscext.dao.NotificationRejectOrderInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.NotificationRejectOrderInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.CancelApplyStatus;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.SendApplyAdviceType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.uoc.api.FscUocPebUpdateBillStatusExternalService;
import com.zenronix.pfscext.service.atom.CancelApplyAuditAtomService;
import com.zenronix.pfscext.service.atom.bo.AuditCancelInfoReqBO;
import com.zenronix.pfscext.service.atom.bo.AuditCancelInfoRspBO;
import com.zenronix.pfscext.utils.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class CancelApplyAuditAtomServiceImpl implements CancelApplyAuditAtomService {

    private static final Logger log = LoggerFactory.getLogger(CancelApplyAuditAtomServiceImpl.class);
    /**
     * Both loggers use the same category; auditCancelInfo writes through logger and the private
     * helpers write through log.
     */
    private static final Logger logger = LoggerFactory.getLogger(CancelApplyAuditAtomServiceImpl.class);


    @Resource
    CancelApplyInfoMapper cancelApplyInfoMapper;

    @Resource
    BillNotificationInfoMapper billNotificationInfoMapper;

    @Resource
    PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Resource
    PayItemInfoMapper payItemInfoMapper;

    @Resource
    BillApplyInfoMapper billApplyInfoMapper;

    @Resource
    SaleOrderInfoMapper saleOrderInfoMapper;

    @Resource
    SaleItemInfoMapper saleItemInfoMapper;

    /**
     * Pushes the reset bill state to the external order system; updateUocBillStatus is the only
     * caller.
     */
    @Autowired
    private FscUocPebUpdateBillStatusExternalService fscUocPebUpdateBillStatusExternalService;

    @Autowired
    private NotificationRejectOrderInfoMapper notificationRejectOrderInfoMapper;

    @Autowired
    private FscSendApplyAdviceMsgService fscSendApplyAdviceMsgService;

    @Autowired
    private ActQryActivitiesByConditionAbilityService actQryActivitiesByConditionAbilityService;

    // 是否发送通知，默认0不发送
    @Value("${UNC_MESSAGE_SENDING_FLAG:0}")
    private String UNC_MESSAGE_SENDING_FLAG;

    /**
     * Runs in one transaction, so an exception that escapes this method undoes the cancel-record
     * update together with the order resets that came before it.
     */
    @Override
    @Transactional
    public AuditCancelInfoRspBO auditCancelInfo(AuditCancelInfoReqBO reqBO) {

        // The debug guard means reqBO.toString() is only built when debug logging is on.
        if (logger.isDebugEnabled()) {
            logger.debug("审核取消开票申请记录业务服务入参：" + reqBO.toString());
        }

        //参数校验
        if (StringUtils.isEmpty(reqBO.getQxApplyNo())) {
            // All four required fields are checked before any database access, so an invalid
            // request changes nothing. The apply number is not checked and is passed to the lookup
            // as given.
            throw new PfscExtBusinessException("0001", "审核取消开票申请记录查询业务服务入参-取消开票申请号[qxApplyNo]不能为空");
        }
        if (null == reqBO.getUserId()) {
            throw new PfscExtBusinessException("0001", "审核取消开票申请记录查询业务服务入参-审核人ID[userID]不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getName())) {
            throw new PfscExtBusinessException("0001", "审核取消开票申请记录查询业务服务入参-审核人名称[name]不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getQxApplyStatus())) {
            throw new PfscExtBusinessException("0001", "审核取消开票申请记录查询业务服务入参-状态[qxApplyStatus]不能为空");
        }

        AuditCancelInfoRspBO rspBO = new AuditCancelInfoRspBO();
        //根据取消开票申请号和申请单号查询记录
        Map<String, Object> param = new HashMap<>();
        param.put("qxApplyNo", reqBO.getQxApplyNo());
        param.put("applyNo", reqBO.getApplyNo());
        CancelApplyInfoBO info = cancelApplyInfoMapper.selectCancelApplyInfoByCondition(param);
        //查询为空时
        if (null == info) {
            // A missing record gives an error code in the response instead of an exception, so the
            // caller must check respCode.
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("该取消开票申请记录不存在！申请单号：" + reqBO.getQxApplyNo());
            return rspBO;
        }
        //更新信息为审核后的状态
        info.setAuditId(reqBO.getUserId());
        info.setAuditName(reqBO.getName());
        info.setAuditDate(new Date());
        info.setAuditDesc(reqBO.getAuditDesc());
        // The status is copied as given. Only the PASSED and REJECT codes trigger further changes
        // below; any other value still updates this record and the notification or application row
        // with only its key set.
        info.setQxApplyStatus(reqBO.getQxApplyStatus());

        // Everything after this step depends on at least one row being updated. With zero rows,
        // the response reports failure and no related table is touched.
        int updateResult = cancelApplyInfoMapper.updateCancelApplyInfo(info);
        //更新审核记录
        if (updateResult > 0) {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("审核记录已更新！");

            // A qxApplyType other than "1" or "2" updates only the cancel record and sends no
            // message.
            if ("1".equals(info.getQxApplyType())) {
                // 同步更新通知单中，业务-支付-通知单
                BillNotificationInfo updateInfo = new BillNotificationInfo();
                updateInfo.setNotificationNo(info.getApplyNo());
                // 订单列表
                List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(info.getApplyNo());
                if (CancelApplyStatus.PASSED.getCode().equals(info.getQxApplyStatus())) {
                    // 通知单开票状态为“已取消”
                    updateInfo.setInvoiceStatus(NotificationInvoiceStatus.HAS_CANCEL.getCode());
                    //新增驳回通知单表
                    dealNotifiRejectInsert(info.getApplyNo());
                    // 根据通知单编号更新付款采购单表中的开票申请状态为“未申请”
                    PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
                    vo.setNotificationNo(info.getApplyNo());
                    vo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
                    // Sets every pay purchase order under this notification back to NO_APPLY so it
                    // can be invoiced again.
                    payPurchaseOrderInfoMapper.updateFailResult(vo);


                    //明细表状态回初始
                    PayItemInfo itemInfo = new PayItemInfo();
                    itemInfo.setNotificationNo(info.getApplyNo());
                    payItemInfoMapper.updateBackToInit(itemInfo);
                    //回调销售订单
                    updateUocBillStatus(info.getApplyNo(), OrderStatus.NO_APPLY, info.getQxApplyType());


                } else if (CancelApplyStatus.REJECT.getCode().equals(info.getQxApplyStatus())) {
                    // 通知单开票状态为“已提交”
                    updateInfo.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());

                }
                // Without a PASSED or REJECT status, only the notification number is set here, so
                // a selective update has no column to change.
                billNotificationInfoMapper.updateByPrimaryKeySelective(updateInfo);
                // The notification number is the apply number from the cancel record. The message
                // is skipped when that number or the status is empty.
                if (!StringUtils.isEmpty(updateInfo.getNotificationNo()) && !StringUtils.isEmpty(info.getQxApplyStatus())) {
                    sendNotificationAdvice(updateInfo.getNotificationNo(), info.getQxApplyStatus(), payPurchaseOrderInfos);
                }
            } else if ("2".equals(info.getQxApplyType())) {
                BillApplyInfo billApplyInfo = new BillApplyInfo();
                billApplyInfo.setApplyNo(info.getApplyNo());

                //发送开票申请单取消审核结果通知时使用
                SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
                saleOrderInfoVO.setApplyNo(info.getApplyNo());
                // Sale orders are loaded before any reset. sendApplyAdvice reads element 0 without
                // checking size, so an empty list throws inside its try block and is only logged.
                List<SaleOrderInfo> listByApplyNo = saleOrderInfoMapper.getList(saleOrderInfoVO);

                if (CancelApplyStatus.PASSED.getCode().equals(info.getQxApplyStatus())) {
                    // A passed cancel marks the bill application CANCEL_APPLY, and its sale orders
                    // and sale items are then reset.
                    billApplyInfo.setBillStatus(BillStatus.CANCEL_APPLY.getCode());

                    //更新销售订单
                    SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
                    saleOrderInfo.setApplyNo(info.getApplyNo());
                    saleOrderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
                    saleOrderInfoMapper.updateBillStatusToNoApply(saleOrderInfo);
                    //更新销售明细
                    SaleItemInfo saleItemInfo = new SaleItemInfo();
                    saleItemInfo.setApplyNo(info.getApplyNo());
                    saleItemInfo.setItemStatus("00");
                    saleItemInfoMapper.updateItemStatusBackToNew(saleItemInfo);
                    //回调销售订单发票状态
                    updateUocBillStatus(info.getApplyNo(), OrderStatus.NO_APPLY, info.getQxApplyType());

                } else if (CancelApplyStatus.REJECT.getCode().equals(info.getQxApplyStatus())) {
                    billApplyInfo.setBillStatus(BillStatus.NO_APPLY.getCode());

                }
                // Written after the sale-order resets, in the same transaction, so either all of
                // these writes persist or none do.
                billApplyInfoMapper.updateByPrimaryKeySelective(billApplyInfo);
                if (!StringUtils.isEmpty(billApplyInfo.getApplyNo()) && !StringUtils.isEmpty(info.getQxApplyStatus())) {
                    sendApplyAdvice(billApplyInfo.getApplyNo(), info.getQxApplyStatus(), listByApplyNo);
                }
            }

        } else {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("审核记录更新失败！");
        }

        return rspBO;
    }

    private void sendApplyAdvice(String applyNo, String qxApplyStatus, List<SaleOrderInfo> listByApplyNo) {
        try {
            // The property defaults to "0", so messages go out only when it is set to the YES
            // code.
            if (!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)) {
                log.info("通知配置不发送通知，直接结束");
                return;
            }
            // 初始化发送通知入参
            SendApplyAdviceMsgReqBO reqBO = initSendAdviceReqBo(applyNo, qxApplyStatus);

            //无活动ID时按统签下链通知，否则按直签通知
            if(StringUtils.isEmpty(listByApplyNo.get(0).getActivityId())){
                // 统签下链
                reqBO.setTitle(SendApplyAdviceType.UNIFIED_SIGNATURE_DOWN_CANCEL_RESULT.getAdviceName());
                // With no activity ID on the first sale order, the message goes to that order's
                // purchaser; otherwise it is tied to the activity. Only element 0 is checked, even
                // when there are several orders.
                reqBO.setReceiverId(listByApplyNo.get(0).getPurchaserId());
            }else{
                // 直签
                reqBO.setTitle(SendApplyAdviceType.STAFF_CANCEL_RESULT.getAdviceName());
                reqBO.setActivityId(listByApplyNo.get(0).getActivityId());
            }
            // The purchase number of the first order is used as the organisation in both cases.
            reqBO.setOrgId(listByApplyNo.get(0).getPurchaseNo());
            fscSendApplyAdviceMsgService.sendApplyAdvice(reqBO);
        } catch (Exception e) {
            log.error("发送发票申请单取消审核结果通知失败！申请单号：" + applyNo, e);
        }
    }

    private void sendNotificationAdvice(String notificationNo, String qxApplyStatus, List<PayPurchaseOrderInfo> payPurchaseOrderInfos) {
        try {
            if (!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)) {
                log.info("通知配置不发送通知，直接结束");
                return;
            }
            //初始化通知入参
            SendApplyAdviceMsgReqBO reqBO = initSendAdviceReqBo(notificationNo, qxApplyStatus);
            // This exception is raised inside the try block, so it is only logged and does not
            // reach the audit transaction.
            if (CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
                throw new PfscExtBusinessException("18003", "发送通知时未查到订单信息!");
            }
            // 0-统签上链
            if ("0".equals(payPurchaseOrderInfos.get(0).getBusiModel())) {
                // Business model "0" addresses the operating unit with the receiver fixed by the
                // advice type. Only the first order's model is read.
                reqBO.setTitle(SendApplyAdviceType.UNIFIED_SIGNATURE_UP_CANCEL_RESULT.getAdviceName());
                reqBO.setReceiver(SendApplyAdviceType.UNIFIED_SIGNATURE_UP_CANCEL_RESULT.getReceiver());
                // 通知经营单位
                reqBO.setOrgId(payPurchaseOrderInfos.get(0).getOperUnitNo());
            } else if ("1".equals(payPurchaseOrderInfos.get(0).getBusiModel())) {
                // 非统签上链
                // 0-多余 ， 其他-分包
                if (org.apache.commons.lang.StringUtils.isNotEmpty(payPurchaseOrderInfos.get(0).getNoAgreeOrderCategory()) && "0".equals(payPurchaseOrderInfos.get(0).getNoAgreeOrderCategory())) {
                    // Model "1" addresses the purchase organisation. The title depends on whether
                    // the order category is "0"; an empty or different category takes the second
                    // title.
                    reqBO.setOrgId(payPurchaseOrderInfos.get(0).getPurchaseNo());
                    reqBO.setTitle(SendApplyAdviceType.REDUNDANCY_CANCEL_RESULT.getAdviceName());
                } else {
                    reqBO.setOrgId(payPurchaseOrderInfos.get(0).getPurchaseNo());
                    reqBO.setTitle(SendApplyAdviceType.SUBCONTRACTING_CANCEL_RESULT.getAdviceName());
                }
                // The receiver is the first order's purchaser, and this applies to both titles.
                reqBO.setReceiverId(payPurchaseOrderInfos.get(0).getPurchaserId());
            }
            // For any other business model, the request is sent with only the fields from
            // initSendAdviceReqBo filled in.
            fscSendApplyAdviceMsgService.sendApplyAdvice(reqBO);
        } catch (Exception e) {
            log.error("开票通知单取消审核结果通知发送失败！通知单号：" + notificationNo, e);
        }
    }

    /**
     * 初始化发送通知入参
     */
    public SendApplyAdviceMsgReqBO initSendAdviceReqBo(String applyNo, String qxApplyStatus) {
        // The caller must not pass a null qxApplyStatus, because .equals is called on it; both
        // callers check that it is not empty first.
        SendApplyAdviceMsgReqBO reqBO = new SendApplyAdviceMsgReqBO();
        //业务时间
        reqBO.setBusinessDate(DateUtil.dateToStr(new Date()));
        // 模板名称
        reqBO.setTemplateName("结算取消申请审核结果");
        //修改通知单编号为申请编号
        reqBO.setNotificationNo(applyNo);

        // A status other than PASSED or REJECT leaves qxApplyResult unset.
        if (qxApplyStatus.equals(CancelApplyStatus.PASSED.getCode())) {
            reqBO.setQxApplyResult("通过");
        } else if (qxApplyStatus.equals(CancelApplyStatus.REJECT.getCode())) {
            reqBO.setQxApplyResult("驳回");
        }
        return reqBO;
    }


    private void updateUocBillStatus(String applyNo, OrderStatus orderStatus, String qxApplyType) {
        // A blank number is logged and the method returns without calling the external service.
        if (StrUtil.isBlank(applyNo)) {
            log.error("开票申请单为空");
            return;
        }
        // For notifications, the external call is made only when the first order uses
        // MATCH_UP_MODEL, and that single model decides for the whole list.
        if ("1".equals(qxApplyType)) {
            List<PayPurchaseOrderInfo> orderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(applyNo);
            if (!CollectionUtils.isEmpty(orderInfos) &&
                    BusiModel.MATCH_UP_MODEL.getCode().equals(orderInfos.get(0).getBusiModel())) {
                //匹配上游模式回调销售单的发票状态
                List<Long> orderIds = orderInfos.stream().map(PayPurchaseOrderInfo::getOrderId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
                // Null order IDs are dropped and duplicates removed, so IDs 5, 5 and null become
                // [5]. If nothing remains, no call is made.
                if (!CollectionUtils.isEmpty(orderIds)) {
                    UocPebUpdateBillStatusReqBO updateBillStatusReqBO = new UocPebUpdateBillStatusReqBO();
                    updateBillStatusReqBO.setOrderIds(orderIds);
                    // The status code is parsed as an integer, so a code that is not a number
                    // throws NumberFormatException and ends the audit transaction.
                    updateBillStatusReqBO.setBillState(Integer.valueOf(orderStatus.getCode()));

                    fscUocPebUpdateBillStatusExternalService.updateBillStatus(updateBillStatusReqBO);
                }
            }
        } else if ("2".equals(qxApplyType)) {
            // Bill applications have no business-model check: every non-null, distinct order ID is
            // sent.
            List<SaleOrderInfo> orderInfos = saleOrderInfoMapper.getModelByApplyNo(applyNo);
            if (!CollectionUtils.isEmpty(orderInfos)) {
                List<Long> orderIds = orderInfos.stream().map(SaleOrderInfo::getOrderId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
                if (!CollectionUtils.isEmpty(orderIds)) {
                    //回调订单发票状态
                    UocPebUpdateBillStatusReqBO updateBillStatusReqBO = new UocPebUpdateBillStatusReqBO();
                    updateBillStatusReqBO.setBillState(Integer.valueOf(orderStatus.getCode()));
                    updateBillStatusReqBO.setOrderIds(orderIds);
                    fscUocPebUpdateBillStatusExternalService.updateBillStatus(updateBillStatusReqBO);
                }
            }
        }
    }

    /**
     * 新增驳回通知表
     */
    private void dealNotifiRejectInsert(String notificationNo) {
        // Reads the orders again by notification number. This runs before they are reset, so the
        // copies keep their pre-cancel state.
        List<PayPurchaseOrderInfo> orders = payPurchaseOrderInfoMapper.selectByNotifNo(notificationNo);
        if (CollectionUtils.isEmpty(orders)) {
            throw new PfscExtBusinessException("18000", "通知单所含订单为空");
        }
        List<NotificationRejectOrderInfo> rejectOrderInfoList = orders.stream().map(
                payPurchaseOrderInfo -> {
                    NotificationRejectOrderInfo rejectOrderInfo = new NotificationRejectOrderInfo();
                    // Copies only the properties whose names and types match between the two
                    // classes.
                    BeanUtils.copyProperties(payPurchaseOrderInfo, rejectOrderInfo);
                    rejectOrderInfo.setCreateDate(new Date());
                    // The order code has a different property name in the target, so it is set by
                    // hand after the copy.
                    rejectOrderInfo.setOrderCode(payPurchaseOrderInfo.getPurchaseOrderCode());
                    return rejectOrderInfo;
                }
        ).collect(Collectors.toList());
        // One batch insert adds a rejected-order row for each order under the notification.
        notificationRejectOrderInfoMapper.insertBatch(rejectOrderInfoList);
    }
}
