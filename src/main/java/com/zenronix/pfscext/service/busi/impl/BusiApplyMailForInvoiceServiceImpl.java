/*
 * Validates a request to mail selected invoices and either hands batches flagged as imported to a
 * separate service or handles them here. For the normal path, a new transaction first reserves
 * courier ticket numbers through the express service, then writes one mail record per selected row
 * and stamps that ticket number and a sequence onto each matching invoice. Only after that
 * transaction commits is one runnable per written mail record sent to a bounded thread pool. The
 * caller then waits, up to a configured number of seconds, for the latch those runnables share.
 * The response object is always empty; failures surface only as exceptions.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiApplyMailForInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyMailForInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyMailForInvoiceRspBO;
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
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.StringUtils;

@HSFProvider(serviceInterface = BusiApplyMailForInvoiceService.class, serviceVersion = "1.0.0" , serviceGroup = "FSC_GROUP_DEV")
public class BusiApplyMailForInvoiceServiceImpl implements BusiApplyMailForInvoiceService {

    /**
     * Published as an HSF provider, so callers reach makeMailForInvoice remotely through the
     * service interface and version declared above.
     */
    private static final Logger logger = LoggerFactory.getLogger(BusiApplyMailForInvoiceServiceImpl.class);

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
     * Optional dependency, used only when the first selected row is flagged as imported.
     */
    @Autowired(required = false)
    private BusiApplyMailForImportInvoiceService busiApplyMailForImportInvoiceService;

    @Override
    public BusiApplyMailForInvoiceRspBO makeMailForInvoice(BusiApplyMailForInvoiceReqBO reqBO) {
        if(logger.isDebugEnabled()){logger.debug("发起邮寄发票服务入参：" +reqBO);}

        if (null == reqBO.getCompanyId()) {
            throw new PfscExtBusinessException("0001", "专业公司不能为空");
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
        if(reqBO.getApplyMailVoList()  ==  null || reqBO.getApplyMailVoList().isEmpty()){
            throw new PfscExtBusinessException("0001", "请勾选");
        }
        // Only the first row's isImport flag is checked, and it routes the whole list; e.g. a list
        // whose first row has "1" goes entirely to the import service and returns before any
        // transaction is opened.
        if("1".equals(reqBO.getApplyMailVoList().get(0).getIsImport())){

            busiApplyMailForImportInvoiceService.process(reqBO);
            return  new BusiApplyMailForInvoiceRspBO();
        }

        //1，提交事务
        DataSourceTransactionManager transactionManager = SpringApplicationContext.getTransactionManager();
        DefaultTransactionDefinition transDefinition = new DefaultTransactionDefinition();
        //事务级别
        transDefinition.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        TransactionStatus transactionStatus = transactionManager.getTransaction(transDefinition);
        List<BusiApplyMailForInvoiceRunnable> runnables = null;
        try {
            runnables = process(reqBO);
            transactionManager.commit(transactionStatus);
        } catch (Exception e) {
            logger.error("邮寄失败", e);
            transactionManager.rollback(transactionStatus);
            // Every failure inside process, including its own business exceptions with code 18005,
            // is rolled back and rethrown with code 18000 and the original message.
            throw new PfscExtBusinessException("18000", e.getMessage());
        }

        //2，调用事务之外的服务（调用京东客递服务）
        int size = runnables.size();
        logger.debug("需要邮寄的快递单数量：" + size);
        // Zero happens when no queried invoice matched any selected row, because process skips
        // such rows without creating a runnable.
        if (size == 0) {
            return new BusiApplyMailForInvoiceRspBO();
        }
        int maxThreadSize = enumsService.queryMaxThreadSize();
        // Pool size is the smaller of the runnable count and the configured maximum; e.g. 7
        // runnables with a maximum of 5 gives 5 threads.
        ExecutorService executorService = Executors.newFixedThreadPool(size > maxThreadSize ? maxThreadSize : size);
        // 创建一个同步计数器
        CountDownLatch latch = new CountDownLatch(size);

        // The latch is sized to the number of runnables and each runnable receives it, so the wait
        // below ends early only after that many countdowns.
        for (BusiApplyMailForInvoiceRunnable runnable : runnables) {
            runnable.setLatch(latch);
            executorService.submit(runnable);
        }
        // 关闭线程池
        executorService.shutdown();
        // shutdown only stops new submissions, so queued runnables keep running after this method
        // returns. await returns once the timeout passes even with countdowns outstanding, and its
        // exceptions, interruption included, are only logged.
        try {
            //等待所有外部邮寄调用请求完成(最大等待时间可以配置)
            latch.await(enumsService.queryMaxSleepTime(), TimeUnit.SECONDS);
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
        //3, 返回
        return new BusiApplyMailForInvoiceRspBO();
    }

    /**
     * Runs inside the transaction opened by makeMailForInvoice. It reserves one ticket number per
     * selected row, inserts the mail records, links the invoices and returns the runnables for the
     * later outbound calls. Any exception thrown here makes the caller roll back.
     */
    private List<BusiApplyMailForInvoiceRunnable> process(BusiApplyMailForInvoiceReqBO reqBO) {
        JdexpressTokenVO tokenVO = new JdexpressTokenVO();
        JdexpressToken token = jdExpressTokenService.getToken(reqBO.getCompanyId());
        if(null==token){
            throw new PfscExtBusinessException("18000", "token信息未维护,请先维护");
        }
        // The token row is copied into the VO form that the express service calls take.
        BeanUtils.copyProperties(token, tokenVO);

        List<BusiApplyMailVO> toMailList = reqBO.getApplyMailVoList();

        List<String> mailTicketNos = new ArrayList<String>();
        int toMailCount= toMailList.size(); 
        try {
            // Requests go in chunks of at most 100; e.g. 250 rows gives circleTimes 3 with counts
            // 100, 100 and 50, while exactly 200 gives two calls of 100.
            if (toMailCount > 100) {
                int circleTimes = toMailCount % 100 > 0 ? toMailCount / 100 + 1 : toMailCount / 100;
                for (int i = 0; i < circleTimes; i++) {
                    int count = (i == circleTimes - 1 && (toMailCount % 100 > 0)) ? toMailCount % 100 : 100;
                    mailTicketNos.addAll(busiJdExpressConfigService.applyBillCode(count, tokenVO));
                }
            } else {
            	mailTicketNos = busiJdExpressConfigService.applyBillCode(toMailCount, tokenVO);
            }
        } catch (Exception e) {
        	logger.error("调用京东-申请快递单号接口出错", e);
            throw new PfscExtBusinessException("18005", "调用京东-申请快递单号接口出错", e);
        }
        if(null==mailTicketNos){
            throw new PfscExtBusinessException("18005", "申请快递单号失败");
        }
        // Receiving more numbers than needed is accepted; only the first toMailCount are used, in
        // row order.
        if (mailTicketNos.size() < toMailCount) {
            logger.error("没有申请到足够数量的快递单号，需要的数量："+toMailCount+"，申请的数量："+mailTicketNos.size());
            throw new PfscExtBusinessException("18005", "没有申请到足够数量的快递单号");
        }

        List<BusiApplyMailForInvoiceRunnable> runnables = new ArrayList<>();
        //查询邮寄的发票号
        QueryBillApplyForMailReqBO condition = new QueryBillApplyForMailReqBO();
        condition.setSource(reqBO.getSource());
        condition.setCompanyId(reqBO.getCompanyId());
        // Each key field carries only invoice name and receiver name; these two fields are also
        // what the loop below matches on.
        List<BusiApplyMailVO> keyFields = new ArrayList<>();
        condition.setKeyFields(keyFields);
        for (BusiApplyMailVO toMail: toMailList) {
            BusiApplyMailVO keyField = new BusiApplyMailVO();
            keyFields.add(keyField);
            keyField.setInvoceName(toMail.getInvoceName());
            keyField.setName(toMail.getName());
        }
        // A single query fetches candidate invoices for all rows at once; the loop below then
        // splits them per row in memory.
        List<InvoiceForMailVO> invoiceForMailVOs = saleInvoiceMailInfoMapper.queryToMailInvoice(condition, null);
        int i = 0;
        for (BusiApplyMailVO toMail : toMailList) {
            // The ticket index advances for every row, including rows skipped below, so each row
            // keeps the number at its own position.
            String mailTicketNo = mailTicketNos.get(i++);
            List<InvoiceForMailVO> invoices = new ArrayList<>();
            // Matched invoices are removed from the shared list, so an invoice is attached to at
            // most one row; a later row with the same names finds nothing and is skipped.
            for (Iterator<InvoiceForMailVO> iterator = invoiceForMailVOs.iterator(); iterator.hasNext(); ) {
                InvoiceForMailVO invoice = iterator.next();
                if (toMail.getInvoceName().equals(invoice.getInvoceName()) && toMail.getName().equals(invoice.getName())) {
                    invoices.add(invoice);
                    iterator.remove();
                }
            }
            if (invoices.isEmpty()) {
                continue;
            }

            // Receiver address and phone come from the billing application of the first matched
            // invoice only; the other invoices in the group share this mail record.
            InvoiceForMailVO firstInvoice = invoices.get(0);
            //查询开票申请信息
            BillApplyInfo applyInfoPO = billApplyInfoMapper.selectByPrimaryKey(firstInvoice.getApplyNo());
            //拼一下详细地址
            String province = FscStringUtils.valueOf(applyInfoPO.getProvince());
            String city = FscStringUtils.valueOf(applyInfoPO.getCity());
            String county = FscStringUtils.valueOf(applyInfoPO.getCounty());
            String town = FscStringUtils.valueOf(applyInfoPO.getTown());
            String addrDesc = FscStringUtils.valueOf(applyInfoPO.getAddrDesc());
            String addressStr = FscStringUtils.simplifyAddrdesc(province, city, county, town, addrDesc);

            //插入发票邮寄表
            SaleInvoiceMailInfo po = new SaleInvoiceMailInfo();
            po.setMailTicketNo(mailTicketNo);
            po.setOperUnitNo(reqBO.getCompanyId());
            po.setInvoiceType(firstInvoice.getInvoiceType());
            po.setInvoceName(toMail.getInvoceName());
            // New mail records start in the processing status, with no courier assignment status
            // or failure reason yet.
            po.setMailStatus(InvoiceMailSentStatus.PROCCESSING.getCode());
            po.setAddress(addressStr);
            po.setReceiver(toMail.getName());
            po.setTel(applyInfoPO.getMobile());
            po.setJdAssignStatus(null);
            po.setFailReason(null);
            po.setCreateUser(reqBO.getUsername());
            po.setCreateDate(new Date());

            po.setSender(reqBO.getSenderName());
            po.setSenderAddress(reqBO.getSenderAddr());
            po.setSenderTel(reqBO.getSenderPhone());

            saleInvoiceMailInfoMapper.insert(po);

            //更新发票信息表
            //发票在邮寄记录的顺序信息
            for (int j = 0; j < invoices.size(); j++) {
                InvoiceForMailVO invoice = invoices.get(j);
                SaleInvoiceInfo saleInvoiceInfo = new SaleInvoiceInfo();
                saleInvoiceInfo.setInvoiceNo(invoice.getInvoiceNo());
                saleInvoiceInfo.setMailTicketNo(mailTicketNo);
                saleInvoiceInfo.setOrderId(j + 1);

                saleInvoiceInfoMapper.updateByPrimaryKeySelective(saleInvoiceInfo);
            }

            // Each runnable carries the shared token VO and its own ticket number; the pool will
            // run it only after commit.
            BusiApplyMailForInvoiceRunnable runnable = new BusiApplyMailForInvoiceRunnable();
            runnable.setJdToken(tokenVO);
            runnable.setMailTicketNo(mailTicketNo);
            runnables.add(runnable);
        }

        return runnables;
    }
}
