/*
 * Handles a change request for an accepted order under deferred payment by bringing its invoice
 * documents, payable records and refunds in line with the new amounts. accountPay finds the
 * purchase and sales orders by inspection ID and resolves the invoice notification, the invoice
 * application and the two payable records. It then dispatches on business model and pay type to
 * helpers that flag or reset invoice documents, adjust payables or add new payable or payment flow
 * records. For pay type "1" it also runs advanceCharge, which creates per-shipment refunds through
 * the refund service. The helpers share only the injected mappers and the values accountPay passes
 * them, and any exception in the flow is rethrown as a generic business error with code 18000.
 */
package com.zenronix.pfscext.service.reverse.impl;

import com.zenronix.pfscext.api.busi.bo.FscRefundOrderOperRspBO;
import com.zenronix.pfscext.api.reverse.ChangeReceiptMatchService;
import com.zenronix.pfscext.api.reverse.bo.ChangeReceiptMatchReqBO;
import com.zenronix.pfscext.api.zm.bo.SendGoodsNoBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Spring serves this bean as a REST controller; the class-level path plus the accountPay mapping
 * form the only POST endpoint it declares.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.reverse.ChangeReceiptMatchService")
public class ChangeReceiptMatchServiceImpl implements ChangeReceiptMatchService {
    private static final Logger log = LoggerFactory.getLogger(ChangeReceiptMatchServiceImpl.class);

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;
    /**
     * Injected as the concrete implementation; its makeRefund2 creates a refund for one shipment,
     * and advanceCharge treats any response code other than "0000" as a failure.
     */
    @Autowired
    private RefundOrderOperServiceImpl refundOrderOperService;
    /**
     * Used only to find the apply record for a paid purchaser payable in the trade model, whose
     * apply number becomes the payment flow ID.
     */
    @Autowired
    private ApplyDetailMapper applyDetailMapper;

