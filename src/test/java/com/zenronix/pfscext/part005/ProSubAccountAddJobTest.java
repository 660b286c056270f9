package com.zenronix.pfscext.part005;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 005 BusiProSubAccountAddService (012 /fsc/noauth/account/ProSubAccountAdd): a purchaser's sub-account is opened
 * under the main account that the company keeps for the source.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ProSubAccountAddJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    private Map<String, Object> req(long n, int channelType) {
        Map<String, Object> req = new HashMap<>();
        req.put("userId", n);
        req.put("channelType", channelType);
        req.put("source", "Q" + n);
        req.put("superiorOrgId", n);
        req.put("acctOrgId", 7);
        req.put("projectId", 8);
        req.put("subAcctName", "unit " + n);
        return req;
    }

    private Map<?, ?> add(Map<String, Object> req) {
        return rest.postForObject("/fsc/noauth/account/ProSubAccountAdd", req, Map.class);
    }

    @Test
    void aPurchasersSubAccountIsOpenedUnderTheCompanysMainAccount() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, ?)", "M" + n, n, "Q" + n);

        Map<?, ?> rsp = add(req(n, 21));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM SUB_ACCT_INFO WHERE MAIN_ACCT_NO = ?", "M" + n);
        assertThat(row).containsEntry("SUB_ACCT_NAME", "unit " + n).containsEntry("SUB_ACCT_NO", rsp.get("subAcctNo"));
        assertThat(((Number) row.get("ORG_ID")).longValue()).isEqualTo(7);
        assertThat(((Number) row.get("PROJECT_ID")).longValue()).isEqualTo(8);
        // a purchaser's account of the default service type, opened by the user's organisation
        assertThat(((Number) row.get("COMPANY_TYPE")).intValue()).isEqualTo(1);
        assertThat(((Number) row.get("SERVICE_TYPE")).intValue()).isEqualTo(10);
        assertThat(((Number) row.get("CREATE_ORG_ID")).longValue()).isEqualTo(n);
    }

    @Test
    void needsANameAKnownChannelAndAMainAccount() {
        long n = System.nanoTime();
        Map<String, Object> noName = req(n, 21);
        noName.remove("subAcctName");
        assertThat(add(noName).get("respCode")).isEqualTo("0001");
        assertThat(add(req(n, 99)).get("respCode")).isEqualTo("0001");
        // the company has no main account for this source
        assertThat(add(req(n, 21)).get("respCode")).isEqualTo("18001");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM SUB_ACCT_INFO WHERE SUB_ACCT_NAME = ?", Integer.class, "unit " + n)).isZero();
    }

    @Test
    void aProfessionalCompanysSubAccountWithoutOrgAndProjectTakesTheUsersProject() throws InterruptedException {
        long n = System.nanoTime();
        // the professional company's main account, of another org than the user's
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, ?)", "M" + n, n + 1, "Q" + n);
        Map<String, Object> req = req(n, 12);
        req.remove("acctOrgId");
        req.remove("projectId");
        req.put("mainAcctNo", "M" + n);
        req.put("acctCompanyType", 1);
        // the program's bank mock numbers a new sub-account by the second it opens it
        Thread.sleep(1050 - System.currentTimeMillis() % 1000);

        Map<?, ?> rsp = add(req);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM SUB_ACCT_INFO WHERE MAIN_ACCT_NO = ?", "M" + n);
        assertThat(row).containsEntry("SUB_ACCT_NAME", "unit " + n).containsEntry("SUB_ACCT_NO", rsp.get("subAcctNo"));
        // the user's one account (numbered by the user's id) and the org that account belongs to
        assertThat(((Number) row.get("PROJECT_ID")).longValue()).isEqualTo(n);
        assertThat(((Number) row.get("ORG_ID")).longValue()).isEqualTo(n);
        assertThat(((Number) row.get("SERVICE_TYPE")).intValue()).isEqualTo(10);
    }
}
