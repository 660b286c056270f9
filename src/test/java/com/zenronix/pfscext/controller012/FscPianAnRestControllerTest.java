/*
 * Exercises the Ping An controller endpoints. One test reads a day's account-checking summary, and
 * another moves money from one sub-account to another. Each test seeds its rows under keys taken
 * from System.nanoTime(), calls the endpoint over HTTP, and checks the reply. The transfer test
 * also checks the database. The second call in each test repeats the request with one field
 * removed or set to zero, and checks the error message.
 */
package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.sql.Date;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscPianAnRestController: the bank account-checking result of a day; moving money between sub-accounts. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscPianAnRestControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void listsTheDaysCheckingSummaryAndNeedsADataType() {
        long n = System.nanoTime();
        // A day from a far-future base plus nanoTime modulo 100000 gives a date that other rows
        // are unlikely to share, so the query returns only this test's row.
        LocalDate day = LocalDate.of(2300, 1, 1).plusDays(n % 100000);
        // A summary row (RESULT_TYPE 1) for the day, counting 2 records and carrying the REMARK
        // text.
        jdbc.update("INSERT INTO ACCT_CHECKING_RESULT (ID, CHECK_DATE, RESULT_TYPE, DATA_COUNT, REMARK) VALUES (?, ?, 1, 2, '对账发现2笔错账')", n, Date.valueOf(day));
        Map<String, Object> req = new HashMap<>();
        req.put("dataType", 1);
        // Both ends of the date range are sent as epoch milliseconds for the same day.
        req.put("acDate", Date.valueOf(day).getTime());
        req.put("endAcDate", Date.valueOf(day).getTime());
        req.put("pageNo", 1);
        req.put("pageSize", 10);

        Map<?, ?> rsp = rest.postForObject("/fsc/pingan/queryBillResultList", req, Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // The reply exposes REMARK under the key resultText.
        assertThat((List<Map<?, ?>>) rsp.get("rows")).extracting(r -> (Object) r.get("resultText")).containsExactly("对账发现2笔错账");

        // Without dataType, the same request must fail with a message naming the allowed values 1
        // and 2.
        req.remove("dataType");
        assertThat(rest.postForObject("/fsc/pingan/queryBillResultList", req, Map.class).get("respDesc"))
                .isEqualTo("请指定需要查询的数据类型(dataType),1=索引,2=明细");
    }

    @Test
    void transformMovesTheAmountBetweenTheSubAccounts() {
        long id = System.nanoTime();
        // Main account "M" + id with source '2' owns both sub-accounts below.
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, '2')", "M" + id, id);
        // The from-account has service type 10 and a balance of 50; the to-account has service
        // type 21 and a balance of 0; both have status '0' and no overdraft.
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, SERVICE_TYPE, STATUS, BALANCE, OVERDRAFT) VALUES (?, ?, 10, '0', 50, 0), (?, ?, 21, '0', 0, 0)",
                "F" + id, "M" + id, "T" + id, "M" + id);
        Map<String, Object> req = new HashMap<>(Map.of("source", "2", "fromSubAcctNo", "F" + id, "toSubAcctNo", "T" + id, "amount", 20, "orgId", 5));
        assertThat(rest.postForObject("/fsc/pingan/subAccountTransform", req, Map.class).get("respCode")).isEqualTo("0000");
        // Moving 20 must leave the to-account at 0 + 20 = 20.
        assertThat(jdbc.queryForObject("SELECT BALANCE FROM SUB_ACCT_INFO WHERE SUB_ACCT_NO = ?", BigDecimal.class, "T" + id)).isEqualByComparingTo("20");
        // A zero amount must be refused with a message that the amount has to be greater than 0.
        req.put("amount", 0);
        assertThat(rest.postForObject("/fsc/pingan/subAccountTransform", req, Map.class).get("respDesc")).isEqualTo("转出金额必须大于0");
    }
}
