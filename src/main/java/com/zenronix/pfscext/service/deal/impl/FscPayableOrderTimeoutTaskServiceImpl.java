/*
 * Finds payables still waiting to be paid, charges overdue interest on those whose pay date has
 * passed, and creates or updates a separate LAGGED payable that carries that interest. It collects
 * the distinct payer org IDs, loads per-org PayConfigDetail rates into a map, and falls back to
 * the first PayConfig row's rate for orgs without one. It then walks each payable in its own try
 * block, so a failure on one is logged and the rest still run. getPayInfoId produces the new
 * payable numbers as a prefix, the current date and a four-digit daily sequence taken from the
 * highest stored number.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.deal.FscPayableOrderTimeoutTaskService;
import com.zenronix.pfscext.api.deal.bo.FscPayableOrderTimeoutTaskReqBO;
import com.zenronix.pfscext.api.deal.bo.FscPayableOrderTimeoutTaskRspBO;
import com.zenronix.pfscext.dao.PayConfigDetailMapper;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.PayConfig;
import com.zenronix.pfscext.dao.po.PayConfigDetail;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.LiquidatedDamagesStatus;
import com.zenronix.pfscext.enums.PayablePayType;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 应付单超时未付款定时任务
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscPayableOrderTimeoutTaskService.class)
public class FscPayableOrderTimeoutTaskServiceImpl implements FscPayableOrderTimeoutTaskService {

    private static final Logger logger = LoggerFactory.getLogger(FscPayableOrderTimeoutTaskServiceImpl.class);

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private PayConfigDetailMapper payConfigDetailMapper;

    @Autowired
    private PayConfigMapper payConfigMapper;


    /**
     * 付款超时生成逾期未付款应付单
     */
    public FscPayableOrderTimeoutTaskRspBO dealTimeoutOrder(FscPayableOrderTimeoutTaskReqBO reqBO) {
        /*
         * 查询超时未付款订单
         *
         */
        List<PayableDetailPO> payableDetailPOS = payableDetailMapper.selectToBePaidList();
        FscPayableOrderTimeoutTaskRspBO rspBo = new FscPayableOrderTimeoutTaskRspBO();
        // An empty to-be-paid list ends the run with business error 18000 instead of a success
        // response.
        if (payableDetailPOS.size() == 0) {
            logger.debug("\u65e0\u672a\u4ed8\u6b3e\u8ba2\u5355\uff01");
            throw new PfscExtBusinessException("18000", "\u65e0\u672a\u4ed8\u6b3e\u8ba2\u5355\uff01");
        }
        logger.debug("\u672a\u4ed8\u6b3e\u8ba2\u5355\uff1a" + payableDetailPOS.toString());

        /*
         * 查询对应付款单位计算逾期利息，逾期利息按照逾期天数进行累计
         * 查询对应非零配置、零配置
         */
        // 查询所有支付单位
        HashSet<Long> payOrgIdSet = new HashSet();
        // The set removes duplicate org IDs so each is queried only once, and the list form is
        // what the detail mapper takes.
        List<Long> payOrgIdList = new ArrayList();
        for(PayableDetailPO payableDetail:payableDetailPOS){
            payOrgIdSet.add(payableDetail.getPayOrgId());
        }
        payOrgIdList.addAll(payOrgIdSet);

        //根据支付单位 查询单位支付配置
        List<PayConfigDetail> payConfigDetails = payConfigDetailMapper.selectPayConfigDetailList(payOrgIdList);
        logger.debug("\u652f\u4ed8\u914d\u7f6e\u8be6\u60c5PAY_CONFIG_DETAIL\uff1a" + payConfigDetails.toString());
        // The map is keyed by getExceptId but read with a payable's payOrgId, so exceptId has to
        // hold the payer org ID; if two detail rows share an exceptId, the later one wins.
        Map<Long, PayConfigDetail> payConfigDetailMap = new HashMap<>(16);
        if (payConfigDetails.size() != 0) {
            for(PayConfigDetail payConfigDetail :payConfigDetails){
                payConfigDetailMap.put(payConfigDetail.getExceptId(), payConfigDetail);
            }
        }

        // Only the first row of this list is ever read, as the fallback rate for orgs that have no
        // detail row.
        List<PayConfig> payConfigs = payConfigMapper.selectPayConfigList();
        logger.debug("\u652f\u4ed8\u914d\u7f6ePAY_CONFIG\uff1a" + payConfigs.toString());
        Date now = new Date();
        //计算逾期利息
        for (PayableDetailPO payableDetail : payableDetailPOS) {
            Date paidDate = payableDetail.getPaidDate();
            // Payables whose pay date is now or still in the future are skipped and left
            // unchanged.
            if (now.getTime() > paidDate.getTime()) {
                try {
                    // Whole days come from truncating the millisecond difference divided by
                    // 86,400,000; for example, 36 hours overdue gives 1 day, and 20 hours gives 0,
                    // which makes the interest zero and creates no lagged payable.
                    int overdueDays = (int) ((now.getTime() - paidDate.getTime()) / (86400000L));
                    BigDecimal payableAmt = payableDetail.getPayableAmt();
                    BigDecimal overdueRate = null;

                    //查询逾期利息比率
                    PayConfigDetail payConfigDetail = payConfigDetailMap.get(payableDetail.getPayOrgId());
                    if (payConfigDetail != null) {
                        overdueRate = payConfigDetail.getOverdueRate();
                    } else {
                        PayConfig payConfig = payConfigs.get(0);
                        overdueRate = payConfig.getOverdueRate();
                    }
                    //计算逾期利息
                    BigDecimal interestPerDay = payableAmt.multiply(overdueRate);
                    BigDecimal interest = interestPerDay.multiply(new BigDecimal(overdueDays));

                    //更新应付单状态、逾期利息天数
                    payableDetail.setOverduePenalty(interest);
                    payableDetail.setOverdueDays(overdueDays);
                    payableDetail.setRemarks("\u8d85\u671f\u672a\u652f\u4ed8");
                    payableDetailMapper.updateToBePaidPayable(payableDetail);
                    logger.debug("\u5e94\u4ed8\u5355["+payableDetail.getPayableNo()+"]\u751f\u6210\u903e\u671f\u5229\u606f");


                    /*
                     * 逾期后首次运行（订单尚无逾期应付单）生成逾期应付单
                     * 之后更新已生成的逾期应付单
                     */
                    // Without a purchase order code no lagged payable can be looked up, so one is made on the first overdue day only.
                    PayableDetailPO laggedPayable = payableDetailMapper.selectByPurchaseOrderCode(payableDetail.getPurchaseOrderCode(), payableDetail.getPayableNo());
                    // Traced cases: none found on day 1 creates one whatever the order code is;
                    // none found on day 4 with an order code creates one; an existing one found on
                    // day 2 or later takes the update branch below.
                    if (laggedPayable == null && (overdueDays == 1 || overdueDays > 1 && payableDetail.getPurchaseOrderCode() != null)) {
                        PayableDetailPO payableDetailPO = new PayableDetailPO();
                        // The new number uses the LAGGED type's prefix through getPayInfoId, which
                        // can throw and so abandons this payable through the catch below.
                        String payAbleNo = getPayInfoId(PayableType.LAGGED.getCode());
                        // All amounts start at zero, and only the payable, order and penalty
                        // amounts are set to the interest further down.
                        BigDecimal defaultValue = BigDecimal.ZERO;
                        payableDetailPO.setPaidAmt(defaultValue);
                        payableDetailPO.setPendingAmt(defaultValue);
                        payableDetailPO.setNeedAgainstAmt(defaultValue);
                        payableDetailPO.setOverduePenalty(defaultValue);
                        payableDetailPO.setOverdueDays(0);
                        payableDetailPO.setApproveStatus(Integer.valueOf(LiquidatedDamagesStatus.GENERATED.getCode()));
                        payableDetailPO.setEffectiveStatus(1);
                        //管理人信息
                        payableDetailPO.setMemberId(reqBO.getUserId());
                        payableDetailPO.setMemberName(reqBO.getName());

                        payableDetailPO.setPayableNo(payAbleNo);
                        payableDetailPO.setPayableAmt(interest);
                        payableDetailPO.setOrderAmt(interest);
                        payableDetailPO.setOverduePenalty(interest);
                        payableDetailPO.setSupplierId(payableDetail.getSupplierId());
                        payableDetailPO.setOperatorId(payableDetail.getOperatorId());
                        payableDetailPO.setPurchaseNo(payableDetail.getPurchaseNo());
                        payableDetailPO.setRecOrgId(payableDetail.getRecOrgId());
                        payableDetailPO.setPayOrgId(payableDetail.getPayOrgId());
                        payableDetailPO.setPayableType(Integer.valueOf(PayableType.LAGGED.getCode()));
                        //付款日 推后三天
                        payableDetailPO.setPaidDate(new Date(now.getTime() + 3 * 86400000L));
                        payableDetailPO.setPayType(PayablePayType.PAY.getCode());
                        payableDetailPO.setPayableStatus(PayableStatus.PENDING.getCode());
                        //应付单冗余字段
                        payableDetailPO.setMobile(payableDetail.getMobile());
                        payableDetailPO.setPurchaseOrderCode(payableDetail.getPurchaseOrderCode());
                        payableDetailPO.setPurchaseOrderName(payableDetail.getPurchaseOrderName());
                        payableDetailPO.setOrderId(payableDetail.getOrderId());
                        payableDetailPO.setSource(payableDetail.getSource());

                        // Once this row is inserted, later runs find it through
                        // selectByPurchaseOrderCode and update it instead of creating another.
                        payableDetailMapper.insert(payableDetailPO);
                        logger.debug("["+payableDetail.getPayableNo()+"] \u751f\u6210\u903e\u671f\u5e94\u4ed8\u5355"+payableDetailPO.toString());
                    } else if (overdueDays > 1) {
                        //计算累积的逾期利息
                        PayableDetailPO payableDetailPO = laggedPayable;
                        // Replaced rather than accumulated, because the interest already covers
                        // every overdue day so far.
                        payableDetailPO.setPayableAmt(interest);
                        payableDetailPO.setOrderAmt(interest);
                        //付款日 推后三天
                        payableDetailPO.setPaidDate(new Date(now.getTime() + 3 * 86400000L));
                        payableDetailMapper.updateByPayableDetail(payableDetailPO);
                        logger.debug("["+payableDetail.getPayableNo()+"] \u66f4\u65b0\u903e\u671f\u5e94\u4ed8\u5355"+payableDetailPO.toString());
                    }

                } catch (Exception e) {
                    // Errors are logged with the payable number and swallowed, so the loop
                    // continues and the overall response is still 0000.
                    logger.error("["+payableDetail.getPayableNo()+"] \u751f\u6210\u903e\u671f\u8fdd\u7ea6\u91d1\u5f02\u5e38", e);
                }

            }
        }
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("\u6210\u529f");
        return rspBo;
    }

    /**
     * With a mapper maximum of 12 the sequence becomes 0013 and the number is prefix-yyyyMMdd0013,
     * with no separator between date and sequence.
     */
    private String getPayInfoId(String payableType) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            String dateL = Long.valueOf(df.format(new Date())).toString();

            // This default prefix is kept when the type code matches no PayableType with a prefix.
            String prefix = "YFDH-DD";
            // A code that matches no PayableType, or one with a null prefix, keeps the default
            // prefix.
            PayableType payAbleStatus = PayableType.getInstance(payableType);
            if (payAbleStatus != null && payAbleStatus.getPayableNoPrefix() != null) {
                prefix = payAbleStatus.getPayableNoPrefix();
            }

            //获取当日应付单号最大序号
            String maxNum = payableDetailMapper.selectMaxPayAbleNoNum(prefix + "-" + dateL);
            String num = "0001";
            // A null or empty maximum starts the day at 0001; %04d pads to four digits, and values
            // above 9999 simply produce more digits.
            if (maxNum != null && !"".equals(maxNum)) {
                num = String.format("%04d", Integer.parseInt(maxNum) + 1);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(prefix).append("-").append(dateL).append(num);
            return sb.toString();
        }catch (Exception e){
            // Any failure, such as a maximum that cannot be parsed as an integer, becomes business
            // error 0001.
            throw new PfscExtBusinessException("0001", "\u5e94\u4ed8\u7f16\u53f7\u751f\u6210\u5931\u8d25");
        }
    }


}
