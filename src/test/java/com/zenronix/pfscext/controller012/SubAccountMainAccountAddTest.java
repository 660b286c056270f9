/*
 * Exercises the MainAccountAdd endpoint. req builds a complete request for a company and account
 * number, add posts it, and the tests check the rows it writes or refuses to write. A nanoTime
 * company id keeps each test's rows apart.
 */
package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 SubAccountRestController MainAccountAdd: a user's company gets its main account of one source, opened with its bank-business sub-account. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class SubAccountMainAccountAddTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * As the first test's column checks show, userId ends up as the owning org id and
     * purchaserAccountUser as the sub-account's project id.
     */
    private Map<String, Object> req(long company, String mainAcctNo) {
        Map<String, Object> req = new HashMap<>();
        req.put("source", "1");
        req.put("mainAcctNo", mainAcctNo);
        req.put("mainAcctName", "主账户" + company);
        req.put("openBank", "平安银行");
        req.put("userId", company);
        req.put("purchaserAccountUser", 9);
        return req;
    }

    private Map<?, ?> add(Map<String, Object> req) {
        return rest.postForObject("/fsc/noauth/account/MainAccountAdd", req, Map.class);
    }

    @Test
    void opensTheMainAccountWithItsBankBusinessSubAccount() {
        long company = System.nanoTime();
        String mainAcctNo = "M" + company;

        Map<?, ?> rsp = add(req(company, mainAcctNo));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(rsp.get("sourceDescr")).isEqualTo("电力专区");
        // The stored ORG_ID is the userId that was sent, here the company value.
        assertThat(jdbc.queryForObject("SELECT ORG_ID FROM MAIN_ACCT_INFO WHERE MAIN_ACCT_NO = ?", Long.class, mainAcctNo)).isEqualTo(company);
        Map<String, Object> sub = jdbc.queryForMap("SELECT * FROM SUB_ACCT_INFO WHERE MAIN_ACCT_NO = ?", mainAcctNo);
        // The sub-account opened with the main account gets service type 23 and project 9 (from
        // purchaserAccountUser), belongs to the same company and starts in status 0.
        assertThat(((Number) sub.get("SERVICE_TYPE")).intValue()).isEqualTo(23);
        assertThat(((Number) sub.get("PROJECT_ID")).longValue()).isEqualTo(9L);
        assertThat(((Number) sub.get("ORG_ID")).longValue()).isEqualTo(company);
        assertThat(sub.get("STATUS")).isEqualTo("0");
    }

    @Test
    void refusesASecondMainAccountOfTheCompanyAndSourceAndMissingFields() {
        long company = System.nanoTime();
        // A main account of source 1 already exists for this company. A request with the same
        // company and source but a new number N must therefore be refused with 18000.
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, '1')", "M" + company, company);

        assertThat(add(req(company, "N" + company)).get("respCode")).isEqualTo("18000");
        // company + 1 has no main account, so only the missing openBank can cause this refusal.
        // The same N number is reused so the final count covers both requests.
        Map<String, Object> noBank = req(company + 1, "N" + company);
        noBank.remove("openBank");
        assertThat(add(noBank).get("respDesc")).isEqualTo("新添主账号业务服务-开户银行不能为空");
        // Neither refused request may leave the N account behind.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM MAIN_ACCT_INFO WHERE MAIN_ACCT_NO = ?", Integer.class, "N" + company)).isZero();
    }
}
