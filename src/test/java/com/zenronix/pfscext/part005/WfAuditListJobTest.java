package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.FscQryCandidateListBusiService;
import com.zenronix.pfscext.api.busi.bo.FscQryCandidateListBusiReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 005 approval lists: a user's to-do and handled approvals with the amount of the bill behind each
 * (012 /fsc/audit/QryTodoList), and the candidates of an approval step (012 /callback/fsc/qryCandidateList).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class WfAuditListJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;
    @Autowired private FscQryCandidateListBusiService candidateService;

    private Map<?, ?> list(Object auditFlag, Long userId, String billNo, Integer searchType) {
        Map<String, Object> req = new HashMap<>();
        req.put("auditFlag", auditFlag);
        req.put("userId", userId);
        req.put("billNo", billNo);
        req.put("searchType", searchType);
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        return rest.postForObject("/fsc/audit/QryTodoList", req, Map.class);
    }

    @Test
    void listsToDoAndHandledApprovalsWithTheBillsAmount() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO REC_AMT_CONFIRM (DOC_NUM, ORG_ID, SUM_AMT, STATUS) VALUES (?, 9, 88.5, '01')", n);
        jdbc.update("INSERT INTO WORK_FLOW_DATA_INFO (PROC_INST_ID, BILL_TYPE, BILL_NO, STATUS) VALUES (?, '01', ?, '01')", "P" + n, String.valueOf(n));
        jdbc.update("INSERT INTO OUTSTOCK_TOTAL (TOTAL_NO, UNTAX_AMT, TAX_AMT, ORG_ID) VALUES (?, 100, 13, 9)", "T" + n);
        jdbc.update("INSERT INTO WORK_FLOW_DATA_INFO (PROC_INST_ID, BILL_TYPE, BILL_NO, STATUS, LAST_OPERATOR) VALUES (?, '04', ?, '02', ?)", "Q" + n, "T" + n, n);

        Map<?, ?> todo = list(0, 5L, String.valueOf(n), null);
        assertThat(todo.get("respCode")).isEqualTo("0000");
        List<Map<?, ?>> rows = (List<Map<?, ?>>) todo.get("rows");
        assertThat(rows).singleElement().satisfies(r -> {
            assertThat(r.get("procinstId")).isEqualTo("P" + n);
            assertThat(new BigDecimal(r.get("money").toString())).isEqualByComparingTo("88.5");
        });
        // the outstock total this user approved: untaxed plus tax
        Map<?, ?> handled = list(1, n, "T" + n, 1);
        assertThat((List<Map<?, ?>>) handled.get("rows")).singleElement()
                .satisfies(r -> assertThat(new BigDecimal(r.get("money").toString())).isEqualByComparingTo("113"));
        assertThat((List<?>) list(1, n, "T" + n, 0).get("rows")).isEmpty();

        assertThat(list(5, 5L, null, null).get("respDesc")).isEqualTo("未知的查询类型");
        assertThat(list(0, null, null, null).get("respDesc")).isEqualTo("当前用户[userId]不能为空");
    }

    @Test
    void candidatesComeFromTheApprovalCentre() {
        FscQryCandidateListBusiReqBO req = new FscQryCandidateListBusiReqBO();
        req.setDeptId("9");
        req.setTacheCode("t1");
        // the approval centre here knows no candidates
        assertThat(candidateService.qryCandidateList(req).getRespDesc()).isEqualTo("未查询到审批候选人!");
        assertThat(rest.postForObject("/callback/fsc/qryCandidateList", Map.of("deptId", "9", "tacheCode", "t1"), List.class)).isEmpty();
        req.setTacheCode(null);
        assertThat(candidateService.qryCandidateList(req).getRespDesc()).isEqualTo("环节编码[tacheCode]不能为空");
        req.setDeptId(null);
        assertThat(candidateService.qryCandidateList(req).getRespDesc()).isEqualTo("部门ID[deptId]不能为空");
    }
}
