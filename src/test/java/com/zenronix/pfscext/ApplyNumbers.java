package com.zenronix.pfscext;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Bill applies are numbered KPSQ + date + serial by two generators of the program: the highest number of the day
 * plus one (008 services) and the INVOICE_APPLICATION sequence (BillSNService). In one test database both run on
 * the same day, so a test that numbers through the sequence first moves it past the day's highest number.
 */
public final class ApplyNumbers {

    private ApplyNumbers() {
    }

    public static void moveSequencePastTodaysApplies(JdbcTemplate jdbc) {
        jdbc.execute("CREATE SEQUENCE IF NOT EXISTS seq_INVOICE_APPLICATION START WITH 1");
        Long max = jdbc.queryForObject("SELECT MAX(CAST(SUBSTRING(APPLY_NO, 13) AS UNSIGNED)) FROM BILL_APPLY_INFO"
                + " WHERE APPLY_NO LIKE CONCAT('KPSQ', DATE_FORMAT(NOW(), '%Y%m%d'), '%')", Long.class);
        if (max != null) {
            // SETVAL takes no placeholder; max is a number read from the table above
            jdbc.queryForObject("SELECT SETVAL(seq_INVOICE_APPLICATION, " + max + ")", Long.class);
        }
    }
}
