/*
 * Runs as a background thread that ships paper invoices through the JD express service. After a
 * two-second pause it walks the invoice number list. For each number it finds the mail ticket and
 * mail record, and runs the express service's address range check with the shared token. It stores
 * that check result, then calls sendBill and marks the mail record as sent or failed. The mappers
 * and the express service are looked up by bean name from BeanFactory when the object is built.
 * The token, sender fields and invoice list must be set before start().
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceMailInfoMapper;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceMailInfo;
import com.zenronix.pfscext.enums.InvoiceMailSentStatus;
import com.zenronix.pfscext.external.api.BusiJdExpressService;
import com.zenronix.pfscext.external.api.bo.JdexpressTokenVO;
import com.zenronix.pfscext.utils.BeanFactory;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class PlatfUseFeeMailForInvoiceServiceThread extends Thread {

    private static final Logger logger = LoggerFactory.getLogger(PlatfUseFeeMailForInvoiceServiceThread.class);

    /**
     * Token passed unchanged to both rangeCheck and sendBill for every invoice in the run.
     */
    private JdexpressTokenVO jdToken;
    //发票寄出地址 寄件人名称
    private String senderName;
    //发票寄出地址
    private String senderAddr;
    //发票寄出地址 寄件人电话
    private String senderPhone;
    // 发票份数
    private Integer mailNum;
    //发票总金额
    private BigDecimal totalAmt;
    //发票号集合
    private List<String> invoiceNoList;
    /**
     * 邮寄发票信息表
     */
    private SaleInvoiceMailInfoMapper saleInvoiceMailInfoMapper =
            (SaleInvoiceMailInfoMapper) BeanFactory.getBean("saleInvoiceMailInfoMapper");
    /**
     * 开票申请单 DAO层
     */
    private BillApplyInfoMapper billApplyInfoMapper =
            (BillApplyInfoMapper) BeanFactory.getBean("billApplyInfoMapper");
    /**
     * 京东快递接口
     */
    private BusiJdExpressService busiJdExpressService =
            (BusiJdExpressService) BeanFactory.getBean("busiJdExpressService");
    /**
     * 发票信息 Dao层
     */
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper =
            (SaleInvoiceInfoMapper) BeanFactory.getBean("saleInvoiceInfoMapper");

    @Override
    public void run() {

        // The sleep happens before any invoice is read. If interrupted, the flag is restored and
        // logged, and processing still continues rather than returning.
        try {
            // 开始处理前睡眠两秒
            sleep(2000);
            //如果有异常，重置中断标志位，以免中断状态丢失
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            logger.error(e.getMessage());
        }

        //遍历发票号集合，逐个调用京配接口
        for (String invoiceNo : invoiceNoList) {

            //根据发票号得到邮寄单号
            //根据邮寄单号从 sale_invoice_mail_info表中得到一条记录
            String mailTicketNo = saleInvoiceInfoMapper.selectMailTicketNoByPrimaryKey(invoiceNo);
            SaleInvoiceMailInfo saleInvoiceMailInfo = saleInvoiceMailInfoMapper.selectByPrimaryKey(mailTicketNo);
            //调用京东接口，校验可营业性
            String jdRangeCheckResult = busiJdExpressService.rangeCheck(invoiceNo, saleInvoiceMailInfo.getAddress(), jdToken);
            // rangeCheck returns text of the form code-message, split on '-'. For "A-B", code is
            // "A" and message is "B". If the message itself holds a '-', only the piece before it
            // is kept. A result with no '-' makes index 1 throw.
            String resultCode = jdRangeCheckResult.split("-")[0];// 校验返回结果
            String resultMsg = jdRangeCheckResult.split("-")[1];// 校验结果原因
            logger.debug("发票号码" + invoiceNo + "对应的地址:" + saleInvoiceMailInfo.getAddress() + ",京配验证结果为:" + resultCode+",原因:"+resultMsg);
            //更新京配校验结果
            SaleInvoiceMailInfo record = new SaleInvoiceMailInfo();
            // Only the mail ticket number, check status and reason are set, so the selective
            // update writes just those two columns on that ticket. The check result is recorded
            // but does not stop the sendBill call below.
            record.setMailTicketNo(mailTicketNo);
            record.setJdAssignStatus(resultCode);
            record.setFailReason(resultMsg);
            saleInvoiceMailInfoMapper.updateByPrimaryKeySelective(record);
            // Each mail ticket carries one invoice, so the count is fixed at 1 and the amount is
            // that invoice's amt. These shared fields are overwritten on every pass, so values set
            // through setMailNum or setTotalAmt never reach the shipment text.
            SaleInvoiceInfo saleInvoiceInfo = saleInvoiceInfoMapper.selectByPrimaryKey(invoiceNo);
            //邮寄发票张数为1
            mailNum = 1;
            //设置金额(一条邮寄的发票只有一个发票号)
            totalAmt = saleInvoiceInfo.getAmt();
            // Only sendBill is guarded here. Failures in the lookups or the range check above are
            // not caught by this block.
            try {
                //调用京配寄出接口通知发票寄出
                busiJdExpressService.sendBill(mailTicketNo, mailTicketNo, senderName, senderAddr,
                        senderPhone, saleInvoiceMailInfo.getReceiver(),
                        saleInvoiceMailInfo.getAddress(), saleInvoiceMailInfo.getTel(),
                        "发票" + mailNum + "张，合计金额" + totalAmt + "元", jdToken);
            } catch (Exception e) {
                logger.error("发起邮寄发票服务-调用京东邮寄接口操作失败", e);
                //如果接口调用异常，则更新表中的状态为发送失败，同时更新发送失败原因，如果太长则只截取一部分
                SaleInvoiceMailInfo recordMailInfo = new SaleInvoiceMailInfo();
                recordMailInfo.setMailTicketNo(mailTicketNo);
                //更新状态为发送失败
                recordMailInfo.setMailStatus(InvoiceMailSentStatus.SENT_FAIL.getCode());
                //更新发送失败原因
                String failReason = e.getMessage();
                //发送失败原因 最多300字符
                if (StringUtils.hasText(failReason) && failReason.length() > 300) {
                    // A 450-character message keeps its first 300 characters. A null or blank
                    // message is stored as it is.
                    failReason = failReason.substring(0, 300);
                }
                recordMailInfo.setFailReason(failReason);
                //更新邮寄单表中[状态]、发送失败原因
                saleInvoiceMailInfoMapper.updateByMailTicketNo(recordMailInfo);
                // Skips the success update, so the ticket keeps SENT_FAIL and processing moves on
                // to the next invoice.
                continue;
            }
            // Reached only when sendBill returned normally. Setting failReason to "成功" replaces
            // the range-check reason stored earlier for this ticket.
            SaleInvoiceMailInfo recordSuccess = new SaleInvoiceMailInfo();
            recordSuccess.setMailTicketNo(mailTicketNo);
            //更新状态为已发送
            recordSuccess.setMailStatus(InvoiceMailSentStatus.SENT_SUCCESS.getCode());
            //更新接口调用成功原因
            recordSuccess.setFailReason("成功");
            saleInvoiceMailInfoMapper.updateByMailTicketNo(recordSuccess);
        }
    }

    public JdexpressTokenVO getJdToken() {
        return jdToken;
    }

    /**
     * The sender and token setters are package-private, so only classes in this package can
     * configure the thread before starting it.
     */
    void setJdToken(JdexpressTokenVO jdToken) {
        this.jdToken = jdToken;
    }

    public String getSenderName() {
        return senderName;
    }

    void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderAddr() {
        return senderAddr;
    }

    void setSenderAddr(String senderAddr) {
        this.senderAddr = senderAddr;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public Integer getMailNum() {
        return mailNum;
    }

    public void setMailNum(Integer mailNum) {
        this.mailNum = mailNum;
    }

    public BigDecimal getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(BigDecimal totalAmt) {
        this.totalAmt = totalAmt;
    }

    public List<String> getInvoiceNoList() {
        return invoiceNoList;
    }

    public void setInvoiceNoList(List<String> invoiceNoList) {
        this.invoiceNoList = invoiceNoList;
    }
}
