/*
 * Drives the overdue penalty list and waiver update endpoints over HTTP against the running
 * application and its database. Each test inserts PAYABLE_DETAIL rows through JdbcTemplate, with
 * numbers suffixed by System.nanoTime() so runs sharing one database do not collide. It then posts
 * JSON maps to the services under BASE and checks the response codes and texts or the rows the
 * service wrote back.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 overdue penalty jobs through their REST paths: the overdue payables list and the penalty waiver approval. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class OverduePenaltyJobTest {

    /**
     * Each service is reached at this prefix plus ServiceName/method, and the request map is sent
     * as the JSON body.
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Inserts one payable of amount 100 with status '01' and OVERDUE_TIME set to now. The penalty
     * comes in as a string so new BigDecimal keeps it exact, e.g. "2.5" stays 2.5. Values are
     * bound in column order (type, days, penalty, approval status), not in parameter order.
     */
    private void payable(String no, int overdueDays, int approveStatus, String penalty, int type) {
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAYABLE_AMT, PAYABLE_STATUS, PAYABLE_TYPE, OVERDUE_DAYS, OVERDUE_PENALTY, APPROVE_STATUS, OVERDUE_TIME)"
                + " VALUES (?, 100, '01', ?, ?, ?, ?, NOW())", no, type, overdueDays, new java.math.BigDecimal(penalty), approveStatus);
    }

    @Test
    void overdueListShowsOnlyOverduePayablesWithTheirApprovalText() {
        long n = System.nanoTime();
        payable("A" + n, 4, 0, "2.5", 5);
        // B has zero overdue days, so even though it is named in payableNos it must not appear in
        // the list.
        payable("B" + n, 0, 0, "0", 5);
        Map<String, Object> req = new HashMap<>();
        req.put("payableNos", Arrays.asList("A" + n, "B" + n));
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        Map<String, Object> rsp = rest.postForObject(BASE + "QueryOverduePenaltyListService/queryListPage", req, Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        assertThat(rows).extracting(r -> r.get("payableNo")).containsExactly("A" + n);
        // The row gives its approval status as text, here the pending-approval text for status 0.
        assertThat(rows.get(0).get("approveStatusStr")).isEqualTo("待审批");
        // A sortName holding more than a column name, here a semicolon and an extra word, must be
        // refused with 18000 rather than reach the query.
        req.put("sortName", "OVERDUE_TIME;drop");
        req.put("sortOrder", "desc");
        assertThat(rest.postForObject(BASE + "QueryOverduePenaltyListService/queryListPage", req, Map.class).get("respCode")).isEqualTo("18000");
    }

    @Test
    void waiverApprovalSetsTheStatusAndApprover() {
        long n = System.nanoTime();
        payable("A" + n, 4, 0, "2.5", 5);
        Map<String, Object> req = new HashMap<>();
        req.put("payableNos", Collections.singletonList("A" + n));
        req.put("approveStatus", 1);
        req.put("approveResult", 1);
        req.put("name", "N" + n);
        assertThat(rest.postForObject(BASE + "UpdateOverduePenaltyService/updateDetails", req, Map.class).get("respCode")).isEqualTo("0000");
        // Reads the row back to show that status, result and approver name from the request each
        // landed in their column.
        assertThat(jdbc.queryForMap("SELECT APPROVE_STATUS, APPROVE_RESULT, APPROVE_USER_NAME FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", "A" + n))
                .containsEntry("APPROVE_STATUS", 1).containsEntry("APPROVE_RESULT", 1).containsEntry("APPROVE_USER_NAME", "N" + n);
        // approved once: a second approval is refused
        assertThat(rest.postForObject(BASE + "UpdateOverduePenaltyService/updateDetails", req, Map.class).get("respDesc")).isEqualTo("应付单审核状态错误");
    }

    @Test
    void professionalWaiverNeedsAPenaltyAndAnExpiryOrApplyPayable() {
        long n = System.nanoTime();
        // A has penalty 0, and B has penalty 3 but type 3 instead of 5, so each hits a different
        // refusal.
        payable("A" + n, 4, 0, "0", 5);
        payable("B" + n, 4, 0, "3", 3);
        Map<String, Object> req = new HashMap<>();
        req.put("approveStatus", 0);
        req.put("isProfessionalOrgExt", "1");
        // With no payableNos, the empty-number check fires before any payable is looked at.
        assertThat(rest.postForObject(BASE + "UpdateOverduePenaltyService/updateDetails", req, Map.class).get("respDesc")).isEqualTo("入参应付编号不能为空");
        req.put("payableNos", Collections.singletonList("A" + n));
        assertThat((String) rest.postForObject(BASE + "UpdateOverduePenaltyService/updateDetails", req, Map.class).get("respDesc")).contains("违约金需大于0");
        req.put("payableNos", Collections.singletonList("B" + n));
        assertThat((String) rest.postForObject(BASE + "UpdateOverduePenaltyService/updateDetails", req, Map.class).get("respDesc")).contains("不可申请减免逾期违约金");
    }
}