    @Override
    @PostMapping("accountPay")
    public PfscExtRspBaseBO accountPay(@RequestBody ChangeReceiptMatchReqBO reqBO) {
        // The response is filled in only at the end; every earlier exit either returns
        // advanceCharge's failure response or throws.
        PfscExtRspBaseBO rspBaseBO = new PfscExtRspBaseBO();
        try {
            //查询采购订单
            PayPurchaseOrderInfo record = new PayPurchaseOrderInfo();
            // Both orders are located by the same inspection ID, and a missing one aborts the
            // change; the 18000 exception thrown here is caught below and replaced by the generic
            // change-failed error, so callers only ever see that message.
            record.setInspectionId(Long.valueOf(reqBO.getInspectionId()));
            PayPurchaseOrderInfo purchaseOrderInfo = payPurchaseOrderInfoMapper.getModelBy(record);
            if (null == purchaseOrderInfo) {
                throw new PfscExtBusinessException("18000", "验收单：" + reqBO.getInspectionId() + "未查询到相应的采购订单！");
            }
            // The purchase order supplies the invoice notification number and its own status;
            // updateBillNotification pairs that status with the notification's invoice status to
            // choose its update.
            String notificationNo = purchaseOrderInfo.getNotificationNo();
            String payOrderStatus = purchaseOrderInfo.getOrderStatus();
            //查询销售订单
            SaleOrderInfo saleOrderRecord = new SaleOrderInfo();
            saleOrderRecord.setInspectionId(Long.valueOf(reqBO.getInspectionId()));
            SaleOrderInfo saleOrderInfo = saleOrderInfoMapper.getModelBy(saleOrderRecord);
            if (null == saleOrderInfo) {
                throw new PfscExtBusinessException("18000", "验收单：" + reqBO.getInspectionId() + "未查询到相应的销售订单！");
            }
            // The sales order supplies the invoice application number and its status, which
            // uodateBillApply pairs with the application's bill status in the same way.
            String applyNo = saleOrderInfo.getApplyNo();
            String saleOrderStatus = saleOrderInfo.getOrderStatus();

            //定义开票通知信息、开票申请信息、应付实体
            BillNotificationInfo billNotificationInfo = null;
            PayableDetailPO yyPayablePO = null;
            String billNotificationStatus = null;
            //开票通知信息
            if (StringUtils.hasText(notificationNo)) {
                billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
                billNotificationStatus = billNotificationInfo.getInvoiceStatus();
                //通知单号查询运营方应付
                PayableDetailPO po = new PayableDetailPO();
                po.setNotificationNo(notificationNo);
                yyPayablePO = payableDetailMapper.getModelBy(po);
            } else {
                //采购单号查询运营方应付
                PayableDetailPO po = new PayableDetailPO();
                po.setPurchaseOrderCode(reqBO.getOrderCode());
                yyPayablePO = payableDetailMapper.getModelBy(po);
            }
            //开票申请信息
            BillApplyInfo billApplyInfo = null;
            // When there is no application number, billStatus stays null and the purchaser-side
            // payable is looked up by the purchase order code instead of by application number.
            String billStatus = null;
            PayableDetailPO cgPayablePO = null;
            if (StringUtils.hasText(applyNo)) {
                billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
                billStatus = billApplyInfo.getBillStatus();
                //申请号查询采购方应付
                PayableDetailPO po = new PayableDetailPO();
                po.setApplyNo(saleOrderInfo.getApplyNo());
                cgPayablePO = payableDetailMapper.getModelBy(po);
            } else {
                //采购单号查询采购方应付
                PayableDetailPO po = new PayableDetailPO();
                po.setPurchaseOrderCode(reqBO.getOrderCode());
                cgPayablePO = payableDetailMapper.getModelBy(po);
            }

            //账期支付同步各单据信息
            if (BusiModel.TRADE_MODEL.getCode().equals(reqBO.getBusiModel())) {
                if ("1".equals(reqBO.getPayType())) {
                    //同步开票申请单：1.已申请+开票中 -> 已提交 2.已寄票+已制票 -> 红冲标记 3.已收票+已接收 -> 红冲标记
                    uodateBillApply(reqBO, billStatus, applyNo, saleOrderStatus);
                    //将预付款部分生成退款单
                    PfscExtRspBaseBO advanceRsp = advanceCharge(reqBO);
                    // advanceCharge returns the refund service's code on the first failed shipment
                    // refund; returning it here skips the notification sync, but the application
                    // update made just before is not undone here.
                    if (!"0000".equals(advanceRsp.getRespCode())) {
                        return advanceRsp;
                    }
                    //同步开票通知单：1.已申请+开票中 -> 已提交 2.已寄票+已制票 -> 红冲标记 3.已收票+已接收 -> 红冲标记
                    updateBillNotification(reqBO, billNotificationStatus, notificationNo, payOrderStatus);
                } else if ("2".equals(reqBO.getPayType())) {
                    //同步开票申请单：1.已申请+开票中 -> 已提交 2.已寄票+已制票 -> 红冲标记 3.已收票+已接收 -> 红冲标记
                    uodateBillApply(reqBO, billStatus, applyNo, saleOrderStatus);
                } else {
                    //同步开票申请单：1.已申请+开票中 -> 已提交 2.已寄票+已制票 -> 红冲标记 3.已收票+已接收 -> 红冲标记
                    uodateBillApply(reqBO, billStatus, applyNo, saleOrderStatus);

                    //更新采购方应付
                    updatePayableDetailCG(reqBO, cgPayablePO);

                    //同步开票通知单：1.已申请+开票中 -> 已提交 2.已寄票+已制票 -> 红冲标记 3.已收票+已接收 -> 红冲标记
                    updateBillNotification(reqBO, billNotificationStatus, notificationNo, payOrderStatus);

                    // The operator payable is adjusted only in this trade branch, after the
                    // notification; if yyPayablePO and cgPayablePO came from the same purchase
                    // order code query, the same payable record is adjusted twice.
                    updatePayableDetailYY(reqBO, yyPayablePO);
                }
                log.debug("变更完成-账期支付-贸易-验收单号：" + saleOrderInfo.getInspectionId() + ",采购订单状态：" + saleOrderInfo.getOrderStatus() + ",开票申请单号：" + applyNo + ",开票通知单号" + notificationNo);
            } else {//账期支付不同流程给出不同处理方式
                // In other models no invoice application or operator payable is touched: pay type
                // "1" refunds the advance part and syncs the notification, "2" only syncs the
                // notification, and any other value, including null, adjusts the purchaser payable
                // and then syncs the notification.
                if ("1".equals(reqBO.getPayType())) {
                    //将预付款部分生成退款单
                    PfscExtRspBaseBO advanceRsp = advanceCharge(reqBO);
                    // advanceCharge has already synced the notification from a fresh purchase
                    // order read; the call below passes the statuses read at the start of
                    // accountPay, so for unchanged data it selects the same status pair and
                    // repeats that write.
                    if (!"0000".equals(advanceRsp.getRespCode())) {
                        return advanceRsp;
                    }
                    //同步开票通知单：1.已申请+开票中 -> 已提交 2.已寄票+已制票 -> 红冲标记 3.已收票+已接收 -> 红冲标记
                    updateBillNotification(reqBO, billNotificationStatus, notificationNo, payOrderStatus);
                } else if ("2".equals(reqBO.getPayType())) {
                    //同步开票通知单：1.已申请+开票中 -> 已提交 2.已寄票+已制票 -> 红冲标记 3.已收票+已接收 -> 红冲标记
                    updateBillNotification(reqBO, billNotificationStatus, notificationNo, payOrderStatus);
                } else {
                    //更新采购方应付
                    updatePayableDetailCG(reqBO, cgPayablePO);
                    //同步开票通知单：1.已申请+开票中 -> 已提交 2.已寄票+已制票 -> 红冲标记 3.已收票+已接收 -> 红冲标记
                    updateBillNotification(reqBO, billNotificationStatus, notificationNo, payOrderStatus);
                }
                log.debug("变更完成-账期支付-撮合-验收单号：" + saleOrderInfo.getInspectionId() + ",采购订单状态：" + saleOrderInfo.getOrderStatus() + ",开票申请单号：" + applyNo + ",开票通知单号" + notificationNo);
            }
        } catch (Exception e) {
            // Any failure inside the block, including the not-found errors above and the error
            // thrown by advanceCharge, leaves as a single 18000 exception with a generic message;
            // the stack trace is only printed.
            e.printStackTrace();
            throw new PfscExtBusinessException("18000", "账期支付(撮合)异常订单变更异常！");
        }
        // Reached only when no step threw and any advanceCharge call returned "0000".
        rspBaseBO.setRespCode("0000");
        rspBaseBO.setRespDesc("账期支付(撮合)异常订单变更成功！");
        return rspBaseBO;
    }

