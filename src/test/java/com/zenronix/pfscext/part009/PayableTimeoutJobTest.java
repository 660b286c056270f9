/*
 * Runs the payable timeout task over seeded overdue payables and checks how it counts overdue days
 * and charges late interest. Each test inserts one unpaid type 5 payable due a set number of hours
 * ago. It also inserts a pay config detail whose EXCEPT_ID equals the payable's paying org, with
 * an overdue rate of 0.001. After the task runs, the tests read back the payable's overdue days,
 * penalty and amount, and look for a type 15 interest payable under the same purchase order code.
 */
package com.zenronix.pfscext.part009;

import com.zenronix.pfscext.api.deal.FscPayableOrderTimeoutTaskService;
import com.zenronix.pfscext.api.deal.bo.FscPayableOrderTimeoutTaskReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 the timeout task of payables: an unpaid payable past its pay date accrues interest at its payer's overdue rate. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayableTimeoutJobTest {

    @Autowired private FscPayableOrderTimeoutTaskService service;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void aPayableADayOverdueAccruesInterestAndGetsALateInterestPayable() {
        long org = System.nanoTime();
        String code = "TO" + org;
        // Due 36 hours ago, so one whole day has passed; the payable was created 40 days ago.
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAYABLE_STATUS, PAYABLE_AMT, PAY_ORG_ID, SUPPLIER_ID, PURCHASE_ORDER_CODE, PAYABLE_TYPE, PAID_DATE, CREATE_DATE)"
                + " VALUES (?, '01', 1000, ?, ?, ?, 5, DATE_SUB(NOW(), INTERVAL 36 HOUR), DATE_SUB(NOW(), INTERVAL 40 DAY))", "YT" + org, org, org, code);
        // The rate row is tied to the payable by setting EXCEPT_ID to the same value as
        // PAY_ORG_ID.
        jdbc.update("INSERT INTO PAY_CONFIG_DETAIL (PAY_CONFIG_DETAIL_ID, EXCEPT_ID, OVERDUE_RATE) VALUES (?, ?, 0.001)", org, org);

        FscPayableOrderTimeoutTaskReqBO req = new FscPayableOrderTimeoutTaskReqBO();
        // The interest payable later carries this user id as MEMBER_ID.
        req.setUserId(5L);
        assertThat(service.dealTimeoutOrder(req).getRespCode()).isEqualTo("0000");

        Map<String, Object> overdue = jdbc.queryForMap("SELECT * FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", "YT" + org);
        assertThat(overdue).containsEntry("OVERDUE_DAYS", 1);
        // One day at 0.001 on 1000 gives 1000 × 0.001 × 1 = 1.
        assertThat((BigDecimal) overdue.get("OVERDUE_PENALTY")).isEqualByComparingTo("1");
        Map<String, Object> interest = jdbc.queryForMap("SELECT * FROM PAYABLE_DETAIL WHERE PURCHASE_ORDER_CODE = ? AND PAYABLE_TYPE = 15", code);
        // The interest payable is numbered with the YFDH-LX- prefix, is owed by the same org and
        // starts at status 01.
        assertThat(interest.get("PAYABLE_NO").toString()).startsWith("YFDH-LX-");
        assertThat((BigDecimal) interest.get("PAYABLE_AMT")).isEqualByComparingTo("1");
        assertThat(interest).containsEntry("PAY_ORG_ID", org).containsEntry("PAYABLE_STATUS", "01").containsEntry("MEMBER_ID", 5L);
    }

    @Test
    void aPayableLessThanADayOverdueKeepsItsAmount() {
        long org = System.nanoTime();
        // Due 12 hours ago, which is less than a whole day, so zero overdue days are expected.
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAYABLE_STATUS, PAYABLE_AMT, PAY_ORG_ID, SUPPLIER_ID, PURCHASE_ORDER_CODE, PAYABLE_TYPE, PAID_DATE, CREATE_DATE)"
                + " VALUES (?, '01', 1000, ?, ?, ?, 5, DATE_SUB(NOW(), INTERVAL 12 HOUR), DATE_SUB(NOW(), INTERVAL 40 DAY))", "YU" + org, org, org, "TU" + org);
        jdbc.update("INSERT INTO PAY_CONFIG_DETAIL (PAY_CONFIG_DETAIL_ID, EXCEPT_ID, OVERDUE_RATE) VALUES (?, ?, 0.001)", org, org);

        FscPayableOrderTimeoutTaskReqBO req = new FscPayableOrderTimeoutTaskReqBO();
        req.setUserId(5L);
        service.dealTimeoutOrder(req);

        Map<String, Object> payable = jdbc.queryForMap("SELECT * FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", "YU" + org);
        assertThat(payable).containsEntry("OVERDUE_DAYS", 0);
        // With no whole day overdue, the amount stays at 1000.
        assertThat((BigDecimal) payable.get("PAYABLE_AMT")).isEqualByComparingTo("1000");
    }

    @Test
    void aPayableFirstFoundDaysOverdueGetsOneLateInterestPayableAndKeepsItsAmount() {
        long org = System.nanoTime();
        String code = "TL" + org;
        // Due 84 hours ago, three and a half days, so three whole days are counted.
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAYABLE_STATUS, PAYABLE_AMT, PAY_ORG_ID, SUPPLIER_ID, PURCHASE_ORDER_CODE, PAYABLE_TYPE, PAID_DATE, CREATE_DATE)"
                + " VALUES (?, '01', 2000, ?, ?, ?, 5, DATE_SUB(NOW(), INTERVAL 84 HOUR), DATE_SUB(NOW(), INTERVAL 40 DAY))", "YL" + org, org, org, code);
        jdbc.update("INSERT INTO PAY_CONFIG_DETAIL (PAY_CONFIG_DETAIL_ID, EXCEPT_ID, OVERDUE_RATE) VALUES (?, ?, 0.001)", org, org);

        // the task did not run on the first overdue day; it runs twice on the third
        FscPayableOrderTimeoutTaskReqBO req = new FscPayableOrderTimeoutTaskReqBO();
        req.setUserId(5L);
        service.dealTimeoutOrder(req);
        // The second run on the same day must not add another interest payable.
        service.dealTimeoutOrder(req);

        Map<String, Object> overdue = jdbc.queryForMap("SELECT * FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", "YL" + org);
        assertThat(overdue).containsEntry("OVERDUE_DAYS", 3);
        // The overdue payable keeps its 2000; the interest sits in its own payable instead.
        assertThat((BigDecimal) overdue.get("PAYABLE_AMT")).isEqualByComparingTo("2000");
        List<BigDecimal> interest = jdbc.queryForList("SELECT PAYABLE_AMT FROM PAYABLE_DETAIL WHERE PURCHASE_ORDER_CODE = ? AND PAYABLE_TYPE = 15", BigDecimal.class, code);
        assertThat(interest).hasSize(1);
        // A single payable covers all three days: 2000 × 0.001 × 3 = 6.
        assertThat(interest.get(0)).isEqualByComparingTo("6");
    }
}
