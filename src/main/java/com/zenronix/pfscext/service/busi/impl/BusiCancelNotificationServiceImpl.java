/*
 * Cancels an invoicing notification on request and rolls its orders back when the cancellation is
 * approved. The request is checked first: notification number, company, current status, a
 * configured supplier blocklist, no invoice already linked to the notification, and at least one
 * order. Only then does the method write anything. It marks the notification as canceling, may
 * send an advice message, and records a cancel application. For the electric market source it
 * calls the external cancel interface, whose answer sets the final notification and application
 * statuses. On approval, orders and items are reset, copied into reject records and, in match-up
 * mode, reported to the order center.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusReqBO;
import com.zenronix.pfscext.api.aisino.FscSendApplyAdviceMsgService;
import com.zenronix.pfscext.api.aisino.bo.SendApplyAdviceMsgReqBO;
import com.zenronix.pfscext.api.busi.BusiCancelNotificationService;
import com.zenronix.pfscext.api.busi.bo.BusiCancelNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelNotificationRspBO;
import com.zenronix.pfscext.api.notify.bo.CancelApplyInfoBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.CancelApplyInfoMapper;
import com.zenronix.pfscext.dao.NotificationRejectOrderInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.CancelApplyInfo;
import com.zenronix.pfscext.dao.po.NotificationRejectOrderInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayInvoiceInfoVO;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.CancelApplyStatus;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.SendApplyAdviceType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiGetInvoiceDataService;
import com.zenronix.pfscext.external.api.CancelInvoiceIntfService;
import com.zenronix.pfscext.external.api.bo.BusiCancelInvoiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiCancelInvoiceRspBO;
import com.zenronix.pfscext.external.uoc.api.FscUocPebUpdateBillStatusExternalService;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.utils.DateUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 取消开票通知单服务
 */
@RestController
@RequestMapping(value = {"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCancelNotificationService"})
public class BusiCancelNotificationServiceImpl implements BusiCancelNotificationService {
    private static final Logger log = LoggerFactory.getLogger(BusiCancelNotificationServiceImpl.class);
    @Autowired
    private BillSNService billSNService;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    // Set only by the constructor; it has no @Autowired field annotation, unlike most fields here.
    private BusiGetInvoiceDataService apiGetInvoiceDataService;
    @Autowired
    private FscUocPebUpdateBillStatusExternalService fscUocPebUpdateBillStatusExternalService;
    @Autowired
    private FscSendApplyAdviceMsgService fscSendApplyAdviceMsgService;
    @Autowired
    private CancelInvoiceIntfService cancelInvoiceIntfService;
    // Set only by the constructor; used to count invoices already linked to the notification,
    // which blocks cancellation.
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    @Autowired
    private NotificationRejectOrderInfoMapper notificationRejectOrderInfoMapper;
    @Autowired
    private CancelApplyInfoMapper cancelApplyInfoMapper;
    // These three supplier numbers pick the branch that reads getSuccess() and ignores needAudit;
    // every other supplier goes through getResult() and needAudit.
    private static final Long SUPPLIER_NO = 100055L;
    private static final Long SUPPLIER_NO_JD_FL = 2022081501L;
    private static final Long SUPPLIER_ID_JD_PC = 1000550L;
    // Supplier numbers refused cancellation. The value is split on runs of non-digits, so "100055,
    // 2022081501" yields the two entries "100055" and "2022081501", which are compared with the
    // bill's supplier number as text.
    @Value("${CANCEL_INVOICE_EXCEPTION}")
    private String cancelInvoiceException;
    // Defaults to "0"; sendAdvice sends only when this equals the YES code of YesOrNo.
    @Value("${UNC_MESSAGE_SENDING_FLAG:0}")
    private String UNC_MESSAGE_SENDING_FLAG;

    // Spring injects these five beans through the constructor; the fields among them that also
    // carry @Autowired are set again by field injection afterwards.
    @Autowired
    public BusiCancelNotificationServiceImpl(
            PayItemInfoMapper payItemInfoMapper,
            BillNotificationInfoMapper billNotificationInfoMapper,
            PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper,
            BusiGetInvoiceDataService apiGetInvoiceDataService,
            PayInvoiceInfoMapper payInvoiceInfoMapper) {
        this.payItemInfoMapper = payItemInfoMapper;
        this.billNotificationInfoMapper = billNotificationInfoMapper;
        this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
        this.apiGetInvoiceDataService = apiGetInvoiceDataService;
        this.payInvoiceInfoMapper = payInvoiceInfoMapper;
    }

