/*
 * Checks the batch migration job against the database: it seeds a main account and one waiting
 * migration row, runs the service once, then reads back the row's status and the sub-account
 * created for it. The migration row is deleted in a finally block, so it is removed whether or not
 * the assertions pass.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiBatMigrationService;
import com.zenronix.pfscext.api.busi.bo.BusiBatMigrationReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 migration: a purchaser sub-account for each waiting migration row, the outcome recorded on the row (a special row may overdraw). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BatMigrationSubAccountJobTest {

    @Autowired private BusiBatMigrationService service;
    @Autowired private JdbcTemplate jdbc;

    private Map<String, Object> migration(String id) {
        return jdbc.queryForMap("SELECT STATUS, FAIL_MSG FROM MIGRATION_SUB_ACCT WHERE ID = ?", id);
    }

    @Test
    void aWaitingRowGetsItsSubAccountAndIsMarkedDone() {
        // The nanoTime value keys the main account (n), the project (n) and the sub-account's org
        // (n + 1), so rows from earlier runs do not collide.
        long n = System.nanoTime();
        String ok = "OK" + n;
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, ?)", "M" + n, n, "S" + n);
        // SERVICE_TYPE 99 with the name 'special' is the case the assertions below expect to get
        // the large overdraft and company type 1.
        jdbc.update("INSERT INTO MIGRATION_SUB_ACCT (ID, MAIN_ACCT_NO, ORG_ID, PROJECT_ID, SERVICE_TYPE, SUB_ACCT_NAME) VALUES (?, ?, ?, ?, 99, 'special')",
                ok, "M" + n, n + 1, n);
        try {
            // The request BO is empty, so the job picks its rows from MIGRATION_SUB_ACCT itself.
            assertThat(service.addBatMigration(new BusiBatMigrationReqBO()).getRespCode()).isEqualTo("0000");
            assertThat(migration(ok)).containsEntry("STATUS", "01");
            // Looked up by org n + 1 and main account "M" + n, the pair the migration row carried.
            Map<String, Object> special = jdbc.queryForMap("SELECT OVERDRAFT, COMPANY_TYPE FROM SUB_ACCT_INFO WHERE ORG_ID = ? AND MAIN_ACCT_NO = ?", n + 1, "M" + n);
            assertThat((BigDecimal) special.get("OVERDRAFT")).isEqualByComparingTo("99999999999999999.99");
            assertThat(((Number) special.get("COMPANY_TYPE")).intValue()).isEqualTo(1);
        } finally {
            // rows of this run are not migrated again by later runs
            jdbc.update("DELETE FROM MIGRATION_SUB_ACCT WHERE ID = ?", ok);
        }
    }
}