    /**
     * 更新采购方应付
     */
    private void updatePayableDetailCGForFrame(ChangeReceiptMatchReqBO reqBO) {
        List<SendGoodsNoBO> sendGoodsNoBOList = reqBO.getSendGoodsNoBOList();
        if (CollectionUtils.isEmpty(sendGoodsNoBOList)){
            throw new PfscExtBusinessException("18000", "无发货单号信息！");
        }
        BigDecimal orderAmtAll = new BigDecimal(0);
        for (SendGoodsNoBO sgn:sendGoodsNoBOList) {
            String sendGoodsNo = sgn.getSendGoodsNo();
            BigDecimal orderAmt = sgn.getOrderAmt();
            orderAmtAll=orderAmtAll.add(orderAmt);
            BigDecimal payableAmt = null;
            BigDecimal orderAmtDH = new BigDecimal(0);
            BigDecimal orderAmtYS = new BigDecimal(0);
            BigDecimal divide = reqBO.getWarrantyRatio().divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
            BigDecimal multiply = orderAmt.abs().multiply(divide);
            PayableDetailPO payableDetailPODH = new PayableDetailPO();
            PayableDetailPO payableDetailPOYS = new PayableDetailPO();
            PayableDetailPO payableDetailPO=new PayableDetailPO();
            payableDetailPO.setSendGoodsNo(sendGoodsNo);
            List<PayableDetailPO> list = payableDetailMapper.getList(payableDetailPO);
            if (list != null && list.size() > 0) {
                for (PayableDetailPO ppo:list) {
                    if (ppo.getPayableType().equals(PayableType.AOG.getCode())){
                        BeanUtils.copyProperties(ppo,payableDetailPODH);
                        continue;
                    }
                    if (ppo.getPayableType().equals(PayableType.INSPECTION.getCode())){
                        BeanUtils.copyProperties(ppo,payableDetailPOYS);
                    }
                }
            }
            if (payableDetailPODH.getPayableStatus()!=null){
                if (payableDetailPODH.getPayableStatus().equals("01")){
                    orderAmtDH=payableDetailPODH.getPayableAmt();
                }else if (payableDetailPODH.getPayableStatus().equals("02")){
                    orderAmtDH=payableDetailPODH.getPendingAmt();
                }
            }
            if (payableDetailPOYS.getPayableStatus()!=null){
                if (payableDetailPOYS.getPayableStatus().equals("01")){
                    orderAmtYS=payableDetailPOYS.getPayableAmt();
                }else if (payableDetailPOYS.getPayableStatus().equals("02")){
                    orderAmtYS=payableDetailPOYS.getPendingAmt();
                }
            }
            BigDecimal trueAmt = orderAmt.subtract(orderAmtDH).subtract(orderAmtYS).subtract(multiply);
            if (trueAmt.compareTo(BigDecimal.ZERO) != 1 && trueAmt.compareTo(BigDecimal.ZERO) != 0) {//剩余金额为负时按差额更新应付金额
                PayableDetailPO payableDetailPO1 = new PayableDetailPO();
                payableDetailPO1.setSendGoodsNo(payableDetailPODH.getSendGoodsNo());
                payableDetailPO1.setPayableType(payableDetailPODH.getPayableType());
                payableDetailPO1.setPayableAmt(trueAmt.abs());
                payableDetailPO1.setPendingAmt(new BigDecimal(0));
                payableDetailMapper.updateSelectiveBySendGoodsNo(payableDetailPO1);

                PayableDetailPO payableDetailPO2 = new PayableDetailPO();
                payableDetailPO2.setSendGoodsNo(payableDetailPOYS.getSendGoodsNo());
                payableDetailPO2.setPayableType(payableDetailPOYS.getPayableType());
                payableDetailPO2.setPayableAmt(trueAmt.abs());
                payableDetailPO2.setPendingAmt(new BigDecimal(0));
                payableDetailMapper.updateSelectiveBySendGoodsNo(payableDetailPO2);
            }else {//剩余金额不小于0时应付金额置0并终止，按发货单全额退款
                PayableDetailPO payableDetailPO1 = new PayableDetailPO();
                payableDetailPO1.setSendGoodsNo(payableDetailPODH.getSendGoodsNo());
                payableDetailPO1.setPayableType(payableDetailPODH.getPayableType());
                payableDetailPO1.setPayableAmt(new BigDecimal(0));
                payableDetailPO1.setPayableStatus(PayableStatus.TERMINATION.getCode());
                payableDetailMapper.updateSelectiveBySendGoodsNo(payableDetailPO1);

                PayableDetailPO payableDetailPO2 = new PayableDetailPO();
                payableDetailPO2.setSendGoodsNo(payableDetailPOYS.getSendGoodsNo());
                payableDetailPO2.setPayableType(payableDetailPOYS.getPayableType());
                payableDetailPO2.setPayableAmt(new BigDecimal(0));
                payableDetailPO2.setPayableStatus(PayableStatus.TERMINATION.getCode());
                payableDetailMapper.updateSelectiveBySendGoodsNo(payableDetailPO2);
                ChangeReceiptMatchReqBO changeReceiptMatchReqBO =new ChangeReceiptMatchReqBO();
                changeReceiptMatchReqBO.setSendGoodsNo(sgn.getSendGoodsNo());
                changeReceiptMatchReqBO.setOrderAmt(sgn.getOrderAmt());
                refundOrderOperService.makeRefund2(changeReceiptMatchReqBO);
            }
            //按质保金比例更新类型4的应付金额
            PayableDetailPO payableDetailPO2 = new PayableDetailPO();
            payableDetailPO2.setSendGoodsNo(payableDetailPOYS.getSendGoodsNo());
            payableDetailPO2.setPayableType(4);
            payableDetailPO2.setPayableAmt(multiply);
            payableDetailMapper.updateSelectiveBySendGoodsNo(payableDetailPO2);
        }
    }