    @PostMapping("cancelNotification")
    public BusiCancelNotificationRspBO cancelNotification(@RequestBody BusiCancelNotificationReqBO reqBO) {
        String notificationNo = reqBO.getNotificationNo();
        Long companyId = reqBO.getCompanyId();

        // 入参检查
        if (!StringUtils.hasText(notificationNo)) {
            throw new PfscExtBusinessException("0001", "取消开票通知单服务-开票通知单号[notificationNo]必须输入");
        }
        // The company is required because the notification is looked up by number and company
        // together.
        if (null == companyId) {
            throw new PfscExtBusinessException("0001", "取消开票通知单服务-在请求数据中无法确定专业公司");
        }

        // 查询通知单，并检查当前状态是否允许取消
        BillNotificationInfo bill = billNotificationInfoMapper.selectByPrimaryAndCompany(notificationNo, companyId);
        // A notification number that exists under another company also ends up here, because the
        // lookup is scoped by both keys.
        if (null == bill) {
            throw new PfscExtBusinessException("0001", "通知单不存在");
        }
        // Received, returned, already canceled and in-progress cancels are refused; any other
        // status, including a null one, may proceed.
        if (NotificationInvoiceStatus.RECEIVED.getCode().equals(bill.getInvoiceStatus())
                || NotificationInvoiceStatus.RETURN_BACK.getCode().equals(bill.getInvoiceStatus())
                || NotificationInvoiceStatus.HAS_CANCEL.getCode().equals(bill.getInvoiceStatus())
                || NotificationInvoiceStatus.CANCELING.getCode().equals(bill.getInvoiceStatus())) {
            throw new PfscExtBusinessException("0001", "当前状态不允许取消");
        }
        // An empty or missing property skips the blocklist check entirely.
        if (!(StringUtils.isEmpty(cancelInvoiceException)) &&
                Arrays.asList(cancelInvoiceException.split("\\D+")).contains(bill.getSupplierNo().toString())) {
            throw new PfscExtBusinessException("0001", "当前供应商不支持取消发票");
        }

        // Built early because the rejection branch fills in and returns this same response.
        BusiCancelNotificationRspBO rsp = new BusiCancelNotificationRspBO();

        //存在已匹配的发票不允许取消通知单
        PayInvoiceInfoVO payInvoiceInfoVO = new PayInvoiceInfoVO();
        payInvoiceInfoVO.setNotificationNo(notificationNo);
        // The count is filtered only by notification number, so any linked invoice, whatever its
        // state, blocks the cancel.
        int count = payInvoiceInfoMapper.selectCount(payInvoiceInfoVO);
        if (count > 0) {
            throw new PfscExtBusinessException("18000", "已有发票，不允许取消");
        }
        // 查询订单
        List<PayPurchaseOrderInfo> orders = payPurchaseOrderInfoMapper.selectByNotifNo(notificationNo);
        // 检查订单，是否查询到订单
        if (CollectionUtils.isEmpty(orders)) {
            // Every check up to here throws before any row is written, so a refused request leaves
            // the data untouched.
            throw new PfscExtBusinessException("18000", "通知单所含订单为空");
        }

        // 通知单状态置为取消中
        BillNotificationInfo updBill = new BillNotificationInfo();
        updBill.setNotificationNo(notificationNo);
        updBill.setInvoiceStatus(NotificationInvoiceStatus.CANCELING.getCode());
        // Only the fields set on updBill are written, so this changes just the status of the
        // existing row.
        billNotificationInfoMapper.updateByPrimaryKeySelective(updBill);
        // 发送申请中通知
        if (!StringUtils.isEmpty(notificationNo) && !ObjectUtils.isEmpty(bill)) {
            // sendAdvice catches its own exceptions, so a messaging failure does not stop the
            // cancellation.
            sendAdvice(notificationNo, bill);
        }
        // 新增取消申请记录
        CancelApplyInfo cancelApplyInfo = new CancelApplyInfo();
        // The generated number identifies this application row and is used again below to update
        // its status after the external call.
        String cancleApplyNo = billSNService.getSnAsString(BillType.CANCLE_APPLICATION);
        cancelApplyInfo.setQxApplyNo(cancleApplyNo);
        cancelApplyInfo.setApplyNo(notificationNo);
        cancelApplyInfo.setQxApplyDate(new Date());
        cancelApplyInfo.setQxApplyId(reqBO.getUserId());
        cancelApplyInfo.setQxApplyName(reqBO.getName());
        cancelApplyInfo.setQxApplyType("1");
        // Starts as APPLYING; only the electric market branch changes it later.
        cancelApplyInfo.setQxApplyStatus(CancelApplyStatus.APPLYING.getCode());
        cancelApplyInfoMapper.insert(cancelApplyInfo);
        // Becomes true only when the external cancel fully passes. For any other source it stays
        // false, so the method reports success while the notification stays CANCELING and the
        // application stays APPLYING, with no order reset.
        boolean flag = false;
        if (OrderSource.ELECTRIC_MARKET.getCode().equals(bill.getSource())) {
            // 调用取消发票接口
            BusiCancelInvoiceReqBO cancelInvoiceReqBO = new BusiCancelInvoiceReqBO();
            cancelInvoiceReqBO.setSupplierId(bill.getSupplierNo());
            cancelInvoiceReqBO.setMarkId(notificationNo);
            // The notification number is sent as the mark id, so the external side identifies the
            // request by it.
            BusiCancelInvoiceRspBO busiCancelInvoiceRspBO = cancelInvoiceIntfService.applyInvoice(cancelInvoiceReqBO);
            if (busiCancelInvoiceRspBO == null) {
                throw new PfscExtBusinessException("18000", "调用外部接口取消开票返回参数为空");
            }
            // This result code is turned into an exception that carries the external code and
            // message; the CANCELING status and APPLYING application written above are not
            // reverted in this method.
            if ("88888888".equals(busiCancelInvoiceRspBO.getResultCode())) {
                throw new PfscExtBusinessException(busiCancelInvoiceRspBO.getResultCode(), busiCancelInvoiceRspBO.getResultMessage());
            }
            boolean rejectFlag = false;
            // 根据取消发票接口成功与否更新通知单、采购申请状态
            BillNotificationInfo notificationInfo = new BillNotificationInfo();
            notificationInfo.setNotificationNo(notificationNo);
            CancelApplyInfoBO cancelApplyInfoBO = new CancelApplyInfoBO();
            cancelApplyInfoBO.setQxApplyNo(cancleApplyNo);
            cancelApplyInfoBO.setResultMsg(busiCancelInvoiceRspBO.getResultMessage());
            //根据供应商区分逻辑
            if (SUPPLIER_NO.equals(bill.getSupplierNo()) || SUPPLIER_NO_JD_FL.equals(bill.getSupplierNo()) || SUPPLIER_ID_JD_PC.equals(bill.getSupplierNo())) {
                if (busiCancelInvoiceRspBO.getSuccess()) {
                    // 取消审批成功，回退通知单、采购申请、采购清单过程中的数据到待取消的状态
                    notificationInfo.setInvoiceStatus(NotificationInvoiceStatus.HAS_CANCEL.getCode());
                    cancelApplyInfoBO.setQxApplyStatus(CancelApplyStatus.PASSED.getCode());
                    flag = true;
                } else {
                    // 第三方电商拒绝取消申请
                    notificationInfo.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
                    cancelApplyInfoBO.setQxApplyStatus(CancelApplyStatus.REJECT.getCode());
                    rejectFlag = true;
                    // The response code and message are set here; the early return below sends
                    // them back once both status rows are updated.
                    rsp.setRespCode("18000");    //返回取消失败
                    rsp.setRespDesc("第三方电商拒绝取消申请;" + Optional.ofNullable(busiCancelInvoiceRspBO.getResultMessage()).orElse(""));
                }
            } else {
                // Example: result=true with needAudit "0" or null gives HAS_CANCEL and PASSED.
                // With needAudit "1" the notification stays CANCELING, the application stays
                // APPLYING and flag stays false, so nothing is reset yet.
                if (busiCancelInvoiceRspBO.getResult()) {
                    // 取消开票申请成功，判断是否撤销发票
                    if (!"1".equals(busiCancelInvoiceRspBO.getNeedAudit())) {
                        // 不需要撤销，回退通知单、采购申请、采购清单过程中的数据到待取消的状态
                        notificationInfo.setInvoiceStatus(NotificationInvoiceStatus.HAS_CANCEL.getCode());
                        cancelApplyInfoBO.setQxApplyStatus(CancelApplyStatus.PASSED.getCode());
                        flag = true;
                    } else {
                        // 需要撤销，开票通知单、采购申请停留在待取消的状态
                        notificationInfo.setInvoiceStatus(NotificationInvoiceStatus.CANCELING.getCode());
                        cancelApplyInfoBO.setQxApplyStatus(CancelApplyStatus.APPLYING.getCode());
                    }
                } else {
                    // 第三方电商拒绝取消申请
                    notificationInfo.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
                    cancelApplyInfoBO.setQxApplyStatus(CancelApplyStatus.REJECT.getCode());
                    rejectFlag = true;
                    rsp.setRespCode("18000");    //返回取消失败
                    rsp.setRespDesc("第三方电商拒绝取消申请;" + Optional.ofNullable(busiCancelInvoiceRspBO.getResultMessage()).orElse(""));
                }
            }

            // Both status updates run for every answer of the external call, including rejections,
            // before any early return.
            billNotificationInfoMapper.updateByPrimaryKeySelective(notificationInfo);
            cancelApplyInfoMapper.updateCancelApplyInfo(cancelApplyInfoBO);
            // On rejection the 18000 response returns here and skips the order reset and the
            // success code.
            if (rejectFlag) {
                return rsp;
            }
        }
        // 取消成功，回退采购申请、采购清单过程中的数据到待取消的状态
        if (flag) {
            // The three lists are filled in the same order, one entry per order, so the same index
            // refers to the same order.
            List<Long> orderIdList = new LinkedList<>();
            List<String> orderCodeList = new LinkedList<>();
            List<Long> inspectionIdList = new LinkedList<>();
            for (PayPurchaseOrderInfo order : orders) {
                orderIdList.add(order.getOrderId());
                orderCodeList.add(order.getPurchaseOrderCode());
                inspectionIdList.add(order.getInspectionId());
            }
            // Orders and their items are reset using the same order and inspection id lists, so
            // both tables are rolled back for the same set.
            payPurchaseOrderInfoMapper.updateByReset(orderIdList,inspectionIdList);
            payItemInfoMapper.updateByReset(orderIdList,inspectionIdList);
            List<NotificationRejectOrderInfo> rejectOrderInfoList=orders.stream().map(payPurchaseOrderInfo -> {
                NotificationRejectOrderInfo rejectOrderInfo=new NotificationRejectOrderInfo();
                // Properties whose names match are copied; the order code has a different name on
                // each side, so it is set explicitly below.
                BeanUtils.copyProperties(payPurchaseOrderInfo,rejectOrderInfo);
                rejectOrderInfo.setCreateDate(new Date());
                rejectOrderInfo.setOrderCode(payPurchaseOrderInfo.getPurchaseOrderCode());
                return rejectOrderInfo;
            }).collect(Collectors.toList());
            notificationRejectOrderInfoMapper.insertBatch(rejectOrderInfoList);
            // 匹配模式下调用订单中心修改订单结算状态
            if (BusiModel.MATCH_UP_MODEL.getCode().equals(orders.get(0).getBusiModel())) {
                try {
                    if (!CollectionUtils.isEmpty(orderIdList)){
                        UocPebUpdateBillStatusReqBO ubsreqBO = new UocPebUpdateBillStatusReqBO();
                        //订单ID
                        ubsreqBO.setOrderIds(orderIdList);
                        //未申请
                        ubsreqBO.setBillState(Integer.valueOf(OrderStatus.NO_APPLY.getCode()));
                        log.info("调用订单中心修改状态入参："+ JSON.toJSONString(ubsreqBO));
                        fscUocPebUpdateBillStatusExternalService.updateBillStatus(ubsreqBO);
                    }
                } catch (Exception e) {
                    log.error("调用订单中心修改状态异常:{}", e.toString());
                }
            }
        }
        // Reached when the cancel passed, when the external side still needs to audit, or when the
        // source is not the electric market.
        rsp.setRespCode("0000");
        rsp.setRespDesc("成功");
        return rsp;
    }

