/*
 * Voids existing invoice express shipments and mails them again under new courier waybill numbers.
 * process checks the request, then runs process2 inside a new transaction. process2 checks each
 * old waybill's status, and for sent ones its courier trace. It then requests replacement numbers
 * in batches of up to 100 and calls cancelAndRemail for each old/new pair. Only after that
 * transaction commits does process give one runnable per new waybill to a fixed thread pool and
 * wait on a shared CountDownLatch for a configured number of seconds.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.jd.open.api.sdk.domain.etms.TraceQueryJsf.TraceDTO;
import com.zenronix.pfscext.api.busi.BusiApplyMailRemailService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyMailRemailReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceMailInfoMapper;
import com.zenronix.pfscext.dao.po.JdexpressToken;
import com.zenronix.pfscext.dao.po.SaleInvoiceMailInfo;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.InvoiceMailSentStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiJdExpressService;
import com.zenronix.pfscext.external.api.bo.JdexpressTokenVO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.JdExpressTokenService;
import com.zenronix.pfscext.utils.SpringApplicationContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * 补打重发服务
 */
public class BusiApplyMailRemailServiceImpl implements BusiApplyMailRemailService {
    private static final Logger logger = LoggerFactory.getLogger(BusiApplyMailRemailServiceImpl.class);
    @Autowired
    private SaleInvoiceMailInfoMapper saleInvoiceMailInfoMapper;
    /**
     * This field and busiJdExpressService are both BusiJdExpressService; this one is used to
     * request waybill numbers, the other to query courier traces.
     */
    @Autowired
    private BusiJdExpressService busiJdExpressConfigService;
    @Autowired
    private JdExpressTokenService jdExpressTokenService;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private BusiJdExpressService busiJdExpressService;

