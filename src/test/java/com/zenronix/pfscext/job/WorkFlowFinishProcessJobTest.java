/*
 * Seeds three workflow rows that are approved (STATUS '02') but still at FINANCIAL_STATUS '01',
 * runs the workflow-finish job, and checks the financial status and result text that it records.
 * The row naming the manual-collection finish service is backed by a seeded main account,
 * sub-account and advance receipt; it ends at '21' with the success text. The receipt-confirmation
 * row, whose bill does not exist, ends at '03' with the failure text. The row with no finish
 * service stays at '01'.
 */
package com.zenronix.pfscext.job;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class WorkFlowFinishProcessJobTest {

    @Autowired
    private WorkFlowFinishProcessJob workFlowFinishProcessJob;
    @Autowired
    private EnrollMasterAppJob enrollMasterAppJob;
    @Autowired
    private JdbcTemplate jdbc;

    private void approved(String procInstId, String billType, String billNo, String finishEvtService) {
        // Every row starts with TRY_COUNT 1 and names its finish service in FINISH_EVT_SERVICE; a
        // null there means the row has no finish service.
        jdbc.update("INSERT INTO WORK_FLOW_DATA_INFO (PROC_INST_ID, BILL_TYPE, BILL_NO, STATUS, FINANCIAL_STATUS,"
                + " FINISH_EVT_SERVICE, TRY_COUNT) VALUES (?, ?, ?, '02', '01', ?, 1)", procInstId, billType, billNo, finishEvtService);
    }

    private Map<String, Object> row(String procInstId) {
        return jdbc.queryForMap("SELECT FINANCIAL_STATUS, RESULTDESC FROM WORK_FLOW_DATA_INFO WHERE PROC_INST_ID = ?", procInstId);
    }

    @Test
    void finishedApprovalsRunTheirFinishServiceAndRecordTheOutcome() {
        long n = System.nanoTime();
        // a manual receipt on an electric-area account: no accounting engine, accepted
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, SOURCE) VALUES (?, '1')", "M" + n);
        // Service type 30 on a main account with source '1' is the electric-area account described
        // in the comment above.
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, SERVICE_TYPE) VALUES (?, ?, 30)", "S" + n, "M" + n);
        // The advance receipt's SEQ is n, the same number that the H row passes as its bill
        // number.
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, REC_SUB_ACCT, REC_TYPE, TRAN_AMT) VALUES (?, ?, '01', 10)", n, "S" + n);
        approved("H" + n, "09", String.valueOf(n), "handmadeCollectionWorkFlowFinshEventImpl");
        // a receipt confirmation whose bill is missing: its finish service fails
        approved("R" + n, "01", String.valueOf(n), "recAmtConfirmWorkFlowFinshEventImpl");
        // no finish service: left alone
        approved("N" + n, "01", String.valueOf(n), null);

        MasterApp.become(jdbc, enrollMasterAppJob);
        workFlowFinishProcessJob.execute();

        assertThat(row("H" + n)).containsEntry("FINANCIAL_STATUS", "21").containsEntry("RESULTDESC", "成功");
        // The failed row's status and text are checked separately because only the start of the
        // failure text is fixed.
        assertThat(row("R" + n).get("FINANCIAL_STATUS")).isEqualTo("03");
        assertThat((String) row("R" + n).get("RESULTDESC")).startsWith("失败");
        assertThat(row("N" + n)).containsEntry("FINANCIAL_STATUS", "01");
    }
}
