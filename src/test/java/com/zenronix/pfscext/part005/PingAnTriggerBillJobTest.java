/*
 * Drives the reconciliation trigger endpoint over HTTP with TestRestTemplate and inspects
 * ACCT_CHECKING_RESULT directly. Each test seeds one result row on a far-future day, then posts a
 * run for that day with a given actType. One test shows that actType 0 removes the day's rows. The
 * other shows that actType 3 alone leaves the existing row as it is and adds none.
 */
package com.zenronix.pfscext.part005;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 005 BusiAccountCheckingService (012 /fsc/pingan/triggerBill): a reconciliation run for a day, here of the
 * result steps only (actType 0 = clear the day's results, 3 = compare; no bank file is fetched).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PingAnTriggerBillJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void aRunWithTheClearStepDropsTheDaysResults() {
        // The remainder keeps the offset within 200000 days of 2200-01-01, so separate runs seldom
        // share a day with other data.
        LocalDate day = LocalDate.of(2200, 1, 1).plusDays(System.nanoTime() % 200000);
        // The ID is computed in the INSERT as the current maximum plus one. IFNULL makes the first
        // ID 1 when the table is empty.
        jdbc.update("INSERT INTO ACCT_CHECKING_RESULT (ID, CHECK_DATE, RESULT_TYPE, REMARK, CREATED_DATE)"
                + " SELECT IFNULL(MAX(ID), 0) + 1, ?, 1, 'old', NOW() FROM ACCT_CHECKING_RESULT", day);

        // BASIC_ISO_DATE renders the day as yyyyMMdd, for example 2200-01-01 becomes 22000101,
        // which is the form the parameter name asks for.
        Map<?, ?> rsp = rest.postForObject("/fsc/pingan/triggerBill?yyyyMMddAcDate={d}&actType=0", null, Map.class,
                day.format(DateTimeFormatter.BASIC_ISO_DATE));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // DATE(CHECK_DATE) compares only the day, so any time part stored with the result does not
        // matter.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ACCT_CHECKING_RESULT WHERE DATE(CHECK_DATE) = ? AND RESULT_TYPE = 1", Long.class, day)).isZero();
    }

    @Test
    void aDayWithResultsIsNotRunAgainUnlessCleared() {
        LocalDate day = LocalDate.of(2200, 1, 1).plusDays(System.nanoTime() % 200000);
        jdbc.update("INSERT INTO ACCT_CHECKING_RESULT (ID, CHECK_DATE, RESULT_TYPE, REMARK, CREATED_DATE)"
                + " SELECT IFNULL(MAX(ID), 0) + 1, ?, 1, 'old', NOW() FROM ACCT_CHECKING_RESULT", day);

        rest.postForObject("/fsc/pingan/triggerBill?yyyyMMddAcDate={d}&actType=3", null, Map.class, day.format(DateTimeFormatter.BASIC_ISO_DATE));

        // Exactly one row, the seeded 'old' one, shows that the run neither removed the result nor
        // wrote new ones for the day.
        assertThat(jdbc.queryForList("SELECT REMARK FROM ACCT_CHECKING_RESULT WHERE DATE(CHECK_DATE) = ?", String.class, day)).containsExactly("old");
    }
}
