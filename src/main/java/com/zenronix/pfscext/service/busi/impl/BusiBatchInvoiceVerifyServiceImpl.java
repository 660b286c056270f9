/*
 * Signs a batch of invoicing notices in parallel. invoiceVerify validates the request, then loads
 * each notice's bill record on the calling thread and hands one TaskRunnable per notice to a fixed
 * thread pool. Each task builds a single-notice request from the bill's operator number and user
 * id, and passes it to BusiInvoiceVerifyService. Every task shares one CountDownLatch sized to the
 * notice count. The caller waits on that latch for up to a configured number of seconds, then
 * shuts the pool down and returns a fixed completion message.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiBatchInvoiceVerifyService;
import com.zenronix.pfscext.api.busi.BusiInvoiceVerifyService;
import com.zenronix.pfscext.api.busi.bo.BusiBatchInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiBatchInvoiceVerifyRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyReqBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiBatchInvoiceVerifyServiceImpl implements BusiBatchInvoiceVerifyService {

    private static final Logger logger = LoggerFactory.getLogger(BusiBatchInvoiceVerifyServiceImpl.class);

    @Autowired(required = false)
    private BusiInvoiceVerifyService busiInvoiceVerifyService;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Override
    public BusiBatchInvoiceVerifyRspBO invoiceVerify(BusiBatchInvoiceVerifyReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("批量核对签收开票通知单服务入参="+reqBO);
        }
        List<String> notificationNos = reqBO.getNotificationNos();
        if (CollectionUtils.isEmpty(notificationNos)) {
            throw new PfscExtBusinessException("0001", "开票通知单号集合不能为空");
        }
        if (reqBO.getSignMode() == null || !StringUtils.hasText(reqBO.getSignMode().toString())) {
            throw new PfscExtBusinessException("0001", "签收标志不能为空");
        }
        // Only sign mode 1 passes. Any other value, such as 2, is rejected before any bill is
        // looked up.
        if (!"1".equals(reqBO.getSignMode().toString())) {
            throw new PfscExtBusinessException("0001", "签收标志有误");
        }
        int size = notificationNos.size();
        int maxThreadSize = enumsService.queryMaxThreadSize();
        // The pool size is the smaller of the notice count and the configured maximum: 5 notices
        // with a maximum of 3 give 3 threads, while 2 notices give 2. A configured value below 1
        // makes newFixedThreadPool throw IllegalArgumentException.
        ExecutorService executorService = Executors
                .newFixedThreadPool(size > maxThreadSize ? maxThreadSize : size);
        CountDownLatch latch = new CountDownLatch(size); // 计数器大小设置为通知单数
        for (String notificationNo : notificationNos) {
            BillNotificationInfo bill =
                    billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
            // Bills are checked one at a time as tasks are submitted. If the third of five notices
            // is missing, the first two are already queued; shutdown lets them run to completion
            // but accepts no new tasks.
            if(bill==null){
                executorService.shutdown();
                throw new PfscExtBusinessException("18000","开票通知单"+notificationNo+"不存在!");
            }
            // The bill's operator number is passed on as the company id of the single-notice
            // request.
            executorService.submit(new TaskRunnable(latch, notificationNo, reqBO.getSignMode(),
                    bill.getOperNo(), bill.getUserId()));
        }

        try {
            // The boolean that await returns on timeout is not checked, so the method reaches the
            // same completion message whether or not every task has finished.
            latch.await(enumsService.queryMaxSleepTime(),TimeUnit.SECONDS);
        } catch (Exception e) {
            logger.error(e.getMessage()); // 输出响应异常
        }
        if (executorService != null) { // 释放线程池资源
            // shutdown does not interrupt tasks that are still running after the wait; they finish
            // on the pool's threads after the response has been returned.
            executorService.shutdown();
        }

        BusiBatchInvoiceVerifyRspBO verifyRspBO = new BusiBatchInvoiceVerifyRspBO();

        verifyRspBO.setResultInfo("批量核对签收完成,请确认结果");
        return verifyRspBO;
    }

    // 任务处理类
    class TaskRunnable implements Runnable {

        /**
         * Each task holds its own notice number and bill ids, set when it is submitted, and shares
         * only the latch with the others.
         */
        private final CountDownLatch latch;
        private final String notificationNo;
        private final Integer signMode;
        private final Long companyId;
        private final Long userId;

        public TaskRunnable(CountDownLatch latch, String notificationNo,Integer signMode,
                            Long companyId,Long userId) {
            this.latch = latch;
            this.notificationNo = notificationNo;
            this.signMode = signMode;
            this.companyId = companyId;
            this.userId = userId;
        }

        @Override
        public void run() {
            try {
                BusiInvoiceVerifyReqBO invoiceVerifyReqBO = new BusiInvoiceVerifyReqBO();
                invoiceVerifyReqBO.setSignMode(signMode);
                invoiceVerifyReqBO.setNotificationNo(notificationNo);
                invoiceVerifyReqBO.setCompanyId(companyId);
                invoiceVerifyReqBO.setUserId(userId);
                busiInvoiceVerifyService.invoiceVerify(invoiceVerifyReqBO);
            } catch (Exception e) {
                throw new PfscExtBusinessException("18000","签收出错:"+e.getMessage());
            } finally {
                // Counting down in finally means a failed notice still releases its share of the
                // latch. The caller therefore waits out the full timeout only when tasks are still
                // running, not when they throw.
                latch.countDown(); // 每次任务完成后计数器-1
            }

        }
    }
}