    /**
     * 取消申请中通知
     */
    private void sendAdvice(String notificationNo, BillNotificationInfo bill) {
        log.debug("发送通知入参:bill " + bill.toString());
        try {
            // With the default "0" no advice is sent and the method returns at once.
            if (!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)) {
                log.info("通知配置不发送通知，直接结束");
                return;
            }
            SendApplyAdviceMsgReqBO reqBO = new SendApplyAdviceMsgReqBO();
            reqBO.setNotificationNo(notificationNo);
            // 设置业务日期
            reqBO.setBusinessDate(DateUtil.dateToStr(new Date()));

            //设置模板
            reqBO.setTemplateName("结算取消申请中通知");

            //设置接受人
            if (!StringUtils.isEmpty(bill.getNoAgreeOrderCategory()) && "0".equals(bill.getNoAgreeOrderCategory())) {
                // When noAgreeOrderCategory is "0" the message goes to the purchaser, whose org id
                // is parsed from purchaseNo. Text that is not numeric throws
                // NumberFormatException, which the catch below absorbs.
                reqBO.setOrgId(Long.valueOf(bill.getPurchaseNo()));
                reqBO.setReceiver(SendApplyAdviceType.REDUNDANCY_CANCEL_APPLY.getReceiver());
                reqBO.setTitle(SendApplyAdviceType.REDUNDANCY_CANCEL_APPLY.getAdviceName());
            } else {
                // In every other case, including an empty category, the supplier receives the
                // upstream advice.
                reqBO.setOrgId(bill.getSupplierNo());
                reqBO.setReceiver(SendApplyAdviceType.UPPER_REACHES_APPLY.getReceiver());
                reqBO.setTitle(SendApplyAdviceType.UPPER_REACHES_APPLY.getAdviceName());
            }
            fscSendApplyAdviceMsgService.sendApplyAdvice(reqBO);
        } catch (Exception e) {
            // Any failure is logged without the exception and not rethrown, so the caller goes on
            // as if the advice had been sent.
            log.error("发送分签、统签上游结算取消申请中通知失败！");
        }
    }
}
