/*
 * Exercises receipt confirmation end to end: the plain add service, its detail query, its print
 * export, the distribution detail query and the Xbj add service, each on data seeded through
 * JdbcTemplate. Receipts are ADVANCE_RECEIVE rows referred to by SEQ. A successful add gathers the
 * eligible receipts under a new DOC_NUM, writes a REC_AMT_CONFIRM header and, for a bill type set
 * up in WORK_FLOW_PARAM_INFO, a WORK_FLOW_DATA_INFO row keyed by that number. Ids come from
 * System.nanoTime() so that runs do not collide. One test nests transactions through the
 * PlatformTransactionManager to show that a submission which read a receipt before another
 * submission of it committed is refused.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiAddRecAmtConfirmService;
import com.zenronix.pfscext.api.busi.BusiAddRecAmtConfirmXbjService;
import com.zenronix.pfscext.api.busi.BusiExportRecAmtConfirmService;
import com.zenronix.pfscext.api.busi.BusiQueryDetailDistributeRecAmtConfirmService;
import com.zenronix.pfscext.api.busi.BusiQueryDetailRecAmtConfirmService;
import com.zenronix.pfscext.api.busi.bo.BusiAddRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddRecAmtConfirmXbjReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRecAmtConfirmRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailDistributeRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailDistributeRecAmtConfirmRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailListDistributeRecAmtConfirmRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailRecAmtConfirmRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.support.TransactionTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 receipt confirmations: unconfirmed receipts of purchaser accounts become one document sent for approval; its detail and its print data. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BusiRecAmtConfirmJobTest {

    /**
     * The plain add service, used by the source "2" and source "1" tests.
     */
    @Autowired private BusiAddRecAmtConfirmService service;
    @Autowired private BusiQueryDetailRecAmtConfirmService detailService;
    @Autowired private BusiExportRecAmtConfirmService exportService;
    @Autowired private BusiAddRecAmtConfirmXbjService xbjService;
    @Autowired private BusiQueryDetailDistributeRecAmtConfirmService distributeService;
    @Autowired private JdbcTemplate jdbc;
    @Autowired private PlatformTransactionManager txManager;

    /**
     * Shorthand for a source "2" receipt with nothing written off yet.
     */
    private void receipt(long seq, String subAcct, int amount, String status) {
        receipt(seq, subAcct, amount, 0, status, "2");
    }

    /**
     * Every seeded receipt has REC_TYPE '01' and REC_ORG_ID 5; status and source choose the path
     * the service takes, with "2" in the first test and "1" in the area tests.
     */
    private void receipt(long seq, String subAcct, int amount, int writtenOff, String status, String source) {
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, REC_SUB_ACCT, STATUS, TRAN_AMT, WRITEOFF_AMT, REC_TYPE, SOURCE, REC_ORG_ID) VALUES (?, ?, ?, ?, ?, '01', ?, 5)",
                seq, subAcct, status, amount, writtenOff, source);
    }

    /**
     * Bill type "01" is the approval type that the plain confirmation is expected to start.
     */
    private void approvalConfigured() {
        approvalConfigured("01");
    }

    /**
     * INSERT … SELECT … WHERE NOT EXISTS adds the config row only when that bill type is absent,
     * so tests that share a database do not pile up duplicates.
     */
    private void approvalConfigured(String billType) {
        jdbc.update("INSERT INTO WORK_FLOW_PARAM_INFO (BUSINESS_TYPE, BILL_TYPE) SELECT 'REC', ? FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM WORK_FLOW_PARAM_INFO WHERE BILL_TYPE = ?)", billType, billType);
    }

    /**
     * userId 66 and the remark are fixed; only the list of receipt seqs varies.
     */
    private BusiAddRecAmtConfirmReqBO req(List<Long> seqs) {
        BusiAddRecAmtConfirmReqBO req = new BusiAddRecAmtConfirmReqBO();
        req.setSeqList(seqs);
        req.setUserId(66L);
        req.setRemark("r");
        return req;
    }

    @Test
    void confirmsTheOpenReceiptsIntoOneDocumentAndStartsItsApproval() {
        approvalConfigured();
        long id = System.nanoTime();
        // A SERVICE_TYPE 10 sub-account; the next test shows a type 21 account being refused.
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, SERVICE_TYPE, STATUS) VALUES (?, 10, '0')", "S" + id);
        receipt(id, "S" + id, 10, "01");
        receipt(id + 1, "S" + id, 20, "01");
        // The third receipt already has status "02" and is expected to be skipped without failing
        // the request.
        receipt(id + 2, "S" + id, 40, "02");

        PfscExtRspBaseBO rsp = service.addRecAmtConfirm(req(List.of(id, id + 1, id + 2)));

        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // The DOC_NUM stamped on the first receipt is the key of the new document.
        Long docNum = jdbc.queryForObject("SELECT DOC_NUM FROM ADVANCE_RECEIVE WHERE SEQ = ?", Long.class, id);
        assertThat(docNum).isNotNull();
        assertThat(jdbc.queryForObject("SELECT DOC_NUM FROM ADVANCE_RECEIVE WHERE SEQ = ?", Long.class, id + 2)).isNull();
        Map<String, Object> doc = jdbc.queryForMap("SELECT * FROM REC_AMT_CONFIRM WHERE DOC_NUM = ?", docNum);
        // SUM_AMT 30 = 10 + 20, leaving out the 40 of the status "02" receipt, and SUM_COUNT 2
        // agrees.
        assertThat((BigDecimal) doc.get("SUM_AMT")).isEqualByComparingTo("30");
        assertThat(((Number) doc.get("SUM_COUNT")).intValue()).isEqualTo(2);
        assertThat(doc).containsEntry("STATUS", "01").containsEntry("RECEIPT_STATUS", "00").containsEntry("SOURCE", "2");
        // BILL_NO holds the document number as text, hence String.valueOf.
        assertThat(jdbc.queryForMap("SELECT BILL_TYPE, STATUS, FINISH_EVT_SERVICE FROM WORK_FLOW_DATA_INFO WHERE BILL_NO = ?", String.valueOf(docNum)))
                .containsEntry("BILL_TYPE", "01").containsEntry("FINISH_EVT_SERVICE", "recAmtConfirmWorkFlowFinshEventImpl");
    }

    @Test
    void refusesNoChoiceAndReceiptsOfOperatingUnits() {
        // An empty selection is refused before any receipt is looked up.
        assertThat(service.addRecAmtConfirm(req(List.of())).getRespDesc()).isEqualTo("您没有勾选收款信息");
        long id = System.nanoTime();
        // A SERVICE_TYPE 21 sub-account makes the request fail with code 18000, and the receipt
        // keeps status "01", so nothing was changed.
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, SERVICE_TYPE, STATUS) VALUES (?, 21, '0')", "S" + id);
        receipt(id, "S" + id, 10, "01");
        PfscExtRspBaseBO rsp = service.addRecAmtConfirm(req(List.of(id)));
        assertThat(rsp.getRespCode()).isEqualTo("18000");
        assertThat(rsp.getRespDesc()).isEqualTo("采购单位账户的银行流水可以办理此业务，运营单位账户不可以");
        assertThat(jdbc.queryForObject("SELECT STATUS FROM ADVANCE_RECEIVE WHERE SEQ = ?", String.class, id)).isEqualTo("01");
    }

    @Test
    void anAreaDocumentTakesWhatIsLeftOfEachReceiptAndItsDetailShowsIt() {
        approvalConfigured();
        long id = System.nanoTime();
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, SERVICE_TYPE, STATUS, ORG_ID, PROJECT_ID) VALUES (?, 10, '0', 7, 8)", "S" + id);
        // Source "1" receipts: 100 with 30 already written off, and 50 with none.
        receipt(id, "S" + id, 100, 30, "01", "1");
        receipt(id + 1, "S" + id, 50, 0, "01", "1");
        assertThat(service.addRecAmtConfirm(req(List.of(id, id + 1))).getRespCode()).isEqualTo("0000");
        // The area document is found through RECV_AMT_DETAIL by ADV_RECV_SEQ, not through
        // ADVANCE_RECEIVE.DOC_NUM as in the market test.
        Long docNum = jdbc.queryForObject("SELECT DOC_NUM FROM RECV_AMT_DETAIL WHERE ADV_RECV_SEQ = ?", Long.class, id);
        // Status "02" and WRITEOFF_AMT 100 = the earlier 30 plus the 70 taken now, so the whole
        // amount is used up.
        assertThat(jdbc.queryForMap("SELECT STATUS, WRITEOFF_AMT FROM ADVANCE_RECEIVE WHERE SEQ = ?", id))
                .containsEntry("STATUS", "02").satisfies(m -> assertThat((BigDecimal) m.get("WRITEOFF_AMT")).isEqualByComparingTo("100"));

        BusiQueryDetailRecAmtConfirmReqBO detailReq = new BusiQueryDetailRecAmtConfirmReqBO();
        detailReq.setDocNum(docNum);
        detailReq.setPageNo(1);
        detailReq.setPageSize(10);
        BusiQueryDetailRecAmtConfirmRspBO detail = detailService.queryDetailRecAmtConfirm(detailReq);
        assertThat(detail.getRespCode()).isEqualTo("0000");
        // Head sum 120 = the 70 left of the first receipt + the 50 of the second; the detail lists
        // the 50 row before the 70 row.
        assertThat(detail.getHead().getSumAmt()).isEqualByComparingTo("120");
        assertThat(detail.getHead().getSumCount()).isEqualTo(2);
        assertThat(detail.getRows()).extracting(r -> r.getWriteoffAmtThisTime().intValue()).containsExactly(50, 70);

        // The same request with no document number checks the query's validation.
        detailReq.setDocNum(null);
        assertThat(detailService.queryDetailRecAmtConfirm(detailReq).getRespDesc()).isEqualTo("单据编号[docNum]不能为空");
    }

    @Test
    void anAreaSubmissionThatReadTheReceiptBeforeAnotherSubmissionOfItCommittedIsRefused() {
        approvalConfigured();
        long id = System.nanoTime();
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, SERVICE_TYPE, STATUS, ORG_ID, PROJECT_ID) VALUES (?, 10, '0', 7, 8)", "S" + id);
        receipt(id, "S" + id, 100, 0, "01", "1");
        // REQUIRES_NEW makes this template suspend the outer transaction and commit its work in a
        // transaction of its own.
        TransactionTemplate first = new TransactionTemplate(txManager);
        first.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        // The outer transaction plays the late submission, and its response is returned out of the
        // template.
        PfscExtRspBaseBO late = new TransactionTemplate(txManager).execute(s -> {
            // the late submission has read the receipt as unconfirmed before the first one commits
            jdbc.queryForObject("SELECT STATUS FROM ADVANCE_RECEIVE WHERE SEQ = ?", String.class, id);
            // The first submission commits while the outer transaction is still open.
            assertThat(first.execute(f -> service.addRecAmtConfirm(req(List.of(id)))).getRespCode()).isEqualTo("0000");
            // Run after that commit inside the outer transaction, this second submission is
            // expected to fail with 18994.
            PfscExtRspBaseBO rsp = service.addRecAmtConfirm(req(List.of(id)));
            if (!"0000".equals(rsp.getRespCode())) {
                // Rolling back on refusal keeps any partial writes of the late submission out, so
                // the counts below see only the first one.
                s.setRollbackOnly();
            }
            return rsp;
        });
        assertThat(late.getRespCode()).isEqualTo("18994");
        // Exactly one detail row and one document refer to the receipt, so only the first
        // submission's writes remain.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM RECV_AMT_DETAIL WHERE ADV_RECV_SEQ = ?", Integer.class, id)).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM REC_AMT_CONFIRM C WHERE EXISTS"
                + " (SELECT 1 FROM RECV_AMT_DETAIL D WHERE D.DOC_NUM = C.DOC_NUM AND D.ADV_RECV_SEQ = ?)", Integer.class, id)).isEqualTo(1);
    }

    @Test
    void printDataOfAMarketDocumentHasTheSumInWordsAndItsReceipts() {
        // The value serves as both document number and first receipt SEQ; these are separate
        // tables, so there is no clash.
        long doc = System.nanoTime();
        // Header seeded directly with SUM_AMT 1234.5 and source "2"; no service creates it here.
        jdbc.update("INSERT INTO REC_AMT_CONFIRM (DOC_NUM, ORG_ID, SOURCE, STATUS, SUM_AMT, SUM_COUNT, CREATE_DATE) VALUES (?, 5, '2', '01', 1234.5, 2, '2026-03-04 10:00:00')", doc);
        // The receipts hang on the document through DOC_NUM, and 1000 + 234.5 matches the header's
        // 1234.5.
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, DOC_NUM, TRAN_AMT, REC_TYPE, REC_ORG_ID, POST_DATE) VALUES (?, ?, 1000, '01', 5, '2026-03-01 08:30:00')", doc, doc);
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, DOC_NUM, TRAN_AMT, REC_TYPE, REC_ORG_ID, POST_DATE) VALUES (?, ?, 234.5, '01', 5, '2026-03-02 08:30:00')", doc + 1, doc);
        BusiExportRecAmtConfirmReqBO req = new BusiExportRecAmtConfirmReqBO();
        req.setDocNum(doc);

        BusiExportRecAmtConfirmRspBO rsp = exportService.exportRecAmtConfirm(req);

        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // The sum is shown with two decimals (1234.5 becomes "1234.50") next to its form in words;
        // the create date is cut to the day, while the post date below keeps hour, minute and
        // second.
        assertThat(rsp.getHead().getSumAmtString()).isEqualTo("1234.50");
        assertThat(rsp.getHead().getSumAmtUpper()).isEqualTo("壹仟贰佰叁拾肆元伍角整");
        assertThat(rsp.getHead().getCreateDateString()).isEqualTo("2026-03-04");
        assertThat(rsp.getRows()).extracting(r -> r.getTranAmtString()).containsExactly("1000.00", "234.50");
        assertThat(rsp.getRows().get(0).getPostDateString()).isEqualTo("2026-03-01 08:30:00");

        req.setDocNum(null);
        assertThat(exportService.exportRecAmtConfirm(req).getRespDesc()).isEqualTo("单据编号[docNum]不能为空");
    }

    @Test
    void distributionDetailSumsWhatTheDocumentTookOfEachReceiptAndNamesItsSaleOrders() {
        long doc = System.nanoTime();
        // Document of 100 over a receipt of 150 of which 100 is written off.
        jdbc.update("INSERT INTO REC_AMT_CONFIRM (DOC_NUM, ORG_ID, SOURCE, STATUS, SUM_AMT, SUM_COUNT, CREATE_DATE) VALUES (?, 5, '1', '01', 100, 1, NOW())", doc);
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, TRAN_AMT, WRITEOFF_AMT, REC_TYPE, STATUS, SOURCE, REC_ORG_ID) VALUES (?, 150, 100, '01', '02', '1', 5)", doc);
        // Two detail rows against the same receipt, 30 and 60, each on its own sale order SO1 or
        // SO2.
        for (int i = 1; i <= 2; i++) {
            jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE, SUPPLIER_NAME) VALUES (?, ?, ?, 'sup')", doc + i, doc + i, "SO" + i);
            jdbc.update("INSERT INTO RECV_AMT_DETAIL (SEQ_NO, DOC_NUM, ADV_RECV_SEQ, AMOUNT, ORDER_ID, INSPECTION_ID) VALUES (?, ?, ?, ?, ?, ?)",
                    doc + i, doc, doc, i * 30, doc + i, doc + i);
        }
        BusiQueryDetailDistributeRecAmtConfirmReqBO req = new BusiQueryDetailDistributeRecAmtConfirmReqBO();
        req.setDocNum(doc);

        BusiQueryDetailDistributeRecAmtConfirmRspBO rsp = distributeService.queryDetailDistributeRecAmtConfirm(req);

        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // One row per receipt, not per detail row.
        assertThat(rsp.getRows()).hasSize(1);
        BusiQueryDetailListDistributeRecAmtConfirmRspBO row = rsp.getRows().get(0);
        // 90 = 30 + 60 added over both detail rows; the order codes come comma-joined in no fixed
        // order; 50 matches the receipt's 150 less its 100 written off.
        assertThat(row.getAllTheAmount()).isEqualByComparingTo("90");
        assertThat(row.getAllSaleOrderCode().split(",")).containsExactlyInAnyOrder("SO1", "SO2");
        assertThat(row.getAllToWriteoffAmt()).isEqualByComparingTo("50");

        req.setDocNum(null);
        assertThat(distributeService.queryDetailDistributeRecAmtConfirm(req).getRespDesc()).isEqualTo("单据编号不能为空");
    }

    @Test
    void inquiryConfirmationTakesTheWholeReceiptForTheChosenOrdersAndStartsItsApproval() {
        approvalConfigured("07");
        long id = System.nanoTime();
        // Receipt of 100 with nothing written off and ORDER_AMT 0; no SUB_ACCT_INFO row is seeded
        // for this path.
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, REC_SUB_ACCT, STATUS, TRAN_AMT, WRITEOFF_AMT, UN_WRITEOFF_AMT, ORDER_AMT, POST_DATE) VALUES (?, ?, '01', 100, 0, 100, 0, NOW())",
                id, "S" + id);
        // Two source "4" orders worth 30 and 60, with purchase project 8 and operating unit 6.
        for (int i = 1; i <= 2; i++) {
            jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SOURCE, ORDER_AMT, PURCHASE_PROJECT_ID, OPER_UNIT_NO) VALUES (?, ?, '4', ?, 8, 6)",
                    id + i, id + i, i * 30);
        }
        BusiAddRecAmtConfirmXbjReqBO req = new BusiAddRecAmtConfirmXbjReqBO();
        req.setSeqList(List.of(id));
        req.setInspectionIdList(List.of(id + 1, id + 2));
        req.setUserId(66L);

        assertThat(xbjService.add(req).getRespCode()).isEqualTo("0000");

        // The receipt is fully written off at 100, while ORDER_AMT goes from 0 to 90 = 30 + 60.
        assertThat(jdbc.queryForMap("SELECT STATUS, WRITEOFF_AMT, ORDER_AMT FROM ADVANCE_RECEIVE WHERE SEQ = ?", id)).containsEntry("STATUS", "02")
                .satisfies(m -> assertThat((BigDecimal) m.get("WRITEOFF_AMT")).isEqualByComparingTo("100"))
                .satisfies(m -> assertThat((BigDecimal) m.get("ORDER_AMT")).isEqualByComparingTo("90"));
        // the first order takes the whole receipt as received amount, the second only its order amount
        assertThat(jdbc.queryForList("SELECT AMOUNT FROM RECV_AMT_DETAIL WHERE ADV_RECV_SEQ = ? ORDER BY INSPECTION_ID", BigDecimal.class, id))
                .usingElementComparator(BigDecimal::compareTo).containsExactly(new BigDecimal("100"), BigDecimal.ZERO);
        // DISTINCT because both detail rows carry the same document number.
        Long docNum = jdbc.queryForObject("SELECT DISTINCT DOC_NUM FROM RECV_AMT_DETAIL WHERE ADV_RECV_SEQ = ?", Long.class, id);
        // SUM_COUNT 1 counts receipts, not orders; SOURCE "4" and ORG_ID 6 match the orders'
        // source and OPER_UNIT_NO.
        assertThat(jdbc.queryForMap("SELECT SUM_AMT, SUM_COUNT, SOURCE, ORG_ID FROM REC_AMT_CONFIRM WHERE DOC_NUM = ?", docNum))
                .containsEntry("SOURCE", "4").containsEntry("SUM_COUNT", 1).containsEntry("ORG_ID", 6L)
                .satisfies(m -> assertThat((BigDecimal) m.get("SUM_AMT")).isEqualByComparingTo("100"));
        assertThat(jdbc.queryForObject("SELECT BILL_TYPE FROM WORK_FLOW_DATA_INFO WHERE BILL_NO = ?", String.class, String.valueOf(docNum))).isEqualTo("07");

        // orders worth more than the chosen receipts are refused
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SOURCE, ORDER_AMT, PURCHASE_PROJECT_ID, OPER_UNIT_NO) VALUES (?, ?, '4', 200, 8, 6)", id + 3, id + 3);
        req.setInspectionIdList(List.of(id + 3));
        // The same receipt against the 200 order is refused, with the message comparing the
        // receipt's unconfirmed amount to the order amount.
        assertThat(xbjService.add(req).getRespDesc()).isEqualTo("银行流水的未确认金额不能小于订单金额");
        req.setSeqList(List.of());
        // An empty receipt list is refused.
        assertThat(xbjService.add(req).getRespDesc()).isEqualTo("请勾选银行流水");
    }

    @Test
    void anOtherBankReceiptRecordsWhatItPaysOfTheOrder() {
        approvalConfigured("07");
        long id = System.nanoTime();
        // The receipt lives in ADVANCE_RECEIVE_EXT, keyed by REC_ACCT: 50 with ORDER_AMT 50,
        // nothing written off.
        jdbc.update("INSERT INTO ADVANCE_RECEIVE_EXT (SEQ, REC_ACCT, STATUS, TRAN_AMT, WRITEOFF_AMT, ORDER_AMT) VALUES (?, ?, '01', 50, 0, 50)", id, "R" + id);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SOURCE, ORDER_AMT, PURCHASE_PROJECT_ID, OPER_UNIT_NO) VALUES (?, ?, '4', 30, 8, 6)", id + 1, id + 1);
        BusiAddRecAmtConfirmXbjReqBO req = new BusiAddRecAmtConfirmXbjReqBO();
        req.setSeqList(List.of(id));
        req.setInspectionIdList(List.of(id + 1));
        req.setUserId(66L);

        assertThat(xbjService.add(req).getRespCode()).isEqualTo("0000");
        // The detail records 30 as both amount and order amount, the order's value rather than the
        // receipt's 50.
        assertThat(jdbc.queryForMap("SELECT AMOUNT, ORDER_AMT FROM RECV_AMT_DETAIL WHERE ADV_RECV_SEQ = ?", id))
                .satisfies(m -> assertThat((BigDecimal) m.get("AMOUNT")).isEqualByComparingTo("30"))
                .satisfies(m -> assertThat((BigDecimal) m.get("ORDER_AMT")).isEqualByComparingTo("30"));
    }
}