    /**
     * 更新开票申请单
     */
    private void uodateBillApply(ChangeReceiptMatchReqBO reqBO, String billStatus, String applyNo, String saleOrderStatus) {
        // A null or empty application number means no invoice application exists; otherwise the
        // sales order status and the application's bill status must match one of three pairs, and
        // any other combination leaves the application unchanged.
        if (null != applyNo && !"".equals(applyNo)) {
            //1.已申请+开票中 -> 已提交
            if (OrderStatus.APPLIED.getCode().equals(saleOrderStatus) && NotificationInvoiceStatus.HANGING.getCode().equals(billStatus)) {
                // Selective update keyed by bill number, so only the status column is written: an
                // applied order whose invoicing is in progress returns to submitted.
                BillApplyInfo record = new BillApplyInfo();
                record.setBillStatus(NotificationInvoiceStatus.SUBMITED.getCode());
                record.setBillNo(applyNo);
                billApplyInfoMapper.updateByPrimaryKeySelective(record);
                //2.已寄票+已制票 -> 红冲标记
            } else if (OrderStatus.SEND_BILL.getCode().equals(saleOrderStatus) && NotificationInvoiceStatus.HAS_MAKE.getCode().equals(billStatus)) {
                // A sent-bill order whose invoice is already made keeps its bill status; the
                // application only gets redMarkRefund set to 1 and a reversal remark.
                BillApplyInfo record = new BillApplyInfo();
                //开票申请单红冲标记
                record.setRedMarkRefund(1);
                record.setBillNo(applyNo);
                record.setRemark("退票红冲");
                billApplyInfoMapper.updateByPrimaryKeySelective(record);
                //3.已收票+已接收 -> 红冲标记
            } else if (OrderStatus.RECEIVE_BILL.getCode().equals(saleOrderStatus) && NotificationInvoiceStatus.RECEIVED.getCode().equals(billStatus)) {
                // Same flag and remark as the previous branch, for a received-bill order whose
                // invoice has been received; the two branches differ only in the status pair they
                // match.
                BillApplyInfo record = new BillApplyInfo();
                //开票申请单红冲标记
                record.setRedMarkRefund(1);
                record.setBillNo(applyNo);
                record.setRemark("退票红冲");
                billApplyInfoMapper.updateByPrimaryKeySelective(record);
            }
        } else {//申请号为空代表未创建开票申请
            //销售单状态为售后时将销售订单状态置为未申请
            if (OrderStatus.AFTER_SALE.getCode().equals(saleOrderStatus)) {
                // Only an after-sale sales order is reset to not-applied; the update record
                // carries just the inspection ID from the request and the new status.
                SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
                saleOrderInfo.setInspectionId(Long.valueOf(reqBO.getInspectionId()));
                saleOrderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
                saleOrderInfoMapper.updateByPrimaryKeySelective(saleOrderInfo);
            }
        }
    }

