/*
 * Loads a day's settlement file lines into the settlement table, then runs reconciliation for that
 * day. Each line is split on commas into sixteen positional fields. Dates are parsed as yyyyMMdd,
 * the success time as HHmmss, and the amount is divided by 100 into yuan. All lines are parsed
 * before any is written, and each is then inserted or updated by order id. addCheckingRst runs
 * only after every write, so it sees the whole file.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayAddCheckingRstService;
import com.zenronix.pfscext.api.busi.PayAddUnionSettleInfoService;
import com.zenronix.pfscext.api.busi.bo.PayAddCheckingRstReqBO;
import com.zenronix.pfscext.api.busi.bo.PayAddSettleInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.UnionSettleInfoMapper;
import com.zenronix.pfscext.dao.po.UnionSettleInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 新增联动优势对账信息
 */
@Service
public class PayAddUnionSettleInfoServiceImpl implements PayAddUnionSettleInfoService {

    private static final Logger logger = LoggerFactory.getLogger(PayAddUnionSettleInfoServiceImpl.class);

    @Autowired
    private UnionSettleInfoMapper unionSettleInfoMapper;

    @Autowired
    private PayAddCheckingRstService payAddCheckingRstService;

    /**
     * The same empty response is returned whether or not reconciliation succeeds. A missing settle
     * date throws code 0001, and an empty or null line list returns before anything is stored or
     * reconciled.
     */
    public PfscExtRspBaseBO addSettleInfo(PayAddSettleInfoReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("处理联动优势对账文件服务入参：" + reqBO);
        }
        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();

        //对账日期
        Date settleDate = reqBO.getSettleDate();
        if (settleDate == null) {
            throw new PfscExtBusinessException("0001", "入参对账日期不能为空");
        }

        List<String> lines = reqBO.getLines();
        if (lines == null || lines.isEmpty()) {
            return rspBO;
        }

        List<UnionSettleInfo> unionSettleInfos = new ArrayList<UnionSettleInfo>();
        for (String line : lines) {
            // split drops trailing empty strings, so a line with fewer than sixteen fields before
            // its trailing empties throws ArrayIndexOutOfBoundsException. That aborts the call
            // before any row is written.
            String[] fields = line.split(",");

            // The formatters are created per line and kept local, so no SimpleDateFormat instance
            // is shared between threads.
            DateFormat dateFormat1 = new SimpleDateFormat("yyyyMMdd");
            DateFormat dateFormat2 = new SimpleDateFormat("HHmmss");

            UnionSettleInfo unionSettleInfo = new UnionSettleInfo();
            unionSettleInfo.setMerId(fields[0]);
            unionSettleInfo.setGoodsId(fields[1]);
            unionSettleInfo.setMobileId(fields[2]);
            unionSettleInfo.setOrderId(fields[3]);

            // A field that fails to parse is logged and left null, but the row is still stored. A
            // bad date or amount therefore appears as a null column, not a rejected line.
            Date merDate = null;
            try {
                merDate = dateFormat1.parse(fields[4]);
            } catch (Exception e) {
                logger.error("处理联动优势对账文件服务：订单日期["+fields[4]+"]不正确", e);
            }
            unionSettleInfo.setMerDate(merDate);

            Date payDate = null;
            try {
                payDate = dateFormat1.parse(fields[5]);
            } catch (Exception e) {
                logger.error("处理联动优势对账文件服务：支付日期["+fields[5]+"]不正确", e);
            }
            unionSettleInfo.setPayDate(payDate);

            BigDecimal amount = null;
            try {
                // For example, 12345 becomes 123.4500. Reconciliation compares this scale-4 value
                // against the order amount.
                amount = new BigDecimal(fields[6]).divide(new BigDecimal("100"), 4, BigDecimal.ROUND_HALF_UP);//单位：元
            } catch(Exception e) {
                logger.error("处理联动优势对账文件服务：金额["+fields[6]+"]不正确", e);
            }
            unionSettleInfo.setAmount(amount);

            unionSettleInfo.setAmtType(fields[7]);
            unionSettleInfo.setBankType(fields[8]);

            Date settleDate2 = null;
            try {
                // Each row keeps the date from its own line, not the request settle date.
                // Reconciliation later selects rows by the request date.
                settleDate2 = dateFormat1.parse(fields[9]);
            } catch (Exception e) {
                logger.error("处理联动优势对账文件服务：对账日期["+fields[9]+"]不正确", e);
            }
            unionSettleInfo.setSettleDate(settleDate2);

            unionSettleInfo.setTransType(fields[10]);
            unionSettleInfo.setTransState(fields[11]);
            unionSettleInfo.setBankCheck(fields[12]);
            unionSettleInfo.setProductId(fields[13]);
            unionSettleInfo.setRefundNo(fields[14]);

            Date transTime = null;
            try {
                transTime = dateFormat2.parse(fields[15]);
            } catch (Exception e) {
                logger.error("处理联动优势对账文件服务：交易成功时间["+fields[15]+"]不正确", e);
            }
            unionSettleInfo.setTransTime(transTime);

            unionSettleInfos.add(unionSettleInfo);
        }

        for (UnionSettleInfo unionSettleInfo : unionSettleInfos) {
            // Rows are upserted by order id, so reloading a file overwrites earlier rows instead
            // of duplicating them.
            UnionSettleInfo settleInfo = unionSettleInfoMapper.queryInfoByOrderId(unionSettleInfo.getOrderId());
            if (settleInfo == null) {
                int count = unionSettleInfoMapper.addSettleInfo(unionSettleInfo);
                logger.debug("处理联动优势对账文件服务：新增" + count + "条对账文件行记录[交易流水号=" + unionSettleInfo.getOrderId() + "]");
            } else {
                int count = unionSettleInfoMapper.updateSettleInfo(unionSettleInfo);
                logger.debug("处理联动优势对账文件服务：更新" + count + "条对账文件行记录[交易流水号=" + unionSettleInfo.getOrderId() + "]");
            }
        }

        // 开始对账
        PayAddCheckingRstReqBO payAddCheckingRstReqBO = new PayAddCheckingRstReqBO();
        payAddCheckingRstReqBO.setSettleDate(settleDate);
        // Any exception thrown here propagates to the caller, while a null result is only logged.
        PfscExtRspBaseBO rspBusiBaseBO = payAddCheckingRstService.addCheckingRst(payAddCheckingRstReqBO);
        if (rspBusiBaseBO == null) {
            logger.error("处理联动优势对账文件服务：对账失败");
        }

        return rspBO;
    }

}