    /**
     * Runs the whole re-mail request: the database changes commit together before any mailing task
     * starts, and the method returns an empty success response without reporting task results.
     */
    @Override
    public PfscExtRspBaseBO process(BusiApplyMailRemailReqBO busiApplyMailRemailReqBO) {
        /* 一.数据校验
         *  1.判断companyId
         */
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("补打重发服务入参：").append(busiApplyMailRemailReqBO).toString());
        }
        // Both checks run before any transaction is opened, so a bad request starts no database
        // work.
        if (busiApplyMailRemailReqBO.getCompanyId() == null) {
            throw new PfscExtBusinessException("0001", "公司ID不能为空");
        }
        List<String> mailTicketNos = busiApplyMailRemailReqBO.getMailTicketNos();
        if (mailTicketNos == null || mailTicketNos.isEmpty()) {
            throw new PfscExtBusinessException("0001", "请勾选");
        }

        // 获取事务管理器
        DataSourceTransactionManager jdPayTransactionManager = SpringApplicationContext.getTransactionManager();
        // 获取事务定义
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        // 设置事务传播行为
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        // 获得事务状态
        TransactionStatus status = jdPayTransactionManager.getTransaction(def);
        // If process2 throws, the catch rethrows, so this is non-null and holds one runnable per
        // ticket once the try block completes.
        List<BusiApplyMailForInvoiceRunnable> runnables = null;

        // 申请快递单号，将申请到的快递单号更新至数据库中发票所对应的记录
        try {
            runnables = this.process2(busiApplyMailRemailReqBO);
            // Commits only if every ticket passed validation and was re-recorded; any exception
            // rolls back all voided and inserted mail records and invoice updates and surfaces as
            // code 18000 with the original message.
            jdPayTransactionManager.commit(status);
        } catch (Exception e) {
            logger.error("处理失败", e);
            jdPayTransactionManager.rollback(status);
            throw new PfscExtBusinessException("18000", e.getMessage());
        }

        // 使用多线程开始邮寄
        // 计算需要邮寄的快递单数量
        int size = runnables.size();
        // The size is at least one, because process2 builds one runnable per requested ticket and
        // the ticket list was checked to be non-empty.
        logger.debug("需要邮寄的快递单数量：" + size);
        // 从枚举值中查出最大的线程数
        int maxThreadSize = enumsService.queryMaxThreadSize();
        // 开启线程
        ExecutorService executorService = Executors.newFixedThreadPool(
                size > maxThreadSize ? maxThreadSize : size
        );

        // CountDownLatch 倒计时器，用来判断任务是否执行完成
        CountDownLatch latch = new CountDownLatch(size);
        // 将latch传入
        for (BusiApplyMailForInvoiceRunnable runnable : runnables) {
            // Every task gets the same latch, whose count starts at the number of tasks.
            runnable.setLatch(latch);
            // Tasks beyond the pool size wait in the pool's queue; for example, 250 tasks with a
            // maximum of 10 threads run ten at a time.
            executorService.submit(runnable); // 提交任务-提交给线程池
        }
        // 提交完任务后将线程池关闭
        executorService.shutdown();
        // The boolean that await returns is ignored, so a timeout and full completion lead to the
        // same response, and tasks still running keep going after the method returns.
        try {
            /*
            * 等待任务执行完成，超过最大睡眠时间（秒）则不再等待，直接返回
            * */
            latch.await(enumsService.queryMaxSleepTime(), TimeUnit.SECONDS);
        } catch (Exception e) {
            // An interrupted wait is only logged, and the method still returns success.
            logger.error(e.getMessage());
        }
        return new PfscExtRspBaseBO();
    }

    /**
     * Validates every ticket before writing anything, so one ineligible ticket rejects the whole
     * batch with no rows changed.
     */
    private List<BusiApplyMailForInvoiceRunnable> process2(BusiApplyMailRemailReqBO busiApplyMailRemailReqBO) {
        // 1.校验原快递单状态
        List<String> mailTicketNos = busiApplyMailRemailReqBO.getMailTicketNos();

        JdexpressTokenVO jdexpressTokenVO = new JdexpressTokenVO();
        JdexpressToken jdexpressToken = jdExpressTokenService.getToken(busiApplyMailRemailReqBO.getCompanyId());
        // One token is fetched per request and reused for trace queries, waybill requests and
        // every mailing task.
        BeanUtils.copyProperties(jdexpressToken, jdexpressTokenVO);

        for (String mailTicketNo : mailTicketNos) {
            SaleInvoiceMailInfo mail = saleInvoiceMailInfoMapper.selectByPrimaryKey(mailTicketNo);
            // Not-sent, in-process and already-voided shipments cannot be re-mailed; failed ones
            // pass without checks, and statuses not listed here also pass.
            if (InvoiceMailSentStatus.NOT_SENT.getCode().equals(mail.getMailStatus())
                    || InvoiceMailSentStatus.PROCCESSING.getCode().equals(mail.getMailStatus())
                    || InvoiceMailSentStatus.INVALID.getCode().equals(mail.getMailStatus())) {
                throw new PfscExtBusinessException("18000", "快递单号:" + mailTicketNo + "的状态不允许取消");
            } else if (InvoiceMailSentStatus.SENT_FAIL.getCode().equals(mail.getMailStatus())) {
                // 邮寄失败不判断
            } else if (InvoiceMailSentStatus.SENT_SUCCESS.getCode().equals(mail.getMailStatus())) {
                // 邮寄成功
                List<TraceDTO> traceDTOList = busiJdExpressService.receiveTrace(mailTicketNo, jdexpressTokenVO);

                // A shipment that was sent successfully qualifies if any trace entry has either
                // title; a null or empty trace list leaves this false and rejects the batch.
                boolean canCancel = false;// 发票是否可以取消
                if (traceDTOList != null) {
                    for (TraceDTO t : traceDTOList) {
                        if ("终止揽收".equals(t.getOpeTitle())) {
                            canCancel = true;
                        }
                        if ("下单取消".equals(t.getOpeTitle())) {
                            canCancel = true;
                        }
                    }
                }
                if (!canCancel) {
                    throw new PfscExtBusinessException("18000", "快递单号:" + mailTicketNo + "的物流状态不是终止揽收、下单取消，不允许取消");
                }
            }
        }

        // 2.申请新的快递单，每次最多申请100个
        List<String> newMailTicketNos = new ArrayList<>();

        int toMailCount = mailTicketNos.size();
        try {
            if (toMailCount > 100) {
                // Rounds up to whole batches: 250 tickets give 3 rounds requesting 100, 100 and
                // 50; 200 give 2 rounds of 100.
                int circleTimes = toMailCount % 100 > 0 ? toMailCount / 100 + 1 : toMailCount / 100;
                for (int i = 0; i < circleTimes; i++) {
                    int count = (i == circleTimes - 1 && toMailCount % 100 > 0) ? toMailCount % 100 : 100;
                    newMailTicketNos.addAll(busiJdExpressConfigService.applyBillCode(count, jdexpressTokenVO));
                }
            } else {
                // Exactly 100 or fewer tickets take this single request.
                newMailTicketNos = busiJdExpressConfigService.applyBillCode(toMailCount, jdexpressTokenVO);
            }
        } catch (Exception e) {
            logger.error("申请快递单号失败", e);
            throw new PfscExtBusinessException("18005", "申请快递单号失败");
        }

        // Only the single-request branch can leave the list null, since the batched branch adds
        // into a fresh list.
        if (newMailTicketNos == null) {
            throw new PfscExtBusinessException("18005", "申请快递单号失败");
        }
        // Extra numbers are tolerated; only the first toMailCount are paired with old tickets.
        if (newMailTicketNos.size() < toMailCount) {
            logger.error("没有申请到足够数量的快递单号，需要的数量：" + toMailCount + "，申请的数量：" + newMailTicketNos.size());
            throw new PfscExtBusinessException("18005", "没有申请到足够数量的快递单号");
        }
        // 3.作废旧的快递单，新增新的快递单记录
        // 4.发票表更新最新的快递单号

        List<BusiApplyMailForInvoiceRunnable> runnables = new ArrayList<>();
        // Pairs old and new numbers by position, so the i-th old ticket gets the i-th returned
        // number.
        for (int i = 0; i < mailTicketNos.size(); i++) {
            String oldMailTicketNo = mailTicketNos.get(i);
            String newMailTicketNo = newMailTicketNos.get(i);
            // These writes join the transaction opened in process and are undone together if a
            // later ticket fails.
            this.cancelAndRemail(oldMailTicketNo, newMailTicketNo, busiApplyMailRemailReqBO.getUsername());
            BusiApplyMailForInvoiceRunnable runnable = new BusiApplyMailForInvoiceRunnable();
            runnable.setJdToken(jdexpressTokenVO);
            runnable.setMailTicketNo(newMailTicketNo);
            runnables.add(runnable);
        }
        return runnables;
    }

    /**
     * 1.原mailTicketNo作废
     * 2.新建sale.invoice.mail.info  Mail_status=邮寄处理中
     * 3.更新sale.invoice.info  关联表 发票发送对应记录。
     *
     * @param oldMailTicketNo 原快递单号
     * @param newMailTicketNo 新快递单号
     * @param createUser 创建人
     */
    private void cancelAndRemail(String oldMailTicketNo, String newMailTicketNo, String createUser) {
        // The old row is read before it is voided so the new record can copy its fields.
        SaleInvoiceMailInfo oldMail = saleInvoiceMailInfoMapper.selectByPrimaryKey(oldMailTicketNo);
        // 原单号作废
        SaleInvoiceMailInfo record = new SaleInvoiceMailInfo();
        record.setMailTicketNo(oldMailTicketNo);
        record.setMailStatus(InvoiceMailSentStatus.INVALID.getCode());
        saleInvoiceMailInfoMapper.updateByPrimaryKeySelective(record);

        SaleInvoiceMailInfo newMail = new SaleInvoiceMailInfo();
        // Copies every matching property from the old record, then overrides the key, status,
        // assignment status, failure reason and creation fields so the new shipment starts as
        // in-process.
        BeanUtils.copyProperties(oldMail, newMail);
        newMail.setMailTicketNo(newMailTicketNo);
        newMail.setMailStatus(InvoiceMailSentStatus.PROCCESSING.getCode());
        newMail.setJdAssignStatus(null);
        newMail.setFailReason(null);
        newMail.setCreateUser(createUser);
        newMail.setCreateDate(new Date());
        saleInvoiceMailInfoMapper.insert(newMail);

        //更新sale.invoice.info
        SaleInvoiceInfoVO updateInvoiceVO = new SaleInvoiceInfoVO();
        updateInvoiceVO.setOldMailTicketNo(oldMailTicketNo);
        updateInvoiceVO.setMailTicketNo(newMailTicketNo);
        // Passes both the old and new waybill numbers to the invoice mapper so the invoice record
        // follows the new shipment.
        saleInvoiceInfoMapper.updateBy(updateInvoiceVO);
    }
}