    /**
     * 更新采购方应付
     */
    private void updatePayableDetailCG(ChangeReceiptMatchReqBO reqBO, PayableDetailPO payableDetailPO) {
        // payableDetailPO must be non-null, since it is logged and read at once. Its status
        // decides the action: a pending record is adjusted in place, a paid one gets a follow-up
        // record, and any other status writes nothing.
        log.debug("采购方应付：" + reqBO.toString() + ",应付记录：" + payableDetailPO.toString());
        String payableStatus = payableDetailPO.getPayableStatus();
        BigDecimal payableAmt = payableDetailPO.getPayableAmt();
        BigDecimal orderAmt = payableDetailPO.getOrderAmt();
        if (PayableStatus.PENDING.getCode().equals(payableStatus)) {
            PayableDetailPO po = new PayableDetailPO();
            po.setPayableNo(payableDetailPO.getPayableNo());
            // If the original sale amount exceeds the new one, the new amount is subtracted from
            // both the payable and order amounts; if it is smaller, the new amount is added; if
            // equal, the record is rewritten with its current values. Example: payable 1000, order
            // 1000, original 1000 and new 600 give 400 for both.
            if (reqBO.getSaleOriginalOrderAmt().compareTo(reqBO.getSaleNowOrderAmt()) == 1) {
                payableAmt = payableAmt.subtract(reqBO.getSaleNowOrderAmt());
                orderAmt = orderAmt.subtract(reqBO.getSaleNowOrderAmt());
            } else if (reqBO.getSaleOriginalOrderAmt().compareTo(reqBO.getSaleNowOrderAmt()) == -1) {
                payableAmt = payableAmt.add(reqBO.getSaleNowOrderAmt());
                orderAmt = orderAmt.add(reqBO.getSaleNowOrderAmt());
            }
            //按销售后金额调整应付金额和订单金额
            po.setPayableAmt(payableAmt);
            po.setOrderAmt(orderAmt);
            payableDetailMapper.updateByPayableNo(po);
        }
        if (BusiModel.TRADE_MODEL.getCode().equals(reqBO.getBusiModel())) {//应付单已支付时，生成线下支付流水记录
            if (PayableStatus.SUCCESS.getCode().equals(payableStatus)) {
                // For a paid payable in the trade model, the apply record found by payable number
                // supplies the flow ID, and a payment flow is inserted with flag "02", the offline
                // channel as both channel and pay type, and the request's payer, payee and order
                // amount.
                ApplyDetail applyDetail = applyDetailMapper.selectByPayNo1(payableDetailPO.getPayableNo());
                PaymentFlowInfo record = new PaymentFlowInfo();
                record.setPayTime(new Date());
                record.setOrderCode(reqBO.getOrderCode());
                record.setPaymentFlowId(applyDetail.getApplyNo());
                record.setPayName(reqBO.getPayName());
                record.setRecName(reqBO.getRecName());
                record.setOrderAmt(reqBO.getOrderAmt());
                record.setFlowFlag("02");
                record.setPayChannel(PayChannel.OFFLINE.getCode());
                record.setPayType(PayChannel.OFFLINE.getCode());
                paymentFlowInfoMapper.insertSelective(record);
            }
        } else {//应付单已支付时，生成一笔售后服务费应付记录
            if (PayableStatus.SUCCESS.getCode().equals(payableStatus)) {
                // 生成一笔售后服务费应付记录
                PayableDetailPO newPO = new PayableDetailPO();
                // In other models a paid payable is copied property by property into a new
                // after-sales payable, changing only its number, amount and type. The number is
                // "SH-" plus the second dash-separated segment of the old one, e.g. "AB-123-4"
                // becomes "SH-123", so the old number needs at least one dash; the amount is the
                // request's order amount.
                BeanUtils.copyProperties(payableDetailPO, newPO);
                StringBuffer buffer = new StringBuffer();
                buffer.append("SH-").append(payableDetailPO.getPayableNo().split("-")[1]);
                newPO.setPayableNo(buffer.toString());
                newPO.setPayableAmt(reqBO.getOrderAmt());
                newPO.setPayableType(Integer.valueOf(PayableType.SHYF.getCode()));
                payableDetailMapper.insert(newPO);
            }
        }
    }

