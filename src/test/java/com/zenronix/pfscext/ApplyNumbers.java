package com.zenronix.pfscext;

import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringExtension;

/**
 * Bill applies are numbered KPSQ + date + serial by two generators of the program: the highest number of the day
 * plus one (008 services) and the INVOICE_APPLICATION sequence (BillSNService). In one test database both run on
 * the same day, so before each test the sequence is moved past the day's highest number (registered for all
 * tests in META-INF/services).
 */
public class ApplyNumbers implements BeforeEachCallback {

    @Override
    public void beforeEach(ExtensionContext context) {
        if (context.getRequiredTestClass().isAnnotationPresent(SpringBootTest.class)) {
            moveSequencePastTodaysApplies(SpringExtension.getApplicationContext(context).getBean(JdbcTemplate.class));
        }
    }

    static void moveSequencePastTodaysApplies(JdbcTemplate jdbc) {
        jdbc.execute("CREATE SEQUENCE IF NOT EXISTS seq_INVOICE_APPLICATION START WITH 1");
        Long max = jdbc.queryForObject("SELECT MAX(CAST(SUBSTRING(APPLY_NO, 13) AS UNSIGNED)) FROM BILL_APPLY_INFO"
                + " WHERE APPLY_NO LIKE CONCAT('KPSQ', DATE_FORMAT(NOW(), '%Y%m%d'), '%')", Long.class);
        if (max != null) {
            // SETVAL takes no placeholder; max is a number read from the table above
            jdbc.queryForObject("SELECT SETVAL(seq_INVOICE_APPLICATION, " + max + ")", Long.class);
        }
    }
}
