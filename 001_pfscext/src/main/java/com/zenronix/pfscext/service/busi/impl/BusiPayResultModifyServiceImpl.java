/*
 * Confirms the payment result for one or more pay numbers and carries the success to the records
 * linked to them. Every requested status is checked before the first write. Then, for each pay
 * number, the pay record and its apply details are marked SUCCESS. Each detail's payable is then
 * handled in turn: its purchase orders are stamped and reported to the remote order center, its
 * sale orders are reported and marked paid, its notifications get a new pay status, and it gets a
 * status worked out from its amounts. The first failing check or remote reply throws and stops the
 * whole run.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.order.pec.ability.pay.UocPebUpdatePayStatusAbilityService;
import com.zenronix.order.pec.bo.pay.UocPebUpdatePayStatusReqBO;
import com.zenronix.order.pec.bo.pay.UocPebUpdatePayStatusRspBO;
import com.zenronix.pfscext.api.busi.BusiPayResultModifyService;
import com.zenronix.pfscext.api.busi.bo.BusiPayResultModifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPayResultModifyRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Published as an HSF service in the group and version given here, so callers reach modifyResult
 * through the BusiPayResultModifyService interface.
 */
@HSFProvider(serviceInterface = BusiPayResultModifyService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiPayResultModifyServiceImpl implements BusiPayResultModifyService {

    private static final Logger logger = LoggerFactory.getLogger(BusiPayResultModifyServiceImpl.class);
    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private ApplyDetailMapper applyDetailMapper;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    /**
     * Remote order-center service from another HSF group. modifyResult calls it once for each
     * purchase order and once for each sale order, and any reply other than code 0000 aborts the
     * run.
     */
    @HSFConsumer(serviceGroup = "UOC_GROUP_DEV", serviceVersion = "1.0.0")
    private UocPebUpdatePayStatusAbilityService uocPebUpdatePayStatusAbilityService;

    @Override
    public BusiPayResultModifyRspBO modifyResult(BusiPayResultModifyReqBO busiPayResultModifyReqBO) {
        logger.info("付款查询-确认缴费状态BO=" + busiPayResultModifyReqBO);
        BusiPayResultModifyRspBO resp = new BusiPayResultModifyRspBO();
        List<String> payNos = busiPayResultModifyReqBO.getPayNos();
        // A null or empty list is rejected before anything is read or written.
        if (payNos == null || payNos.size() == 0) {
            throw new PfscExtBusinessException("0001", "付款单号(payNo)必须输入");
        }

        // 输入状态校验
        List<String> statuss = busiPayResultModifyReqBO.getStatuss();
        // A null status list is rejected, but an empty one passes the loop below with nothing to
        // check.
        if (statuss == null) {
            throw new PfscExtBusinessException("0001", "付款结果状态不合法");
        }
        // All statuses are checked before the first write, so one bad entry leaves every record
        // untouched. Each status must resolve through PayResultStatus.getInstance and equal
        // PAY_CONFIRMED. The statuses are never paired with pay numbers; they only gate the whole
        // call.
        for (String status : statuss) {
            PayResultStatus newStatus = PayResultStatus.getInstance(status);
            if (newStatus == null) {
                throw new PfscExtBusinessException("0001", "付款结果状态不合法");
            }

            if (newStatus != PayResultStatus.PAY_CONFIRMED) {
                throw new PfscExtBusinessException("0001", "只有：" + PayResultStatus.PAY_CONFIRMED.getDescr() + "状态的付款申请单才能，"
                        + "当前付款申请单状态为：" + newStatus);
            }
        }

        // 根据付款单号设置付款结果
        for (String payNo : payNos) {
            // A missing pay number throws, and the pay numbers after it in the list are not
            // processed.
            ApplyPayInfoPO applyPay = applyPayInfoMapper.getModelById(payNo);
            if (applyPay == null) {
                throw new PfscExtBusinessException("0001", "付款单" + payNo + "不存在");
            }
            // This list links the pay number to its payables. It is used below both to walk each
            // payable and to collect the matching payable numbers.
            List<ApplyDetail> details = applyDetailMapper.selectPayableList(payNo);
            int size = details.size();
            if (size == 0) {
                throw new PfscExtBusinessException("0001", "未找到此付款单下的应付款单明细记录");
            }
            logger.info("付款单设置付款结果,涉及应付单数量=" + size + ",付款单号=" + payNo);

            // The pay record is marked SUCCESS and takes the request remark, since every sent
            // status was already required to be PAY_CONFIRMED.
            applyPay.setPayStatus(PayResultStatus.SUCCESS.getCode());
            applyPay.setRemark(busiPayResultModifyReqBO.getRemark());
            applyPayInfoMapper.updateStatus(applyPay);

            // This object carries only the apply number and status, and is passed to
            // updateByApplyNo to mark this pay number's detail rows as SUCCESS.
            ApplyDetail applyDetail = new ApplyDetail();
            applyDetail.setApplyNo(payNo);
            applyDetail.setStatus(PayResultStatus.SUCCESS.getCode());
            applyDetailMapper.updateByApplyNo(applyDetail);

            // Each detail's payable drives its own order updates and amount check, and gets the
            // status that its own amounts give.
            for (ApplyDetail payableDetail : details) {
            String payableNo = payableDetail.getPayableNo();
            PayableDetailPO payableDetailPO = payableDetailMapper.getModelById(payableNo);
            // nopId gathers the distinct notification numbers from this payable's purchase orders.
            List<String> nopId = new ArrayList<>();
            List<String> orderIdList = new ArrayList<>();
            // If no payable row exists for this payable number, all order updates are skipped and
            // the status step below stays at PAYING.
            if (null != payableDetailPO) {
                List<PayPurchaseOrderInfo> payPurchaseOrderInfoList = payPurchaseOrderInfoMapper.selectByNotifNo(payableDetailPO.getNotificationNo());
                if (null != payPurchaseOrderInfoList && payPurchaseOrderInfoList.size() > 0) {
                    // One request object is reused for every order: the pay mode is set once from
                    // the pay channel, and only the order id changes between calls.
                    UocPebUpdatePayStatusReqBO uocPebUpdatePayStatusReqBO = new UocPebUpdatePayStatusReqBO();
                    uocPebUpdatePayStatusReqBO.setPayMod(applyPay.getPayChannel());
                    for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfoList) {
                        // Each purchase order is stamped with pay type 01 and saved before the
                        // order center is called for it, so a failing call stops the loop after
                        // that write.
                        payPurchaseOrderInfo.setPayType("01");
                        payPurchaseOrderInfoMapper.updateByPrimaryKeySelective(payPurchaseOrderInfo);
                        // Duplicates are skipped so each notification number is passed only once
                        // to updatePayStatus below.
                        if (!nopId.contains(payPurchaseOrderInfo.getNotificationNo())) {
                            nopId.add(payPurchaseOrderInfo.getNotificationNo());
                        }
                        uocPebUpdatePayStatusReqBO.setOrderId(String.valueOf(payPurchaseOrderInfo.getOrderId()));
                        UocPebUpdatePayStatusRspBO uocPebUpdatePayStatusRspBO = uocPebUpdatePayStatusAbilityService.updatePayStatus(uocPebUpdatePayStatusReqBO);
                        if (null == uocPebUpdatePayStatusRspBO || !uocPebUpdatePayStatusRspBO.getRespCode().equals("0000")) {
                            throw new PfscExtBusinessException("0001", "修改订单中心的付款状态失败");
                        }
                    }
                }
                // Sale orders are handled only when the payable carries a non-empty apply number.
                if (null != payableDetailPO.getApplyNo() && !"".equals(payableDetailPO.getApplyNo())) {
                    List<SaleOrderInfo> list = saleOrderInfoMapper.getSaleOrderListByApplyNo(payableDetailPO.getApplyNo());
                    if (null != list && !list.isEmpty()) {
                        UocPebUpdatePayStatusReqBO uocPebUpdatePayStatusReqBO = new UocPebUpdatePayStatusReqBO();
                        uocPebUpdatePayStatusReqBO.setPayMod(applyPay.getPayChannel());
                        for (SaleOrderInfo saleOrderInfo : list) {
                            uocPebUpdatePayStatusReqBO.setOrderId(String.valueOf(saleOrderInfo.getOrderId()));
                            UocPebUpdatePayStatusRspBO uocPebUpdatePayStatusRspBO = uocPebUpdatePayStatusAbilityService.updatePayStatus(uocPebUpdatePayStatusReqBO);
                            if (null == uocPebUpdatePayStatusRspBO || !uocPebUpdatePayStatusRspBO.getRespCode().equals("0000")) {
                                throw new PfscExtBusinessException("0001", "修改订单中心的付款状态失败");
                            }
                        }
                    }
                    // The sale-order rows for this apply number are set to PayableStatus SUCCESS
                    // even when the lookup above found no sale orders.
                    SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
                    saleOrderInfo.setApplyNo(payableDetailPO.getApplyNo());
                    saleOrderInfo.setPayStatus(PayableStatus.SUCCESS.getCode());
                    saleOrderInfoMapper.updateByApplyNo(saleOrderInfo);
                }
            }
            // Notification status changes only when purchase orders were found for this payable.
            if (!nopId.isEmpty()) {
                billNotificationInfoMapper.updatePayStatus(nopId, 2);
            }
            // 修改应付款单
            List<String> payAbleNos = new ArrayList<>();
            // The payable number is added once for every detail that shares it. For example, two
            // details on payable P01 give [P01, P01] for updateAmtByNOs.
            for (ApplyDetail apply : details) {
                if (Objects.equals(apply.getPayableNo(), payableNo)) {
                payAbleNos.add(apply.getPayableNo());
                }
            }

            if (!payAbleNos.isEmpty()) {
                // 更新应付单状态
                String status = PayableStatus.PAYING.getCode();
                // Paid plus pending is compared with the payable amount, and a null paid amount
                // counts as zero. For example, paid 300 plus pending 700 against a payable of 1000
                // gives 1000, which is not less, so SUCCESS. Paid null and pending 500 against
                // 1000 stays PAYING.
                if (null != payableDetailPO) {
                    BigDecimal ingAmt = payableDetailPO.getPendingAmt();
                    if (payableDetailPO.getPaidAmt() != null) {
                        ingAmt = payableDetailPO.getPaidAmt().add(payableDetailPO.getPendingAmt());
                    }
                    if (ingAmt.compareTo(payableDetailPO.getPayableAmt()) >= 0) {
                        status = PayableStatus.SUCCESS.getCode();
                    }
                }
                payableDetailMapper.updateAmtByNOs(payAbleNos, status);
            }
            }
        }
         // The response has no fields set; success is shown by returning without an exception.
         return resp;
    }
}