    /**
     * 更新运营方应付
     */
    private void updatePayableDetailYY(ChangeReceiptMatchReqBO reqBO, PayableDetailPO payableDetailPO) {
        // Applies the same pending adjustment as updatePayableDetailCG, but a paid payable always
        // gets the after-sales payable, whatever the business model, and no payment flow is
        // written.
        log.debug("贸易-运营方应付单" + payableDetailPO.toString());
        String payableStatus = payableDetailPO.getPayableStatus();
        BigDecimal payableAmt = payableDetailPO.getPayableAmt();
        BigDecimal orderAmt = payableDetailPO.getOrderAmt();
        if (PayableStatus.PENDING.getCode().equals(payableStatus)) {
            PayableDetailPO po = new PayableDetailPO();
            po.setPayableNo(payableDetailPO.getPayableNo());
            // Example of the increase case: original 500, new 800 and payable 300 give a payable
            // of 1100, since the whole new amount is added rather than the difference.
            if (reqBO.getSaleOriginalOrderAmt().compareTo(reqBO.getSaleNowOrderAmt()) == 1) {
                payableAmt = payableAmt.subtract(reqBO.getSaleNowOrderAmt());
                orderAmt = orderAmt.subtract(reqBO.getSaleNowOrderAmt());
            } else if (reqBO.getSaleOriginalOrderAmt().compareTo(reqBO.getSaleNowOrderAmt()) == -1) {
                payableAmt = payableAmt.add(reqBO.getSaleNowOrderAmt());
                orderAmt = orderAmt.add(reqBO.getSaleNowOrderAmt());
            }
            //按销售后金额调整应付金额和订单金额
            po.setPayableAmt(payableAmt);
            po.setOrderAmt(orderAmt);
            payableDetailMapper.updateByPayableNo(po);
        } else if (PayableStatus.SUCCESS.getCode().equals(payableStatus)) {
            // 生成一笔售后服务费应付记录
            PayableDetailPO newPO = new PayableDetailPO();
            BeanUtils.copyProperties(payableDetailPO, newPO);
            StringBuffer buffer = new StringBuffer();
            // The new number is built from the old one as in updatePayableDetailCG; an old number
            // without a dash throws here, and accountPay turns that into its generic error.
            buffer.append("SH-").append(payableDetailPO.getPayableNo().split("-")[1]);
            newPO.setPayableNo(buffer.toString());
            newPO.setPayableAmt(reqBO.getOrderAmt());
            newPO.setPayableType(Integer.valueOf(PayableType.SHYF.getCode()));
            payableDetailMapper.insert(newPO);
        }
    }

    /**
     * 更新开票通知信息
     */
    private void updateBillNotification(ChangeReceiptMatchReqBO reqBO, String invoiceStatus, String
            notificationNo, String payOrderStatus) {
        // Mirrors uodateBillApply for the invoice notification, pairing the purchase order status
        // with the notification's invoice status; unmatched pairs write nothing.
        if (null != notificationNo && !"".equals(notificationNo)) {
            // The record is built once and keyed by notification number, so each selective update
            // writes only the fields set in its branch.
            BillNotificationInfo billRecord = new BillNotificationInfo();
            billRecord.setNotificationNo(notificationNo);
            //1.已申请+开票中 -> 已提交
            if (OrderStatus.APPLIED.getCode().equals(payOrderStatus) && NotificationInvoiceStatus.HANGING.getCode().equals(invoiceStatus)) {
                billRecord.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
                billNotificationInfoMapper.updateByPrimaryKeySelective(billRecord);
                //2.已寄票+已制票 -> 红冲标记
            } else if (OrderStatus.SEND_BILL.getCode().equals(payOrderStatus) && NotificationInvoiceStatus.HAS_MAKE.getCode().equals(invoiceStatus)) {
                billRecord.setRedMarkRefund(1);
                billRecord.setRemark("退票红冲标记");
                billNotificationInfoMapper.updateByPrimaryKeySelective(billRecord);
                //3.已收票+已接收 -> 红冲标记
            } else if (OrderStatus.RECEIVE_BILL.getCode().equals(payOrderStatus) && NotificationInvoiceStatus.RECEIVED.getCode().equals(invoiceStatus)) {
                billRecord.setRedMarkRefund(1);
                billRecord.setRemark("退票红冲标记");
                billNotificationInfoMapper.updateByPrimaryKeySelective(billRecord);
            }
        } else {//无开票通知单时更新采购订单挂账状态
            if (OrderStatus.HANGING.getCode().equals(payOrderStatus)) {
                PayPurchaseOrderInfo orderRecord = new PayPurchaseOrderInfo();
                orderRecord.setOrderStatus(OrderStatus.HANGING.getCode());
                payPurchaseOrderInfoMapper.updateByPrimaryKeySelective(orderRecord);
            }
        }
    }

