package com.zenronix.pfscext;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringExtension;

/**
 * Two kinds of numbers are handed out by two generators of the program each, which in one test database meet on
 * the same day: bill applies (KPSQ + date + serial: the day's highest number plus one in 008, the
 * INVOICE_APPLICATION sequence in BillSNService) and receipt confirmations (date + serial: the
 * D_REC_AMT_CONFIRM_DOCNUM sequence and the SequenceNoService table); reconciliation versions are drawn from the
 * RECONCILIATION_VERSION sequence as they are, and one later than that by the JD fetch. Before each test the
 * sequences are moved past the highest numbers (registered for all tests in META-INF/services). The bank's
 * sub-account numbers are the second they were opened in (the program's own PingAn mock): a test starts in the
 * next second when an account was opened in this one.
 */
public class NumberSequences implements BeforeEachCallback {

    @Override
    public void beforeEach(ExtensionContext context) {
        if (context.getRequiredTestClass().isAnnotationPresent(SpringBootTest.class)) {
            JdbcTemplate jdbc = SpringExtension.getApplicationContext(context).getBean(JdbcTemplate.class);
            Long apply = jdbc.queryForObject("SELECT MAX(CAST(SUBSTRING(APPLY_NO, 13) AS UNSIGNED)) FROM BILL_APPLY_INFO"
                    + " WHERE APPLY_NO LIKE CONCAT('KPSQ', DATE_FORMAT(NOW(), '%Y%m%d'), '%')", Long.class);
            moveSequence(jdbc, "INVOICE_APPLICATION", apply);
            Long doc = jdbc.queryForObject("SELECT MAX(DOC_NUM) % 10000000000 FROM REC_AMT_CONFIRM"
                    + " WHERE DOC_NUM DIV 10000000000 = DATE_FORMAT(NOW(), '%Y%m%d')", Long.class);
            moveSequence(jdbc, "D_REC_AMT_CONFIRM_DOCNUM", doc);
            moveSequence(jdbc, "RECONCILIATION_VERSION",
                    jdbc.queryForObject("SELECT MAX(VERSION_NO) FROM RECONCILITION_LIST_TEMP", Long.class));
            nextSecondIfASubAccountHasThisOne(jdbc);
            if (doc != null) {
                jdbc.update("UPDATE ohaotian_order_sequence SET current_value = GREATEST(current_value, ?)", doc + 1);
            }
        }
    }

    private static void nextSecondIfASubAccountHasThisOne(JdbcTemplate jdbc) {
        String second = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        if (jdbc.queryForObject("SELECT COUNT(*) FROM SUB_ACCT_INFO WHERE SUB_ACCT_NO = ?", Integer.class, second) > 0) {
            try {
                Thread.sleep(1000 - System.currentTimeMillis() % 1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void moveSequence(JdbcTemplate jdbc, String name, Long max) {
        jdbc.execute("CREATE SEQUENCE IF NOT EXISTS seq_" + name + " START WITH 1");
        if (max != null) {
            // SETVAL takes no placeholder; max is a number read from the tables above
            jdbc.queryForObject("SELECT SETVAL(seq_" + name + ", " + max + ")", Long.class);
        }
    }
}
