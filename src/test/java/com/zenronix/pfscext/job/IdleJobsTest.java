package com.zenronix.pfscext.job;

import com.zenronix.pfscext.api.busi.BusiAfterSaleProcessService;
import com.zenronix.pfscext.api.busi.PayUnionSettleService;
import com.zenronix.pfscext.api.busi.PlatfUseFeeBatchAddBillPrechooseService;
import com.zenronix.pfscext.api.busi.bo.BusiAfterSaleProcessReqBO;
import com.zenronix.pfscext.api.busi.bo.PayUnionSettleReqBO;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeBatchAddBillPrechooseReqBO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Jobs whose services, as given, only select (after-sale messages) or do nothing (union settlement, receipt
 * fetch, platform-fee prechoose): they run on the master and change no row.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class IdleJobsTest {

    @Autowired
    private EnrollMasterAppJob enrollMasterAppJob;
    @Autowired
    private AfterSaleProcessJob afterSaleProcessJob;
    @Autowired
    private PayCheckingInfoJob payCheckingInfoJob;
    @Autowired
    private PingAnReceiptObtainJob pingAnReceiptObtainJob;
    @Autowired
    private PlatfUseFeeBatchAddBillPrechooseJob platfUseFeeBatchAddBillPrechooseJob;
    @Autowired
    private BusiAfterSaleProcessService busiAfterSaleProcessService;
    @Autowired
    private PayUnionSettleService payUnionSettleService;
    @Autowired
    private PlatfUseFeeBatchAddBillPrechooseService platfUseFeeBatchAddBillPrechooseService;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void afterSaleProcessJobReadsPendingMessagesAndLeavesThem() {
        long seq = System.nanoTime();
        jdbc.update("INSERT INTO AFTER_SALE (SEQ, INSPECTION_ID, MESSAGE_TYPE, PROCESS_STATUS) VALUES (?, ?, '1', '00')", seq, seq);
        MasterApp.become(jdbc, enrollMasterAppJob);
        afterSaleProcessJob.execute();
        assertThat(jdbc.queryForObject("SELECT PROCESS_STATUS FROM AFTER_SALE WHERE SEQ = ?", String.class, seq)).isEqualTo("00");
        // the select with its ORDER BY fragment runs: the service answers success
        assertThat(busiAfterSaleProcessService.process(new BusiAfterSaleProcessReqBO()).getRespCode()).isEqualTo("0000");
    }

    @Test
    void payCheckingInfoJobAnswersSuccessWithoutWork() {
        MasterApp.become(jdbc, enrollMasterAppJob);
        payCheckingInfoJob.execute();
        assertThat(payUnionSettleService.process(new PayUnionSettleReqBO()).getRespCode()).isEqualTo("0000");
    }

    @Test
    void receiptObtainAndPrechooseJobsRunWithoutWork() {
        MasterApp.become(jdbc, enrollMasterAppJob);
        pingAnReceiptObtainJob.execute();
        platfUseFeeBatchAddBillPrechooseJob.execute();
        assertThat(platfUseFeeBatchAddBillPrechooseService.add(new PlatfUseFeeBatchAddBillPrechooseReqBO()).getRespCode())
                .isEqualTo("0000");
    }
}