    /**
     * 首付款应付退款
     */
    private PfscExtRspBaseBO advanceCharge(ChangeReceiptMatchReqBO reqBO) {
        // Handles the advance part of each shipment in the request's shipment list and returns
        // "0000" or the refund service's failure code; it first syncs the invoice notification
        // itself, before accountPay's own updateBillNotification call.
        log.debug("预付款支付-模式：" + reqBO.getBusiModel() + "，发货单号：" + reqBO.getSendGoodsNos() + ",首付款比例：" + reqBO.getPayRatio() + ",验收比例：" + reqBO.getPrepaymentRatio());
        PfscExtRspBaseBO rspBaseBO = new PfscExtRspBaseBO();
        try {
            //查询采购订单并同步开票通知单
            PayPurchaseOrderInfo record = new PayPurchaseOrderInfo();
            // The purchase order is read again rather than passed in, so this notification sync
            // uses the currently stored statuses.
            record.setInspectionId(Long.valueOf(reqBO.getInspectionId()));
            PayPurchaseOrderInfo purchaseOrderInfo = payPurchaseOrderInfoMapper.getModelBy(record);
            String payOrderStatus = purchaseOrderInfo.getOrderStatus();
            String notificationNo = purchaseOrderInfo.getNotificationNo();

            if (StringUtils.hasText(notificationNo)) {
                BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
                updateBillNotification(reqBO, billNotificationInfo.getInvoiceStatus(), notificationNo, payOrderStatus);
            }
            // The batch query combines purchase order code, inspection ID, the shipment number set
            // and, when present, the parent order ID; it only checks that the order has at least
            // one payable, since each shipment is queried again below.
            PayableDetailPO po = new PayableDetailPO();
            po.setPurchaseOrderCode(reqBO.getOrderCode());
            if (StringUtils.hasText(reqBO.getParentOrderId())) {
                po.setOrderId(Long.valueOf(reqBO.getParentOrderId()));
            }
            po.setInspectionId(Long.valueOf(reqBO.getInspectionId()));
            po.setSendGoodsNos(reqBO.getSendGoodsNos());
            List<PayableDetailPO> payableDetailPOS = payableDetailMapper.getList(po);
            if (CollectionUtils.isEmpty(payableDetailPOS)) {
                throw new PfscExtBusinessException("18000", "该订单未生成应付单，无法发起退款");
            }
            // Shipments are handled in list order; a failed refund returns at once, so refunds
            // already created for earlier shipments remain while later shipments are not
            // processed.
            for (SendGoodsNoBO sendGoodsNo : reqBO.getSendGoodsNoBOList()) {
                //根据发货单号查找应付单
                PayableDetailPO payableDetailPO = new PayableDetailPO();
                payableDetailPO.setSendGoodsNo(sendGoodsNo.getSendGoodsNo());
                if (StringUtils.hasText(reqBO.getParentOrderId())) {
                    payableDetailPO.setOrderId(Long.valueOf(reqBO.getParentOrderId()));
                }
                // Per-shipment payables are matched by shipment number and, when present, parent
                // order ID only, without the order code or inspection ID used above.
                List<PayableDetailPO> list = payableDetailMapper.getList(payableDetailPO);
                // The ratio string is compared as a double, so "1", "1.0" and "1.00" all count as
                // a full down payment while "100" does not; a non-numeric ratio throws and becomes
                // the generic advance-charge error.
                if (Double.valueOf("1.00").equals(Double.valueOf(reqBO.getPayRatio()))) {//首付款比例100%
                    log.debug("首付款比例100%-将售后金额生成退款记录，发货单号：" + sendGoodsNo);
                    boolean sfPaid = false;
                    // With a full down payment the shipment is refunded only when one of its
                    // down-payment payables is paid, and the refund is the shipment's whole order
                    // amount.
                    for (PayableDetailPO detailPO : list) {
                        if (PayableType.SFYF.getCode().equals(String.valueOf(detailPO.getPayableType())) && PayableStatus.SUCCESS.getCode().equals(detailPO.getPayableStatus())) {
                            sfPaid = true;
                        }
                    }
                    if (sfPaid) {
                        log.debug("预付款(撮合)-异常订单-首付款100%-已付款-创建退款订单1");
                        FscRefundOrderOperRspBO fscRefundOrderOperRspBO = refundOrderOperService.makeRefund2(buildShipmentRefundReq(reqBO, sendGoodsNo.getSendGoodsNo(), sendGoodsNo.getOrderAmt()));
                        if (!"0000".equals(fscRefundOrderOperRspBO.getRespCode())) {
                            log.debug("预付款(撮合)-异常订单-首付款100%-已付款-创建退款订单2");
                            rspBaseBO.setRespCode(fscRefundOrderOperRspBO.getRespCode());
                            rspBaseBO.setRespDesc(fscRefundOrderOperRspBO.getRespDesc());
                            return rspBaseBO;
                        }
                    }
                } else {//首付款比例不为100%
                    // When the request's pay status is "1" no refund is created; instead each
                    // pending inspection payable of the shipment is reduced by the shipment's
                    // order amount.
                    if ("1".equals(reqBO.getPayStatus())) {
                        //从待付的验收款应付中扣减退款金额，扣减后不足0则应付置0并终止
                        log.debug("首付款比例100%-将售后金额生成退款记录，发货单号：" + sendGoodsNo);
                        for (PayableDetailPO detailPO : list) {
                            if (PayableType.INSPECTION.getCode().equals(String.valueOf(detailPO.getPayableType())) &&
                                    PayableStatus.PENDING.getCode().equals(detailPO.getPayableStatus())) {
                                // Example: payable 800 and shipment amount 300 give -500, so the
                                // payable becomes 500; a shipment amount of 1000 gives 200, so the
                                // payable is set to 0 and terminated.
                                BigDecimal refAmt = sendGoodsNo.getOrderAmt().subtract(detailPO.getPayableAmt());
                                if (refAmt.compareTo(BigDecimal.ZERO) < 0) {//负数
                                    PayableDetailPO po1 = new PayableDetailPO();
                                    po1.setPayableNo(detailPO.getPayableNo());
                                    po1.setPayableAmt(refAmt.abs());
                                    payableDetailMapper.updatePayableAmt(po1);
                                } else {//非负数
                                    PayableDetailPO po1 = new PayableDetailPO();
                                    po1.setPayableNo(detailPO.getPayableNo());
                                    po1.setPayableAmt(BigDecimal.ZERO);
                                    po1.setPayableStatus(PayableStatus.TERMINATION.getCode());
                                    payableDetailMapper.updatePayableAmt(po1);
                                }
                            }
                        }
                    } else {
                        // Otherwise the refund is the shipment amount times the pay ratio, counted
                        // once for each paid inspection payable and once for each paid
                        // down-payment payable. Example: amount 1000, ratio "0.3" and one paid
                        // payable of each type give 600; with no paid payables the total stays 0.
                        BigDecimal totalReturn = BigDecimal.ZERO;
                        log.debug("首付款比例100%-将售后金额生成退款记录，发货单号：" + sendGoodsNo);
                        for (PayableDetailPO detailPO : list) {
                            log.debug("应付单号：" + detailPO.getPayableNo());
                            //预付验收退款额
                            BigDecimal yfAmt = BigDecimal.ZERO;
                            //首付款退款额
                            BigDecimal sfAmt = BigDecimal.ZERO;
                            if (PayableType.INSPECTION.getCode().equals(String.valueOf(detailPO.getPayableType())) && PayableStatus.SUCCESS.getCode().equals(detailPO.getPayableStatus())) {
                                yfAmt = sendGoodsNo.getOrderAmt().multiply(new BigDecimal(reqBO.getPayRatio()));
                                log.debug("预付验收应付记录应该退款的金额==" + yfAmt);
                            }
                            if (PayableType.SFYF.getCode().equals(String.valueOf(detailPO.getPayableType())) && PayableStatus.SUCCESS.getCode().equals(detailPO.getPayableStatus())) {
                                sfAmt = sendGoodsNo.getOrderAmt().multiply(new BigDecimal(reqBO.getPayRatio()));
                                log.debug("首付款应付记录应该退款的金额==" + sfAmt);
                            }
                            totalReturn = totalReturn.add(yfAmt.add(sfAmt));
                            log.debug("退款金额==" + totalReturn);
                        }
                        // A refund is requested only for a positive total; pending or unpaid
                        // payables add nothing.
                        if (totalReturn.compareTo(BigDecimal.ZERO) > 0) {
                            log.debug("预付款(撮合)-异常订单-首付款100%-已付款-创建退款订单1");
                            FscRefundOrderOperRspBO fscRefundOrderOperRspBO = refundOrderOperService.makeRefund2(buildShipmentRefundReq(reqBO, sendGoodsNo.getSendGoodsNo(), totalReturn));
                            if (!"0000".equals(fscRefundOrderOperRspBO.getRespCode())) {
                                log.debug("预付款(撮合)-异常订单-首付款100%-已付款-创建退款订单2");
                                rspBaseBO.setRespCode(fscRefundOrderOperRspBO.getRespCode());
                                rspBaseBO.setRespDesc(fscRefundOrderOperRspBO.getRespDesc());
                                return rspBaseBO;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Every failure here, including the missing-payable check, becomes one 18000
            // exception, which accountPay's catch then replaces with its own message.
            e.printStackTrace();
            throw new PfscExtBusinessException("18000", "预付款支付(撮合)异常订单变更异常！");
        }
        // Reached only after every shipment was processed without a failed refund.
        rspBaseBO.setRespCode("0000");
        rspBaseBO.setRespDesc("账期支付(撮合)异常订单变更成功！");
        return rspBaseBO;
    }

    /**
     * 按发货单构建退款请求
     */
    private ChangeReceiptMatchReqBO buildShipmentRefundReq(ChangeReceiptMatchReqBO reqBO, String sendGoodsNo, BigDecimal orderAmt) {
        // A fresh request is built so the caller's reqBO keeps its own shipment number and amount;
        // all other properties are copied over from it before those two are set.
        ChangeReceiptMatchReqBO changeReceiptMatchReqBO = new ChangeReceiptMatchReqBO();
        BeanUtils.copyProperties(reqBO, changeReceiptMatchReqBO);
        changeReceiptMatchReqBO.setSendGoodsNo(sendGoodsNo);
        changeReceiptMatchReqBO.setOrderAmt(orderAmt);
        return changeReceiptMatchReqBO;
    }

    public static void main(String[] args) {
    }

    /**
     * 应付编号自动生成：前缀+日期+四位序号
     *
     * @return String 应付编号
     */
    private String getPaymentFlowId(String prefix) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            String dateL = Long.valueOf(df.format(new Date())).toString();
            String maxNum = payableDetailMapper.selectMaxPayNoNumByLength(prefix + dateL, String.valueOf(prefix.length()));
            String num = "0001";
            if (maxNum == null || "".equals(maxNum)) {
            } else {
                num = String.format("%04d", Integer.parseInt(maxNum) + 1);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(prefix).append(dateL).append(num);
            return sb.toString();
        } catch (Exception e) {
            throw new PfscExtBusinessException("0001", "应付编号生成失败");
        }
    }
}
