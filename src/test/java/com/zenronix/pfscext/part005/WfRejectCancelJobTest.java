/*
 * Each test seeds one kind of document, opens a real order in the approval centre and points a
 * status 01 workflow row of a chosen bill type at the document. It then rejects the document
 * through DealAudit with seqFlowId 0. The reply's success and failure counts show whether the
 * cancel ran, and direct queries check what was undone: status codes reset, links nulled, amounts
 * adjusted and rows deleted. reject and col are the shared helpers, and keys come from
 * System.nanoTime() so tests stay apart.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.uac.ability.UacTaskAuditCreateAbilityService;
import com.zenronix.uac.ability.bo.UacTaskAuditCreateReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 005 cancel atom services: a rejected approval (012 /fsc/audit/DealAudit, seqFlowId "0") undoes the document
 * behind it, chosen by the workflow row's bill type.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class WfRejectCancelJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;
    @Autowired private UacTaskAuditCreateAbilityService approvalCentre;

    /** The document's approval, opened in the approval centre, is rejected. */
    private Map<?, ?> reject(String billType, String billNo) {
        // The process instance id is an order created in the approval centre rather than an
        // invented value; an empty request is enough to get an order id back.
        long proc = approvalCentre.auditOrderCreate(new UacTaskAuditCreateReqBO()).getOrderId();
        jdbc.update("INSERT INTO WORK_FLOW_DATA_INFO (PROC_INST_ID, BILL_TYPE, BILL_NO, STATUS) VALUES (?, ?, ?, '01')",
                String.valueOf(proc), billType, billNo);
        // userId 77 is the rejecting user. The last test checks that a failed rejection leaves
        // LAST_OPERATOR null.
        return rest.postForObject("/fsc/audit/DealAudit",
                Map.of("seqFlowId", "0", "procInstIdList", List.of(String.valueOf(proc)), "userId", 77), Map.class);
    }

    /**
     * Returns the first column of the first row, or the string none when nothing matches, so a
     * missing row fails as a visible value rather than an exception. COUNT(*) comes back as a Long
     * here, hence the comparisons with 0L.
     */
    private Object col(String sql, Object... args) {
        return jdbc.queryForList(sql, args).stream().findFirst().map(r -> r.values().iterator().next()).orElse("none");
    }

    @Test
    void rejectingAReceiptConfirmFreesItsAdvanceReceiptsAndVoidsIt() {
        long doc = System.nanoTime();
        jdbc.update("INSERT INTO REC_AMT_CONFIRM (DOC_NUM, SOURCE, STATUS) VALUES (?, '2', '01')", doc);
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, DOC_NUM, STATUS) VALUES (?, ?, '02')", doc, doc);

        assertThat((String) reject("01", String.valueOf(doc)).get("respDesc")).contains("处理成功1条");

        // The advance receipt drops from status 02 to 01 and loses its DOC_NUM link, while the
        // confirm itself moves to 02.
        assertThat(jdbc.queryForMap("SELECT STATUS, DOC_NUM FROM ADVANCE_RECEIVE WHERE SEQ = ?", doc))
                .containsEntry("STATUS", "01").containsEntry("DOC_NUM", null);
        assertThat(col("SELECT STATUS FROM REC_AMT_CONFIRM WHERE DOC_NUM = ?", doc)).isEqualTo("02");
    }

    @Test
    void rejectingAConsultPriceReceiptConfirmReopensTheReceivableOfAnOrderOfTwoItems() {
        long doc = System.nanoTime();
        jdbc.update("INSERT INTO REC_AMT_CONFIRM (DOC_NUM, SOURCE, STATUS) VALUES (?, '4', '01')", doc);
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, DOC_NUM, STATUS) VALUES (?, ?, '02')", doc, doc);
        // Source 4 adds the receivable path. The detail's inspection id leads to two sale items of
        // order doc, both carrying invoice apply KP<doc>, which is the receivable's
        // INVOICE_APY_NO.
        jdbc.update("INSERT INTO RECV_AMT_DETAIL (DOC_NUM, ADV_RECV_SEQ, INSPECTION_ID, AMOUNT) VALUES (?, ?, ?, 30)", doc, doc, doc);
        for (int item = 1; item <= 2; item++) {
            jdbc.update("INSERT INTO SALE_ITEM_INFO (ORDER_ID, INSPECTION_ID, ITEM_NO, APPLY_NO) VALUES (?, ?, ?, ?)", doc, doc, item, "KP" + doc);
        }
        jdbc.update("INSERT INTO RECV_ABLE_INFO (ORDER_ID, INVOICE_APY_NO, RECV_STATUS, WRITEOFF_AMT) VALUES (?, ?, '03', 30)", doc, "KP" + doc);

        assertThat((String) reject("01", String.valueOf(doc)).get("respDesc")).contains("处理成功1条");

        // Although two items lead to it, the single receivable ends as status 01 with its
        // write-off of 30 cleared to 0.
        assertThat(col("SELECT RECV_STATUS FROM RECV_ABLE_INFO WHERE ORDER_ID = ?", doc)).isEqualTo("01");
        assertThat((BigDecimal) col("SELECT WRITEOFF_AMT FROM RECV_ABLE_INFO WHERE ORDER_ID = ?", doc)).isEqualByComparingTo("0");
        assertThat(col("SELECT STATUS FROM REC_AMT_CONFIRM WHERE DOC_NUM = ?", doc)).isEqualTo("02");
    }

    @Test
    void rejectingAPayApplyGivesTheAmountBackToThePayable() {
        long doc = System.nanoTime();
        String payable = "P" + doc;
        // The payable starts with 100 pending in status 02, and the apply's detail holds 30 of it.
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PENDING_AMT, PAYABLE_STATUS) VALUES (?, 100, '02')", payable);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?, ?, 30)", String.valueOf(doc), payable);
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_AMT) VALUES (?, 30)", String.valueOf(doc));

        assertThat((String) reject("02", String.valueOf(doc)).get("respDesc")).contains("处理成功1条");

        assertThat(jdbc.queryForMap("SELECT PENDING_AMT, PAYABLE_STATUS FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", payable))
                .containsEntry("PAYABLE_STATUS", "01");
        // PENDING_AMT goes from 100 to 70, lowered by the detail's 30; the payable returns to
        // status 01 and the detail and header rows are deleted.
        assertThat((BigDecimal) col("SELECT PENDING_AMT FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", payable)).isEqualByComparingTo("70");
        assertThat(col("SELECT COUNT(*) FROM APPLY_DETAIL WHERE APPLY_NO = ?", String.valueOf(doc))).isEqualTo(0L);
        assertThat(col("SELECT COUNT(*) FROM APPLY_PAY_INFO WHERE PAYNO = ?", String.valueOf(doc))).isEqualTo(0L);
    }

    @Test
    void rejectingAPayApplyOfTwoPayablesGivesEachItsAmountBack() {
        long doc = System.nanoTime();
        for (String payable : List.of("P" + doc, "Q" + doc)) {
            jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PENDING_AMT, PAYABLE_STATUS) VALUES (?, 100, '02')", payable);
            jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?, ?, 30)", String.valueOf(doc), payable);
        }
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_AMT) VALUES (?, 60)", String.valueOf(doc));

        assertThat((String) reject("02", String.valueOf(doc)).get("respDesc")).contains("处理成功1条");

        // Each payable is adjusted by its own detail's 30, not by the header's 60, so both end at
        // 70 in status 01.
        assertThat(jdbc.queryForList("SELECT PENDING_AMT FROM PAYABLE_DETAIL WHERE PAYABLE_NO IN (?, ?) AND PAYABLE_STATUS = '01'", BigDecimal.class, "P" + doc, "Q" + doc))
                .hasSize(2).allSatisfy(amt -> assertThat(amt).isEqualByComparingTo("70"));
        assertThat(col("SELECT COUNT(*) FROM APPLY_DETAIL WHERE APPLY_NO = ?", String.valueOf(doc))).isEqualTo(0L);
        assertThat(col("SELECT COUNT(*) FROM APPLY_PAY_INFO WHERE PAYNO = ?", String.valueOf(doc))).isEqualTo(0L);
    }

    @Test
    void rejectingAnEntryTotalReleasesItsEntries() {
        long doc = System.nanoTime();
        String applyNo = "W" + doc;
        jdbc.update("INSERT INTO ENTRY_TOTAL_INFO (APPLY_NO, AMT) VALUES (?, 10)", applyNo);
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, APPLY_NO, STATUS) VALUES (?, ?, '02')", "E" + doc, applyNo);

        assertThat((String) reject("03", applyNo).get("respDesc")).contains("处理成功1条");

        // The entry goes from status 02 back to 01 with APPLY_NO cleared, and the total row itself
        // is deleted.
        assertThat(jdbc.queryForMap("SELECT STATUS, APPLY_NO FROM ENTRY_INFO WHERE ENTRY_NO = ?", "E" + doc))
                .containsEntry("STATUS", "01").containsEntry("APPLY_NO", null);
        assertThat(col("SELECT COUNT(*) FROM ENTRY_TOTAL_INFO WHERE APPLY_NO = ?", applyNo)).isEqualTo(0L);
    }

    @Test
    void rejectingASupplierPayReceiptRestoresPayOrdersAndAdvanceReceipts() {
        long doc = System.nanoTime();
        String payOrder = "PO" + doc;
        jdbc.update("INSERT INTO REC_AMT_CONFIRM (DOC_NUM, SOURCE, STATUS) VALUES (?, '2', '01')", doc);
        // PAYMENT_STATUS_OLD holds the status to restore, so 07 goes back to 04 and DOC_NUM is
        // cleared.
        jdbc.update("INSERT INTO INQUIRY_PAY_ORDER_EXT (PAY_ORDER_NO, DOC_NUM, PAYMENT_STATUS, PAYMENT_STATUS_OLD) VALUES (?, ?, '07', '04')", payOrder, doc);
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, WRITEOFF_AMT, STATUS) VALUES (?, 100, '02')", doc);
        // The advance receipt has 100 written off, 40 of it through this detail. The rejection
        // takes the 40 off, leaving 60 in status 01, and deletes the detail.
        jdbc.update("INSERT INTO RECV_AMT_DETAIL (DOC_NUM, PAY_ORDER_NO, ADV_RECV_SEQ, AMOUNT) VALUES (?, ?, ?, 40)", doc, payOrder, doc);

        assertThat((String) reject("05", String.valueOf(doc)).get("respDesc")).contains("处理成功1条");

        assertThat(jdbc.queryForMap("SELECT PAYMENT_STATUS, DOC_NUM FROM INQUIRY_PAY_ORDER_EXT WHERE PAY_ORDER_NO = ?", payOrder))
                .containsEntry("PAYMENT_STATUS", "04").containsEntry("DOC_NUM", null);
        assertThat(col("SELECT STATUS FROM ADVANCE_RECEIVE WHERE SEQ = ?", doc)).isEqualTo("01");
        assertThat((BigDecimal) col("SELECT WRITEOFF_AMT FROM ADVANCE_RECEIVE WHERE SEQ = ?", doc)).isEqualByComparingTo("60");
        assertThat(col("SELECT COUNT(*) FROM RECV_AMT_DETAIL WHERE DOC_NUM = ?", doc)).isEqualTo(0L);
        assertThat(col("SELECT STATUS FROM REC_AMT_CONFIRM WHERE DOC_NUM = ?", doc)).isEqualTo("02");
    }

    @Test
    void rejectingAnIncomeCalcUnbindsItsBillApplies() {
        long doc = System.nanoTime();
        String billNo = "SRJS" + doc;
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_NO) VALUES (?, ?)", "A" + doc, billNo);

        // This SRJS bill number is rejected normally and its bill apply's BILL_NO is set to null,
        // unlike the KPSQ number in the last test.
        assertThat((String) reject("06", billNo).get("respDesc")).contains("处理成功1条");

        assertThat(jdbc.queryForObject("SELECT BILL_NO FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, "A" + doc)).isNull();
    }

    @Test
    void aDocumentThatCannotBeCancelledFailsTheRejection() {
        long doc = System.nanoTime();
        // an invoice-apply income calc may not be rejected; a receipt confirm or pay apply that is gone cannot be undone
        assertThat((String) reject("06", "KPSQ" + doc).get("respDesc")).contains("处理成功0条，失败1条");
        // doc + 1 and doc + 2 name documents that were never inserted, so the cancels find nothing
        // and each rejection counts as failed.
        assertThat((String) reject("01", String.valueOf(doc + 1)).get("respDesc")).contains("失败1条");
        assertThat((String) reject("02", String.valueOf(doc + 2)).get("respDesc")).contains("失败1条");
        // The refused KPSQ rejection leaves LAST_OPERATOR unset on its workflow row.
        assertThat(jdbc.queryForObject("SELECT LAST_OPERATOR FROM WORK_FLOW_DATA_INFO WHERE BILL_NO = ?", Long.class, "KPSQ" + doc)).isNull();
    }
}
