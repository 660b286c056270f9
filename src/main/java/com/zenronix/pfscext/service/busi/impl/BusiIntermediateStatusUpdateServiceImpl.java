/*
 * Handles an encrypted payment callback. It decodes the content with the configured public key,
 * parses it, takes the pay number from outOrderId, and lists the payable numbers linked to that
 * pay number. For each payable, it first writes the PIDNG_DEALING status and then notifies the
 * order center's pay-result service. A payable with an order id is sent with its own ids.
 * Otherwise, busiModel "1" fans out over purchase orders sharing its notification number, and "0"
 * fans out over sale orders sharing its apply number. If neither applies, one call carries the
 * decoded content. Any non-success reply throws and leaves the remaining payables untouched.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.order.extend.bo.order.PebExtPayResultReqBO;
import com.zenronix.order.extend.bo.order.PebExtPayResultRspBO;
import com.zenronix.payment.pay.sdk.PayCenterUtils;
import com.zenronix.pfscext.api.busi.BusiIntermediateStatusUpdateService;
import com.zenronix.pfscext.api.busi.bo.BusiIntermediateStatusUpdateReq;
import com.zenronix.pfscext.api.busi.bo.BusiIntermediateStatusUpdateRsp;
import com.zenronix.pfscext.api.busi.bo.FscPayableCallBackBO;
import com.zenronix.pfscext.api.busi.bo.FscPayableCallBackUocRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.enums.ApplyPayStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.uoc.api.FscPebExtFscPayResultExternalService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 中间类状态修改中间状态
 */

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiIntermediateStatusUpdateService")
public class BusiIntermediateStatusUpdateServiceImpl implements BusiIntermediateStatusUpdateService {

    private static final Logger logger = LoggerFactory.getLogger(BusiIntermediateStatusUpdateServiceImpl.class);

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private ApplyDetailMapper applyDetailMapper;
    /**
     * Key read from the "publicKey" property and used only to decode the incoming content.
     */
    @Value("${publicKey}")
    private String publicKey;

