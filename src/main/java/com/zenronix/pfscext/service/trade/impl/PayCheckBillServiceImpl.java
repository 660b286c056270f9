/*
 * Reconciles online payments for one bill date. It clears that date's rows from four staging
 * tables, then loads the payment center's bill details for the date into the payment-side staging
 * table. Next it copies the platform's own successful payment flows of four pay types into the
 * platform-side table, and finally hands the date to the compare service. The steps run in a fixed
 * order inside checkBill. Because deletion comes first, the same date can be run again without
 * leftover rows. A failed payment-center query or compare throws, so checkBill reports success
 * only when every step returns normally.
 */
package com.zenronix.pfscext.service.trade.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.PayProBillDetailListQryAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProBillDetailListQryAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProBillDetailListQryAbilityRspBo;
import com.zenronix.payment.pay.common.base.bo.PayProPageDataBo;
import com.zenronix.payment.pay.common.base.bo.PayProPageRspBo;
import com.zenronix.pfscext.api.busi.BusiCheckBillCompareService;
import com.zenronix.pfscext.api.busi.bo.BusiCheckBillCompareReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckBillCompareRspBO;
import com.zenronix.pfscext.api.trade.PayCheckBillService;
import com.zenronix.pfscext.api.trade.bo.PayCheckBillReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillCheckDetailMapper;
import com.zenronix.pfscext.dao.BillCheckResultMapper;
import com.zenronix.pfscext.dao.FscCheckDataMapper;
import com.zenronix.pfscext.dao.PayCheckDataMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.po.BillCheckDetailPO;
import com.zenronix.pfscext.dao.po.BillCheckResultPO;
import com.zenronix.pfscext.dao.po.FscCheckDataPO;
import com.zenronix.pfscext.dao.po.PayCheckDataPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.enums.PayFlowPayType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.DateUtil;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposes checkBill as a POST endpoint under this request path; the other methods are private
 * steps of that one call.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.PayCheckBillService")
public class PayCheckBillServiceImpl implements PayCheckBillService
{

    private static final Logger log = LoggerFactory.getLogger(PayCheckBillServiceImpl.class);


    @Autowired
    private PayCheckDataMapper payCheckDataMapper;

    @Autowired
    private BillCheckDetailMapper billCheckDetailMapper;

    @Autowired
    private BillCheckResultMapper billCheckResultMapper;

    @Autowired
    private FscCheckDataMapper fscCheckDataMapper;

    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;

    @Autowired
    private PayProBillDetailListQryAbilityService payProBillDetailListQryAbilityService;

    @Autowired
    private BusiCheckBillCompareService busiCheckBillCompareService;

