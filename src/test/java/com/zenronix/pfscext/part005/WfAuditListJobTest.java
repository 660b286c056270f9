/*
 * Exercises the approval list, history, candidate and print endpoints over HTTP on the fixed port,
 * and also calls the candidate query and workflow start beans directly. Each test seeds its own
 * bill rows and WORK_FLOW_DATA_INFO rows keyed by System.nanoTime(), so its bill-number filters
 * return only what it inserted. The list helper posts one QryTodoList request whose auditFlag
 * picks to-do or handled approvals. The second test takes a pay application through the whole
 * chain of start, approve, history, candidates and print, each step reading the process instance
 * id that the start wrote.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.FscQryCandidateListBusiService;
import com.zenronix.pfscext.api.busi.bo.FscQryCandidateListBusiReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import com.zenronix.pfscext.enums.WFBillType;
import com.zenronix.pfscext.service.atom.FscWfStartAtomService;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomReqBO;

import java.math.BigDecimal;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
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
    @Autowired private FscWfStartAtomService startService;

    /**
     * auditFlag is an Object so a test can send an unknown flag such as 5. A null userId or billNo
     * goes out as a JSON null, and paging is fixed at the first ten rows.
     */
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
        // This status 01 row of bill type 01 points at the receipt confirm just inserted, whose
        // SUM_AMT of 88.5 is the money the to-do list shows.
        jdbc.update("INSERT INTO WORK_FLOW_DATA_INFO (PROC_INST_ID, BILL_TYPE, BILL_NO, STATUS) VALUES (?, '01', ?, '01')", "P" + n, String.valueOf(n));
        jdbc.update("INSERT INTO OUTSTOCK_TOTAL (TOTAL_NO, UNTAX_AMT, TAX_AMT, ORG_ID) VALUES (?, 100, 13, 9)", "T" + n);
        // This bill type 04 row is in status 02 with user n as LAST_OPERATOR, which is how it
        // reaches n's handled list below.
        jdbc.update("INSERT INTO WORK_FLOW_DATA_INFO (PROC_INST_ID, BILL_TYPE, BILL_NO, STATUS, LAST_OPERATOR) VALUES (?, '04', ?, '02', ?)", "Q" + n, "T" + n, n);

        // Flag 0 is the to-do list. The bill number filter narrows it to this test's status 01
        // row, so exactly one row is expected.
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
        // The same handled row is absent when searchType is 0 instead of 1, so searchType changes
        // which handled approvals qualify.
        assertThat((List<?>) list(1, n, "T" + n, 0).get("rows")).isEmpty();

        // An unknown auditFlag and a missing userId each come back as a response message rather
        // than an HTTP error.
        assertThat(list(5, 5L, null, null).get("respDesc")).isEqualTo("未知的查询类型");
        assertThat(list(0, null, null, null).get("respDesc")).isEqualTo("当前用户[userId]不能为空");
    }

    @Test
    void aPayApplicationApprovedThroughTheProgramShowsItsHistoryCandidatesAndPrints() throws Exception {
        long n = System.nanoTime();
        String payno = String.valueOf(n);
        // Adds the bill type 02 parameter row only when none exists, so repeated runs keep a
        // single one.
        jdbc.update("INSERT INTO WORK_FLOW_PARAM_INFO (BUSINESS_TYPE, BILL_TYPE) SELECT 'PAY', '02' FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM WORK_FLOW_PARAM_INFO WHERE BILL_TYPE = '02')");
        // The application pays 80 against a payable of 100 with 20 already paid, linked through
        // APPLY_DETAIL; the start service opens the approval for this PAYNO.
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, SOURCE, COMPANY_ID, OPERATOR_ID, APPLY_DATE, PAY_AMT) VALUES (?,'1',?,7,NOW(),80.00)", payno, n);
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAY_TYPE, PAYABLE_AMT, PAID_AMT) VALUES (?,'02',100.00,20.00)", "P" + n);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?,?,80.00)", payno, "P" + n);
        FscWfStartAtomReqBO start = new FscWfStartAtomReqBO();
        start.setBillType(WFBillType.PAY_APPLICATION);
        start.setBillNo(payno);
        start.setUserId(7L);
        assertThat(startService.dealStartApproval(start).getRespCode()).isEqualTo("0000");
        // The start left exactly one workflow row for this bill number; queryForObject throws on
        // zero rows or on several.
        String procInstId = jdbc.queryForObject("SELECT PROC_INST_ID FROM WORK_FLOW_DATA_INFO WHERE BILL_NO = ?", String.class, payno);

        // seqFlowId 1 approves. userId n is the same number as payno, so the history's operid and
        // the candidate list can be compared with payno.
        Map<?, ?> audit = rest.postForObject("/fsc/audit/DealAudit", Map.of("procInstIdList", List.of(procInstId), "seqFlowId", "1", "userId", n), Map.class);
        assertThat(audit.get("respDesc")).isEqualTo("审批处理完成，总计提交1条，其中处理成功1条，失败0条，失败的审批单据请尝试重新提交");
        // After this one approval step the workflow row is in status 02.
        assertThat(jdbc.queryForObject("SELECT STATUS FROM WORK_FLOW_DATA_INFO WHERE PROC_INST_ID = ?", String.class, procInstId)).isEqualTo("02");

        // the approval centre's log of the order: its one step, approved by the user
        Map<?, ?> history = rest.postForObject("/fsc/audit/QryAuditHistory", Map.of("procInstId", procInstId), Map.class);
        assertThat((List<Map<?, ?>>) history.get("rows")).singleElement().satisfies(r -> {
            assertThat(r.get("operid")).isEqualTo(payno);
            assertThat(r.get("finish")).isEqualTo("1");
            assertThat(r.get("nextOperName")).isEqualTo("流程结束");
        });
        // the user who approved is a candidate of the step
        assertThat(rest.postForObject("/callback/fsc/qryCandidateList", Map.of("deptId", "1", "tacheCode", "FSC_AUDIT"), List.class)).contains(payno);
        // the approved application prints
        HttpRequest print = HttpRequest.newBuilder(URI.create(rest.getRootUri() + "/fsc/export/exportApplyPayInfoPDF"))
                .header("Content-Type", "application/json")
                .method("GET", HttpRequest.BodyPublishers.ofString("{\"id\":\"" + payno + "\",\"companyId\":" + n + "}")).build();
        // The export is a GET carrying a JSON body, which TestRestTemplate's getForObject does not
        // send, so java.net.http builds the request against the same root URI.
        byte[] pdf = HttpClient.newHttpClient().send(print, HttpResponse.BodyHandlers.ofByteArray()).body();
        // Only the first four bytes are decoded; ISO-8859-1 maps each byte to one char, which is
        // enough to check the PDF signature.
        assertThat(new String(pdf, 0, 4, StandardCharsets.ISO_8859_1)).isEqualTo("%PDF");
        assertThat(rest.postForObject("/fsc/export/exportApplyPayInfo", Map.of("id", n, "companyId", n), Map.class)).containsEntry("respCode", "0000");
    }

    @Test
    void candidatesComeFromTheApprovalCentre() {
        FscQryCandidateListBusiReqBO req = new FscQryCandidateListBusiReqBO();
        req.setDeptId("9");
        req.setTacheCode("t1");
        // no approval was opened for this step, so the approval centre knows no candidates
        assertThat(candidateService.qryCandidateList(req).getRespDesc()).isEqualTo("未查询到审批候选人!");
        // Over HTTP the callback answers the same case with an empty list rather than a message.
        assertThat(rest.postForObject("/callback/fsc/qryCandidateList", Map.of("deptId", "9", "tacheCode", "t1"), List.class)).isEmpty();
        req.setTacheCode(null);
        assertThat(candidateService.qryCandidateList(req).getRespDesc()).isEqualTo("环节编码[tacheCode]不能为空");
        // tacheCode is already null, so both fields are missing. The deptId message comes back,
        // which shows deptId is validated first.
        req.setDeptId(null);
        assertThat(candidateService.qryCandidateList(req).getRespDesc()).isEqualTo("部门ID[deptId]不能为空");
    }
}
