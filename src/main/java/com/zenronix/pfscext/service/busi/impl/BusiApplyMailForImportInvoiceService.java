/*
 * Mails a batch of imported invoices. It first checks the company, user, sender name, address and
 * phone, and that at least one entry is selected. In a new transaction it reserves one JD express
 * ticket number per selected invoice-name/receiver entry, inserts one mail record per entry that
 * matches invoices, and stamps each of those invoices with the ticket number and a position. Only
 * after the commit does it run one BusiApplyMailForInvoiceRunnable per record on a fixed thread
 * pool. It then waits on a shared CountDownLatch for at most a configured number of seconds.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.bo.BusiApplyMailForInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailReqBO;
import com.zenronix.pfscext.api.busi.vo.BusiApplyMailVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceForMailVO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceMailInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.JdexpressToken;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceMailInfo;
import com.zenronix.pfscext.enums.InvoiceMailSentStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiJdExpressService;
import com.zenronix.pfscext.external.api.bo.JdexpressTokenVO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.JdExpressTokenService;
import com.zenronix.pfscext.utils.FscStringUtils;
import com.zenronix.pfscext.utils.SpringApplicationContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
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
import org.springframework.stereotype.Component;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.StringUtils;

@Component
public class BusiApplyMailForImportInvoiceService {

    private static final Logger logger = LoggerFactory.getLogger(BusiApplyMailForImportInvoiceService.class);

    @Autowired
    private SaleInvoiceMailInfoMapper saleInvoiceMailInfoMapper;
    @Autowired
    private BusiJdExpressService busiJdExpressConfigService;
    @Autowired
    private JdExpressTokenService jdExpressTokenService;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Autowired
    private EnumsService enumsService;

    /**
     * Per-call limit for applyBillCode; process2 splits larger requests into chunks of at most
     * this size.
     */
    private static final int MAX_MAIL_COUNT = 100;// 单次申请面单上限

    /**
     * 发票邮寄服务
     *
     * @param reqBO 入参实体
     */
    public void process(BusiApplyMailForInvoiceReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("邮寄发票（导入的发票）（不包括平台使用费）服务入参：").append(reqBO).toString());
        }

        if (reqBO.getCompanyId() == null) {
            throw new PfscExtBusinessException("0001", "专业公司不能为空");
        }

        if (reqBO.getUserId() == null) {
            throw new PfscExtBusinessException("0001", "用户ID不能为空");
        }

        if (!StringUtils.hasText(reqBO.getSenderName())) {
            throw new PfscExtBusinessException("0001", "寄方名称不能为空");
        }

        if (!StringUtils.hasText(reqBO.getSenderAddr())) {
            throw new PfscExtBusinessException("0001", "寄方地址不能为空");
        }

        if (!StringUtils.hasText(reqBO.getSenderPhone())) {
            throw new PfscExtBusinessException("0001", "寄方电话不能为空");
        }

        if (reqBO.getApplyMailVoList() == null || reqBO.getApplyMailVoList().isEmpty()) {
            throw new PfscExtBusinessException("0001", "请勾选");
        }

        // The runnables load the mail record and invoices by ticket number on pool threads, so the
        // rows must already be committed; REQUIRES_NEW makes the commit below real even when the
        // caller already has a transaction.
        DataSourceTransactionManager transactionManager = SpringApplicationContext.getTransactionManager();
        // 定义事务的属性 REQUIRED表示当前存在事务则加入，不存在则新启一个事务；REQUIRES_NEW表示无论当前是如何其都新启一个事务   
        DefaultTransactionDefinition transDefinition = new DefaultTransactionDefinition();
        transDefinition.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        TransactionStatus transactionStatus = transactionManager.getTransaction(transDefinition);
        List<BusiApplyMailForInvoiceRunnable> runnables = null;

        try {
            runnables = process2(reqBO);

            transactionManager.commit(transactionStatus);// 提交事务
        } catch (Exception e) {
            logger.error("邮寄失败", e);
            transactionManager.rollback(transactionStatus);// 回滚事务
            throw new PfscExtBusinessException("18000", e.getMessage());
        }

        // runnables is non-null here because the catch always rethrows; it is empty when no
        // selected entry matched an invoice, and then no pool is created.
        int size = runnables.size();
        logger.debug(new StringBuilder("需要邮寄的快递单数量：").append(size).toString());
        if (size == 0) {
            return;
        }
        // Pool size is the smaller of record count and configured maximum: 250 records with a
        // maximum of 10 gives 10 threads, 3 records gives 3.
        int maxThreadSize = enumsService.queryMaxThreadSize();
        // 创建线程池
        ExecutorService executorService = Executors.newFixedThreadPool(size > maxThreadSize ? maxThreadSize : size);
        // 线程计数器
        CountDownLatch latch = new CountDownLatch(size);
        // 提交任务
        for (BusiApplyMailForInvoiceRunnable runnable : runnables) {
            // The latch must be set before submission because run() counts it down in its finally
            // block.
            runnable.setLatch(latch);
            executorService.submit(runnable);
        }
        // shutdown accepts no new tasks but lets the queued ones finish, after which the pool
        // threads end on their own.
        executorService.shutdown();
        try {
            // Returns after the configured seconds even if tasks are still running; they continue
            // in the background, and their exceptions stay in the discarded futures, so the caller
            // never sees per-ticket failures. An interrupt is only logged.
            latch.await(enumsService.queryMaxSleepTime(), TimeUnit.SECONDS);
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
    }

    /**
     * Reserves tickets, saves mail records and links invoices, returning one runnable per entry
     * that matched at least one invoice, in the order of the request list; it relies on the
     * transaction opened by process.
     */
    private List<BusiApplyMailForInvoiceRunnable> process2(BusiApplyMailForInvoiceReqBO reqBO) {
        JdexpressTokenVO tokenVO = new JdexpressTokenVO();
        // The company's token is copied into a VO, and that single instance is used for the ticket
        // calls and shared by every runnable.
        JdexpressToken token = jdExpressTokenService.getToken(reqBO.getCompanyId());
        if (token == null) {
            throw new PfscExtBusinessException("18000", "token信息未维护,请先维护");
        }
        BeanUtils.copyProperties(token, tokenVO);

        final List<BusiApplyMailVO> toMailList = reqBO.getApplyMailVoList();
        List<String> mailTicketNos = new ArrayList<>();
        int toMailCount = toMailList.size();// 准备邮寄的快递单数量

        // 批量申请快递单号，超过单次上限时分批申请
        try {
            if (toMailCount > MAX_MAIL_COUNT) {
                // Ceiling of toMailCount / MAX_MAIL_COUNT: 250 gives 250 % 100 = 50 > 0, so 2 + 1
                // = 3 rounds; 200 gives exactly 2.
                int circleTimes = toMailCount % MAX_MAIL_COUNT > 0 ? toMailCount / MAX_MAIL_COUNT + 1 : toMailCount / MAX_MAIL_COUNT;
                for (int i = 0; i < circleTimes; i++) {
                    // Only the last round takes the remainder: for 250 the counts are 100, 100,
                    // 50; for 200 both rounds ask for 100.
                    int count = (i == circleTimes - 1 && toMailCount % MAX_MAIL_COUNT > 0) ? (toMailCount % MAX_MAIL_COUNT) : MAX_MAIL_COUNT;
                    mailTicketNos.addAll(busiJdExpressConfigService.applyBillCode(count, tokenVO));
                }
            } else {
                // In this branch the returned list replaces the empty one, so it may be null,
                // which the check below catches.
                mailTicketNos = busiJdExpressConfigService.applyBillCode(toMailCount, tokenVO);
            }
        } catch (Exception e) {
            logger.error("调用京东-申请快递单号接口出错", e);
            throw new PfscExtBusinessException("18005", "调用京东-申请快递单号接口出错", e);
        }

        if (mailTicketNos == null) {
            throw new PfscExtBusinessException("18005", "申请快递单号失败");
        }
        // At least one ticket per selected entry is required; surplus tickets are accepted, and
        // only the first toMailCount are used.
        if (mailTicketNos.size() < toMailCount) {
            logger.error(new StringBuilder("没有申请到足够数量的快递单号，需要的数量：").append(toMailCount).append("，申请的数量：")
                    .append(mailTicketNos.size()).toString());
            throw new PfscExtBusinessException("18005", "没有申请到足够数量的快递单号");
        }

        // 保存邮寄信息
        List<BusiApplyMailForInvoiceRunnable> runnables = new ArrayList<>();
        // 查询待邮寄发票，按SEQ排序
        QueryBillApplyForMailReqBO queryInvoiceMailReqBO = new QueryBillApplyForMailReqBO();
        queryInvoiceMailReqBO.setSource(reqBO.getSource());
        queryInvoiceMailReqBO.setCompanyId(reqBO.getCompanyId());
        queryInvoiceMailReqBO.setUserId(reqBO.getUserId());

        // Each selected entry adds its invoice name and receiver name as a filter pair, alongside
        // source, company and user; rows come back ordered by b.SEQ ascending.
        List<BusiApplyMailVO> keyFields = new ArrayList<>();
        queryInvoiceMailReqBO.setKeyFields(keyFields);
        BusiApplyMailVO myKeyField;
        for (BusiApplyMailVO toMail : toMailList) {
            myKeyField = new BusiApplyMailVO();
            keyFields.add(myKeyField);
            myKeyField.setInvoceName(toMail.getInvoceName());
            myKeyField.setName(toMail.getName());
        }
        String orderBy = new StringBuilder("b.SEQ").append(" asc").toString();
        List<InvoiceForMailVO> invoiceForMailVOs = saleInvoiceMailInfoMapper.queryToMailInvoiceImport(queryInvoiceMailReqBO, orderBy);
        // 按发票名称+收件人归组，每组保存一个邮寄单
        int i = 0;
        for (BusiApplyMailVO toMail : toMailList) {
            // Ticket i goes to entry i even if the entry then matches no invoices; such a ticket
            // gets no mail record.
            final String mailTicketNo = mailTicketNos.get(i++);

            List<InvoiceForMailVO> invoices = new ArrayList<>();
            // Skips rows until the first match for this entry, collects the following matching
            // rows, and stops at the next non-match. Matched rows are removed so later entries
            // scan fewer. Rows of one pair must be adjacent in the query order, because a later
            // run of the same pair is not collected for this entry.
            Iterator<InvoiceForMailVO> iterator = invoiceForMailVOs.iterator();
            InvoiceForMailVO invoice;
            while (iterator.hasNext()) {
                invoice = iterator.next();
                // A null invoice name or receiver name in a selected entry throws
                // NullPointerException here, which rolls back the whole batch.
                if (!toMail.getInvoceName().equals(invoice.getInvoceName()) || !toMail.getName().equals(invoice.getName())) {
                    if (invoices.size() > 0) {
                        break;// 要求已排序
                    } else {
                        continue;
                    }
                }
                invoices.add(invoice);
                iterator.remove();
            }

            if (!invoices.isEmpty()) {
                InvoiceForMailVO firstInvoice = invoices.get(0);
                // Receiver address and phone come from the bill application of the first invoice
                // in the group only, and the invoice type comes from that invoice too.
                BillApplyInfo applyInfoPO = billApplyInfoMapper.selectByPrimaryKey(firstInvoice.getApplyNo());
                // 发票寄送信息
                final String province = FscStringUtils.valueOf(applyInfoPO.getProvince());
                final String city = FscStringUtils.valueOf(applyInfoPO.getCity());
                final String county = FscStringUtils.valueOf(applyInfoPO.getCounty());
                final String town = FscStringUtils.valueOf(applyInfoPO.getTown());
                final String addrDesc = FscStringUtils.valueOf(applyInfoPO.getAddrDesc());
                String addressStr = FscStringUtils.simplifyAddrdesc(province, city, county, town, addrDesc);
                SaleInvoiceMailInfo po = new SaleInvoiceMailInfo();
                po.setMailTicketNo(mailTicketNo);
                po.setOperUnitNo(reqBO.getCompanyId());
                po.setInvoiceType(firstInvoice.getInvoiceType());
                po.setInvoceName(toMail.getInvoceName());
                // New records start as processing; the runnable later sets success or failure, and
                // fills the JD assign status and fail reason that are cleared below.
                po.setMailStatus(InvoiceMailSentStatus.PROCCESSING.getCode());// 待邮寄
                po.setAddress(addressStr);
                po.setReceiver(toMail.getName());
                po.setTel(applyInfoPO.getMobile());
                po.setJdAssignStatus(null);
                po.setFailReason(null);
                po.setCreateUser(reqBO.getUsername());
                po.setCreateDate(new Date());

                {
                    po.setSender(reqBO.getSenderName());
                    po.setSenderAddress(reqBO.getSenderAddr());
                    po.setSenderTel(reqBO.getSenderPhone());
                }
                // The ticket number is what the runnable passes to selectByPrimaryKey to load this
                // record.
                saleInvoiceMailInfoMapper.insert(po);

                // 发票的邮寄单号
                for (int j = 0; j < invoices.size(); j++) {
                    InvoiceForMailVO invoice0 = invoices.get(j);
                    SaleInvoiceInfo saleInvoiceInfo = new SaleInvoiceInfo();
                    saleInvoiceInfo.setInvoiceNo(invoice0.getInvoiceNo());
                    saleInvoiceInfo.setMailTicketNo(mailTicketNo);
                    // orderId is the invoice's 1-based position within its group in SEQ order; the
                    // selective update sets only the ticket number and order.
                    saleInvoiceInfo.setOrderId(j + 1);
                    saleInvoiceInfoMapper.updateByPrimaryKeySelective(saleInvoiceInfo);
                }

                // Built with new rather than taken from Spring, so the runnable looks up its
                // mappers by bean name; its latch is set later in process.
                BusiApplyMailForInvoiceRunnable runnable = new BusiApplyMailForInvoiceRunnable();
                runnable.setJdToken(tokenVO);
                runnable.setMailTicketNo(mailTicketNo);
                runnables.add(runnable);
            }
        }

        return runnables;
    }
}
