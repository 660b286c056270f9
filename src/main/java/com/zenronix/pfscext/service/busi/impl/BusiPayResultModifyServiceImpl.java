/*
 * Records the outcome of confirmed payment applications through one POST endpoint, modifyResult,
 * which validates the request and then processes each pay number in turn. A success result marks
 * the application, its payment flow and its details as paid, then recomputes each payable's
 * status. It also pushes pay results to the order center for notification, application and
 * direct-signed payables, updates invoice-notification and invoice-application rows, and may post
 * an offline-payment notice. A failure result marks everything failed, returns payables to
 * pending, reports the failed orders to the order center through dealOrderPayConfirmFail and
 * reverses credit. Credit work runs in dealConfirmPaySuccessCreditNew or
 * dealConfirmPayFailCreditNew, gated by the configured write-off time, and their skip and error
 * cases are written through saveLog in a separate transaction; any exception ends the whole
 * request, leaving later pay numbers untouched.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.order.extend.bo.credit.ability.PebExtDealOrderPayConfirmFailAbilityReqBO;
import com.zenronix.order.extend.bo.credit.ability.UocOrderPayConfirmFailInfo;
import com.zenronix.order.extend.bo.order.PebExtPayResultReqBO;
import com.zenronix.order.extend.bo.order.PebExtPayResultRspBO;
import com.zenronix.order.pec.ability.pay.UocPebUpdatePayStatusAbilityService;
import com.zenronix.pfscext.api.busi.BusiAddCreditLineService;
import com.zenronix.pfscext.api.busi.BusiPayResultModifyService;
import com.zenronix.pfscext.api.busi.FscOrderPayStatusUpdateService;
import com.zenronix.pfscext.api.busi.bo.AddCreditLineFscReqBo;
import com.zenronix.pfscext.api.busi.bo.BusiPayResultModifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPayResultModifyRspBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderPayStatusUpdateReqBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.constants.FscConstants;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.FscCreditRecordMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.FscCreditRecordPO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.FscCreditBusiCategory;
import com.zenronix.pfscext.enums.FscCreditBusiType;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayMethod;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.enums.SaleOrderPayStatus;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiPayOfflineNotifyService;
import com.zenronix.pfscext.external.uoc.api.FscPebExtDealOrderPayConfirmFailAbilityService;
import com.zenronix.pfscext.external.uoc.api.FscPebExtFscPayResultExternalService;
import com.zenronix.pfscext.service.atom.FscExtInterLogAtomService;
import com.zenronix.pfscext.service.atom.bo.FscExtInterLogAtomReqBO;
import com.zenronix.pfscext.service.busi.FscCreditRecordBusiService;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordPayBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordPayBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordPayInfoBO;
import com.zenronix.pfscext.utils.SSLClient;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.pfscext.utils.FscRu;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPayResultModifyService")
public class BusiPayResultModifyServiceImpl implements BusiPayResultModifyService {

    /**
     * Two loggers on the same class: the credit helpers and saveLog write through log, while
     * modifyResult writes through logger.
     */
    private static final Logger log=LoggerFactory.getLogger(BusiPayResultModifyServiceImpl.class);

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
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private UocPebUpdatePayStatusAbilityService uocPebUpdatePayStatusAbilityService;
    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;
    /**
     * Order-center client that receives pay results in three places in modifyResult; an
     * unsuccessful response is only logged, so processing continues.
     */
    @Autowired
    private FscPebExtFscPayResultExternalService fscPebExtFscPayResultExternalService;
    /**
     * Called on the success path for each reloaded payable that carries an order id, before any
     * other order-center notice for that payable.
     */
    @Autowired
    private FscOrderPayStatusUpdateService fscOrderPayStatusUpdateService;
    @Autowired
    private BusiPayOfflineNotifyService busiPayOfflineNotifyService;

    /**
     * Used only by the two deprecated credit helpers at the end of the class.
     */
    @Autowired
    private BusiAddCreditLineService busiAddCreditLineService;

    //核销时间
    @Value("${WRITE_OFF_TIME_STR}")
    private String writeOffTimeStr;

    /**
     * Compared against order-center result codes and also written as the payment flow status on
     * success.
     */
    private static final String SUCCESS="SUCCESS";

    /**
     * Target of the offline-payment notice posted at the end of the success path; a failed post is
     * logged and ignored.
     */
    @Value("${PAY_OFFLINE_NOTIFY_URL}")
    private String offlineNotifyUrl;
    /**
     * 新增授信记录Mapper
     */
    @Autowired
    private FscCreditRecordMapper fscCreditRecordMapper;

    /**
     * Used only by saveLog, which opens its own transaction from it.
     */
    @Autowired
    private DataSourceTransactionManager dataSourceTransactionManager;

    /**
     * 日志
     */
    @Autowired
    private FscExtInterLogAtomService fscExtInterLogAtomService;

    /**
     * 新增授信记录拆分版
     */
    @Autowired
    private FscCreditRecordBusiService fscCreditRecordBusiService;

    /**
     * 订单中心：付款确认失败处理
     */
    @Autowired
    private FscPebExtDealOrderPayConfirmFailAbilityService fscPebExtDealOrderPayConfirmFailAbilityService;

    /**
     * Handles a batch in which every status must be the confirmed code and every pay number is
     * processed with the same successOrFail flag, remark and reject reason. It returns respCode
     * "0000" only after all pay numbers are done. Errors surface as PfscExtBusinessException, with
     * code "0001" or the credit service's own code.
     */
    @Override
    @PostMapping("modifyResult")
    public BusiPayResultModifyRspBO modifyResult(@RequestBody BusiPayResultModifyReqBO busiPayResultModifyReqBO) {
        // The request is logged through its toString by string concatenation, before any
        // validation.
        logger.info("付款查询-确认缴费状态BO=" + busiPayResultModifyReqBO);
        BusiPayResultModifyRspBO resp = new BusiPayResultModifyRspBO();
        // A null or empty list of pay numbers is rejected before anything is read.
        List<String> payNos = busiPayResultModifyReqBO.getPayNos();
        if (payNos == null || payNos.size() == 0) {
            throw new PfscExtBusinessException("0001", "付款单号(payNo)必须输入");
        }

        // A null status list is rejected, but an empty one passes the loop below with nothing
        // checked. Statuses are validated as a whole and are not paired with pay numbers by
        // position.
        List<String> statuss = busiPayResultModifyReqBO.getStatuss();
        if (statuss == null) {
            throw new PfscExtBusinessException("0001", "付款结果状态不合法");
        }
        for (String status : statuss) {
            // An unknown status code comes back as null and is rejected; a known code other than
            // PAY_CONFIRMED is rejected with both descriptions in the message.
            PayResultStatus newStatus = PayResultStatus.getInstance(status);
            if (newStatus == null) {
                throw new PfscExtBusinessException("0001", "付款结果状态不合法");
            } else {
                if (newStatus != PayResultStatus.PAY_CONFIRMED) {
                    throw new PfscExtBusinessException("0001", "只有：" + PayResultStatus.PAY_CONFIRMED.getDescr() + "状态的付款申请单才能，当前付款申请单状态为：" + newStatus.getDescr());
                }
            }
        }

        // The cut-off is parsed from configuration once per request, in yyyy-MM-dd HH:mm:ss form.
        // On success, credit is returned only for applications dated strictly after it. On
        // failure, credit is reversed only for those strictly before it, so an application dated
        // exactly at the cut-off gets neither.
        Date writeOffDate = DateUtil.strToDate(writeOffTimeStr, "yyyy-MM-dd HH:mm:ss");
        // Pay numbers are handled one after another. An exception for one stops the loop, and by
        // then the pay numbers earlier in the list have already had their updates and remote calls
        // issued.
        for (String payNo : payNos) {
            // A missing application aborts the request with its pay number in the message.
            ApplyPayInfoPO applyPay = applyPayInfoMapper.getModelById(payNo);
            if (applyPay == null) {
                throw new PfscExtBusinessException("0001", "付款单" + payNo + "不存在");
            }
            // An application with no detail rows is rejected, because every later step keys off
            // these payable numbers.
            List<ApplyDetail> details = applyDetailMapper.selectPayableList(payNo);
            int size = details.size();
            if (size == 0) {
                throw new PfscExtBusinessException("0001", "未找到此付款单下的应付款单明细记录");
            }
            logger.info("付款单设置付款结果,涉及应付单数量=" + size + ",付款单号=" + payNo);
            // Holds the payable numbers in detail order, duplicates included; on success, the
            // direct-signed notice sends this full list for every such payable.
            List<String> payableNos = new ArrayList<String>();
            for (ApplyDetail applyDetail : details) {
                payableNos.add(applyDetail.getPayableNo());
            }
            // Maps payable number to detail amount, and a repeated payable number keeps the last
            // amount: details P1=100 then P1=40 give P1=40. Collectors.toMap throws
            // NullPointerException on a null amount, so every detail needs one.
            Map<String, BigDecimal> amtMap = details.stream().collect(Collectors.toMap(ApplyDetail::getPayableNo, ApplyDetail::getAmt, (key1, key2) -> key2));
            // Any value other than exactly "0", null included, is treated as success, and "0"
            // falls to the failure block below, so the two blocks never both run.
            if (!"0".equals(busiPayResultModifyReqBO.getSuccessOrFail())) {
                // Builds a transaction id from the current time as yyyyMMddHHmmss, then
                // currentTimeMillis, then an eight-digit random number. (random*9+1)*10^7 lies in
                // [10000000, 100000000), so random 0.5 gives 55000000. The same id is stored as
                // ssn and later sent as payNotifyTransId.
                StringBuffer payNotifyTransId = new StringBuffer();
                payNotifyTransId.append(DateUtil.dateToStr(new Date(),"yyyyMMddHHmmss")).append(System.currentTimeMillis()).append((int) ((Math.random() * 9 + 1)
                        * Math.pow(10, 7)));
                // The application is updated before any payable work, with a fixed pay channel.
                // Every PayChannel check later in this block reads this newly set value rather
                // than the stored one.
                applyPay.setPayStatus(PayResultStatus.SUCCESS.getCode());
                applyPay.setRemark(busiPayResultModifyReqBO.getRemark());
                applyPay.setPayChannel("3");
                applyPay.setSsn(payNotifyTransId.toString());//商户银行交易流水号
                applyPayInfoMapper.updateStatus(applyPay);
                //付款流水
                PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
                // The payment flow row is found by the key "PAYMENT-" plus the application's payno
                // and marked SUCCESS with the current time.
                StringBuilder payOrderNo = new StringBuilder();
                payOrderNo.append("PAYMENT-").append(applyPay.getPayno());
                paymentFlowInfo.setOutOrderId(payOrderNo.toString());
                paymentFlowInfo.setPayTime(new Date());
                paymentFlowInfo.setPaymentStatus(SUCCESS);
                paymentFlowInfoMapper.updateByOutOrderId(paymentFlowInfo);
                // One update marks every detail row of this pay number as successful.
                ApplyDetail applyDetail = new ApplyDetail();
                applyDetail.setApplyNo(payNo);
                applyDetail.setStatus(PayResultStatus.SUCCESS.getCode());
                applyDetailMapper.updateByApplyNo(applyDetail);
                // Payables are reloaded by number so their paid, pending and payable amounts are
                // current for the status decision.
                PayableDetailVO payableDetailVO = new PayableDetailVO();
                payableDetailVO.setPayableNos(payableNos);
                List<PayableDetailPO> payableDetailPOS = payableDetailMapper.selectList(payableDetailVO);
                for (PayableDetailPO payableDetailPO : payableDetailPOS) {
                    // Collects this payable's number once per detail row that references it, so a
                    // number listed twice in the details appears twice here.
                    List<String> payAbleNos = new ArrayList<String>();
                    for (ApplyDetail apply : details) {
                        if (StringUtils.equals(apply.getPayableNo(), payableDetailPO.getPayableNo())) {
                            payAbleNos.add(apply.getPayableNo());
                        }
                    }
                    if (!payAbleNos.isEmpty()) {
                        // Status becomes SUCCESS when paid plus pending reaches the payable
                        // amount, otherwise PAYING. Payable 1000, paid 600 and pending 400 give
                        // 1000 >= 1000, so SUCCESS; paid null and pending 300 give PAYING.
                        // pendingAmt must be non-null or the comparison throws.
                        String status = PayableStatus.PAYING.getCode();
                        BigDecimal ingAmt = payableDetailPO.getPendingAmt();
                        if(payableDetailPO.getPaidAmt() != null){
                            ingAmt = payableDetailPO.getPaidAmt().add(payableDetailPO.getPendingAmt());
                        }
                        if(ingAmt.compareTo(payableDetailPO.getPayableAmt())>=0){
                            status = PayableStatus.SUCCESS.getCode();
                        }
                        payableDetailMapper.updateAmtByNOs(payAbleNos, status);
                    }
                    // Only payables tied to an order ask the order center to refresh that order's
                    // pay status.
                    if (null != payableDetailPO.getOrderId()){
                        //订单中心，更新订单支付状态
                        FscOrderPayStatusUpdateReqBO reqBO = new FscOrderPayStatusUpdateReqBO();
                        reqBO.setOrderId(payableDetailPO.getOrderId());
                        fscOrderPayStatusUpdateService.updateOrderPayStatus(reqBO);
                    }
                    //修改订单支付状态 更改bill_notification_info 回款

                    List<String> nopId = new ArrayList<>();
                    List<String> applayNo=new ArrayList<>();
                    if (null!=payableDetailPO) {
                        //申请日期晚于核销时间才处理授信
                        if (applyPay.getApplyDate().compareTo(writeOffDate)>0){
                            // Credit is returned per payable. A failure there throws out of
                            // modifyResult before the invoice-notification, sale-order and
                            // direct-signed steps run for this payable.
                            dealConfirmPaySuccessCreditNew(busiPayResultModifyReqBO, applyPay,amtMap,payableDetailPO);
                        }
                        // For invoice-notification payables, each purchase order under the
                        // notification number is flagged with a fixed pay type and saved
                        // selectively.
                        List<PayPurchaseOrderInfo> payPurchaseOrderInfoList = payPurchaseOrderInfoMapper.selectByNotifNo(payableDetailPO.getNotificationNo());
                        if (null!=payPurchaseOrderInfoList && payPurchaseOrderInfoList.size()>0){
                            for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfoList) {
                                //金融 采购开票通知单回调
                                payPurchaseOrderInfo.setPayType("01");
                                payPurchaseOrderInfoMapper.updateByPrimaryKeySelective(payPurchaseOrderInfo);
                                //回款
                                if (!nopId.contains(payPurchaseOrderInfo.getNotificationNo())) {
                                    nopId.add(payPurchaseOrderInfo.getNotificationNo());
                                }
                                if (!nopId.isEmpty()) {
                                    billNotificationInfoMapper.updatePayStatus(nopId, 2);
                                }
                                // Only rows whose busiModel is "1" push a pay result to the order
                                // center here; the others are only saved.
                                if ("1".equals(payPurchaseOrderInfo.getBusiModel())) {
                                    //集采 订单中心 采购开票通知
                                    PebExtPayResultReqBO pebExtPayResultReqBO = new PebExtPayResultReqBO();
                                    // The row's order id must be non-null, since it is turned into
                                    // a string directly.
                                    pebExtPayResultReqBO.setOrderId(payPurchaseOrderInfo.getOrderId().toString());
                                    pebExtPayResultReqBO.setInspectionVoucherId(payPurchaseOrderInfo.getInspectionId());
                                    // Offline applications report the offline pay method; all
                                    // others pass the application's own pay method through.
                                    if (PayChannel.PAY_OFFLINE.getCode().equals(applyPay.getPayChannel())){
                                        pebExtPayResultReqBO.setPayMethod(PayMethod.OFFLINE_PAY.getCode());
                                    }else {
                                        pebExtPayResultReqBO.setPayMethod(applyPay.getPayMathod());
                                    }

                                    logger.info("调用订单中心服务入参：" + JSON.toJSONString(pebExtPayResultReqBO));
                                    PebExtPayResultRspBO pebExtPayResultRspBO = fscPebExtFscPayResultExternalService.dealPayResult(pebExtPayResultReqBO);
                                    // A null or unsuccessful response is logged with the order id
                                    // and message, and the loop moves on to the next row.
                                    if (pebExtPayResultRspBO == null || !SUCCESS.equals(pebExtPayResultRspBO.getResultCode())) {
                                        logger.error("应付单回调订单错误,订单id:" + payPurchaseOrderInfo.getOrderId() + ",错误信息" + (pebExtPayResultRspBO == null ? null : pebExtPayResultRspBO.getResultMsg()));
                                    }
                                }
                            }
                        }
                    }
                    //市场单
                    if (null != payableDetailPO.getApplyNo() && !"".equals(payableDetailPO.getApplyNo())){
                        // For invoice-application payables, each sale order under the application
                        // number gets its own pay-result notice.
                        List<SaleOrderInfo> list = saleOrderInfoMapper.getSaleOrderListByApplyNo(payableDetailPO.getApplyNo());
                        if (null != list && !list.isEmpty()){
                            for (SaleOrderInfo saleOrderInfo : list) {
                                PebExtPayResultReqBO pebExtPayResultReqBO = new PebExtPayResultReqBO();
                                pebExtPayResultReqBO.setInspectionVoucherId(saleOrderInfo.getInspectionId());
                                pebExtPayResultReqBO.setOrderId(saleOrderInfo.getOrderId().toString());
                                if (PayChannel.PAY_OFFLINE.getCode().equals(applyPay.getPayChannel())){
                                    pebExtPayResultReqBO.setPayMethod(PayMethod.OFFLINE_PAY.getCode());
                                }else {
                                    pebExtPayResultReqBO.setPayMethod(applyPay.getPayMathod());
                                }

                                logger.info("调用订单中心服务入参：" + JSON.toJSONString(pebExtPayResultReqBO));
                                PebExtPayResultRspBO pebExtPayResultRspBO = fscPebExtFscPayResultExternalService.dealPayResult(pebExtPayResultReqBO);
                                if (pebExtPayResultRspBO == null || !SUCCESS.equals(pebExtPayResultRspBO.getResultCode())) {
                                    logger.error("应付单回调订单错误,订单id："+saleOrderInfo.getOrderId()+",错误信息"+(pebExtPayResultRspBO == null ? null : pebExtPayResultRspBO.getResultMsg()));
                                }
                            }
                            // After the notices, all sale orders of the application are marked
                            // paid in one update. This step is skipped when no sale orders were
                            // found.
                            SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
                            saleOrderInfo.setApplyNo(payableDetailPO.getApplyNo());
                            saleOrderInfo.setPayStatus(SaleOrderPayStatus.SUCCESS.getCode());
                            saleOrderInfoMapper.updateByApplyNo(saleOrderInfo);
                        }

                        //修改开票申请支付状态 更改bill_apply_info 回款
                        BillApplyInfo billApplyInfo = new BillApplyInfo();
                        // The invoice application's pay flag is set for every payable with a
                        // non-empty application number, whether or not sale orders were found.
                        billApplyInfo.setApplyNo(payableDetailPO.getApplyNo());
                        billApplyInfo.setIsPay(2);
                        billApplyInfoMapper.updateByPrimaryKeySelective(billApplyInfo);

                    }

                    //直签
                    if (null != payableDetailPO && StringUtils.isBlank(payableDetailPO.getApplyNo()) && StringUtils.isBlank(payableDetailPO.getNotificationNo())) {

                        // Direct-signed payables, which have neither an application nor a
                        // notification number, get one notice carrying the full payable list of
                        // this pay number.
                        PebExtPayResultReqBO extPayResultReqBO = new PebExtPayResultReqBO();
                        extPayResultReqBO.setPayableNos(payableNos);

                        // The loaded payable itself is given a one-order id list and used as the
                        // query for summed amounts. The first row of the result must exist,
                        // because get(0) is read unguarded.
                        List<Long> orders = new ArrayList<>();
                        orders.add(payableDetailPO.getOrderId());
                        payableDetailPO.setOrderIdList(orders);
                        List<PayableDetailPO> payableDetailPOS1 = payableDetailMapper.querysumAmtByOrderId(payableDetailPO);
                        // A refund flow for the purchase order code reduces the fee: totalFee =
                        // summed payable amount − refund order amount, or zero when there is no
                        // refund flow. For example, 5000.00 − 800.00 gives "4200.00".
                        PaymentFlowInfo paymentFlowInfo1 = paymentFlowInfoMapper.selectByOrderCodeRefund(payableDetailPO.getPurchaseOrderCode());
                        logger.info("计算退款"+paymentFlowInfo1);
                        logger.info("打印payableAmt="+payableDetailPOS1.get(0).getPayableAmt());
                        logger.info("totalFee"+extPayResultReqBO.getTotalFee());
                        extPayResultReqBO.setTotalFee(payableDetailPOS1.get(0).getPayableAmt().subtract(paymentFlowInfo1==null?BigDecimal.ZERO:paymentFlowInfo1.getOrderAmt()).toString());
                        logger.info("totalFee设置以后"+extPayResultReqBO.getTotalFee());
                        // A null order id is sent as null rather than as the string "null".
                        extPayResultReqBO.setOrderId(null != payableDetailPO.getOrderId()?payableDetailPO.getOrderId().toString():null);
                        extPayResultReqBO.setInspectionVoucherId(payableDetailPO.getInspectionId());
                        if (PayChannel.PAY_OFFLINE.getCode().equals(applyPay.getPayChannel())){
                            extPayResultReqBO.setPayMethod(PayMethod.OFFLINE_PAY.getCode());
                        }else {
                            extPayResultReqBO.setPayMethod(applyPay.getPayMathod());
                        }

                        logger.info("调用订单中心服务 ：入参 "+extPayResultReqBO);
                        // The response is logged. An unsuccessful one is logged again as an error,
                        // and the loop does not stop.
                        PebExtPayResultRspBO pebExtPayResultRspBO = fscPebExtFscPayResultExternalService.dealPayResult(extPayResultReqBO);
                        logger.info("调用订单中心服务 ：出参 "+pebExtPayResultRspBO);
                        if (pebExtPayResultRspBO == null || !SUCCESS.equals(pebExtPayResultRspBO.getResultCode())) {
                            logger.error("应付单回调订单错误,订单id:" + payableDetailPO.getOrderId() + ",错误信息" + (pebExtPayResultRspBO == null ? null : pebExtPayResultRspBO.getResultMsg()));
                        }
                    }
                }

                // After all payables, the flow is looked up again by "PAYMENT-" plus the requested
                // pay number. The offline notice is sent only when that flow carries a pay order
                // id.
                PaymentFlowInfo paymentFlowInfoQry = paymentFlowInfoMapper.selectByOutOrderId("PAYMENT-" + payNo);
                if(paymentFlowInfoQry != null && !StringUtils.isEmpty(paymentFlowInfoQry.getPayOrderId())){
                    // tradeTime is taken fresh, while payNotifyTransId reuses the id stored as ssn
                    // above, so the notice carries the same id as the application.
                    String transDate = DateUtil.dateToStr(new Date(),"yyyyMMddHHmmss");
                    Map<String, String> map = new HashMap<>();
                    map.put("tradeTime", transDate);
                    map.put("payNotifyTransId", payNotifyTransId.toString());
                    map.put("payOrderId", paymentFlowInfoQry.getPayOrderId());
                    try {
                        logger.info("线下支付调用支付中心入参：" + JSON.toJSONString(map) + ",调用地址：" + offlineNotifyUrl);
                        // Any exception from the post is caught and logged, so a failed notice
                        // does not stop the request.
                        String returnStr = SSLClient.doPost(offlineNotifyUrl, map, null);
                        logger.info("线下支付调用支付中心出参：" + returnStr);
                    } catch (Exception e) {
                        logger.error("线下支付调用支付中心异常", e);
                    }
                }
            }

            // On the failure path, the reject reason is checked after the status is set in memory
            // but before any write, so a blank reason aborts with nothing written for this pay
            // number.
            if ("0".equals(busiPayResultModifyReqBO.getSuccessOrFail())) {
                applyPay.setPayStatus(PayResultStatus.PAY_FAILED.getCode());
                if(StringUtils.isBlank(busiPayResultModifyReqBO.getRejectReason())){
                    throw new PfscExtBusinessException("0001", "供应商核销失败，退回原因必填");
                }
                applyPay.setRejectReason(busiPayResultModifyReqBO.getRejectReason());
                applyPayInfoMapper.updateStatus(applyPay);
                //付款流水置为失败
                PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
                // The payment flow with the same "PAYMENT-" key is marked with the literal status
                // PAY_FAILED.
                StringBuilder payOrderNo = new StringBuilder();
                payOrderNo.append("PAYMENT-").append(applyPay.getPayno());
                paymentFlowInfo.setOutOrderId(payOrderNo.toString());
                paymentFlowInfo.setPayTime(new Date());
                paymentFlowInfo.setPaymentStatus("PAY_FAILED");
                paymentFlowInfoMapper.updateByOutOrderId(paymentFlowInfo);

                // One update marks every detail row of this pay number as failed.
                ApplyDetail applyDetail = new ApplyDetail();
                applyDetail.setApplyNo(payNo);
                applyDetail.setStatus(PayResultStatus.PAY_FAILED.getCode());
                applyDetailMapper.updateByApplyNo(applyDetail);

                // Each detail resets its payable to PENDING, with the detail's amount as
                // pendingAmt. A payable listed in two details is updated twice, in detail order.
                for (ApplyDetail detail : details) {
                    PayableDetailPO payableDetailPO = new PayableDetailPO();
                    payableDetailPO.setPayableNo(detail.getPayableNo());
                    payableDetailPO.setPayableStatus(PayableStatus.PENDING.getCode());
                    payableDetailPO.setPendingAmt(detail.getAmt());
                    payableDetailMapper.updatePayModifyFailed(payableDetailPO);

                }

                // Payables are reloaded after the reset, so the order-center failure notice and
                // the credit reversal see the new rows.
                PayableDetailVO payableDetailVO = new PayableDetailVO();
                payableDetailVO.setPayableNos(payableNos);
                List<PayableDetailPO> payableDetailPOS = payableDetailMapper.selectList(payableDetailVO);

                //核销失败，通知订单中心
                dealOrderPayConfirmFail(payableDetailPOS);

                // Credit reversal runs here only for applications dated strictly before the
                // cut-off, the opposite of the success path. Any credit-service failure throws out
                // of the request.
                if (applyPay.getApplyDate().compareTo(writeOffDate)<0){
                    for (PayableDetailPO payableDetailPO : payableDetailPOS) {
                        dealConfirmPayFailCreditNew(busiPayResultModifyReqBO, applyPay,amtMap,payableDetailPO);
                    }
                }
            }
        }
        // Reached only when every pay number was processed without an exception.
        resp.setRespCode("0000");
        return resp;
    }

    /**
     * 支付/核销失败时调用UOC更新订单状态
     * @param payableDetailPOS
     */
    private void dealOrderPayConfirmFail(List<PayableDetailPO> payableDetailPOS) {
        // Null or empty input returns without calling the order center.
        if (CollectionUtils.isEmpty(payableDetailPOS)) {
            return;
        }

        // Entries from all payables are gathered into one list so the order center gets a single
        // call.
        List<UocOrderPayConfirmFailInfo> infosList = new ArrayList<>();
        //根据不同的应付单查询订单
        for (PayableDetailPO payableDetailPo : payableDetailPOS) {
            // payableType is compared as a string code, so it must be non-null here. APPLY
            // payables look up their sale orders, NOTIFICATION payables look up their purchase
            // orders, and any other type maps directly.
            if (PayableType.APPLY.getCode().equals(payableDetailPo.getPayableType().toString())) {
                //市场申请查询订单
                if (org.springframework.util.StringUtils.hasText(payableDetailPo.getApplyNo())) {
                    // A blank application number adds nothing for this payable.
                    List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getModelByApplyNo(payableDetailPo.getApplyNo());
                    if (!CollectionUtils.isEmpty(saleOrderInfos)) {
                        // Each sale order row becomes one failure entry through FscRu.js.
                        infosList.addAll(saleOrderInfos.stream().map(i -> FscRu.js(i, UocOrderPayConfirmFailInfo.class)).collect(Collectors.toList()));
                    }
                }


            } else if (PayableType.NOTIFICATION.getCode().equals(payableDetailPo.getPayableType().toString())) {
                //采购通知查询订单
                if (org.springframework.util.StringUtils.hasText(payableDetailPo.getNotificationNo())) {
                    // Purchase orders are found by notification number; a blank number adds
                    // nothing.
                    List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(payableDetailPo.getNotificationNo());
                    if (!CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
                        infosList.addAll(payPurchaseOrderInfos.stream().map(i -> FscRu.js(i, UocOrderPayConfirmFailInfo.class)).collect(Collectors.toList()));
                    }
                }

            } else {
                //其他应付单
                UocOrderPayConfirmFailInfo info = new UocOrderPayConfirmFailInfo();
                // Any other payable type contributes one entry built from its own inspection id
                // and order id, even when the order id is null.
                info.setInspectionId(payableDetailPo.getInspectionId());
                info.setOrderId(payableDetailPo.getOrderId());

                infosList.add(info);
            }
        }

        // The call is made only when at least one entry was found, and its response is not read.
        if (!CollectionUtils.isEmpty(infosList)) {
            //调用uoc服务
            PebExtDealOrderPayConfirmFailAbilityReqBO pebExtDealOrderPayConfirmFailAbilityReqBo = new PebExtDealOrderPayConfirmFailAbilityReqBO();
            pebExtDealOrderPayConfirmFailAbilityReqBo.setOrderPayConfirmFailInfoList(infosList);

            fscPebExtDealOrderPayConfirmFailAbilityService.dealOrderPayConfirmFail(pebExtDealOrderPayConfirmFailAbilityReqBo);
        }
    }

    /**
     * 回款核销成功退授信
     *
     * @param reqBO
     * @param applyPay
     * @param amtMap
     * @param payableDetailPo
     */
    private void dealConfirmPaySuccessCreditNew(BusiPayResultModifyReqBO reqBO, ApplyPayInfoPO applyPay,Map<String,BigDecimal> amtMap, PayableDetailPO payableDetailPo) {
        // The guard keeps the four JSON serialisations from running when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("付款退授信额度入参：{}.付款申请：{}.金额：{}.应付信息：{}", JSON.toJSONString(reqBO), JSON.toJSONString(applyPay), JSON.toJSONString(amtMap), JSON.toJSONString(payableDetailPo));
        }

        // reqBaseBo is built once from the request, and its properties are copied into every
        // credit request below through BeanUtils.copyProperties.
        PfscExtReqBaseBO reqBaseBo = FscRu.js(reqBO, PfscExtReqBaseBO.class);

        // A payable with no type changes no credit.
        if (payableDetailPo.getPayableType() != null) {
            if (PayableType.NOTIFICATION.getCode().equals(payableDetailPo.getPayableType().toString())) {

                // Notification payables return credit only under MATCH_UP_MODEL; other business
                // models fall through with no action.
                if (payableDetailPo.getBusiModel() != null && BusiModel.MATCH_UP_MODEL.getCode().equals(payableDetailPo.getBusiModel().toString())) {

                    String notificationNo = payableDetailPo.getNotificationNo();
                    // Each purchase order becomes one credit item using the order's own amount,
                    // not the detail amount in amtMap, and all items are sent in one batch call.
                    List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(notificationNo);
                    if (!CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
                        //应付对应订单不为空，则扣减授信记录（新版）
                        FscOrderCreditRecordPayBusiReqBO orderCreditRecordPayBusiReqBo = new FscOrderCreditRecordPayBusiReqBO();
                        BeanUtils.copyProperties(reqBaseBo, orderCreditRecordPayBusiReqBo);

                        List<FscOrderCreditRecordPayInfoBO> creditRecordList = new ArrayList<>();
                        orderCreditRecordPayBusiReqBo.setCreditRecordList(creditRecordList);

                        //新增授信记录
                        for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos) {
                            FscOrderCreditRecordPayInfoBO itemPayInfoBo = new FscOrderCreditRecordPayInfoBO();
                            itemPayInfoBo.setBusiCategory(FscCreditBusiCategory.ORD_PAY.getCode());
                            itemPayInfoBo.setPayApplyCode(String.valueOf(applyPay.getPayno()));
                            itemPayInfoBo.setOrderId(payPurchaseOrderInfo.getOrderId());
                            itemPayInfoBo.setOrderCode(payPurchaseOrderInfo.getPurchaseOrderCode());
                            // A non-blank busiModel string must be numeric, because
                            // Integer.valueOf throws NumberFormatException otherwise; a blank one
                            // leaves the field unset.
                            if (org.springframework.util.StringUtils.hasText(payPurchaseOrderInfo.getBusiModel())) {
                                itemPayInfoBo.setBusiModel(Integer.valueOf(payPurchaseOrderInfo.getBusiModel()));
                            }

                            // The remark carries the payable type code followed by
                            // PayableType.desc of that code.
                            itemPayInfoBo.setRemark("应付类型：" + payableDetailPo.getPayableType() + "-" + PayableType.desc(payableDetailPo.getPayableType().toString()));
                            itemPayInfoBo.setInspectionId(payPurchaseOrderInfo.getInspectionId());
                            itemPayInfoBo.setBusiAmount(payPurchaseOrderInfo.getOrderAmt());
                            itemPayInfoBo.setSupplierNo(payPurchaseOrderInfo.getSupplierNo());
                            itemPayInfoBo.setSupplierName(payPurchaseOrderInfo.getSupplierName());

                            creditRecordList.add(itemPayInfoBo);
                        }

                        if (!CollectionUtils.isEmpty(creditRecordList)) {
                            // On a failed response, the error is logged and saveLog records the
                            // first item's order id, with the payable number as object code, in
                            // its own transaction. The exception then aborts modifyResult with the
                            // service's code and description.
                            FscOrderCreditRecordPayBusiRspBO orderCreditRecordPayBusiRspBo = fscCreditRecordBusiService.dealOrderCreditRecordPay(orderCreditRecordPayBusiReqBo);
                            if (FscRu.isFailed(orderCreditRecordPayBusiRspBo.getRespCode())) {
                                log.error("回款核销失败，新增授信记录失败-采购开票通知应付,入参：{}.出参：{}",
                                        JSON.toJSONString(orderCreditRecordPayBusiReqBo), JSON.toJSONString(orderCreditRecordPayBusiRspBo));

                                saveLog(creditRecordList.get(0).getOrderId(), creditRecordList.get(0).getOrderId(), payableDetailPo.getPayableNo(), reqBO.getUserId() + "",
                                        JSON.toJSONString(orderCreditRecordPayBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                                        JSON.toJSONString(orderCreditRecordPayBusiRspBo, SerializerFeature.NotWriteDefaultValue),
                                        "回款核销失败，新增授信记录失败-采购开票通知应付" + payableDetailPo.getPayableNo());

                                throw new PfscExtBusinessException(orderCreditRecordPayBusiRspBo.getRespCode(), orderCreditRecordPayBusiRspBo.getRespDesc());
                            }
                        }
                    }

                }

            } else if (PayableType.APPLY.getCode().equals(payableDetailPo.getPayableType().toString())) {

                // Application payables follow the same batch pattern, taking items from the sale
                // orders of the application number and using the sale order code as order code.
                String applyNo = payableDetailPo.getApplyNo();
                List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getSaleOrderListByApplyNo(applyNo);

                if (!CollectionUtils.isEmpty(saleOrderInfos)) {
                    //应付对应订单不为空，则扣减授信记录（新版）
                    FscOrderCreditRecordPayBusiReqBO orderCreditRecordPayBusiReqBo = new FscOrderCreditRecordPayBusiReqBO();
                    BeanUtils.copyProperties(reqBaseBo, orderCreditRecordPayBusiReqBo);

                    List<FscOrderCreditRecordPayInfoBO> creditRecordList = new ArrayList<>();
                    orderCreditRecordPayBusiReqBo.setCreditRecordList(creditRecordList);

                    //新增授信记录
                    for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                        FscOrderCreditRecordPayInfoBO itemPayInfoBo = new FscOrderCreditRecordPayInfoBO();
                        itemPayInfoBo.setBusiCategory(FscCreditBusiCategory.ORD_PAY.getCode());
                        itemPayInfoBo.setPayApplyCode(String.valueOf(applyPay.getPayno()));
                        itemPayInfoBo.setOrderId(saleOrderInfo.getOrderId());
                        itemPayInfoBo.setOrderCode(saleOrderInfo.getSaleOrderCode());
                        if (org.springframework.util.StringUtils.hasText(saleOrderInfo.getBusiModel())) {
                            itemPayInfoBo.setBusiModel(Integer.valueOf(saleOrderInfo.getBusiModel()));
                        }

                        itemPayInfoBo.setRemark("应付类型：" + payableDetailPo.getPayableType() + "-" + PayableType.desc(payableDetailPo.getPayableType().toString()));
                        itemPayInfoBo.setInspectionId(saleOrderInfo.getInspectionId());
                        itemPayInfoBo.setBusiAmount(saleOrderInfo.getOrderAmt());
                        itemPayInfoBo.setSupplierNo(saleOrderInfo.getSupplierNo());
                        itemPayInfoBo.setSupplierName(saleOrderInfo.getSupplierName());

                        creditRecordList.add(itemPayInfoBo);
                    }

                    if (!CollectionUtils.isEmpty(creditRecordList)) {
                        FscOrderCreditRecordPayBusiRspBO orderCreditRecordPayBusiRspBo = fscCreditRecordBusiService.dealOrderCreditRecordPay(orderCreditRecordPayBusiReqBo);
                        if (FscRu.isFailed(orderCreditRecordPayBusiRspBo.getRespCode())) {
                            log.error("回款核销失败，新增授信记录失败-采购开票申请应付,入参：{}.出参：{}",
                                    JSON.toJSONString(orderCreditRecordPayBusiReqBo), JSON.toJSONString(orderCreditRecordPayBusiRspBo));

                            saveLog(creditRecordList.get(0).getOrderId(), creditRecordList.get(0).getOrderId(), payableDetailPo.getPayableNo(), reqBO.getUserId() + "",
                                    JSON.toJSONString(orderCreditRecordPayBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                                    JSON.toJSONString(orderCreditRecordPayBusiRspBo, SerializerFeature.NotWriteDefaultValue),
                                    "回款核销失败，新增授信记录失败-采购开票申请应付" + payableDetailPo.getPayableNo());

                            throw new PfscExtBusinessException(orderCreditRecordPayBusiRspBo.getRespCode(), orderCreditRecordPayBusiRspBo.getRespDesc());
                        }
                    }
                }

            } else if (Arrays.asList(PayableType.AOG.getCode(), PayableType.INSPECTION.getCode(), PayableType.EXPIRE.getCode()).contains(payableDetailPo.getPayableType().toString())) {
                // Arrival, inspection and term payables use the detail amount from amtMap, or zero
                // when this payable number is not in the map.
                BigDecimal changeInfo=amtMap.get(payableDetailPo.getPayableNo())==null?BigDecimal.ZERO:amtMap.get(payableDetailPo.getPayableNo());
                log.debug("应付编号：{}.违约金：{}",payableDetailPo.getPayableNo(),payableDetailPo.getOverduePenalty());

                //非运营应付、非驳回
                if (payableDetailPo.getOverduePenalty() != null && (payableDetailPo.getApproveResult() == null || !YesOrNo.YES.getCode().equals(payableDetailPo.getApproveResult())) ) {
                    // The overdue penalty is deducted unless approveResult equals the YES code.
                    // Amount 1000 with penalty 50 and a null approveResult gives 950;
                    // approveResult equal to YES keeps 1000.
                    changeInfo = changeInfo.subtract(Optional.ofNullable(payableDetailPo.getOverduePenalty()).orElse(BigDecimal.ZERO));
                }

                // One credit request is built for the payable's own order, from payable fields
                // rather than order rows.
                FscOrderCreditRecordBusiReqBO creditRecordBusiReqBo = new FscOrderCreditRecordBusiReqBO();
                BeanUtils.copyProperties(reqBaseBo, creditRecordBusiReqBo);

                creditRecordBusiReqBo.setBusiCategory(FscCreditBusiCategory.ORD_PAY.getCode());
                creditRecordBusiReqBo.setBusiAmount(changeInfo);
                creditRecordBusiReqBo.setPayApplyCode(String.valueOf(applyPay.getPayno()));
                creditRecordBusiReqBo.setSupplierNo(payableDetailPo.getSupplierId());
                creditRecordBusiReqBo.setSupplierName(payableDetailPo.getSupplierName());
                creditRecordBusiReqBo.setBusiModel(payableDetailPo.getBusiModel());
                creditRecordBusiReqBo.setOrderId(payableDetailPo.getOrderId());
                creditRecordBusiReqBo.setOrderCode(payableDetailPo.getPurchaseOrderCode());
                //根据orderId查询商品行
                if (payableDetailPo.getOrderId() != null) {
                    // busiType is taken from the first sale order of this order: ORD_FL when it
                    // has an activity id, otherwise ORD. With no order id or no sale orders, it
                    // stays unset.
                    List<SaleOrderInfo> saleOrders = saleOrderInfoMapper.getListSaleOrderInfoByOrderIds(Collections.singletonList(payableDetailPo.getOrderId()));
                    if (!CollectionUtils.isEmpty(saleOrders)) {
                        if (saleOrders.get(0).getActivityId() != null) {
                            //电商放量订单
                            creditRecordBusiReqBo.setBusiType(FscCreditBusiType.ORD_FL.getCode());
                        } else {
                            creditRecordBusiReqBo.setBusiType(FscCreditBusiType.ORD.getCode());
                        }
                    }
                }

                creditRecordBusiReqBo.setRemark("应付类型：" + payableDetailPo.getPayableType() + "-" + PayableType.desc(payableDetailPo.getPayableType().toString()));
                creditRecordBusiReqBo.setInspectionId(payableDetailPo.getInspectionId());

                //查询是否有下单授信记录
                FscCreditRecordPO fscCreditRecordOld = new FscCreditRecordPO();
                // Counts existing ORD_ADD records for this order id and code. If there are none,
                // the refund is skipped and only a log row is saved, with no exception.
                fscCreditRecordOld.setObjId(creditRecordBusiReqBo.getOrderId());
                fscCreditRecordOld.setObjCode(creditRecordBusiReqBo.getOrderCode());
                fscCreditRecordOld.setBusiCategory(FscCreditBusiCategory.ORD_ADD.getCode());
                int checkBy = fscCreditRecordMapper.getCheckBy(fscCreditRecordOld);
                if (checkBy < 1) {
                    //根据订单ID和编号校验，如果没有下单授信记录，则写入操作日志表
                    saveLog(creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderCode(), reqBO.getUserId() + "",
                            JSON.toJSONString(creditRecordBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                            "", "应付对应下单扣减授信记录为空，不退授信" + payableDetailPo.getPayableNo());
                } else {
                    // When a prior record exists, the credit service is called once; a failed
                    // response is logged, saved through saveLog and then thrown.
                    FscOrderCreditRecordBusiRspBO creditRecordBusiRspBo = fscCreditRecordBusiService.dealOrderCreditRecord(creditRecordBusiReqBo);
                    if (FscRu.isFailed(creditRecordBusiRspBo.getRespCode())) {
                        log.error("新增授信记录失败-到货应付-验收应付-账期应付-,入参：{}.出参：{}",
                                JSON.toJSONString(creditRecordBusiReqBo), JSON.toJSONString(creditRecordBusiRspBo));

                        saveLog(creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderCode(), reqBO.getUserId() + "",
                                JSON.toJSONString(creditRecordBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                                JSON.toJSONString(creditRecordBusiRspBo, SerializerFeature.NotWriteDefaultValue),
                                "新增授信记录失败-到货应付-验收应付-账期应付" + payableDetailPo.getPayableNo());

                        throw new PfscExtBusinessException(creditRecordBusiRspBo.getRespCode(), creditRecordBusiRspBo.getRespDesc());
                    }
                }

            }
        }
    }

    /**
     * 保存操作日志
     *
     * @param orderId
     * @param objId
     * @param objCode
     * @param createLoginId
     * @param reqJson
     * @param rspJson
     * @param errDetail
     */
    private void saveLog(Long orderId, Long objId, String objCode, String createLoginId, String reqJson, String rspJson, String errDetail) {
        //当前方法异常，不影响主流程，新开事务出来，不影响主流程
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        // REQUIRES_NEW suspends any surrounding transaction, so this log row commits or rolls back
        // on its own. The caller's transaction resumes afterwards in either case.
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        TransactionStatus status = dataSourceTransactionManager.getTransaction(def);

        // Everything in the try is covered, including the atom service call, so a failure rolls
        // back only this log transaction.
        try {
            //写入操作日志
            FscExtInterLogAtomReqBO logAtomReqBo = new FscExtInterLogAtomReqBO();
            // Every caller in this class passes the same value for orderId and objId.
            logAtomReqBo.setObjId(objId);
            logAtomReqBo.setObjCode(objCode);
            logAtomReqBo.setObjType(FscConstants.FscExtInterLogObjType.PAY_CREDIT);
            logAtomReqBo.setOrderId(orderId);
            // The interface sequence and code are fixed values, written the same for every caller
            // whichever credit path produced the log.
            logAtomReqBo.setInterSn("1");
            logAtomReqBo.setInterCode("dealOrderCreditRecord");
            //入参
            logAtomReqBo.setFlowFlag(1);
            logAtomReqBo.setInContent(reqJson);
            logAtomReqBo.setOutContent(rspJson);
            // Call count, call state and error code are fixed; only the object ids, payloads and
            // errDetail vary between callers.
            logAtomReqBo.setCallCount(0);
            logAtomReqBo.setCallTime(new Date());
            logAtomReqBo.setRetTime(new Date());
            logAtomReqBo.setCallState("18000");
            logAtomReqBo.setErrCode("18000");
            logAtomReqBo.setErrDetail(errDetail);
            logAtomReqBo.setCreateTime(new Date());
            logAtomReqBo.setCreateLoginId(createLoginId);
            fscExtInterLogAtomService.dealFscExtInterLogAdd(logAtomReqBo);

            // The commit is reached only after the atom service call returns without an exception.
            dataSourceTransactionManager.commit(status);
        } catch (Exception e) {
            // The exception is swallowed after logging only its toString, so a log failure never
            // reaches the credit path that called saveLog.
            log.error("新增日志异常：{}", e.toString());
            //当前方法异常，不影响主流程
            dataSourceTransactionManager.rollback(status);
        }
    }

    /**
     * Builds one AddCreditLineFscReqBo with a fixed change type and reuses it for every
     * addCreditLine call, overwriting its fields for each order.
     */
    @Deprecated
    private void dealConfirmPaySuccessCredit(ApplyPayInfoPO applyPay,Map<String,BigDecimal> amtMap, PayableDetailPO payableDetailPO){
        AddCreditLineFscReqBo creditLineFscReqBo = new AddCreditLineFscReqBo();
        creditLineFscReqBo.setChangeType("3");
        // The penalty is deducted here only when approveResult is non-null and not 1, so a null
        // approveResult keeps the full amount, unlike in dealConfirmPaySuccessCreditNew.
        BigDecimal changeInfo=amtMap.get(payableDetailPO.getPayableNo())==null?BigDecimal.ZERO:amtMap.get(payableDetailPO.getPayableNo());
        if( payableDetailPO.getOverduePenalty()!=null && payableDetailPO.getApproveResult()!=null &&  1 != payableDetailPO.getApproveResult()  )
            changeInfo =changeInfo.subtract(payableDetailPO.getOverduePenalty());
        creditLineFscReqBo.setChangeInfo(changeInfo);
        creditLineFscReqBo.setPayApplyCode(String.valueOf(applyPay.getPayno()));
        //采购开票
        if(payableDetailPO.getPayableType() == 1&&1==payableDetailPO.getBusiModel()){
            String notificationNo = payableDetailPO.getNotificationNo();
            List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(notificationNo);
            for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos) {
                creditLineFscReqBo.setOrderCode(String.valueOf(payPurchaseOrderInfo.getPurchaseOrderCode()));
                creditLineFscReqBo.setChangeInfo(payPurchaseOrderInfo.getOrderAmt());
                creditLineFscReqBo.setSupplierNo(payPurchaseOrderInfo.getSupplierNo());
                if(!org.springframework.util.StringUtils.isEmpty(payPurchaseOrderInfo.getBusiModel())){
                    creditLineFscReqBo.setBusiModel(Integer.valueOf(payPurchaseOrderInfo.getBusiModel()));
                }
                busiAddCreditLineService.addCreditLine(creditLineFscReqBo);
            }
        }else if(payableDetailPO.getPayableType() == 6){//市场开票
            // Market applications read their orders through getMarketSaleOrderListByApplyNo and
            // likewise send each order's amount.
            String applyNo = payableDetailPO.getApplyNo();
            List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getMarketSaleOrderListByApplyNo(applyNo);
            for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                creditLineFscReqBo.setOrderCode(String.valueOf(saleOrderInfo.getSaleOrderCode()));
                creditLineFscReqBo.setChangeInfo(saleOrderInfo.getOrderAmt());
                creditLineFscReqBo.setSupplierNo(saleOrderInfo.getSupplierNo());
                if(!org.springframework.util.StringUtils.isEmpty(saleOrderInfo.getBusiModel())){
                    creditLineFscReqBo.setBusiModel(Integer.valueOf(saleOrderInfo.getBusiModel()));
                }
                busiAddCreditLineService.addCreditLine(creditLineFscReqBo);
            }
        }else if( payableDetailPO.getPayableType() == 2 || payableDetailPO.getPayableType() == 3 || payableDetailPO.getPayableType() == 5){
            // Types 2, 3 and 5 send the amtMap-based amount once, for the payable's purchase order
            // code.
            creditLineFscReqBo.setOrderCode(payableDetailPO.getPurchaseOrderCode());
            creditLineFscReqBo.setSupplierNo(payableDetailPO.getSupplierId());
            if(!org.springframework.util.StringUtils.isEmpty(payableDetailPO.getBusiModel())){
                creditLineFscReqBo.setBusiModel(payableDetailPO.getBusiModel());
            }
            busiAddCreditLineService.addCreditLine(creditLineFscReqBo);
        }
    }

    /**
     * 核销失败退回授信
     * @param reqBO
     * @param applyPay
     * @param amtMap
     * @param payableDetailPo
     */
    private void dealConfirmPayFailCreditNew(BusiPayResultModifyReqBO reqBO, ApplyPayInfoPO applyPay,Map<String,BigDecimal> amtMap, PayableDetailPO payableDetailPo) {
        // Reverses credit with negative WRITE_OFF_FAIL records. Unlike the success path, each
        // order gets its own request and its own ORD_ADD check.
        PfscExtReqBaseBO reqBaseBo = FscRu.js(reqBO, PfscExtReqBaseBO.class);

        if (payableDetailPo.getPayableType() != null) {
            if (PayableType.NOTIFICATION.getCode().equals(payableDetailPo.getPayableType().toString())) {

                // Only MATCH_UP_MODEL notification payables reverse credit; all others do nothing.
                if (payableDetailPo.getBusiModel() != null && BusiModel.MATCH_UP_MODEL.getCode().equals(payableDetailPo.getBusiModel().toString())) {

                    String notificationNo = payableDetailPo.getNotificationNo();
                    List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(notificationNo);
                    // Each purchase order gets one request. An order with no ORD_ADD record is
                    // logged and skipped while the loop continues, but a failed service response
                    // throws and leaves the later orders unprocessed.
                    for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos) {
                        //退回原因-核销失败
                        FscOrderCreditRecordBusiReqBO creditRecordBusiReqBo = new FscOrderCreditRecordBusiReqBO();
                        BeanUtils.copyProperties(reqBaseBo, creditRecordBusiReqBo);

                        creditRecordBusiReqBo.setBusiCategory(FscCreditBusiCategory.WRITE_OFF_FAIL.getCode());
                        creditRecordBusiReqBo.setPayApplyCode(String.valueOf(applyPay.getPayno()));
                        creditRecordBusiReqBo.setOrderId(payPurchaseOrderInfo.getOrderId());
                        creditRecordBusiReqBo.setOrderCode(payPurchaseOrderInfo.getPurchaseOrderCode());
                        if (StringUtils.isNotBlank(payPurchaseOrderInfo.getBusiModel())) {
                            creditRecordBusiReqBo.setBusiModel(Integer.valueOf(payPurchaseOrderInfo.getBusiModel()));
                        }
                        // The order amount must be non-null and is negated, so an order of 1200 is
                        // recorded as −1200.
                        creditRecordBusiReqBo.setBusiAmount(payPurchaseOrderInfo.getOrderAmt().negate());//取反
                        creditRecordBusiReqBo.setSupplierNo(payPurchaseOrderInfo.getSupplierNo());
                        creditRecordBusiReqBo.setSupplierName(payPurchaseOrderInfo.getSupplierName());
                        // busiType here comes from the purchase order's own activity id, not from
                        // a sale order lookup.
                        if (payPurchaseOrderInfo.getActivityId() != null) {
                            //电商放量订单
                            creditRecordBusiReqBo.setBusiType(FscCreditBusiType.ORD_FL.getCode());
                        } else {
                            creditRecordBusiReqBo.setBusiType(FscCreditBusiType.ORD.getCode());
                        }

                        creditRecordBusiReqBo.setRemark("核销失败-应付类型：" + payableDetailPo.getPayableType() + "-" + PayableType.desc(payableDetailPo.getPayableType().toString()));
                        creditRecordBusiReqBo.setInspectionId(payPurchaseOrderInfo.getInspectionId());

                        //查询是否有下单授信记录
                        FscCreditRecordPO fscCreditRecordOld = new FscCreditRecordPO();
                        fscCreditRecordOld.setObjId(creditRecordBusiReqBo.getOrderId());
                        fscCreditRecordOld.setObjCode(creditRecordBusiReqBo.getOrderCode());
                        fscCreditRecordOld.setBusiCategory(FscCreditBusiCategory.ORD_ADD.getCode());
                        int checkBy = fscCreditRecordMapper.getCheckBy(fscCreditRecordOld);
                        if (checkBy < 1) {
                            //根据订单ID和编号校验，如果没有下单授信记录，则写入操作日志表
                            saveLog(creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderCode(), reqBO.getUserId() + "",
                                    JSON.toJSONString(creditRecordBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                                    "", "应付对应下单扣减授信记录为空，核销失败不扣授信" + notificationNo);
                        } else {
                            FscOrderCreditRecordBusiRspBO creditRecordBusiRspBo = fscCreditRecordBusiService.dealOrderCreditRecord(creditRecordBusiReqBo);
                            if (FscRu.isFailed(creditRecordBusiRspBo.getRespCode())) {
                                log.error("新增授信记录失败-采购开票通知应付-核酸失败,入参：{}.出参：{}",
                                        JSON.toJSONString(creditRecordBusiReqBo), JSON.toJSONString(creditRecordBusiRspBo));

                                saveLog(creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderCode(), reqBO.getUserId() + "",
                                        JSON.toJSONString(creditRecordBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                                        JSON.toJSONString(creditRecordBusiRspBo, SerializerFeature.NotWriteDefaultValue),
                                        "新增授信记录失败-采购开票通知应付-核销失败" + notificationNo);

                                throw new PfscExtBusinessException(creditRecordBusiRspBo.getRespCode(), creditRecordBusiRspBo.getRespDesc());
                            }
                        }
                    }

                }

            } else if (PayableType.APPLY.getCode().equals(payableDetailPo.getPayableType().toString())) {

                String applyNo = payableDetailPo.getApplyNo();
                // Application payables read their orders through getMarketSaleOrderListByApplyNo,
                // a different query from the one the success path uses.
                List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getMarketSaleOrderListByApplyNo(applyNo);
                for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                    //退回原因-核销失败
                    FscOrderCreditRecordBusiReqBO creditRecordBusiReqBo = new FscOrderCreditRecordBusiReqBO();
                    BeanUtils.copyProperties(reqBaseBo, creditRecordBusiReqBo);

                    creditRecordBusiReqBo.setBusiCategory(FscCreditBusiCategory.WRITE_OFF_FAIL.getCode());
                    creditRecordBusiReqBo.setPayApplyCode(String.valueOf(applyPay.getPayno()));
                    creditRecordBusiReqBo.setOrderId(saleOrderInfo.getOrderId());
                    creditRecordBusiReqBo.setOrderCode(saleOrderInfo.getSaleOrderCode());
                    if (StringUtils.isNotBlank(saleOrderInfo.getBusiModel())) {
                        creditRecordBusiReqBo.setBusiModel(Integer.valueOf(saleOrderInfo.getBusiModel()));
                    }
                    // The same negation applies here, so the sale order amount must be non-null;
                    // for example, 300 becomes −300.
                    creditRecordBusiReqBo.setBusiAmount(saleOrderInfo.getOrderAmt().negate());//取反
                    creditRecordBusiReqBo.setSupplierNo(saleOrderInfo.getSupplierNo());
                    creditRecordBusiReqBo.setSupplierName(saleOrderInfo.getSupplierName());
                    if (saleOrderInfo.getActivityId() != null) {
                        //电商放量订单
                        creditRecordBusiReqBo.setBusiType(FscCreditBusiType.ORD_FL.getCode());
                    } else {
                        creditRecordBusiReqBo.setBusiType(FscCreditBusiType.ORD.getCode());
                    }

                    creditRecordBusiReqBo.setRemark("核销失败-应付类型：" + payableDetailPo.getPayableType() + "-" + PayableType.desc(payableDetailPo.getPayableType().toString()));
                    creditRecordBusiReqBo.setInspectionId(saleOrderInfo.getInspectionId());

                    //查询是否有下单授信记录
                    FscCreditRecordPO fscCreditRecordOld = new FscCreditRecordPO();
                    fscCreditRecordOld.setObjId(creditRecordBusiReqBo.getOrderId());
                    fscCreditRecordOld.setObjCode(creditRecordBusiReqBo.getOrderCode());
                    fscCreditRecordOld.setBusiCategory(FscCreditBusiCategory.ORD_ADD.getCode());
                    int checkBy = fscCreditRecordMapper.getCheckBy(fscCreditRecordOld);
                    if (checkBy < 1) {
                        //根据订单ID和编号校验，如果没有下单授信记录，则写入操作日志表
                        saveLog(creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderCode(), reqBO.getUserId() + "",
                                JSON.toJSONString(creditRecordBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                                "", "应付对应下单扣减授信记录为空，核销失败不扣授信" + applyNo);
                    } else {
                        FscOrderCreditRecordBusiRspBO creditRecordBusiRspBo = fscCreditRecordBusiService.dealOrderCreditRecord(creditRecordBusiReqBo);
                        if (FscRu.isFailed(creditRecordBusiRspBo.getRespCode())) {
                            log.error("新增授信记录失败-采购开票申请应付-核酸失败,入参：{}.出参：{}",
                                    JSON.toJSONString(creditRecordBusiReqBo), JSON.toJSONString(creditRecordBusiRspBo));

                            saveLog(creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderCode(), reqBO.getUserId() + "",
                                    JSON.toJSONString(creditRecordBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                                    JSON.toJSONString(creditRecordBusiRspBo, SerializerFeature.NotWriteDefaultValue),
                                    "新增授信记录失败-采购开票申请应付-核销失败" + applyNo);

                            throw new PfscExtBusinessException(creditRecordBusiRspBo.getRespCode(), creditRecordBusiRspBo.getRespDesc());
                        }
                    }

                }

            } else if (Arrays.asList(PayableType.AOG.getCode(), PayableType.INSPECTION.getCode(), PayableType.EXPIRE.getCode()).contains(payableDetailPo.getPayableType().toString())) {

                // Arrival, inspection and term payables start from the amtMap amount, or zero when
                // it is absent.
                BigDecimal changeInfo=amtMap.get(payableDetailPo.getPayableNo())==null?BigDecimal.ZERO:amtMap.get(payableDetailPo.getPayableNo());

                //非运营应付
                if (payableDetailPo.getOverduePenalty() != null && (payableDetailPo.getApproveResult() == null || 1 != payableDetailPo.getApproveResult()) ) {
                    // The penalty is deducted unless approveResult is 1. Amount 1000 with penalty
                    // 50 and a null approveResult becomes 950, which is recorded as −950 below.
                    changeInfo = changeInfo.subtract(payableDetailPo.getOverduePenalty());
                }

                //退回原因-核销失败
                FscOrderCreditRecordBusiReqBO creditRecordBusiReqBo = new FscOrderCreditRecordBusiReqBO();
                BeanUtils.copyProperties(reqBaseBo, creditRecordBusiReqBo);

                creditRecordBusiReqBo.setBusiCategory(FscCreditBusiCategory.WRITE_OFF_FAIL.getCode());
                // The amount is negated, giving the opposite sign to the positive ORD_PAY amount
                // the success path sends for the same kind of payable.
                creditRecordBusiReqBo.setBusiAmount(changeInfo.negate());//取反
                creditRecordBusiReqBo.setPayApplyCode(String.valueOf(applyPay.getPayno()));
                creditRecordBusiReqBo.setSupplierNo(payableDetailPo.getSupplierId());
                creditRecordBusiReqBo.setSupplierName(payableDetailPo.getSupplierName());
                creditRecordBusiReqBo.setBusiModel(payableDetailPo.getBusiModel());
                creditRecordBusiReqBo.setOrderId(payableDetailPo.getOrderId());
                creditRecordBusiReqBo.setOrderCode(payableDetailPo.getPurchaseOrderCode());
                //根据orderId查询商品行
                if (payableDetailPo.getOrderId() != null) {
                    // busiType follows the first sale order of the order id, as in the success
                    // path, and stays unset when there is no order id or no sale orders.
                    List<SaleOrderInfo> saleOrders = saleOrderInfoMapper.getListSaleOrderInfoByOrderIds(Collections.singletonList(payableDetailPo.getOrderId()));
                    if (!CollectionUtils.isEmpty(saleOrders)) {
                        if (saleOrders.get(0).getActivityId() != null) {
                            //电商放量订单
                            creditRecordBusiReqBo.setBusiType(FscCreditBusiType.ORD_FL.getCode());
                        } else {
                            creditRecordBusiReqBo.setBusiType(FscCreditBusiType.ORD.getCode());
                        }
                    }
                }

                creditRecordBusiReqBo.setRemark("核销失败-应付类型：" + payableDetailPo.getPayableType() + "-" + PayableType.desc(payableDetailPo.getPayableType().toString()));
                creditRecordBusiReqBo.setInspectionId(payableDetailPo.getInspectionId());

                //查询是否有下单授信记录
                FscCreditRecordPO fscCreditRecordOld = new FscCreditRecordPO();
                fscCreditRecordOld.setObjId(creditRecordBusiReqBo.getOrderId());
                fscCreditRecordOld.setObjCode(creditRecordBusiReqBo.getOrderCode());
                fscCreditRecordOld.setBusiCategory(FscCreditBusiCategory.ORD_ADD.getCode());
                // Without a prior ORD_ADD record for this order, only a log row is saved.
                // Otherwise, a failed service response is logged, saved and thrown.
                int checkBy = fscCreditRecordMapper.getCheckBy(fscCreditRecordOld);
                if (checkBy < 1) {
                    //根据订单ID和编号校验，如果没有下单授信记录，则写入操作日志表
                    saveLog(creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderCode(), reqBO.getUserId() + "",
                            JSON.toJSONString(creditRecordBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                            "", "应付对应下单扣减授信记录为空，核销失败不扣授信" + payableDetailPo.getPayableNo());
                } else {
                    FscOrderCreditRecordBusiRspBO creditRecordBusiRspBo = fscCreditRecordBusiService.dealOrderCreditRecord(creditRecordBusiReqBo);
                    if (FscRu.isFailed(creditRecordBusiRspBo.getRespCode())) {
                        log.error("新增授信记录失败-到货应付-验收应付-账期应付-核酸失败,入参：{}.出参：{}",
                                JSON.toJSONString(creditRecordBusiReqBo), JSON.toJSONString(creditRecordBusiRspBo));

                        saveLog(creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderCode(), reqBO.getUserId() + "",
                                JSON.toJSONString(creditRecordBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                                JSON.toJSONString(creditRecordBusiRspBo, SerializerFeature.NotWriteDefaultValue),
                                "新增授信记录失败-到货应付-验收应付-账期应付-核销失败" + payableDetailPo.getPayableNo());

                        throw new PfscExtBusinessException(creditRecordBusiRspBo.getRespCode(), creditRecordBusiRspBo.getRespDesc());
                    }
                }

            }
        }
    }

    /**
     * Reverses credit through addCreditLine with its own fixed change type, negating each amount
     * it sends.
     */
    @Deprecated
    private void dealConfirmPayFailCredit(ApplyPayInfoPO applyPay,Map<String,BigDecimal> amtMap, PayableDetailPO payableDetailPO) {
        AddCreditLineFscReqBo creditLineFscReqBo = new AddCreditLineFscReqBo();
        creditLineFscReqBo.setChangeType("4");
        BigDecimal changeInfo=amtMap.get(payableDetailPO.getPayableNo())==null?BigDecimal.ZERO:amtMap.get(payableDetailPO.getPayableNo());
        // The penalty is deducted only when approveResult is non-null and not 1, and the result is
        // negated: 1000 − 50 gives −950.
        if(payableDetailPO.getOverduePenalty()!=null && payableDetailPO.getApproveResult()!=null &&  1 != payableDetailPO.getApproveResult()  )
            changeInfo =changeInfo.subtract(payableDetailPO.getOverduePenalty());
        creditLineFscReqBo.setChangeInfo(changeInfo.negate());
        creditLineFscReqBo.setPayApplyCode(String.valueOf(applyPay.getPayno()));
        //采购开票
        if(payableDetailPO.getPayableType() == 1&&1==payableDetailPO.getBusiModel()){
            String notificationNo = payableDetailPO.getNotificationNo();
            List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(notificationNo);
            for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos) {
                creditLineFscReqBo.setOrderCode(String.valueOf(payPurchaseOrderInfo.getPurchaseOrderCode()));
                // Each purchase order's negated amount replaces the payable-level amount on the
                // shared request before that order's call.
                creditLineFscReqBo.setChangeInfo(payPurchaseOrderInfo.getOrderAmt().negate());
                creditLineFscReqBo.setSupplierNo(payPurchaseOrderInfo.getSupplierNo());
                if(!org.springframework.util.StringUtils.isEmpty(payPurchaseOrderInfo.getBusiModel())){
                    creditLineFscReqBo.setBusiModel(Integer.valueOf(payPurchaseOrderInfo.getBusiModel()));
                }
                busiAddCreditLineService.addCreditLine(creditLineFscReqBo);
            }
        }else if(payableDetailPO.getPayableType() == 6){//市场开票
            // Market applications send each sale order's negated amount.
            String applyNo = payableDetailPO.getApplyNo();
            List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getMarketSaleOrderListByApplyNo(applyNo);
            for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                creditLineFscReqBo.setOrderCode(String.valueOf(saleOrderInfo.getSaleOrderCode()));
                creditLineFscReqBo.setChangeInfo(saleOrderInfo.getOrderAmt().negate());
                creditLineFscReqBo.setSupplierNo(saleOrderInfo.getSupplierNo());
                if(!org.springframework.util.StringUtils.isEmpty(saleOrderInfo.getBusiModel())){
                    creditLineFscReqBo.setBusiModel(Integer.valueOf(saleOrderInfo.getBusiModel()));
                }
                busiAddCreditLineService.addCreditLine(creditLineFscReqBo);
            }
        }else if( payableDetailPO.getPayableType() == 2 || payableDetailPO.getPayableType() == 3 || payableDetailPO.getPayableType() == 5){
            // Types 2, 3 and 5 send the negated payable-level amount once, for the payable's
            // purchase order code.
            creditLineFscReqBo.setOrderCode(payableDetailPO.getPurchaseOrderCode());
            creditLineFscReqBo.setSupplierNo(payableDetailPO.getSupplierId());
            if(!org.springframework.util.StringUtils.isEmpty(payableDetailPO.getBusiModel())){
                creditLineFscReqBo.setBusiModel(payableDetailPO.getBusiModel());
            }
            busiAddCreditLineService.addCreditLine(creditLineFscReqBo);
        }
    }
}
