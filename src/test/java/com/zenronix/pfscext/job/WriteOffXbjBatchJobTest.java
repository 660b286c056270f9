/*
 * Seeds three inquiry receivables of 100 that are still to be received, each with a sale item
 * linking its order to its apply number. It then runs the write-off batch job and checks the
 * status, written-off amount and remark of each receivable. A receivable with nothing written off
 * and a receipt detail for its inspection is written off in full: status '03', amount 100 and an
 * empty remark. A receivable already written off by 30, or one with no receipt detail, keeps
 * status '01' and only gets a remark.
 */
package com.zenronix.pfscext.job;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class WriteOffXbjBatchJobTest {

    @Autowired
    private WriteOffXbjBatchJob writeOffXbjBatchJob;
    @Autowired
    private EnrollMasterAppJob enrollMasterAppJob;
    @Autowired
    private JdbcTemplate jdbc;

    /** an inquiry receivable still to receive, with its sale item and (if confirmed) a receipt detail */
    private void receivable(long n, String writtenOff, boolean receiptConfirmed) {
        // The receivable number RA + n, the order id n and the apply number AP + n all come from
        // one n, which lets the job follow a receivable to its sale item and then to its receipt
        // detail.
        jdbc.update("INSERT INTO RECV_ABLE_INFO (RECVABLE_NO, RECV_TYPE, RECV_STATUS, SOURCE, ORDER_ID, INVOICE_APY_NO,"
                + " RECVABLE_AMT, WRITEOFF_AMT, OPER_UNIT_NO) VALUES (?, '02', '01', '4', ?, ?, 100, ?, 1)",
                "RA" + n, n, "AP" + n, new BigDecimal(writtenOff));
        jdbc.update("INSERT INTO SALE_ITEM_INFO (ORDER_ID, INSPECTION_ID, APPLY_NO, ITEM_NO) VALUES (?, ?, ?, 1)", n, n, "AP" + n);
        if (receiptConfirmed) {
            // The receipt detail uses n as its doc number, order id and inspection id, and its
            // amount of 100 equals the receivable amount.
            jdbc.update("INSERT INTO RECV_AMT_DETAIL (DOC_NUM, ORDER_ID, INSPECTION_ID, AMOUNT) VALUES (?, ?, ?, 100)", n, n, n);
        }
    }

    private Map<String, Object> row(long n) {
        return jdbc.queryForMap("SELECT RECV_STATUS, WRITEOFF_AMT, RECV_REMARK FROM RECV_ABLE_INFO WHERE RECVABLE_NO = ?", "RA" + n);
    }

    @Test
    void writesOffWholeInquiryReceivablesWhoseInspectionsAreReceiptConfirmed() {
        long n = System.nanoTime();
        // n, n + 1 and n + 2 give three separate receivables, each with its own order and apply
        // number.
        receivable(n, "0", true);
        receivable(n + 1, "30", true);
        receivable(n + 2, "0", false);
        MasterApp.become(jdbc, enrollMasterAppJob);
        writeOffXbjBatchJob.execute();

        assertThat(row(n).get("RECV_STATUS")).isEqualTo("03");
        assertThat((BigDecimal) row(n).get("WRITEOFF_AMT")).isEqualByComparingTo("100");
        assertThat(row(n).get("RECV_REMARK")).isEqualTo("");
        // a partly written-off receivable cannot be written off at once: remark only
        assertThat(row(n + 1).get("RECV_STATUS")).isEqualTo("01");
        // The 30 already written off stays as it was; the job writes off nothing rather than the
        // remaining 100 - 30 = 70.
        assertThat((BigDecimal) row(n + 1).get("WRITEOFF_AMT")).isEqualByComparingTo("30");
        assertThat(row(n + 1).get("RECV_REMARK")).isEqualTo("对于询比价配送类,本次收款金额必须等于应收金额");
        // no receipt confirmation for its inspection: remark only
        assertThat(row(n + 2).get("RECV_STATUS")).isEqualTo("01");
        assertThat(row(n + 2).get("RECV_REMARK")).isEqualTo("该应收记录对应的订单的验收单没有做收款确认");
    }
}
