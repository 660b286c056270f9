/*
 * Checks the zm reconciliation submit service. The service takes one batch of RECONCILITION_HIS
 * lines with the same VERSION_NO and refuses it unless all lines share one supplier. It then
 * writes a RECONCILITION_ZM header whose generated code is stamped on every line of the batch. The
 * helper inserts lines straight into the history table, and req sends the batch number as a string
 * with the submitting user's id and name. The returned count and amount cover only the lines with
 * status '1'.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.bo.ReconcilitionSubmitInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionSubmitInvoiceRspBO;
import com.zenronix.pfscext.api.zm.ReconcilitionSubmitZmService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 trading-mode reconciliation submit: a checked batch of one supplier becomes a reconciliation with its own code. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ZmReconciliationSubmitJobTest {

    @Autowired private ReconcilitionSubmitZmService service;
    @Autowired private JdbcTemplate jdbc;

    // no upstream order rows: the list step would ask the member-centre stand-in for the order's account, which it does not give
    private void checked(long orderId, int batch, int sup, String status, String amt) {
        // ORDER_ID is stored as the id's decimal string, and VERSION_NO is the batch that the
        // submit reads.
        jdbc.update("INSERT INTO RECONCILITION_HIS (ORDER_ID, VERSION_NO, SUPPLIER_NO, SUPPLIER_NAME, RECONCILIATION_STATUS, ORDER_AMT, ORDER_DATE, RECONCILIATION_DATE)"
                + " VALUES (?, ?, ?, '得力', ?, ?, NOW(), NOW())",
                String.valueOf(orderId), batch, sup, status, amt);
    }

    private ReconcilitionSubmitInvoiceReqBO req(Integer batch) {
        ReconcilitionSubmitInvoiceReqBO req = new ReconcilitionSubmitInvoiceReqBO();
        // A null batch stays null rather than becoming the text "null", so the no-batch refusal
        // can be reached.
        req.setBatchNo(batch == null ? null : String.valueOf(batch));
        req.setUserId(9L);
        req.setUsername("checker");
        return req;
    }

    @Test
    void submitWritesTheReconciliationAndCodesItsCheckedLines() {
        long n = System.nanoTime();
        // The nanoTime is folded below 10^9 so it fits an int and is unlikely to meet an earlier
        // run's batch.
        int batch = (int) (n % 1_000_000_000L);
        checked(n, batch, 77, "1", "30.5");
        checked(n + 1, batch, 77, "1", "9.5");
        // The status '2' line with amount 1 is left out of the count and sum, 30.5 + 9.5 = 40 over
        // 2 lines, but it still gets the code, as the last check shows.
        checked(n + 2, batch, 77, "2", "1");
        ReconcilitionSubmitInvoiceRspBO rsp = service.submitInvoice(req(batch));
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getAmountCount()).isEqualTo(2);
        assertThat(rsp.getAmountPrice()).isEqualByComparingTo("40");
        assertThat(rsp.getSupplierNo()).isEqualTo("77");
        String code = jdbc.queryForObject("SELECT RECONCILIATION_CODE FROM RECONCILITION_HIS WHERE ORDER_ID = ?", String.class, String.valueOf(n));
        // For supplier 77 the code starts with YGDZ-DL-. The next test shows that supplier 100055
        // gets its number in that segment.
        assertThat(code).startsWith("YGDZ-DL-");
        // The header takes the supplier name from the lines and the user name from the request,
        // and its NOTIFICATION_STATE starts at '03'.
        assertThat(jdbc.queryForMap("SELECT SUP_NAME, USER_NAME, NOTIFICATION_STATE FROM RECONCILITION_ZM WHERE RECONCILITION_CODE = ?", code))
                .containsEntry("SUP_NAME", "得力").containsEntry("USER_NAME", "checker").containsEntry("NOTIFICATION_STATE", "03");
        // All three lines of the batch, including the status '2' one, carry the same code.
        assertThat(jdbc.queryForList("SELECT RECONCILIATION_CODE FROM RECONCILITION_HIS WHERE VERSION_NO = ?", String.class, batch)).hasSize(3).containsOnly(code);
    }

    @Test
    void aSupplierOutsideTheCodeListIsCodedByItsNumber() {
        long n = System.nanoTime();
        int batch = (int) (n % 1_000_000_000L);
        jdbc.update("INSERT INTO RECONCILITION_HIS (ORDER_ID, VERSION_NO, SUPPLIER_NO, SUPPLIER_NAME, RECONCILIATION_STATUS, ORDER_AMT, ORDER_DATE, RECONCILIATION_DATE)"
                + " VALUES (?, ?, 100055, 'JD', '1', 5, NOW(), NOW())", String.valueOf(n), batch);
        assertThat(service.submitInvoice(req(batch)).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT RECONCILIATION_CODE FROM RECONCILITION_HIS WHERE ORDER_ID = ?", String.class, String.valueOf(n)))
                .startsWith("YGDZ-100055-");
    }

    @Test
    void refusesABatchOfTwoSuppliersOrNoBatch() {
        long n = System.nanoTime();
        int batch = (int) (n % 1_000_000_000L);
        checked(n, batch, 77, "1", "1");
        // Suppliers 77 and 78 in one batch are refused with code 18000 before anything is written.
        checked(n + 1, batch, 78, "1", "1");
        ReconcilitionSubmitInvoiceRspBO rsp = service.submitInvoice(req(batch));
        assertThat(rsp.getRespCode()).isEqualTo("18000");
        assertThat(rsp.getRespDesc()).isEqualTo("不是同一供应商，不能提交！");
        // A request without a batch number gets the message that no reconciliation has been done.
        assertThat(service.submitInvoice(req(null)).getRespDesc()).isEqualTo("未进行对账，不能提交！");
    }
}