    private static final String SUCCESS = "SUCCESS";
    private static final String FAILURE = "FAILURE";
    @Autowired
    private FscPebExtFscPayResultExternalService fscPebExtFscPayResultExternalService;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @PostMapping("noticeOrderupdateStatus")
    @Override
    public BusiIntermediateStatusUpdateRsp noticeOrderupdateStatus(@RequestBody BusiIntermediateStatusUpdateReq reqBO) {

        // Records SUCCESS or FAILURE for the latest order center call; each call overwrites the
        // previous value.
        FscPayableCallBackUocRspBO rspBO = new FscPayableCallBackUocRspBO();

        //使用公钥解密报文
        String content = PayCenterUtils.deCode(reqBO.getContent(), publicKey);
        // 1 转json对象
        BusiIntermediateStatusUpdateRsp busiIntermediateStatusUpdateRsp = new BusiIntermediateStatusUpdateRsp();

        FscPayableCallBackBO fscPayableCallBackBO = JSON.parseObject(content, FscPayableCallBackBO.class);

        // The pay number is the second hyphen-separated part, e.g. "A-P100" gives "P100". An id
        // with no hyphen makes split[1] throw an index error.
        String[] split = fscPayableCallBackBO.getOutOrderId().split("-");
        String payNo = split[1];
        //根据付款单号查询对应的应付单
        List<ApplyDetail> applyDetails = applyDetailMapper.selectPayableList(payNo);

        //存储应付单号
        List<String> payableNos = new ArrayList<>(applyDetails.size());

        applyDetails.forEach(applyDetail -> {
            payableNos.add(applyDetail.getPayableNo());
        });

        //循环应付单列表
        for (String payableNo : payableNos) {

            PayableDetailPO payableDetailPO = new PayableDetailPO();
            payableDetailPO.setPayableNo(payableNo);
            // The status is written before the order center call. If that call then fails, this
            // method does not revert the status.
            payableDetailPO.setPayableStatus(ApplyPayStatus.PIDNG_DEALING.getCode());
            payableDetailMapper.updateByPayableNo(payableDetailPO);

            // The content is parsed again for each payable so every iteration starts from a fresh
            // copy. The copy is then limited to the current payable number, and its order id is
            // cleared so a value from the content is never reused.
            PebExtPayResultReqBO extPayResultReqBO = JSON.parseObject(content, PebExtPayResultReqBO.class);
            //应付单号
            List<String> payableNosList = new ArrayList<>();
            payableNosList.add(payableNo);
            extPayResultReqBO.setPayableNos(payableNosList);
            extPayResultReqBO.setOrderId(null);
            //查询当前处理的应付单
            PayableDetailPO payableDetailPOQry = payableDetailMapper.getModelById(payableNo);

            // A payable that is tied to an order is sent with its own inspection id and order id,
            // then goes straight to the single call below.
            if (payableDetailPOQry.getOrderId() != null) {
                extPayResultReqBO.setInspectionVoucherId(payableDetailPOQry.getInspectionId());
                extPayResultReqBO.setOrderId(payableDetailPOQry.getOrderId().toString());
            } else {
                //直接付款 getBusiModel ==1 ,根据单据编号查询所有的验收单ID
                if ("1".equals(payableDetailPOQry.getBusiModel()) && !StringUtils.isEmpty(payableDetailPOQry.getNotificationNo())) {
                    List<PayPurchaseOrderInfo> payPurchaseOrderInfoList = payPurchaseOrderInfoMapper.selectByNotifNo(payableDetailPOQry.getNotificationNo());

                    // With an empty list, control passes to the "0" check. That check cannot match
                    // busiModel "1", so the payable reaches the single call below.
                    if (!CollectionUtils.isEmpty(payPurchaseOrderInfoList)) {
                        //循环调用UOC
                        for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfoList)  {

                            PebExtPayResultReqBO extPayResultReqBO1 = new PebExtPayResultReqBO();
                            extPayResultReqBO1.setInspectionVoucherId(payPurchaseOrderInfo.getInspectionId());
                            extPayResultReqBO1.setOrderId(payPurchaseOrderInfo.getOrderId().toString());

                            logger.info("调用订单中心服务 ：入参 " + JSON.toJSONString(extPayResultReqBO1));
                            PebExtPayResultRspBO pebExtPayResultRspBO = fscPebExtFscPayResultExternalService.dealPayResult(extPayResultReqBO1);
                            logger.info("调用订单中心服务 ：出参 " + pebExtPayResultRspBO);

                            // A null reply is treated the same as a non-success code: it records
                            // FAILURE and throws, which stops every remaining payable.
                            if (pebExtPayResultRspBO != null && SUCCESS.equals(pebExtPayResultRspBO.getResultCode())) {
                                rspBO.setNotifyResult(SUCCESS);
                            } else {
                                rspBO.setNotifyResult(FAILURE);
                                throw new PfscExtBusinessException("0001", "修改订单中心的付款状态失败");
                            }
                        }

                        // Each order under the notification number has already been notified, so
                        // the single fallback call is skipped.
                        continue;
                    }
                }
                // getBusiModel ==0 ,通过申请单号查询所有验收单号
                if ("0".equals(payableDetailPOQry.getBusiModel()) && !StringUtils.isEmpty(payableDetailPOQry.getApplyNo())) {
                    List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getModelByApplyNo(payableDetailPOQry.getApplyNo());

                    if (!CollectionUtils.isEmpty(saleOrderInfoList)) {
                        //循环调用UOC
                        for (SaleOrderInfo saleOrderInfo : saleOrderInfoList) {

                            PebExtPayResultReqBO extPayResultReqBO1 = new PebExtPayResultReqBO();
                            extPayResultReqBO1.setInspectionVoucherId(saleOrderInfo.getInspectionId());
                            extPayResultReqBO1.setOrderId(saleOrderInfo.getOrderId().toString());

                            logger.info("调订单中心服务 ：入参 " + JSON.toJSONString(extPayResultReqBO1));
                            PebExtPayResultRspBO pebExtPayResultRspBO = fscPebExtFscPayResultExternalService.dealPayResult(extPayResultReqBO1);
                            logger.info("调订单中心服务 ：出参 " + pebExtPayResultRspBO);

                            if (pebExtPayResultRspBO != null && SUCCESS.equals(pebExtPayResultRspBO.getResultCode())) {
                                rspBO.setNotifyResult(SUCCESS);
                            } else {
                                rspBO.setNotifyResult(FAILURE);
                                throw new PfscExtBusinessException("0001", "修改订单中心的付款状态失败");
                            }
                        }
                        // The fan-out already covered this payable, so the fallback call is
                        // skipped.
                        continue;
                    }
                }
            }

            // Fallback call, reached when the payable has an order id or when no fan-out list was
            // found. The order id stays null if the payable had none.
            logger.info("调用订单中心服务 ：入参 " + JSON.toJSONString(extPayResultReqBO));

            //此处调用uoc
            PebExtPayResultRspBO pebExtPayResultRspBO = fscPebExtFscPayResultExternalService.dealPayResult(extPayResultReqBO);

            logger.info("调用订单中心服务 ：出参 " + pebExtPayResultRspBO);

            if (pebExtPayResultRspBO != null && SUCCESS.equals(pebExtPayResultRspBO.getResultCode())) {
                rspBO.setNotifyResult(SUCCESS);
            } else {
                rspBO.setNotifyResult(FAILURE);
                throw new PfscExtBusinessException("0001", "修改订单中心的付款状态失败");
            }
        }
        return busiIntermediateStatusUpdateRsp;
    }
}
