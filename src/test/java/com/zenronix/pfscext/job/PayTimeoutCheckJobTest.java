/*
 * Puts six orders in payment status '02', each with a different pay pass and start time, runs the
 * payment-timeout job, and checks which orders were moved to '01'. The assertions pin down the
 * limit for each pass: B2CBANK is exceeded at 40 minutes, B2CDEBITBANK lies between 20 and 31
 * minutes, and B2BBANK lies between 600 and 2900 minutes. The OTHER pass is not timed out even
 * after 9000 minutes.
 */
package com.zenronix.pfscext.job;

import java.sql.Timestamp;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayTimeoutCheckJobTest {

    @Autowired
    private PayTimeoutCheckJob payTimeoutCheckJob;
    @Autowired
    private EnrollMasterAppJob enrollMasterAppJob;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * A prefix made once per test instance, so order numbers left by earlier runs never match the
     * lookups in status().
     */
    private final String key = "PTO" + System.nanoTime();

    private void order(String suffix, String payPass, long minutesAgo) {
        // The start time is moved back by minutesAgo minutes; for example, 40 minutes is 2,400,000
        // ms before now.
        jdbc.update("INSERT INTO INQUIRY_PAY_ORDER_EXT (PAY_ORDER_NO, PAY_PASS, PAY_START_TIME, PAYMENT_STATUS) VALUES (?, ?, ?, '02')",
                key + suffix, payPass, new Timestamp(System.currentTimeMillis() - minutesAgo * 60_000L));
    }

    private String status(String suffix) {
        return jdbc.queryForObject("SELECT PAYMENT_STATUS FROM INQUIRY_PAY_ORDER_EXT WHERE PAY_ORDER_NO = ?",
                String.class, key + suffix);
    }

    @Test
    void ordersInPaymentPastTheirPassLimitBecomeUnpaid() {
        order("A", "B2CBANK", 40);
        order("B", "B2CDEBITBANK", 20);
        order("C", "B2CDEBITBANK", 31);
        order("D", "B2BBANK", 2900);
        order("E", "B2BBANK", 600);
        order("F", "OTHER", 9000);
        // orders that other tests leave in payment without the start the program sets with that status
        jdbc.update("UPDATE INQUIRY_PAY_ORDER_EXT SET PAY_START_TIME = NOW() WHERE PAYMENT_STATUS = '02' AND PAY_START_TIME IS NULL");
        // Called before execute so that the job runs as the master instance; the balance-check
        // test skips this step because that job has no master check.
        MasterApp.become(jdbc, enrollMasterAppJob);
        payTimeoutCheckJob.execute();
        assertThat(status("A")).isEqualTo("01");
        assertThat(status("B")).isEqualTo("02");
        assertThat(status("C")).isEqualTo("01");
        assertThat(status("D")).isEqualTo("01");
        assertThat(status("E")).isEqualTo("02");
        assertThat(status("F")).isEqualTo("02");
    }
}
