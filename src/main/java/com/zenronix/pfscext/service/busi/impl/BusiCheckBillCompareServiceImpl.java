/*
 * Reconciles settlement-center records against payment-center records for one bill date, exposed
 * as a POST endpoint. dealCheckBillData runs six comparison queries through fscCheckDataMapper and
 * merges each order query with its refund counterpart into three lists. It tags every row with a
 * check result and a difference type, then batch-inserts the rows as detail records. It then
 * writes one summary row comparing both sides' counts and fees, and finally deletes both sides'
 * check data for that date. Any exception along the way is logged and rethrown as a business
 * exception with code 18000, so a success response means every step finished.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiCheckBillCompareService;
import com.zenronix.pfscext.api.busi.bo.BusiCheckBillCompareReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckBillCompareRspBO;
import com.zenronix.pfscext.dao.BillCheckDetailMapper;
import com.zenronix.pfscext.dao.BillCheckResultMapper;
import com.zenronix.pfscext.dao.FscCheckDataMapper;
import com.zenronix.pfscext.dao.PayCheckDataMapper;
import com.zenronix.pfscext.dao.po.BillCheckDetailPO;
import com.zenronix.pfscext.dao.po.BillCheckResultPO;
import com.zenronix.pfscext.dao.po.BillCheckResultSummaryPO;
import com.zenronix.pfscext.dao.po.FscCheckDataPO;
import com.zenronix.pfscext.dao.po.PayCheckDataPO;
import com.zenronix.pfscext.enums.BillCheckDIffType;
import com.zenronix.pfscext.enums.BillCheckResult;
import com.zenronix.pfscext.enums.PayFlowPayType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 类功能描述：在线对账比对数据服务接口实现类
 **/
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCheckBillCompareService")
public class BusiCheckBillCompareServiceImpl implements BusiCheckBillCompareService {

    private static final Logger log = LoggerFactory.getLogger(BusiCheckBillCompareServiceImpl.class);

    /**
     * Supplies every per-row comparison query, the settlement-side summary and the settlement-side
     * delete.
     */
    @Autowired
    private FscCheckDataMapper fscCheckDataMapper;

    /**
     * Receives the three batches of tagged detail rows.
     */
    @Autowired
    private BillCheckDetailMapper billCheckDetailMapper;

    /**
     * Supplies the payment-side summary and the payment-side delete for the same bill date.
     */
    @Autowired
    private PayCheckDataMapper payCheckDataMapper;

    /**
     * Stores the single summary row written per call.
     */
    @Autowired
    private BillCheckResultMapper billCheckResultMapper;

