package com.zenronix.pfscext.service.busi.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.order.uoc.constant.BusinessException;
import com.zenronix.pfscext.api.busi.BusiApplyPayService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.dao.FscCreditRecordMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.FscCreditRecordPO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.FscCreditBusiCategory;
import com.zenronix.pfscext.enums.FscCreditBusiType;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscCreditRecordBusiService;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordPayBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordPayBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordPayInfoBO;
import com.zenronix.pfscext.utils.FscRu;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST controller that applies a payment application to supplier credit records, choosing the
 * records to write by the payable type of the detail.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiApplyPayService")
public class BusiApplyPayServiceImpl implements BusiApplyPayService {
    private static final Logger log = LoggerFactory.getLogger(BusiApplyPayServiceImpl.class);

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private FscCreditRecordBusiService fscCreditRecordBusiService;
    @Autowired
    private FscCreditRecordMapper fscCreditRecordMapper;

    /**
     * Writes credit records for one payable detail under payment number payno. A null or unlisted
     * payable type writes nothing. A failed credit call is logged and rethrown, so the caller sees
     * the whole apply step fail.
     */
    private void dealOrderPayCreditNew(BusiApplyPayServiceReqBO reqBO,
                                       Long payno,
                                       PayableDetailPO payableDetailPo) {

        // The common request fields are copied into whichever credit request a branch builds. This
        // runs before the type check, so it also runs when nothing is written.
        PfscExtReqBaseBO reqBaseBo = FscRu.js(reqBO, PfscExtReqBaseBO.class);
        if (payableDetailPo.getPayableType() == null) {
            return;
        }

        if (PayableType.NOTIFICATION.getCode().equals(payableDetailPo.getPayableType().toString())) {
            // 通知开票
            if (payableDetailPo.getBusiModel() == null || !BusiModel.MATCH_UP_MODEL.getCode().equals(payableDetailPo.getBusiModel().toString())) {
                return;
            }
            String notificationNo = payableDetailPo.getNotificationNo();
            // A blank number throws before any query. An empty result from the lookup returns
            // quietly instead.
            if (StrUtil.isBlank(notificationNo)) {
                throw new BusinessException("18000", "开票通知应付通知单号为空");
            }
            List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(notificationNo);
            if (CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
                return;
            }
            FscOrderCreditRecordPayBusiReqBO orderCreditRecordPayBusiReqBo = new FscOrderCreditRecordPayBusiReqBO();
            BeanUtils.copyProperties(reqBaseBo, orderCreditRecordPayBusiReqBo);
            List<FscOrderCreditRecordPayInfoBO> creditRecordList = new ArrayList<>();
            orderCreditRecordPayBusiReqBo.setCreditRecordList(creditRecordList);

            for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos) {
                FscOrderCreditRecordPayInfoBO  itemPayInfoBo = new FscOrderCreditRecordPayInfoBO();
                itemPayInfoBo.setBusiCategory(FscCreditBusiCategory.ORD_PAY.getCode());
                itemPayInfoBo.setPayApplyCode(String.valueOf(payno));
                itemPayInfoBo.setOrderId(payPurchaseOrderInfo.getOrderId());
                itemPayInfoBo.setOrderCode(payPurchaseOrderInfo.getPurchaseOrderCode());
                if (StringUtils.hasText(payPurchaseOrderInfo.getBusiModel())) {
                    // Integer.valueOf throws NumberFormatException on text that is not a plain
                    // integer, which aborts the whole batch.
                    itemPayInfoBo.setBusiModel(Integer.valueOf(payPurchaseOrderInfo.getBusiModel()));
                }
                itemPayInfoBo.setRemark("应付类型：" + payableDetailPo.getPayableType() + "-" + PayableType.desc(payableDetailPo.getPayableType().toString()));
                itemPayInfoBo.setInspectionId(payPurchaseOrderInfo.getInspectionId());
                // Each record carries the full order amount, not the applied payAmt.
                itemPayInfoBo.setBusiAmount(payPurchaseOrderInfo.getOrderAmt());
                itemPayInfoBo.setSupplierNo(payPurchaseOrderInfo.getSupplierNo());
                itemPayInfoBo.setSupplierName(payPurchaseOrderInfo.getSupplierName());
                creditRecordList.add(itemPayInfoBo);
            }
            if (CollectionUtils.isEmpty(creditRecordList)) {
                return;
            }
            // All orders under the notification go in one call, so a failure stops the whole
            // batch.
            FscOrderCreditRecordPayBusiRspBO orderCreditRecordPayBusiRspBo = fscCreditRecordBusiService.dealOrderCreditRecordPay(orderCreditRecordPayBusiReqBo);
            if (FscRu.isFailed(orderCreditRecordPayBusiRspBo.getRespCode())) {
                log.error("回款核销失败，新增授信记录失败-采购开票通知应付,入参：{}.出参：{}", JSON.toJSONString(orderCreditRecordPayBusiReqBo), JSON.toJSONString(orderCreditRecordPayBusiRspBo));
                // The failure log is keyed to the first order in the batch, with its id passed for
                // both id arguments.
                saveLog(creditRecordList.get(0).getOrderId(), creditRecordList.get(0).getOrderId(), payableDetailPo.getPayableNo(), reqBO.getUserId() + "",
                        JSON.toJSONString(orderCreditRecordPayBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                        JSON.toJSONString(orderCreditRecordPayBusiRspBo, SerializerFeature.NotWriteDefaultValue),
                        "回款核销失败，新增授信记录失败-采购开票通知应付" + payableDetailPo.getPayableNo());
                // Thrown after logging so the failure reaches the caller instead of being
                // swallowed.
                throw new PfscExtBusinessException(orderCreditRecordPayBusiRspBo.getRespCode(), orderCreditRecordPayBusiRspBo.getRespDesc());
            }
        } else if (PayableType.APPLY.getCode().equals(payableDetailPo.getPayableType().toString())) {
            // 申请开票
            String applyNo = payableDetailPo.getApplyNo();
            // A blank apply number throws. No sale orders for it means nothing is recorded.
            if (StrUtil.isBlank(applyNo)) {
                throw new BusinessException("18000", "开票申请应付申请单号为空");
            }
            List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getSaleOrderListByApplyNo(applyNo);
            if (CollectionUtils.isEmpty(saleOrderInfos)) {
                return;
            }

            FscOrderCreditRecordPayBusiReqBO orderCreditRecordPayBusiReqBo = new FscOrderCreditRecordPayBusiReqBO();
            BeanUtils.copyProperties(reqBaseBo, orderCreditRecordPayBusiReqBo);
            List<FscOrderCreditRecordPayInfoBO> creditRecordList = new ArrayList<>();
            orderCreditRecordPayBusiReqBo.setCreditRecordList(creditRecordList);

            for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                FscOrderCreditRecordPayInfoBO itemPayInfoBo = new FscOrderCreditRecordPayInfoBO();
                itemPayInfoBo.setBusiCategory(FscCreditBusiCategory.ORD_PAY.getCode());
                itemPayInfoBo.setPayApplyCode(String.valueOf(payno));
                itemPayInfoBo.setOrderId(saleOrderInfo.getOrderId());
                itemPayInfoBo.setOrderCode(saleOrderInfo.getSaleOrderCode());
                if (StringUtils.hasText(saleOrderInfo.getBusiModel())) {
                    // Same integer parsing rule as the notification branch: non-numeric text
                    // throws.
                    itemPayInfoBo.setBusiModel(Integer.valueOf(saleOrderInfo.getBusiModel()));
                }
                itemPayInfoBo.setRemark("应付类型：" + payableDetailPo.getPayableType() + "-" + PayableType.desc(payableDetailPo.getPayableType().toString()));
                itemPayInfoBo.setInspectionId(saleOrderInfo.getInspectionId());
                itemPayInfoBo.setBusiAmount(saleOrderInfo.getOrderAmt());
                itemPayInfoBo.setSupplierNo(saleOrderInfo.getSupplierNo());
                itemPayInfoBo.setSupplierName(saleOrderInfo.getSupplierName());
                creditRecordList.add(itemPayInfoBo);
            }
            if (CollectionUtils.isEmpty(creditRecordList)) {
                return;
            }

            // Same single batch call and failure handling as the notification branch, keyed by the
            // first sale order.
            FscOrderCreditRecordPayBusiRspBO orderCreditRecordPayBusiRspBo = fscCreditRecordBusiService.dealOrderCreditRecordPay(orderCreditRecordPayBusiReqBo);
            if (FscRu.isFailed(orderCreditRecordPayBusiRspBo.getRespCode())) {
                log.error("回款核销失败，新增授信记录失败-采购开票申请应付,入参：{}.出参：{}", JSON.toJSONString(orderCreditRecordPayBusiReqBo), JSON.toJSONString(orderCreditRecordPayBusiRspBo));
                saveLog(creditRecordList.get(0).getOrderId(), creditRecordList.get(0).getOrderId(), payableDetailPo.getPayableNo(), reqBO.getUserId() + "",
                        JSON.toJSONString(orderCreditRecordPayBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                        JSON.toJSONString(orderCreditRecordPayBusiRspBo, SerializerFeature.NotWriteDefaultValue),
                        "回款核销失败，新增授信记录失败-采购开票申请应付" + payableDetailPo.getPayableNo());
                throw new PfscExtBusinessException(orderCreditRecordPayBusiRspBo.getRespCode(), orderCreditRecordPayBusiRspBo.getRespDesc());
            }
        } else if (Arrays.asList(PayableType.AOG.getCode(), PayableType.INSPECTION.getCode(), PayableType.EXPIRE.getCode()).contains(payableDetailPo.getPayableType().toString())) {

            FscOrderCreditRecordBusiReqBO creditRecordBusiReqBo = new FscOrderCreditRecordBusiReqBO();
            // 复制公共入参
            BeanUtils.copyProperties(reqBaseBo, creditRecordBusiReqBo);
            creditRecordBusiReqBo.setBusiCategory(FscCreditBusiCategory.ORD_PAY.getCode());

            //核销金额 = 申请金额 - 违约金
            BigDecimal changeInfo = reqBO.getApplyPayBOList().get(0).getPayAmt();

            // The penalty is deducted unless approveResult equals YES. For example, payAmt 1000
            // with penalty 50 and no YES gives 950. With YES the amount stays 1000. A null penalty
            // is never deducted.
            if (payableDetailPo.getOverduePenalty() != null && (payableDetailPo.getApproveResult() == null || !YesOrNo.YES.getCode().equals(payableDetailPo.getApproveResult()))) {
                changeInfo = changeInfo.subtract(payableDetailPo.getOverduePenalty());
            }
            creditRecordBusiReqBo.setBusiAmount(changeInfo);
            creditRecordBusiReqBo.setPayApplyCode(String.valueOf(payno));
            creditRecordBusiReqBo.setSupplierNo(payableDetailPo.getSupplierId());
            creditRecordBusiReqBo.setSupplierName(payableDetailPo.getSupplierName());
            creditRecordBusiReqBo.setBusiModel(payableDetailPo.getBusiModel());
            creditRecordBusiReqBo.setOrderId(payableDetailPo.getOrderId());
            creditRecordBusiReqBo.setOrderCode(payableDetailPo.getPurchaseOrderCode());
            // busiType stays unset when orderId is null or no sale order matches.
            if (payableDetailPo.getOrderId() != null) {
                List<SaleOrderInfo> saleOrders = saleOrderInfoMapper.getListSaleOrderInfoByOrderIds(Collections.singletonList(payableDetailPo.getOrderId()));
                if (!CollectionUtils.isEmpty(saleOrders)) {
                    // Only the first matching sale order decides the type: an activity id gives
                    // ORD_FL, otherwise ORD.
                    if (saleOrders.get(0).getActivityId() != null) {
                        creditRecordBusiReqBo.setBusiType(FscCreditBusiType.ORD_FL.getCode());
                    } else {
                        creditRecordBusiReqBo.setBusiType(FscCreditBusiType.ORD.getCode());
                    }
                }
            }
            creditRecordBusiReqBo.setRemark("应付类型：" + payableDetailPo.getPayableType() + "-" + PayableType.desc(payableDetailPo.getPayableType().toString()));
            creditRecordBusiReqBo.setInspectionId(payableDetailPo.getInspectionId());

            // Looks for an ORD_ADD record on the same order id and code, meaning the order's
            // credit deduction at placement.
            FscCreditRecordPO fscCreditRecordOld = new FscCreditRecordPO();
            fscCreditRecordOld.setObjId(creditRecordBusiReqBo.getOrderId());
            fscCreditRecordOld.setObjCode(creditRecordBusiReqBo.getOrderCode());
            fscCreditRecordOld.setBusiCategory(FscCreditBusiCategory.ORD_ADD.getCode());
            int checkBy = fscCreditRecordMapper.getCheckBy(fscCreditRecordOld);
            // With no placement deduction found, repayment is only logged and skipped, not thrown.
            // The request is fully built first so the log holds every field.
            if (checkBy < 1) {
                saveLog(creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderCode(), reqBO.getUserId() + "",
                        JSON.toJSONString(creditRecordBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                        "", "回款核销失败，应付对应下单扣减授信记录为空，核销失败不扣授信" + payableDetailPo.getPayableNo());
                return;
            }

            // Runs only after the placement record check has passed.
            FscOrderCreditRecordBusiRspBO creditRecordBusiRspBo = fscCreditRecordBusiService.dealOrderCreditRecord(creditRecordBusiReqBo);

            if (FscRu.isFailed(creditRecordBusiRspBo.getRespCode())) {
                log.error("回款核销失败，新增授信记录失败-到货应付-验收应付-账期应付-核酸失败,入参：{}.出参：{}",
                        JSON.toJSONString(creditRecordBusiReqBo), JSON.toJSONString(creditRecordBusiRspBo));
                saveLog(creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderCode(), reqBO.getUserId() + "",
                        JSON.toJSONString(creditRecordBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                        JSON.toJSONString(creditRecordBusiRspBo, SerializerFeature.NotWriteDefaultValue),
                        "回款核销失败，新增授信记录失败-到货应付-验收应付-账期应付-核销失败" + payableDetailPo.getPayableNo());
                // Thrown after logging, as in the other branches, so the failure propagates.
                throw new PfscExtBusinessException(creditRecordBusiRspBo.getRespCode(), creditRecordBusiRspBo.getRespDesc());
            }
        }
    }
}
