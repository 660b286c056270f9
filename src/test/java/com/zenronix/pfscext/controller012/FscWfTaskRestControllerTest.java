/*
 * Posts approval results to /fsc/audit/DealAudit for lists of process instances, seeding
 * WORK_FLOW_DATA_INFO rows that tie each process to a bill type, bill number and status. In the
 * rejection test the process id comes from the autowired approval-centre service, and the rows
 * checked afterwards are an outstock total and its outstock. The second test checks the batch
 * rules: every process in one call must have the same bill type and the same in-audit status, and
 * the result value must not be empty.
 */
package com.zenronix.pfscext.controller012;

import com.zenronix.uac.ability.UacTaskAuditCreateAbilityService;
import com.zenronix.uac.ability.bo.UacTaskAuditCreateReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscWfTaskRestController: a rejected approval undoes its document (here an outstock total). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscWfTaskRestControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private UacTaskAuditCreateAbilityService approvalCentre;

    /**
     * The process id is stored as a string, and status '01' is the in-audit state that DealAudit
     * accepts.
     */
    private void inAudit(long proc, String billType, String billNo, String status) {
        jdbc.update("INSERT INTO WORK_FLOW_DATA_INFO (PROC_INST_ID, BILL_TYPE, BILL_NO, STATUS) VALUES (?, ?, ?, ?)",
                String.valueOf(proc), billType, billNo, status);
    }

    private Map<?, ?> audit(String result, long... procs) {
        // The varargs process ids are turned into strings to match how PROC_INST_ID is stored.
        List<String> ids = java.util.Arrays.stream(procs).mapToObj(String::valueOf).toList();
        // seqFlowId carries the approval result, and userId 77 is expected to be recorded as
        // LAST_OPERATOR.
        return rest.postForObject("/fsc/audit/DealAudit", Map.of("seqFlowId", result, "procInstIdList", ids, "userId", 77), Map.class);
    }

    @Test
    void rejectingAnOutstockTotalReleasesItsOutstocks() {
        // the outstock total's approval, opened in the approval centre
        long proc = approvalCentre.auditOrderCreate(new UacTaskAuditCreateReqBO()).getOrderId();
        String totalNo = "T" + System.nanoTime();
        jdbc.update("INSERT INTO OUTSTOCK_TOTAL (TOTAL_NO, ORG_ID) VALUES (?, 1)", totalNo);
        // The outstock is in status '02' and belongs to the total through TOTAL_NO.
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, TOTAL_NO, STATUS) VALUES (?, ?, '02')", "O" + proc, totalNo);
        // Bill type '04' is the outstock-total type used by both tests.
        inAudit(proc, "04", totalNo, "01");

        // seqFlowId "0" is the result this test treats as a rejection.
        Map<?, ?> rsp = audit("0", proc);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // The reply description reports one processed entry.
        assertThat((String) rsp.get("respDesc")).contains("处理成功1条");
        // The outstock goes back to '01' and leaves the total.
        assertThat(jdbc.queryForMap("SELECT STATUS, TOTAL_NO FROM OUTSTOCK_INFO WHERE OUTSTOCK_NO = ?", "O" + proc))
                .containsEntry("STATUS", "01").containsEntry("TOTAL_NO", null);
        // The OUTSTOCK_TOTAL row itself is deleted.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM OUTSTOCK_TOTAL WHERE TOTAL_NO = ?", Integer.class, totalNo)).isZero();
        // The workflow row keeps its bill number and type and records user 77, read back as a
        // Long.
        assertThat(jdbc.queryForMap("SELECT BILL_NO, BILL_TYPE, LAST_OPERATOR FROM WORK_FLOW_DATA_INFO WHERE PROC_INST_ID = ?", String.valueOf(proc)))
                .containsEntry("BILL_NO", totalNo).containsEntry("BILL_TYPE", "04").containsEntry("LAST_OPERATOR", 77L);
    }

    @Test
    void aBatchMustBeOneTypeAndStillInAudit() {
        // proc and proc + 2 are both type '04', but proc + 2 has status '02'; proc + 1 has type
        // '01'.
        long proc = System.nanoTime();
        inAudit(proc, "04", "T" + proc, "01");
        inAudit(proc + 1, "01", "1", "01");
        inAudit(proc + 2, "04", "T" + proc, "02");
        // Mixing bill types '04' and '01' in one batch is refused.
        assertThat(audit("1", proc, proc + 1).get("respDesc")).isEqualTo("必须为同一类型的单据才可进行批量审批处理");
        // A batch with one entry not in status '01' is refused.
        assertThat(audit("1", proc, proc + 2).get("respDesc")).isEqualTo("审批状态必须都为审批中");
        // An empty result value is refused even for a single process.
        assertThat(audit("", proc).get("respDesc")).isEqualTo("审批结果不能为空");
    }
}