    /**
     * 对账提供调用的接口
     *
     * @param reqBO
     * @return
     */
    @Override
    @PostMapping("dealCheckBillData")
    public BusiCheckBillCompareRspBO dealCheckBillData(@RequestBody BusiCheckBillCompareReqBO reqBO) {
        log.info("结算中心数据与支付中心数据对账开始，BusiCheckBillCompareReqBO" + reqBO.getBillDate());
        BusiCheckBillCompareRspBO rspBO = new BusiCheckBillCompareRspBO();
        try {
            //获取一致的金额
            FscCheckDataPO fscCheckData = new FscCheckDataPO();
            // This one bill-date filter object serves all six comparison queries.
            fscCheckData.setBillDate(reqBO.getBillDate());
            List<BillCheckDetailPO> billCompareSameList = fscCheckDataMapper.selectBillSame(fscCheckData);
            //获取一致的退款单金额
            List<BillCheckDetailPO> billCompareRefundSameList = fscCheckDataMapper.selectBillRefundSame(fscCheckData);
            // Refund matches are appended to the order matches so both get the same tagging and a
            // single batch insert; this relies on the mapper returning a modifiable list.
            billCompareSameList.addAll(billCompareRefundSameList);
            //支付中心多了的金额
            List<BillCheckDetailPO> billCompareDiffList = fscCheckDataMapper.selectBillDiffByMore(fscCheckData);
            //获取支付中心多出来的退款金额
            List<BillCheckDetailPO> billCompareRefundDiffList = fscCheckDataMapper.selectBillDiffRefundByMore(fscCheckData);
            // Same merge for the rows the payment side has in excess, so orders and refunds share
            // one loop below.
            billCompareDiffList.addAll(billCompareRefundDiffList);
            //支付中心少了的金额 有结算中心记录，确无支付中心记录的金额 正向少了的金额 包含反差表里少了的单数和误差
            List<BillCheckDetailPO> billCompareDiffListLess = fscCheckDataMapper.selectBillDiffByLess(fscCheckData);
            List<BillCheckDetailPO> billCompareRefundDiffListLess = fscCheckDataMapper.selectBillDiffRefundByLess(fscCheckData);
            billCompareDiffListLess.addAll(billCompareRefundDiffListLess);
            //保存到对账表
            //一致的金额
            if(!CollectionUtils.isEmpty(billCompareSameList)){
                for(BillCheckDetailPO po:billCompareSameList){
                    po.setCheckResult(BillCheckResult.CHECK_SAME.getCode());
                    po.setCreateTime(new Date());
                    // The finish time is copied from the payment time on every row, in all three
                    // lists.
                    po.setPaymentFinishTime(po.getPaymentTime());
                    //从outOrderId取出正确的支付流水
                    if(!StringUtils.isEmpty(po.getOutOrderId())){
                        // The pay bill number is everything after the first hyphen: for outOrderId
                        // A1-B2-C3, index is A1 and indexResult is B2-C3. An id with no hyphen
                        // makes indexOf return -1 and substring throw, which the catch turns into
                        // the 18000 error.
                        String index=po.getOutOrderId().substring(0,po.getOutOrderId().indexOf("-"));
                        String indexResult=po.getOutOrderId().substring(index.length()+1, po.getOutOrderId().length());
                        po.setPayBillNo(indexResult);
                    }
                    // Only the SUCCESS status gets a display name; any other status leaves the
                    // name as it came from the query.
                    if("SUCCESS".equals(po.getPaymentStatus())){
                        po.setPaymentStatusName("支付成功");
                    }
                    if(!StringUtils.isEmpty(po.getPayMethod())){
                        // Only matched rows get a payment-method name looked up from the pay type;
                        // the two difference lists skip this step.
                        po.setPayMethodName(PayFlowPayType.getInstance(po.getPayMethod()).getDescr());
                    }
                }
                billCheckDetailMapper.insertBatch(billCompareSameList);
            }

            if(!CollectionUtils.isEmpty(billCompareDiffList)){
                for(BillCheckDetailPO po:billCompareDiffList){
                    po.setCheckResult(BillCheckResult.CHECK_DIFF.getCode());
                    po.setCreateTime(new Date());
                    // Every row in this list, order or refund, is marked MORE.
                    po.setDiffType(BillCheckDIffType.MORE.getCode());
                    po.setPaymentFinishTime(po.getPaymentTime());
                    //从outOrderId取出正确的支付流水
                    if(!StringUtils.isEmpty(po.getOutOrderId())){
                        String index=po.getOutOrderId().substring(0,po.getOutOrderId().indexOf("-"));
                        String indexResult=po.getOutOrderId().substring(index.length()+1, po.getOutOrderId().length());
                        po.setPayBillNo(indexResult);
                    }
                    if("SUCCESS".equals(po.getPaymentStatus())){
                        po.setPaymentStatusName("支付成功");
                    }
                }
                billCheckDetailMapper.insertBatch(billCompareDiffList);
            }

            if(!CollectionUtils.isEmpty(billCompareDiffListLess)){
                for(BillCheckDetailPO po:billCompareDiffListLess){
                    po.setCreateTime(new Date());
                    po.setCheckResult(BillCheckResult.CHECK_DIFF.getCode());
                    // The order code alone decides the difference type: null or empty gives LESS,
                    // any other text gives FEE.
                    if(StringUtils.isEmpty(po.getOrderCode())){
                        po.setDiffType(BillCheckDIffType.LESS.getCode());
                    }else{
                        po.setDiffType(BillCheckDIffType.FEE.getCode());
                    }
                    po.setPaymentFinishTime(po.getPaymentTime());
                    //从outOrderId取出正确的支付流水
                    if(!StringUtils.isEmpty(po.getOutOrderId())){
                        String index=po.getOutOrderId().substring(0,po.getOutOrderId().indexOf("-"));
                        String indexResult=po.getOutOrderId().substring(index.length()+1, po.getOutOrderId().length());
                        po.setPayBillNo(indexResult);
                    }
                    if("SUCCESS".equals(po.getPaymentStatus())){
                        po.setPaymentStatusName("支付成功");
                    }
                }

                billCheckDetailMapper.insertBatch(billCompareDiffListLess);
            }

            //对账结果
            FscCheckDataPO fscCheckDataPO = new FscCheckDataPO();
            fscCheckDataPO.setBillDate(reqBO.getBillDate());
            // Each side's totals come back as one summary row; a null summary is treated as zero
            // count and zero fee, so the comparisons below never see null.
            BillCheckResultSummaryPO fscResultSummaryPO = fscCheckDataMapper.selectBillResult(fscCheckDataPO);
            PayCheckDataPO payCheckDataPO = new PayCheckDataPO();
            payCheckDataPO.setBillDate(reqBO.getBillDate());
            BillCheckResultSummaryPO payResultSummaryPO = payCheckDataMapper.selectBillResult(payCheckDataPO);
            BillCheckResultPO billCheckResultPO = new BillCheckResultPO();
            billCheckResultPO.setBillDate(reqBO.getBillDate());
            // The month is the first six characters of the bill date's text, parsed as a long: a
            // bill date of 12345678 gives 123456; shorter text makes substring throw.
            billCheckResultPO.setBillMonth(Long.parseLong(String.valueOf(reqBO.getBillDate()).substring(0,6)));
            if(fscResultSummaryPO!=null){
                billCheckResultPO.setFscCenterPayCount(fscResultSummaryPO.getTotalCount().longValue());
                billCheckResultPO.setFscCenterPayFee(fscResultSummaryPO.getTotalFee());
            }else{
                billCheckResultPO.setFscCenterPayCount(0L);
                billCheckResultPO.setFscCenterPayFee(BigDecimal.ZERO);
            }
            if(payResultSummaryPO!=null){
                billCheckResultPO.setPayCenterPayCount(payResultSummaryPO.getTotalCount().longValue());
                billCheckResultPO.setPayCenterPayFee(payResultSummaryPO.getTotalFee());
            }else{
                billCheckResultPO.setPayCenterPayCount(0L);
                billCheckResultPO.setPayCenterPayFee(BigDecimal.ZERO);
            }
            //存储数量是否一致
            if(billCheckResultPO.getFscCenterPayCount().equals(billCheckResultPO.getPayCenterPayCount())){
                billCheckResultPO.setPayCountResult(BillCheckResult.CHECK_SAME.getCode());
            }else{
                billCheckResultPO.setPayCountResult(BillCheckResult.CHECK_DIFF.getCode());
            }
            //存储金额是否一致
            if(billCheckResultPO.getFscCenterPayFee().compareTo(billCheckResultPO.getPayCenterPayFee())==0){
                billCheckResultPO.setPayFeeResult(BillCheckResult.CHECK_SAME.getCode());
            }else{
                billCheckResultPO.setPayFeeResult(BillCheckResult.CHECK_DIFF.getCode());
            }
            // The summary row is written before any check data is deleted.
            billCheckResultMapper.insert(billCheckResultPO);

            FscCheckDataPO fscCheckDataDelPO = new FscCheckDataPO();
            fscCheckDataDelPO.setBillDate(reqBO.getBillDate());
            // Both sides' check data for the date are removed only after the detail and summary
            // rows are saved; if any earlier step throws, these deletes are never reached and the
            // data stays.
            fscCheckDataMapper.deleteByBillDate(fscCheckDataDelPO);

            PayCheckDataPO payCheckDataDelPO = new PayCheckDataPO();
            payCheckDataDelPO.setBillDate(reqBO.getBillDate());
            payCheckDataMapper.deleteByBillDate(payCheckDataDelPO);
        }catch(Exception e){
            log.error("在线对账比对服务异常", e);
            // The caught exception stays attached as the cause, and its message is appended to the
            // description.
            throw new PfscExtBusinessException("18000", "在线对账比对服务异常:" + e.getMessage(), e);
        }
        // Reached only when no step threw, so this code always means the whole comparison
        // completed.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("结算与支付数据比对完成");
        return rspBO;
    }


}