    /**
     * 在线支付对账
     */
    @PostMapping("checkBill")
    @Override
    public PfscExtRspBaseBO checkBill(@RequestBody PayCheckBillReqBO reqBO) {
        // Debug logging is guarded so the message is built only when debug is on.
        if (log.isDebugEnabled()) {
            log.debug("在线支付对账定时任务开始");
        }
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        // The default date is yesterday, formatted as yyyyMMdd digits and parsed into a Long, so
        // it is an eight-digit number with no separators; every table and remote query below is
        // keyed by this value.
        Long billDate = Long.valueOf(LocalDate.now().minusDays(1L).format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        // A date given in the request replaces the default, which lets an earlier day be
        // reconciled again.
        if (reqBO.getBillDate() != null) {
            billDate = reqBO.getBillDate();
        }
        log.info("当前在线支付对账的对账日期为："+billDate);
        //删除对应日期所有数据
        deleteBillDateByBillDate(billDate);
        //拉取支付中心对账数据
        syncPayBillData(billDate);
        //拉取中台支付流水数据
        syncFscBillData(billDate);
        //在线支付对账比对逻辑
        compareBillData(billDate);
        // This is reached only if no step threw; any exception propagates to the caller instead of
        // producing a response body here.
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("成功");
        return pfscExtRspBaseBO;
    }

    /**
     * 删除对应日期中间表数据
     */
    private void deleteBillDateByBillDate(Long billDate) {
        //支付中心
        PayCheckDataPO payCheckDataPO = new PayCheckDataPO();
        payCheckDataPO.setBillDate(billDate);
        // Each delete takes a PO that has only billDate set, so rows of that date are removed and
        // other dates are left alone.
        payCheckDataMapper.deleteByBillDate(payCheckDataPO);

        //对账明细
        BillCheckDetailPO billCheckDetailPO = new BillCheckDetailPO();
        billCheckDetailPO.setBillDate(billDate);
        // Detail and result rows are cleared with the staging data so the compare step does not
        // find rows from an earlier run of the same date.
        billCheckDetailMapper.deleteByBillDate(billCheckDetailPO);

        //对账结果
        BillCheckResultPO billCheckResultPO = new BillCheckResultPO();
        billCheckResultPO.setBillDate(billDate);
        billCheckResultMapper.deleteByBillDate(billCheckResultPO);

        //fsc
        FscCheckDataPO fscCheckDataPO = new FscCheckDataPO();
        fscCheckDataPO.setBillDate(billDate);
        fscCheckDataMapper.deleteByBillDate(fscCheckDataPO);
    }

    /**
     * 同步支付中台数据
     */
    private void syncFscBillData(Long billDate) {
        PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
        // The flow query takes the date as a String, while the staging row stores it as the Long.
        paymentFlowInfo.setBillDate(billDate.toString());
        List<String> payTypeList = new ArrayList<>();
        // Only flows with these four pay type codes and SUCCESS status are staged; any other flow
        // is left out of reconciliation.
        payTypeList.add(PayFlowPayType.PAY_TYPE_7.getCode());
        payTypeList.add(PayFlowPayType.PAY_TYPE_30.getCode());
        payTypeList.add(PayFlowPayType.PAY_TYPE_200.getCode());
        payTypeList.add(PayFlowPayType.PAY_TYPE_201.getCode());
        paymentFlowInfo.setPayTypeList(payTypeList);
        //成功的数据
        paymentFlowInfo.setPaymentStatus("SUCCESS");
        List<PaymentFlowInfo> paymentFlowInfoList = paymentFlowInfoMapper.qryPaymentList(paymentFlowInfo);
        // When no flow matches, nothing is inserted and insertBatch is not called with an empty
        // list.
        if (!CollectionUtils.isEmpty(paymentFlowInfoList)) {
            List<FscCheckDataPO> fscCheckDataPOS = new ArrayList<>(paymentFlowInfoList.size());
            for (PaymentFlowInfo po : paymentFlowInfoList) {
                FscCheckDataPO fscCheckDataPO = new FscCheckDataPO();
                // copyProperties fills only the properties whose names and types match; the amount
                // is set by hand because the flow calls it orderAmt while the staging row calls it
                // payAmt.
                BeanUtils.copyProperties(po, fscCheckDataPO);
                fscCheckDataPO.setPayAmt(po.getOrderAmt());
                // The bill date is set after the copy, so the Long run date is the value stored.
                fscCheckDataPO.setBillDate(billDate);
                fscCheckDataPOS.add(fscCheckDataPO);
            }
            fscCheckDataMapper.insertBatch(fscCheckDataPOS);
        }
    }

    /**
     * 获取支付中心对账数据
     */
    private void syncPayBillData(Long billDate) {
        PayProBillDetailListQryAbilityReqBo payBillListQryReqBO = new PayProBillDetailListQryAbilityReqBo();
        // Start and end are both the bill date, so the query covers that single day.
        payBillListQryReqBO.setStartDate(billDate);
        payBillListQryReqBO.setEndDate(billDate);
        //不分页
        payBillListQryReqBO.setPageNo(-1);
        payBillListQryReqBO.setPageSize(-1);
        PayProPageRspBo<PayProBillDetailListQryAbilityRspBo> payBillListQryRspBO = payProBillDetailListQryAbilityService.qryDetailList(payBillListQryReqBO);
        log.info("调用支付中心对账返回数据："+JSONObject.toJSONString(payBillListQryRspBO));
        // A null response or any code other than 0000 throws, carrying the response code, or null
        // when there was no response. This stops checkBill after the deletes but before the
        // platform sync and the compare.
        if (payBillListQryRspBO == null || !"0000".equals(payBillListQryRspBO.getRespCode())) {
            throw new PfscExtBusinessException(payBillListQryRspBO == null ? null : payBillListQryRspBO.getRespCode(), "调用支付中心对账数据查询失败：" + (payBillListQryRspBO == null ? "返回为空" : payBillListQryRspBO.getRespDesc()));
        }
        if (payBillListQryRspBO != null && "0000".equals(payBillListQryRspBO.getRespCode()) && payBillListQryRspBO.getData() != null) {
            PayProPageDataBo<PayProBillDetailListQryAbilityRspBo> payData = payBillListQryRspBO.getData();
            if (payData != null) {
                List<PayProBillDetailListQryAbilityRspBo> payDataList = payData.getRows();
                // If data or rows are null or empty, nothing is staged from the payment center for
                // this date.
                if (!CollectionUtils.isEmpty(payDataList)) {
                    List<PayCheckDataPO> payCheckDataPOS = new ArrayList<>(payDataList.size());
                    for (PayProBillDetailListQryAbilityRspBo payBO : payDataList) {
                        PayCheckDataPO payCheckDataPO = new PayCheckDataPO();
                        payCheckDataPO.setBillDate(billDate);
                        payCheckDataPO.setTransId(payBO.getTransactionId());
                        payCheckDataPO.setOutOrderId(payBO.getPayOutOrderId());
                        payCheckDataPO.setRefundOutOrderId(payBO.getRefundOutOrderId());
                        payCheckDataPO.setPayFee(payBO.getPayCenterFee());
                        payCheckDataPO.setPayChannel(payBO.getPaymentInsId());
                        payCheckDataPO.setPayChannelName(payBO.getPaymentInsName());
                        payCheckDataPO.setPayMethod(payBO.getPayMethod());
                        payCheckDataPO.setPayMethodName(payBO.getPayMethodName());
                        // Order type 01 maps to status A10 and 02 to B10. Any other type leaves
                        // the status and status name null but still stores the raw order type.
                        if ("01".equals(payBO.getOrderType())) {
                            payCheckDataPO.setPayStatus("A10");
                            payCheckDataPO.setPayStatusName("已支付");
                        } else if ("02".equals(payBO.getOrderType())) {
                            payCheckDataPO.setPayStatus("B10");
                            payCheckDataPO.setPayStatusName("已退款");
                        }
                        payCheckDataPO.setOrderType(payBO.getOrderType());
                        // The payment center's tradeTime string is converted to a date by the
                        // DateUtil helper before it is stored.
                        payCheckDataPO.setPayTime(DateUtil.strToDateyyyyMMddHHmmss(payBO.getTradeTime()));
                        payCheckDataPO.setMerchantId(payBO.getMerchantId());
                        payCheckDataPO.setMerchantName(payBO.getMerchantName());
                        payCheckDataPOS.add(payCheckDataPO);
                    }
                    payCheckDataMapper.insertBatch(payCheckDataPOS);
                }
            }
        }
    }

    /**
     * 在线支付对账比对逻辑
     */
    private void compareBillData(Long billDate) {
        BusiCheckBillCompareReqBO busiCheckBillCompareReqBO = new BusiCheckBillCompareReqBO();
        busiCheckBillCompareReqBO.setBillDate(billDate);
        BusiCheckBillCompareRspBO busiCheckBillCompareRspBO = busiCheckBillCompareService.dealCheckBillData(busiCheckBillCompareReqBO);
        // A non-0000 compare result is turned into an exception that carries the compare service's
        // own code and description.
        if (!"0000".equals(busiCheckBillCompareRspBO.getRespCode())) {
            throw new PfscExtBusinessException(busiCheckBillCompareRspBO.getRespCode(),"账单比对处理异常："+busiCheckBillCompareRspBO.getRespDesc());
        }
    }
}
