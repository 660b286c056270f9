/*
 * Creates an invoice notification for purchase settlement orders chosen by order code, locks those
 * orders and their items to it, then raises a payable bill and records overdue-penalty deductions
 * against it. The loaded orders are summed and checked to confirm they do not mix pay type "01"
 * with other pay types. A new notification number is then inserted, and it ties together the
 * notification, the orders, their items and the payable bill. Request checks return code 18000
 * with a message, and any later exception is caught and also turned into 18000. When no orders
 * match the codes, nothing is written and success is returned.
 */
package com.zenronix.pfscext.service.trade.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoDetailBO;
import com.zenronix.pfscext.api.trade.ExpetionBillNoTficationService;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfoExt;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.CreateEntryInfoService;
import com.zenronix.pfscext.service.atom.PayableService;
import com.zenronix.pfscext.service.busi.FscPayableDetailUpdateBusiService;
import com.zenronix.pfscext.service.busi.bo.FscPayableDetailUpdateOverduePenaltyBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayableDetailUpdateOverduePenaltyBusiRspBO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 运营后台生产开票通知单
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.ExpetionBillNoTficationService")
public class ExpetionBillNoTficationServiceImpl implements ExpetionBillNoTficationService {
    private static final Logger log = LoggerFactory.getLogger(ExpetionBillNoTficationServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(ExpetionBillNoTficationServiceImpl.class);

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private BillSNService billSNService;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private PayableService payableService;
    @Autowired
    private CreateEntryInfoService createEntryInfoService;
    @Autowired
    private FscPayableDetailUpdateBusiService fscPayableDetailUpdateBusiService;

    /**
     * 生成结算异常通知单
     */
    @PostMapping("addExpetionBill")
    @Override
    public BusiNotificationRspBO addExpetionBill(@RequestBody BusiNotificationReqBO reqBO) {
        // One response object serves every early return and the final result.
        BusiNotificationRspBO busiNotificationRspBO = new BusiNotificationRspBO();
        if (logger.isDebugEnabled()) {
            // The log runs before the null check; concatenating a null request gives the text
            // "null" rather than an exception.
            logger.debug("生成结算异常通知单：" + reqBO);
        }
        if (reqBO == null) {
            busiNotificationRspBO.setRespCode("18000");
            busiNotificationRspBO.setRespDesc("入参不能为空");
            return busiNotificationRspBO;
        }
        if (CollectionUtils.isEmpty(reqBO.getOrderCodes())) {
            busiNotificationRspBO.setRespCode("18000");
            busiNotificationRspBO.setRespDesc("没有选择订单");
            return busiNotificationRspBO;
        }
        if (reqBO.getSource() == null) {
            busiNotificationRspBO.setRespCode("18000");
            busiNotificationRspBO.setRespDesc("来源不能不能为空");
            return busiNotificationRspBO;
        }
        try {
            PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
            payPurchaseOrderInfoVO.setOrderCodes(reqBO.getOrderCodes());
            // Orders are loaded by the requested codes. If none are found, the whole block is
            // skipped and the method still reports success.
            List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = payPurchaseOrderInfoMapper.getListExtException(payPurchaseOrderInfoVO);
            if (payPurchaseOrderInfoPOs != null && payPurchaseOrderInfoPOs.size() > 0) {
                // The total starts at zero and adds each order's amount. A null amount raises an
                // exception, which the catch below turns into a failure response.
                BigDecimal amt = new BigDecimal("0");
                int count = 0;
                //计算订单总额
                for(PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfoPOs) {
                    amt = amt.add(payPurchaseOrderInfo.getOrderAmt());
                    if("01".equals(payPurchaseOrderInfo.getPayType())){
                        count++;
                    }
                }
                //拦截  ->  账期支付的订单不能和其他付款方式的订单一起提交开票通知单，请重新选择
                if(count != 0 && count != payPurchaseOrderInfoPOs.size()){
                    busiNotificationRspBO.setRespCode("18000");
                    busiNotificationRspBO.setRespDesc("账期支付的订单不能和其他付款方式的订单一起提交开票通知单，请重新选择");
                    return busiNotificationRspBO;
                }
                // The number identifies this notification in every later update and lookup.
                String notifyNo = billSNService.getSnAsString(BillType.INVOICE_NOTIFYCATION);
                BillNotificationInfoExt notifyInfo = new BillNotificationInfoExt();
                notifyInfo.setNotificationNo(notifyNo);
                notifyInfo.setAmt(amt);
                notifyInfo.setApplyDate(new Date());
                // Operator, supplier, purchaser and business-type fields all come from the first
                // order only.
                notifyInfo.setOperNo(payPurchaseOrderInfoPOs.get(0).getPurchaseNo());
                notifyInfo.setSource(String.valueOf(reqBO.getSource()));
                notifyInfo.setSupplierNo(payPurchaseOrderInfoPOs.get(0).getSupplierNo());
                notifyInfo.setSupplierName(payPurchaseOrderInfoPOs.get(0).getSupplierName());
                notifyInfo.setUserId(reqBO.getUserId());
                notifyInfo.setPurchaseSaleType(payPurchaseOrderInfoPOs.get(0).getPurchaseSaleType());
                notifyInfo.setStartOrgId(String.valueOf(reqBO.getOrgId()));
                // The paid flag, notification type 1 and invoice status "03" are fixed values for
                // notifications made here.
                notifyInfo.setIsPay(1);
                notifyInfo.setDrawerId(reqBO.getUserId());
                notifyInfo.setDrawerName(reqBO.getName());
                notifyInfo.setBillNotificationType(1);
                // A null purchaser number leaves the field unset instead of storing the text
                // "null".
                if (payPurchaseOrderInfoPOs.get(0).getPurchaseNo() != null) {
                    notifyInfo.setPurchaseNo(payPurchaseOrderInfoPOs.get(0).getPurchaseNo().toString());
                }
                notifyInfo.setPurchaseName(payPurchaseOrderInfoPOs.get(0).getPurchaseName());
                notifyInfo.setInvoiceStatus("03");
                if (payPurchaseOrderInfoPOs.get(0).getPurchaseNo() != null) {
                    notifyInfo.setPurchaseNo(payPurchaseOrderInfoPOs.get(0).getPurchaseNo().toString());
                }
                notifyInfo.setPurchaseName(payPurchaseOrderInfoPOs.get(0).getPurchaseName());
                // Only a positive row count triggers the locking updates below; the payable steps
                // after it run in either case.
                int insert = billNotificationInfoMapper.insert(notifyInfo);
                if (insert > 0) {
                    //开票通知单锁定采购结算单
                    PayPurchaseOrderInfo payOrderInfo = new PayPurchaseOrderInfo();
                    payOrderInfo.setNotificationNo(notifyNo);
                    // The orders are matched by the request's order codes, not by the rows loaded
                    // above. Each gets the notification number and the RECEIVE_BILL status.
                    payOrderInfo.setOrderStatus(OrderStatus.RECEIVE_BILL.getCode());
                    payOrderInfo.setOrderCodes(reqBO.getOrderCodes());
                    payPurchaseOrderInfoMapper.updateBySaleCodes(payOrderInfo);
                    //开票通知单锁定采购结算单明细
                    PayItemInfo item = new PayItemInfo();
                    // Items of the same orders get the same notification number and RECEIVE_BILL
                    // status.
                    item.setNotificationNo(notifyNo);
                    item.setOrderCodes(reqBO.getOrderCodes());
                    item.setItemStatus(OrderStatus.RECEIVE_BILL.getCode());
                    payItemInfoMapper.updateByOrderCodes(item);
                }
                // 账期支付时从通知单明细取业务模式与采购单位
                String busiModel = "1";
                Long purchaseNo = 0L;
                if("01".equals(payPurchaseOrderInfoPOs.get(0).getPayType())){
                    logger.debug("准备产生应付款单,通知单号="+notifyNo);
                    // The lookup is by notification number, so it finds rows only because the
                    // updates above linked the orders to it.
                    List<PayPurchaseOrderInfoDetailBO> payPurchaseOrderInfoDetailBOs = payPurchaseOrderInfoMapper.getListByNo(notifyNo);
                    if (payPurchaseOrderInfoDetailBOs!=null && payPurchaseOrderInfoDetailBOs.size() > 0){
                        busiModel = payPurchaseOrderInfoDetailBOs.get(0).getBusiModel();
                        purchaseNo = payPurchaseOrderInfoDetailBOs.get(0).getPurchaseNo();
                    }
                }
                BigDecimal writeOffAmt = BigDecimal.ZERO;
                // When busiModel is "1", the company passed on becomes purchaseNo. Orders without
                // pay type "01" keep busiModel "1" and purchaseNo 0, so 0 is passed and the
                // request's company ID is ignored. An order with pay type "01" whose details give
                // busiModel "2" keeps the request's company ID.
                Long companyId = reqBO.getCompanyId();              // 入参核算单位 ID
                if(busiModel.equals("1")){
                    companyId = purchaseNo;
                }
                List<PayableDetailPO> payLs = payableService.createPayableBill(notifyNo,companyId,reqBO.getIsProfessionalOrgExt(),busiModel);
                if (payLs.size() > 0) {
                    writeOffAmt = payLs.get(0).getNeedAgainstAmt();
                    // 更新扣除违约金信息
                    List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(notifyNo);
                    if (!CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
                        List<Long> inspectionIds = payPurchaseOrderInfos.stream().map(PayPurchaseOrderInfo::getInspectionId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
                        // Only the first payable detail's number is used for the penalty update.
                        updatePayableDetailOverduePenalty(payLs.get(0), inspectionIds);
                    }
                }
            }
            busiNotificationRspBO.setRespCode("0000");
            busiNotificationRspBO.setRespDesc("成功");
        } catch (Exception e) {
            // Any exception after the request checks becomes a failure response here, so callers
            // get a response code rather than an exception.
            logger.error("生产开票通知单失败：", e);
            busiNotificationRspBO.setRespCode("18000");
            busiNotificationRspBO.setRespDesc("生产开票通知单失败");
        }
        return busiNotificationRspBO;
    }

    /**
     * 更新扣除违约金信息
     */
    private void updatePayableDetailOverduePenalty(PayableDetailPO payableDetailPo, List<Long> inspectionIds) {
        // 因为可能存在一个通知单对应多个采购结算单
        if (CollectionUtils.isEmpty(inspectionIds)) {
            return;
        }
        // The request carries the payable number and every linked inspection ID. The response is
        // only logged, while an exception thrown here reaches the caller's catch and turns the
        // result into 18000.
        FscPayableDetailUpdateOverduePenaltyBusiReqBO reqBo = new FscPayableDetailUpdateOverduePenaltyBusiReqBO();
        reqBo.setPayableNo(payableDetailPo.getPayableNo());
        reqBo.setInspectionIds(inspectionIds);
        FscPayableDetailUpdateOverduePenaltyBusiRspBO rspBo = fscPayableDetailUpdateBusiService.dealOverduePenaltyUpdate(reqBo);
        log.debug("更新违约金执行结果：{}", JSON.toJSONString(rspBo, SerializerFeature.WRITE_MAP_NULL_FEATURES));
    }

}
