/*
 * Seeds two sub-accounts under one main account, runs the balance-checking job without making this
 * instance master, and reads back the checking rows that the job copied. The service-type-10
 * account gets a bank balance of 0, an empty remark and a checking date, and its own balance of
 * 100 is carried over. The type-32 account is copied but keeps a null checking date.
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
class PingAnAccoutingBalanceJobTest {

    @Autowired
    private PingAnAccoutingBalanceJob pingAnAccoutingBalanceJob;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Reads the three fields that the job fills in; the test reads the copied BALANCE separately,
     * as a BigDecimal.
     */
    private Map<String, Object> row(String subAcctNo) {
        return jdbc.queryForMap("SELECT BALANCE_BANK, CHECKING_REMARK, CHECKING_DATE FROM SUB_ACCT_CHECKING_RESULT"
                + " WHERE SUB_ACCT_NO = ?", subAcctNo);
    }

    @Test
    void recordsTheBankBalanceOfEachPurchaserSubAccountToCheck() {
        long n = System.nanoTime();
        // the job copies the sub-accounts to the checking table first
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, SERVICE_TYPE, BALANCE) VALUES (?, 'M1', 10, 100)", "S" + n);
        // another service type is copied but not checked
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, SERVICE_TYPE, BALANCE) VALUES (?, 'M1', 32, 100)", "T" + n);
        // no master check: runs on every instance
        pingAnAccoutingBalanceJob.execute();

        Map<String, Object> checked = row("S" + n);
        // isEqualByComparingTo compares numeric values, so a DECIMAL column read as 0 or as 0.00
        // both pass.
        assertThat((BigDecimal) checked.get("BALANCE_BANK")).isEqualByComparingTo("0");
        assertThat(jdbc.queryForObject("SELECT BALANCE FROM SUB_ACCT_CHECKING_RESULT WHERE SUB_ACCT_NO = ?",
                BigDecimal.class, "S" + n)).isEqualByComparingTo("100");
        assertThat(checked.get("CHECKING_REMARK")).isEqualTo("");
        assertThat(checked.get("CHECKING_DATE")).isNotNull();
        // A null checking date marks an account that the job copied without checking.
        assertThat(row("T" + n).get("CHECKING_DATE")).isNull();
    }
}
