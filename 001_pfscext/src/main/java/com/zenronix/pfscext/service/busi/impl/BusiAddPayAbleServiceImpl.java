/*
 * Validates a request for a new payable record, copies it into a persistence object, assigns a
 * generated payable number, zeroes the paid, pending and offset amounts, sets the payment date,
 * and inserts the row. getPayInfoId builds the number from three parts: a prefix chosen by
 * payableType, today's date as yyyyMMdd, and a four-digit sequence one above the largest stored
 * for that prefix and day. createPayAble is synchronized, so on this instance one call's
 * max-number read and insert finish before the next call starts.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiAddPayAbleService;
import com.zenronix.pfscext.api.busi.bo.BusiAddPayAbleReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddPayAbleRspBO;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.PayablePayType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceInterface = BusiAddPayAbleService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiAddPayAbleServiceImpl implements BusiAddPayAbleService {
    private static final Logger logger = LoggerFactory.getLogger(BusiAddPayAbleServiceImpl.class);
    @Autowired
    private BillSNService billSNService;
    @Autowired
    private PayableDetailMapper payableDetailMapper;


    /**
     * On success it returns a new response object whose fields are not set here; every validation
     * or persistence failure is thrown as PfscExtBusinessException with code 0001.
     */
    public synchronized BusiAddPayAbleRspBO createPayAble(BusiAddPayAbleReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("生成应付单服务入参：" + reqBO);
        }

        if (reqBO.getSource() == null ||  "".equals(reqBO.getSource())) {
            throw new PfscExtBusinessException("0001", "来源信息不能为空");
        }
        if (null == reqBO.getOrderId() ) {
            throw new PfscExtBusinessException("0001", "订单ID不能为空");
        }

        // Only a non-null, non-empty payType passes; the request value is checked here, but the
        // saved record's payType is set to the PAY code below regardless.
        if (null != reqBO.getPayType() && !"".equals(reqBO.getPayType())) {

        }else {
            throw new PfscExtBusinessException("0001", "付款方式不能为空");
        }

        if (null == reqBO.getPayableType()) {
            throw new PfscExtBusinessException("0001", "付款方式不能为空");
        }
        if (null == reqBO.getPayableAmt()) {
            throw new PfscExtBusinessException("0001", "应付金额不能为空");
        }


        BusiAddPayAbleRspBO rspBO = new BusiAddPayAbleRspBO();
        try {
            PayableDetailPO po = new PayableDetailPO();
            // Copies same-named properties from the request, including payableType, payableAmt and
            // paymentDays, which the steps below read back from the record.
            BeanUtils.copyProperties(reqBO, po);

            // payableType was checked non-null above, so the Integer comparisons inside
            // getPayInfoId can unbox it.
            String snNo = getPayInfoId(po.getPayableType());
            po.setPayableNo(snNo);
            // 新增付款
            po.setPayType(PayablePayType.PAY.getCode());
            po.setPaidAmt(BigDecimal.ZERO);
            po.setPendingAmt(BigDecimal.ZERO);
            po.setNeedAgainstAmt(BigDecimal.ZERO);

            //  算出 付款日期
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // A null paymentDays fails on unboxing and ends in the generic failure below.
            // Calendar.add rolls over month ends, so adding 30 days on the 10th of a 31-day month
            // gives the 9th of the next month.
            calendar.add(Calendar.DATE, po.getPaymentDays());
            //   付款日期 = 当前日期 + 账期天数
            po.setPaidDate(calendar.getTime());

            payableDetailMapper.insert(po);

        } catch (Exception e) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("新增应付记录失败:" + e.toString());
            logger.error("新增应付记录失败:", e);
            throw new PfscExtBusinessException("0001", "新增应付记录失败");
        }

        return rspBO;
    }

    /**
     * 获取下一个应付单号
     */
    private String getPayInfoId(final Integer payableType) {

        try {

            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");

            // The round trip through Long leaves the eight digits unchanged, because the formatted
            // year never starts with zero.
            String dateL = Long.valueOf(df.format(new Date())).toString();
            String prefix = "CG";

            // payableType 2 gives DH and 3 gives YS; 1 and any other value keep CG.
            if(payableType == 2){
                prefix = "DH";
            } else if (payableType == 3) {
                prefix = "YS";
            }

            // The result is parsed as an integer: the largest sequence already used for this
            // prefix and day, or null or empty if none exists yet.
            String maxNum = payableDetailMapper.selectMaxPayNoNum(prefix +dateL);
            String num = "0001";
            if(maxNum != null && !"".equals(maxNum) ){
                // For example, "0041" becomes 42, formatted as "0042". After 9999 the format gives
                // five digits, such as "10000".
                num = String.format("%04d", Integer.parseInt(maxNum)+1);
            }

            StringBuilder sb = new StringBuilder();
            sb.append(prefix).append(dateL).append(num);

            return sb.toString();

        } catch (Exception e) {

            // Any failure, such as a stored value that is not numeric, is reported as the same
            // error, and the cause is not kept.
            throw new PfscExtBusinessException("0001", "应付编号生成失败");
        }

    }

}
