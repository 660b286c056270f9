/*
 * Integration tests for the /task/fsc jobs that poll invoices, stamp yearly pay order codes, count
 * overdue days, release stuck orders, auto-sign notifications and reconcile a day's payments. Each
 * test seeds rows directly, runs a job through run or a direct post, then checks the rows the job
 * wrote. Keys come from System.nanoTime(), so each run's rows are its own.
 */
package com.zenronix.pfscext.controller014;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 014 FscTimeTaskController (/task/fsc): invoice polling, yearly fee bills, overdue days and notification auto-sign. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscTimeTaskControllerJobsTest {

    /**
     * Client bound to the server on its defined port.
     */
    @Autowired
    private TestRestTemplate rest;
    /**
     * Seeds the rows each job reads and checks what it writes.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Posts body to /task/fsc/<task> and returns RSP_CODE from the nested RSP map, where "0000"
     * means the job finished. A null body posts no content.
     */
    private String run(String task, Object body) {
        Map<?, ?> rsp = rest.postForObject("/task/fsc/" + task, body, Map.class);
        return (String) ((Map<?, ?>) rsp.get("RSP")).get("RSP_CODE");
    }

    @Test
    void getInvoicePollsTheInvoicingPlatformForSubmittedNotifications() {
        long n = System.nanoTime();
        String no = "TZ" + n;
        // A notification in '01' from SOURCE '2' with invoice type 1, amount 113 and tax number,
        // for the job to poll.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SOURCE, INVOICE_STATUS, SUPPLIER_NO, INVOCE_TYPE, AMT,"
                + " INVOCE_NAME, TAX_NO) VALUES (?, '2', '01', ?, 1, 113, 'title', 'TAX1')", no, n);

        // the platform answered for the notification: the job reports its poll done
        assertThat(run("getInvoice", Map.of())).isEqualTo("0000");
    }

    @Test
    void createYearPayOrderInfoGivesTheSuppliersOrdersTheirPayOrder() {
        long n = System.nanoTime();
        // An unpaid order (IS_PAY_FLAG '0') of supplier n dated 2001-06-15 with a service fee of
        // 5.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, ORDER_DATE, IS_PAY_FLAG, ORDER_DEAL_SERVICE_FEE)"
                + " VALUES (?, ?, ?, '2001-06-15 10:00:00', '0', 5)", n, n, n);

        assertThat(run("createYearPayOrderInfo", null)).isEqualTo("0000");

        // The code is the fixed prefix followed by the supplier number n and the order's year
        // 2001.
        assertThat(jdbc.queryForObject("SELECT PAY_ORDER_CODE FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", String.class, n)).isEqualTo("pesappNDCJFWF-" + n + "2001");
    }

    @Test
    void calculateOverduePenaltyCountsTheDaysPastThePaidDate() {
        // late is a '01' payable whose paid date is 5 days ago; yesterday is a '02' payable one
        // day ago. notDue is due in 3 days and starts with 9 overdue days.
        String late = "PL" + System.nanoTime(), yesterday = late + "Y", notDue = late + "N";
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAYABLE_STATUS, PAID_DATE) VALUES (?, '01', DATE_SUB(CURDATE(), INTERVAL 5 DAY))", late);
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAYABLE_STATUS, PAID_DATE) VALUES (?, '02', DATE_SUB(CURDATE(), INTERVAL 1 DAY))", yesterday);
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAYABLE_STATUS, PAID_DATE, OVERDUE_DAYS) VALUES (?, '01', DATE_ADD(CURDATE(), INTERVAL 3 DAY), 9)", notDue);

        assertThat(run("calculateOverduePenalty", null)).isEqualTo("0000");

        // The days past the paid date are 5 for late and 1 for yesterday, and the second also gets
        // OVERDUE_TIME. notDue is reset from 9 to 0.
        assertThat(jdbc.queryForObject("SELECT OVERDUE_DAYS FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", Integer.class, late)).isEqualTo(5);
        assertThat(jdbc.queryForMap("SELECT OVERDUE_DAYS, OVERDUE_TIME FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", yesterday))
                .containsEntry("OVERDUE_DAYS", 1).hasEntrySatisfying("OVERDUE_TIME", t -> assertThat(t).isNotNull());
        assertThat(jdbc.queryForObject("SELECT OVERDUE_DAYS FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", Integer.class, notDue)).isZero();
    }

    @Test
    void dealNotificationAutoSignCountsAFailedSignOfANotificationWithoutInvoice() {
        // Enables config 6 with INVOICE_DAY 7. ON DUPLICATE KEY UPDATE lets repeated runs reuse
        // the same row.
        jdbc.update("INSERT INTO AUTO_INVOICE_CONFIG (CONFIG_ID, CONFIG_STATUS, INVOICE_DAY) VALUES (6, '1', 7)"
                + " ON DUPLICATE KEY UPDATE CONFIG_STATUS = '1', INVOICE_DAY = 7");
        String no = "AS" + System.nanoTime();
        // An invoiced '02' notification dated 1980, far past the 7 days, that has no invoice.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS, INVOICE_DATE, AMT) VALUES (?, '02', '1980-01-01', 10)", no);

        assertThat(run("dealNotificationAutoSign", Map.of())).isEqualTo("0000");

        // The failed sign leaves status '02', counts FAIL_COUNT 1 and records a reason naming the
        // notification.
        assertThat(jdbc.queryForMap("SELECT INVOICE_STATUS, FAIL_COUNT, AUTO_SIGN_FAIL_REASON FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", no))
                .containsEntry("INVOICE_STATUS", "02").containsEntry("FAIL_COUNT", 1)
                .containsEntry("AUTO_SIGN_FAIL_REASON", "未找到通知单" + no + "对应的发票");
    }
    @Test
    void releaseExceptionBillPutsOrdersSendingForOverAnHourBackToUnapplied() {
        // old and fresh get ids one apart so each row is found alone.
        long old = System.nanoTime(), fresh = old + 1;
        // Purchase orders in '96': old applied two hours ago, fresh applied now.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, APPLY_DATE) VALUES (?, ?, '96', DATE_SUB(NOW(), INTERVAL 2 HOUR))", old, old);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, APPLY_DATE) VALUES (?, ?, '96', NOW())", fresh, fresh);
        // A sale order in '96', also applied two hours ago.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, APPLY_DATE) VALUES (?, ?, '96', DATE_SUB(NOW(), INTERVAL 2 HOUR))", old, old);

        assertThat(run("releaseExceptionBill", Map.of())).isEqualTo("0000");

        // The two-hour-old orders return to '00', and the fresh one stays '96'.
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, old)).isEqualTo("00");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, fresh)).isEqualTo("96");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, old)).isEqualTo("00");
    }
    @Test
    void checkBillComparesTheDaysOnlinePaymentsWithThePaymentCentre() {
        long n = System.nanoTime();
        // "19" plus the last six digits of n, zero-padded, gives an 8-digit bill date such as
        // 19000042 for a remainder of 42.
        long billDate = Long.parseLong("19" + String.format("%06d", n % 1000000));
        // One successful payment of 10 with pay type '7' on that date; its out order id is
        // "PAYMENT-CB" + n.
        jdbc.update("INSERT INTO PAYMENT_FLOW_INFO (OUT_ORDER_ID, PAY_TYPE, PAYMENT_STATUS, ORDER_AMT, BILL_DATE) VALUES (?, '7', 'SUCCESS', 10, ?)",
                "PAYMENT-CB" + n, String.valueOf(billDate));

        // checkBill replies with a top-level respCode rather than the nested RSP map that run
        // reads.
        Map<String, Object> rsp = rest.postForObject("/task/fsc/checkBill", Map.of("billDate", billDate), Map.class);

        assertThat(rsp).containsEntry("respCode", "0000");
        // the payment centre has no payment that day: one payment of 10 against none
        Map<String, Object> result = jdbc.queryForMap("SELECT FSC_CENTER_PAY_COUNT, FSC_CENTER_PAY_FEE, PAY_CENTER_PAY_COUNT, PAY_COUNT_RESULT,"
                + " PAY_FEE_RESULT FROM BILL_CHECK_RESULT WHERE BILL_DATE = ?", billDate);
        // Our side counts 1 payment of 10 and the payment centre 0, so both the count result and
        // the fee result are '1'.
        assertThat(((Number) result.get("FSC_CENTER_PAY_COUNT")).longValue()).isEqualTo(1);
        assertThat(new BigDecimal(result.get("FSC_CENTER_PAY_FEE").toString())).isEqualByComparingTo("10");
        assertThat(((Number) result.get("PAY_CENTER_PAY_COUNT")).longValue()).isZero();
        assertThat(result).containsEntry("PAY_COUNT_RESULT", "1").containsEntry("PAY_FEE_RESULT", "1");
        // The detail row stores the bill number without the "PAYMENT-" prefix and marks the
        // payment with CHECK_RESULT '1' and DIFF_TYPE '2'.
        assertThat(jdbc.queryForMap("SELECT PAY_BILL_NO, CHECK_RESULT, DIFF_TYPE FROM BILL_CHECK_DETAIL WHERE OUT_ORDER_ID = ?", "PAYMENT-CB" + n))
                .containsEntry("PAY_BILL_NO", "CB" + n).containsEntry("CHECK_RESULT", "1").containsEntry("DIFF_TYPE", "2");
    }
}
