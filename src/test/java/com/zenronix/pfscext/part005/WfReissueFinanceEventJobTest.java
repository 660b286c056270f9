/*
 * Seeds approved WORK_FLOW_DATA_INFO rows that name a finish event bean, together with the bill
 * and finance setup rows that bean reads. It then calls WfReissueFinance and checks the
 * FINANCIAL_STATUS, RESULTDESC and TRY_COUNT written back to the row. approved, wf and
 * financeSetup are the shared helpers, and every key is built from System.nanoTime() so tests
 * never see each other's rows. One test swaps the pay apply event's finance client for a recording
 * wrapper through reflection and restores it in finally, so later tests get the real client.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.external.api.BusiTransferApplyPayService;
import com.zenronix.pfscext.service.atom.impl.ApplyPayWorkFlowFinshEventImpl;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 005 approval finish events: 012 /fsc/audit/WfReissueFinance sends a finished approval to the finance system
 * again; the workflow row's finish service (a WorkFlowFinishEvent) builds the finance document from the bill,
 * the finance configuration and the finance dictionary (QueryDictKeyValueService), and the outcome is recorded.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class WfReissueFinanceEventJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;
    @Autowired private ApplyPayWorkFlowFinshEventImpl applyPayEvent;

    /**
     * Only the process instance id is sent; the endpoint finds the workflow row, and the finish
     * service it names, from that id.
     */
    private Map<?, ?> reissue(String proc) {
        return rest.postForObject("/fsc/audit/WfReissueFinance", Map.of("procInstId", proc), Map.class);
    }

    /**
     * Inserts a row already in approval status 02 with TRY_COUNT 0. Here financialStatus 02 is
     * refused as already sent, while 01 and 03 let the reissue proceed.
     */
    private void approved(String proc, String billType, String billNo, String service, String financialStatus) {
        jdbc.update("INSERT INTO WORK_FLOW_DATA_INFO (PROC_INST_ID, BILL_TYPE, BILL_NO, STATUS, FINANCIAL_STATUS, FINISH_EVT_SERVICE, TRY_COUNT)"
                + " VALUES (?, ?, ?, '02', ?, ?, 0)", proc, billType, billNo, financialStatus, service);
    }

    private Map<String, Object> wf(String proc) {
        return jdbc.queryForMap("SELECT FINANCIAL_STATUS, RESULTDESC, TRY_COUNT FROM WORK_FLOW_DATA_INFO WHERE PROC_INST_ID = ?", proc);
    }

    /** finance mapping, configuration and dictionary of a source of this test's own: target T<n>, company n. */
    private void financeSetup(long n, String source, String target, String billType, String... dict) {
        // When source and target are equal, no mapping row is written and the config and
        // dictionary rows are keyed by the source itself.
        if (!source.equals(target)) {
            jdbc.update("INSERT INTO SOURCE_MAPPING (SOURCE, MAPPING_TYPE, SOURCE_TARGET) VALUES (?, '2', ?)", source, target);
        }
        jdbc.update("INSERT INTO FINANCE_CONFIG (SOURCE, OPER_UNIT_NO, BILL_TYPE, BILL_NAME, PROCESS_ID, UNIT_NAME, UNIT_NAME_NORMAL, YHDM)"
                + " VALUES (?, ?, ?, 'bill', 'flow', 'unit', 'unit', 'u1')", target, n, billType);
        // dict is read as code/value pairs at OPER_UNIT_NO 0. An odd length would throw
        // ArrayIndexOutOfBoundsException on the last code.
        for (int i = 0; i < dict.length; i += 2) {
            jdbc.update("INSERT INTO FINANCE_DICTIONARY (SOURCE, BILL_TYPE, OPER_UNIT_NO, CODE, VALUE) VALUES (?, ?, 0, ?, ?)", target, billType, dict[i], dict[i + 1]);
        }
    }

    @Test
    void aPayApplyIsSentAsAPaymentApproval() {
        long n = System.nanoTime();
        // Source S<n> maps to target T<n>, which gets a bill type 05 configuration and the 付款性质
        // and 汇率 dictionary entries.
        financeSetup(n, "S" + n, "T" + n, "05", "付款性质", "材料款", "汇率", "1");
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, SOURCE, COMPANY_ID, OPERATOR_ID, PAY_AMT) VALUES (?, ?, ?, 5, 30)", String.valueOf(n), "S" + n, n);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?, ?, 30)", String.valueOf(n), "P" + n);
        // FINANCIAL_STATUS 03 is a not-yet-sent state, so this row is accepted for reissue.
        approved("AP" + n, "02", String.valueOf(n), "applyPayWorkFlowFinshEventImpl", "03");

        Map<?, ?> rsp = reissue("AP" + n);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat((String) rsp.get("respDesc")).endsWith("一共处理1条，其中成功1条，失败0条");
        // One successful reissue takes TRY_COUNT from 0 to 3 and sets status 02 with the 成功
        // description.
        assertThat(wf("AP" + n)).containsEntry("FINANCIAL_STATUS", "02").containsEntry("RESULTDESC", "成功").containsEntry("TRY_COUNT", 3);
    }

    @Test
    void aPayApplyOfTheElectricAreaNamesItsSupplierAndOrdersInTheSummary() {
        long n = System.nanoTime();
        // INSERT IGNORE keeps any existing mapping for source '1'. The query after it reads
        // whichever target is actually stored, so the setup works either way.
        jdbc.update("INSERT IGNORE INTO SOURCE_MAPPING (SOURCE, MAPPING_TYPE, SOURCE_TARGET) VALUES ('1', '2', 'T1')");
        String target = jdbc.queryForObject("SELECT SOURCE_TARGET FROM SOURCE_MAPPING WHERE SOURCE = '1' AND MAPPING_TYPE = '2'", String.class);
        // Source and target are the same target here, so financeSetup writes no second mapping.
        financeSetup(n, target, target, "05", "付款性质", "材料款", "汇率", "1");
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, SOURCE, COMPANY_ID, OPERATOR_ID, SUPPLIER_ID, PAY_AMT) VALUES (?, '1', ?, 5, ?, 30)", String.valueOf(n), n, n);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?, ?, 30)", String.valueOf(n), "P" + n);
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PURCHASE_ORDER_CODE) VALUES (?, ?)", "P" + n, "CG" + n);
        approved("AA" + n, "02", String.valueOf(n), "applyPayWorkFlowFinshEventImpl", "03");

        // AopTestUtils unwraps any Spring proxy, so the field is read and replaced on the object
        // that actually runs.
        Object event = AopTestUtils.getUltimateTargetObject(applyPayEvent);
        BusiTransferApplyPayService finance = (BusiTransferApplyPayService) ReflectionTestUtils.getField(event, "busiTransferApplyPayService");
        List<String> summaries = new ArrayList<>();
        // The wrapper records each request's summary and then forwards to the real client, so the
        // finance call still succeeds.
        ReflectionTestUtils.setField(event, "busiTransferApplyPayService", (BusiTransferApplyPayService) req -> {
            summaries.add(req.getSummary());
            return finance.transferApplyPay(req);
        });
        try {
            assertThat((String) reissue("AA" + n).get("respDesc")).endsWith("其中成功1条，失败0条");
        } finally {
            ReflectionTestUtils.setField(event, "busiTransferApplyPayService", finance);
        }
        // With n = 42 the expected summary is 付enterprise-42材料款(CG42): the dictionary value 材料款
        // followed by the purchase order code from PAYABLE_DETAIL in brackets.
        assertThat(summaries).containsExactly("付enterprise-" + n + "材料款(CG" + n + ")");
    }

    @Test
    void anEntryTotalIsSentAsAMaterialSummary() {
        long n = System.nanoTime();
        // The entry total of 113 is backed by one entry split into 100 untaxed plus 13 tax.
        financeSetup(n, "S" + n, "T" + n, "01", "物资分类", "m", "是否入库", "1");
        jdbc.update("INSERT INTO ENTRY_TOTAL_INFO (APPLY_NO, SOURCE, COMPANY_ID, AMT) VALUES (?, ?, ?, 113)", "W" + n, "S" + n, n);
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, APPLY_NO, NOT_TAX_AMT, TAX, AMT) VALUES (?, ?, 100, 13, 113)", "E" + n, "W" + n);
        approved("ET" + n, "03", "W" + n, "entryTotalWorkFlowFinshEventImpl", "03");

        assertThat((String) reissue("ET" + n).get("respDesc")).endsWith("其中成功1条，失败0条");
        assertThat(wf("ET" + n)).containsEntry("FINANCIAL_STATUS", "02").containsEntry("RESULTDESC", "成功");
    }

    @Test
    void aSupplierPayReceiptIsSentWithOneItemPerPayOrder() {
        long n = System.nanoTime();
        financeSetup(n, "S" + n, "S" + n, "04", "摘要", "supplier pay", "业务类型（预收）", "pre");
        jdbc.update("INSERT INTO REC_AMT_CONFIRM (DOC_NUM, SOURCE, ORG_ID, LOGIN_ID, STATUS) VALUES (?, ?, ?, 5, '01')", n, "S" + n, n);
        jdbc.update("INSERT INTO INQUIRY_PAY_ORDER_EXT (PAY_ORDER_NO, DOC_NUM, SUPPLIER_ID, PAY_MONEY, MARK) VALUES (?, ?, 3, 40, 'm')", "PO" + n, n);
        // The detail ties the one pay order of 40 to advance receipt seq n; the receipt is sent
        // with one item per such pay order.
        jdbc.update("INSERT INTO RECV_AMT_DETAIL (DOC_NUM, PAY_ORDER_NO, ADV_RECV_SEQ, AMOUNT) VALUES (?, ?, ?, 40)", n, "PO" + n, n);
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, DOC_NUM, REC_ACCT, STATUS) VALUES (?, ?, '6222', '02')", n, n);
        // Starting FINANCIAL_STATUS 01 is accepted by the reissue too.
        approved("SR" + n, "05", String.valueOf(n), "supplierPayRecAmtConfirmWorkFlowFinshEventImpl", "01");

        assertThat((String) reissue("SR" + n).get("respDesc")).endsWith("其中成功1条，失败0条");
        assertThat(wf("SR" + n)).containsEntry("FINANCIAL_STATUS", "02").containsEntry("RESULTDESC", "成功");
    }

    @Test
    void failuresOfTheFinishEventsAreRecordedOnTheWorkflow() {
        long n = System.nanoTime();
        // a pay apply that is gone
        approved("AX" + n, "02", String.valueOf(n), "applyPayWorkFlowFinshEventImpl", "03");
        // The reply is not checked here. The failure is written to the row as status 03, with the
        // event's reason after 失败：.
        reissue("AX" + n);
        assertThat(wf("AX" + n)).containsEntry("FINANCIAL_STATUS", "03").containsEntry("RESULTDESC", "失败：根据付款申请单号查询付款申请单信息返回为空");
        // an outstock summary without outstocks
        jdbc.update("INSERT INTO OUTSTOCK_TOTAL (TOTAL_NO, SOURCE, ORG_ID) VALUES (?, ?, ?)", "OT" + n, "S" + n, n);
        jdbc.update("INSERT INTO SOURCE_MAPPING (SOURCE, MAPPING_TYPE, SOURCE_TARGET) VALUES (?, '2', ?)", "S" + n, "T" + n);
        approved("OT" + n, "04", "OT" + n, "outstockTotalWorkFlowFinishEventImpl", "01");
        reissue("OT" + n);
        assertThat(wf("OT" + n)).containsEntry("FINANCIAL_STATUS", "03").containsEntry("RESULTDESC", "失败：根据出库汇总单号：OT" + n + "找不到出库单");
        // a summary income calc (SRJS...) gives no result: recorded as failed
        approved("IC" + n, "06", "SRJS" + n, "supplierPayIncomeCalcWorkFlowFinishEventImpl", "01");
        reissue("IC" + n);
        // For this event RESULTDESC is the bare failure word, with no reason appended.
        assertThat(wf("IC" + n)).containsEntry("FINANCIAL_STATUS", "03").containsEntry("RESULTDESC", "失败");
    }

    @Test
    void onlyAFinishedApprovalNotYetSentCanBeReissued() {
        long n = System.nanoTime();
        // An unknown process instance id is echoed back in the message.
        assertThat(reissue("none" + n).get("respDesc")).isEqualTo("未找到procInstId=[none" + n + "]的流程信息");
        approved("D" + n, "02", "1", "applyPayWorkFlowFinshEventImpl", "02");
        assertThat(reissue("D" + n).get("respDesc")).isEqualTo("已发送财务的单据不能重复发送");
        // a handmade collection is not sent by the finance sync: the reissue reports that nothing was sent
        approved("H" + n, "09", String.valueOf(n), "handmadeCollectionWorkFlowFinshEventImpl", "03");
        Map<?, ?> handmade = reissue("H" + n);
        // Code 18000 reports that no task was processed, and the row's FINANCIAL_STATUS stays 03.
        assertThat(handmade.get("respCode")).isEqualTo("18000");
        assertThat(handmade.get("respDesc")).isEqualTo("未查询到需要处理的任务");
        assertThat(wf("H" + n)).containsEntry("FINANCIAL_STATUS", "03");
        // A row still in approval status 01 is refused, whatever its financial status.
        jdbc.update("INSERT INTO WORK_FLOW_DATA_INFO (PROC_INST_ID, STATUS, FINANCIAL_STATUS) VALUES (?, '01', '01')", "I" + n);
        assertThat(reissue("I" + n).get("respDesc")).isEqualTo("审批状态有误,不为审批完成状态");
        // An empty body fails validation because procInstId is missing.
        assertThat(rest.postForObject("/fsc/audit/WfReissueFinance", Map.of(), Map.class).get("respDesc")).isEqualTo("流程实例ID不能为空");
    }
}
