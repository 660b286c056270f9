/*
 * Seeds three receipt confirmations in status '00', each linked through RECV_AMT_DETAIL to orders
 * in either the sale order table or the purchase order table. It then runs the refresh job and
 * checks the status each confirmation gets. A receipt with one order at '03' and one at '02' moves
 * to '01', and a receipt whose two orders are both at '03' moves to '02'. A receipt created 40
 * days ago is not touched.
 */
package com.zenronix.pfscext.job;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class RecAmtConfirmRefreshJobTest {

    @Autowired
    private RecAmtConfirmRefreshJob recAmtConfirmRefreshJob;
    @Autowired
    private EnrollMasterAppJob enrollMasterAppJob;
    @Autowired
    private JdbcTemplate jdbc;

    private void receipt(long docNum, String createdInterval) {
        // createdInterval is pasted into the SQL as an interval literal such as 1 DAY, so only
        // fixed test text may be passed here.
        jdbc.update("INSERT INTO REC_AMT_CONFIRM (DOC_NUM, CREATE_DATE, RECEIPT_STATUS) VALUES (?, NOW() - INTERVAL "
                + createdInterval + ", '00')", docNum);
    }

    private void order(long docNum, long orderId, String table, String orderStatus) {
        // The inspection id is set equal to the order id, so one number links the detail row, the
        // order row and its inspection.
        jdbc.update("INSERT INTO RECV_AMT_DETAIL (DOC_NUM, ORDER_ID, INSPECTION_ID) VALUES (?, ?, ?)", docNum, orderId, orderId);
        jdbc.update("INSERT INTO " + table + " (ORDER_ID, INSPECTION_ID, ORDER_STATUS) VALUES (?, ?, ?)", orderId, orderId, orderStatus);
    }

    private String status(long docNum) {
        return jdbc.queryForObject("SELECT RECEIPT_STATUS FROM REC_AMT_CONFIRM WHERE DOC_NUM = ?", String.class, docNum);
    }

    @Test
    void receiptStatusFollowsTheOrdersWhoseInvoicesCameBack() {
        long n = System.nanoTime();
        // Receipt numbers are spaced by 10, so each receipt's doc number and its order ids (n + 1,
        // n + 2, n + 11, ...) stay distinct.
        receipt(n, "1 DAY");
        order(n, n + 1, "SALE_ORDER_INFO", "03");
        order(n, n + 2, "SALE_ORDER_INFO", "02");
        receipt(n + 10, "1 DAY");
        order(n + 10, n + 11, "PAY_PURCHASE_ORDER_INFO", "03");
        order(n + 10, n + 12, "PAY_PURCHASE_ORDER_INFO", "03");
        receipt(n + 20, "40 DAY");
        order(n + 20, n + 21, "SALE_ORDER_INFO", "03");
        MasterApp.become(jdbc, enrollMasterAppJob);
        recAmtConfirmRefreshJob.execute();
        assertThat(status(n)).isEqualTo("01");
        assertThat(status(n + 10)).isEqualTo("02");
        // only the receipts of the last 30 days are refreshed
        assertThat(status(n + 20)).isEqualTo("00");
    }
}
