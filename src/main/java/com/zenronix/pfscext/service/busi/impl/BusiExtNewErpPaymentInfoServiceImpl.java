/*
 * Serves a POST endpoint that records a payment flow coming from the ERP side and, when the
 * payment succeeded, reports the result to the order centre per purchase order. The request is
 * validated, copied into a PaymentFlowInfo, and every source document number under every row is
 * sent to the order centre to find inspection voucher ids. Those ids select purchase-order
 * records: the first one supplies the receiving and paying organisation numbers, and all of them
 * supply joined order codes and notification numbers. Only after that loop does the flow get
 * inserted, followed by a detail record that points at the flow's seq.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.order.extend.ability.saleorder.PebErpFscOrderAbilityService;
import com.zenronix.order.extend.bo.order.PebExtPayResultReqBO;
import com.zenronix.order.extend.bo.order.PebExtPayResultRspBO;
import com.zenronix.order.extend.bo.saleorder.PebErpFscOrderReqBO;
import com.zenronix.order.extend.bo.saleorder.PebErpFscOrderRspBO;
import com.zenronix.order.uoc.bo.inspection.OrdInspectionRspBO;
import com.zenronix.order.uoc.constant.BusinessException;
import com.zenronix.pfscext.api.busi.BusiExtNewErpPaymentInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiExtErpInvoiceInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiExtErpInvoiceInfoDetailBO;
import com.zenronix.pfscext.api.busi.bo.BusiExtNewErpPaymentInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExtNewErpPaymentInfoRspBO;
import com.zenronix.pfscext.dao.FscPaymentFlowInfoDetailMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.po.FscPaymentFlowInfoDetailPO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.enums.FlowFlag;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.uoc.api.FscPebExtFscPayResultExternalService;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Erp付款流水新增
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiExtNewErpPaymentInfoService")
public class BusiExtNewErpPaymentInfoServiceImpl implements BusiExtNewErpPaymentInfoService {

    /**
     * Two loggers exist for the same class: log traces the outbound calls and logger carries the
     * debug dump of the request.
     */
    private static final Logger log = LoggerFactory.getLogger(BusiExtNewErpPaymentInfoServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(BusiExtNewErpPaymentInfoServiceImpl.class);

    @Autowired private PebErpFscOrderAbilityService pebErpFscOrderAbilityService;

    @Autowired private PaymentFlowInfoMapper paymentFlowInfoMapper;

    @Autowired private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired private FscPaymentFlowInfoDetailMapper fscPaymentFlowInfoDetailMapper;

    @Autowired private FscPebExtFscPayResultExternalService fscPebExtFscPayResultExternalService;


    /**
     * Used both to test the request's payment status and to test the result code returned by the
     * pay-result service.
     */
    private static final String SUCCESS = "SUCCESS";

    @Override
    @PostMapping("addErpPaymentInfo")
    public BusiExtNewErpPaymentInfoRspBO addErpPaymentInfo(@RequestBody BusiExtNewErpPaymentInfoReqBO reqBO) {
        // Validation runs before the debug dump, so a null request fails with a business error
        // instead of a NullPointerException on logging.
        valid(reqBO);
        if (logger.isDebugEnabled()) {
            logger.debug("新增Erp付款流水入参：" + JSONObject.toJSONString(reqBO));
        }
        BusiExtNewErpPaymentInfoRspBO rspBO = new BusiExtNewErpPaymentInfoRspBO();
        PaymentFlowInfo flowInfo = new PaymentFlowInfo();
        // BeanUtils.copyProperties copies only properties with matching names and types; the next
        // lines set the fields whose request names differ.
        BeanUtils.copyProperties(reqBO, flowInfo);
        flowInfo.setOrderDesc(reqBO.getDesc());
        flowInfo.setOrderAmt(reqBO.getAmt());
        flowInfo.setOutOrderId(reqBO.getPayNo());
        // The detail record written at the end is tagged with the same ERP_PAY flag.
        flowInfo.setFlowFlag(FlowFlag.ERP_PAY.getCode());
        List<String> srcNoList = new LinkedList<>();
        // Every row must have a non-null details list; duplicate document numbers are kept and
        // sent to the order centre as they are.
        for (BusiExtErpInvoiceInfoBO row : reqBO.getRows()) {
            List<String> noList = row.getDetails().stream().map(BusiExtErpInvoiceInfoDetailBO::getSrcDocNo).collect(Collectors.toList());
            srcNoList.addAll(noList);
        }

        // 调用订单中心查询来源订单
        PebErpFscOrderReqBO fscOrderReqBO = new PebErpFscOrderReqBO();
        fscOrderReqBO.setSaleNoList(srcNoList);
        List<Long> inspectionIdList = new ArrayList<>();
        try {
            // The request is logged only after this call returns. Any exception from it, including
            // a null response or response code, is caught below and turned into an 18000 reply
            // with nothing inserted.
            PebErpFscOrderRspBO fscOrderRspBO = pebErpFscOrderAbilityService.queryDetailList(fscOrderReqBO);
            log.info("调用订单中心查询来源订单入参：" + JSONObject.toJSONString(fscOrderReqBO));
            // A non-0000 reply or an empty list stops the method before any record is written.
            if (!fscOrderRspBO.getRespCode().equals("0000")) {
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("调用订单中心查询来源订单返回：" + fscOrderRspBO.getRespDesc());
                return rspBO;
            }
            if (CollectionUtils.isEmpty(fscOrderRspBO.getList())) {
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("未查询到来源订单[" + JSONObject.toJSONString(srcNoList) + "]相关信息：");
                return rspBO;
            }
             // distinct() removes duplicate voucher ids so each inspection is looked up once.
             inspectionIdList = fscOrderRspBO.getList().stream().map(OrdInspectionRspBO::getInspectionVoucherId).distinct().collect(Collectors.toList());
        } catch (Exception e) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("调用订单中心查询来源订单信息失败！");
            return rspBO;
        }
        if (inspectionIdList.size() > 0) {
            List<PayPurchaseOrderInfo> orderInfoList = payPurchaseOrderInfoMapper.getListByInspectionIdList(inspectionIdList);
            // Only the first purchase-order record decides the receiving and paying organisation
            // numbers for the whole flow.
            if (orderInfoList.size() > 0) {
                flowInfo.setRecOrgNo(orderInfoList.get(0).getSupplierNo());
                flowInfo.setPayOrgNo(orderInfoList.get(0).getOperUnitNo());
                StringBuilder orderCode = new StringBuilder();
                StringBuilder notificationNo = new StringBuilder();
                // Every record appends its order code and notification number followed by a comma;
                // the trailing comma is handled after the loop.
                for (PayPurchaseOrderInfo payPurchaseOrderInfo : orderInfoList) {
                    orderCode.append(payPurchaseOrderInfo.getPurchaseOrderCode()).append(",");
                    notificationNo.append(payPurchaseOrderInfo.getNotificationNo()).append(",");
                    // Only the exact string SUCCESS triggers the status update, checked once per
                    // purchase order; any other or empty status just records the flow.
                    if (!StringUtils.isEmpty(reqBO.getPaymentStatus()) && reqBO.getPaymentStatus().equals(SUCCESS)) {
                        PebExtPayResultReqBO payResultReqBO = new PebExtPayResultReqBO();
                        payResultReqBO.setOrderId(payPurchaseOrderInfo.getOrderId().toString());
                        payResultReqBO.setInspectionVoucherId(payPurchaseOrderInfo.getInspectionId());
                        payResultReqBO.setPayMethod(reqBO.getPayType());
                        try {
                            log.info("调用订单中心修改状态入参：" + JSONObject.toJSONString(payResultReqBO));
                            PebExtPayResultRspBO pebExtPayResultRspBO = fscPebExtFscPayResultExternalService.dealPayResult(payResultReqBO);
                            log.info("调用订单中心修改状态出参：" + JSONObject.toJSONString(pebExtPayResultRspBO));
                            // A non-SUCCESS result becomes a BusinessException with code 18000;
                            // the catch below rethrows it unchanged so it is not rewrapped as
                            // 8888. Any other failure is logged and rethrown as 8888. Either way
                            // the flow is not inserted, although orders earlier in the loop have
                            // already been sent to the order centre.
                            if (!SUCCESS.equals(pebExtPayResultRspBO.getResultCode())) {
                                throw new BusinessException("18000", pebExtPayResultRspBO.getResultMsg());
                            }
                        } catch (BusinessException e) {
                            throw e;
                        } catch (Exception e) {
                            log.error("调用订单中心修改状态失败！", e);
                            throw new BusinessException("8888", "调用订单中心修改状态失败！");
                        }
                    }
                }
                // Drops the trailing comma, e.g. "P1,P2," becomes "P1,P2".
                flowInfo.setOrderCode(orderCode.substring(0, orderCode.length() - 1));
                // The notification list keeps its trailing comma and is cut to at most 1000 width
                // units by getWordCount.
                flowInfo.setNotificationNo(getWordCount(notificationNo.toString(), 1000));
            }
        } else {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("来源订单号" + JSONObject.toJSONString(srcNoList) + "未找到。");
        }

        // The detail below reads getSeq() after this insert, so it links to whatever seq the flow
        // holds once insertion returns.
        paymentFlowInfoMapper.insert(flowInfo);

        //erp付款流水明细表
        FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail=new FscPaymentFlowInfoDetailPO();
        // The detail carries only the flow link, the external pay number, the flag and the
        // creation time.
        fscPaymentFlowInfoDetail.setFlowId(flowInfo.getSeq());
        fscPaymentFlowInfoDetail.setOutOrderId(flowInfo.getOutOrderId());
        fscPaymentFlowInfoDetail.setFlowFlag(FlowFlag.ERP_PAY.getCode());
        fscPaymentFlowInfoDetail.setCreateDate(new Date());
        fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetail);

        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Checks run in this order and the first failure throws code 0001; commons-lang3 isEmpty
     * treats only null and "" as empty, so whitespace-only names pass.
     */
    private void valid(BusiExtNewErpPaymentInfoReqBO reqBO) {
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参对象不能为空");
        }
        if (CollectionUtils.isEmpty(reqBO.getRows())) {
            throw new PfscExtBusinessException("0001", "入参对象属性[rows]不能为空");
        }
        if (reqBO.getAmt() == null) {
            throw new PfscExtBusinessException("0001", "入参对象属性[amt]不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getPayName())) {
            throw new PfscExtBusinessException("0001", "入参对象属性[payName]不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getRecName())) {
            throw new PfscExtBusinessException("0001", "入参对象属性[recName]不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getPayNo())) {
            throw new PfscExtBusinessException("0001", "入参对象属性[payNo]不能为空");
        }
    }

    // 按字节长度截取（非单字节字符计2），超过len的部分丢弃
    private String getWordCount(String oldName, int len) {
        // Characters whose code point is 0 to 255 count 1 and all others count 2; a character is
        // kept while the running total is still at most len. With len 3, "ab中c" gives a=1, b=2,
        // 中=4 dropped, c=5 dropped, so the result is "ab". Because the total keeps growing after
        // the first drop, nothing later is ever kept.
        String newName = "";
        int oldNameLength = 0;
        char[] names = oldName.toCharArray();
        for (int i = 0; i < oldName.length(); i++) {
            // At a high surrogate codePointAt returns the full supplementary code point and at the
            // following low surrogate it returns the surrogate itself, so such a character counts
            // 2 twice.
            int ascii = Character.codePointAt(oldName, i);
            if (ascii >= 0 && ascii <= 255)
                oldNameLength++;
            else
                oldNameLength +=2;

            if (oldNameLength <= len) {
                newName = newName + names[i];
            }
        }
        return newName;
    }

}
