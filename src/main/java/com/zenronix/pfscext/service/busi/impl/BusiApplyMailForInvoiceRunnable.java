/*
 * Carries out the JD express steps for one saved mail record identified by its ticket number. It
 * loads the record and its linked invoices, runs the range check and stores the returned code and
 * message, then places the shipping order with a remark giving the invoice count and total amount.
 * The record is then marked sent or failed. Instances are created with new, so the mappers and JD
 * service are fetched by bean name at run time, and the ticket number, token and latch must be set
 * before the task runs.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceMailInfoMapper;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceMailInfo;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.InvoiceMailSentStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiJdExpressService;
import com.zenronix.pfscext.external.api.bo.JdexpressTokenVO;
import com.zenronix.pfscext.utils.BeanFactory;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class BusiApplyMailForInvoiceRunnable implements Runnable {
    private static final Logger logger = LoggerFactory.getLogger(BusiApplyMailForInvoiceRunnable.class);

    /**
     * Set on the submitting thread before executorService.submit, which makes the values visible
     * to the pool thread that runs the task.
     */
    private String mailTicketNo;
    private JdexpressTokenVO jdToken;
    private CountDownLatch latch;

    @Override
    public void run() {
        try {
            process();
        } catch (Exception e) {
            logger.error(new StringBuilder("邮寄失败。快递单号：").append(mailTicketNo).toString(), e);
            throw new PfscExtBusinessException("18000", new StringBuilder("邮寄失败。快递单号：").append(mailTicketNo).toString());
        } finally {
            latch.countDown();
        }
    }

    private void process() {
        SaleInvoiceMailInfoMapper saleInvoiceMailInfoMapper = (SaleInvoiceMailInfoMapper) BeanFactory.getBean("saleInvoiceMailInfoMapper");
        SaleInvoiceInfoMapper saleInvoiceInfoMapper = (SaleInvoiceInfoMapper) BeanFactory.getBean("saleInvoiceInfoMapper");
        BusiJdExpressService busiJdExpressService = (BusiJdExpressService) BeanFactory.getBean("busiJdExpressService");
        SaleInvoiceMailInfo mailInfo = saleInvoiceMailInfoMapper.selectByPrimaryKey(mailTicketNo);
        SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
        saleInvoiceInfoVO.setMailTicketNo(mailTicketNo);
        List<SaleInvoiceInfo> invoices = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);

        // 调用京东-查询配送区域标识接口
        String jdRangeCheckResult = busiJdExpressService.rangeCheck(mailTicketNo, mailInfo.getAddress(), jdToken);
        // The result is split on '-': "A-B-C" gives code A and message B, dropping C. A result
        // without '-' throws at index 1, which run() catches, leaving the record in its previous
        // status.
        String resultCode = jdRangeCheckResult.split("-")[0];
        String resultMsg = jdRangeCheckResult.split("-")[1];

        SaleInvoiceMailInfo record = new SaleInvoiceMailInfo();
        record.setMailTicketNo(mailTicketNo);
        record.setJdAssignStatus(resultCode);
        record.setFailReason(resultMsg);
        // The range-check outcome is stored whatever its code is, and the shipping order below is
        // placed regardless.
        saleInvoiceMailInfoMapper.updateByPrimaryKeySelective(record);

        // 调用京东-寄件下单接口
        int mailNum = invoices.size();
        // Example: invoices of 100.00 and 50.50 give a remark of 发票2张，合计金额150.50元; a null amount
        // throws NullPointerException.
        BigDecimal totalAmt = BigDecimal.ZERO;
        for (SaleInvoiceInfo invoice : invoices) {
            totalAmt = totalAmt.add(invoice.getAmt());
        }
        final String remark = new StringBuilder("发票").append(mailNum).append("张，合计金额").append(totalAmt).append("元").toString();
        try {
            busiJdExpressService.sendBill(mailTicketNo, mailTicketNo
                    , mailInfo.getSender(), mailInfo.getSenderAddress(), mailInfo.getSenderTel()
                    , mailInfo.getReceiver(), mailInfo.getAddress(), mailInfo.getTel()
                    , remark, jdToken);
        } catch (Exception e) {
            logger.error(new StringBuilder("调用京东邮寄接口失败。快递单号：").append(mailTicketNo).toString(), e);
            // Failure of the order call is recorded on the mail record instead of being rethrown,
            // so run() logs nothing more for it.
            record = new SaleInvoiceMailInfo();
            record.setMailTicketNo(mailTicketNo);
            record.setMailStatus(InvoiceMailSentStatus.SENT_FAIL.getCode());
            String failReason = e.getMessage();
            // The reason is cut to its first 300 characters; a null or blank message is stored as
            // it is.
            if (StringUtils.hasText(failReason) && failReason.length() > 300) {
                failReason = failReason.substring(0, 300);
            }
            record.setFailReason(failReason);
            saleInvoiceMailInfoMapper.updateByMailTicketNo(record);
            return;
        }

        record = new SaleInvoiceMailInfo();
        record.setMailTicketNo(mailTicketNo);
        record.setMailStatus(InvoiceMailSentStatus.SENT_SUCCESS.getCode());
        record.setFailReason(null);
        saleInvoiceMailInfoMapper.updateByMailTicketNo(record);
    }

    public String getMailTicketNo() {
        return mailTicketNo;
    }

    public void setMailTicketNo(String mailTicketNo) {
        this.mailTicketNo = mailTicketNo;
    }

    public JdexpressTokenVO getJdToken() {
        return jdToken;
    }

    void setJdToken(JdexpressTokenVO jdToken) {
        this.jdToken = jdToken;
    }

    public CountDownLatch getLatch() {
        return latch;
    }

    /**
     * Package-private, like setJdToken, so only code in this package sets it; a task run without
     * it throws in the finally block of run().
     */
    void setLatch(CountDownLatch latch) {
        this.latch = latch;
    }
}
