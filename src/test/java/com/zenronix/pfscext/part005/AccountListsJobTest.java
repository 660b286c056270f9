/*
 * Drives the account-list REST endpoints over HTTP with TestRestTemplate and reads the JSON
 * replies as untyped maps. Rows are seeded with JdbcTemplate under an org id from System.nanoTime,
 * so each list holds only this test's accounts.
 */
package com.zenronix.pfscext.part005;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/** 005 main and sub account lists behind 012 SubAccountRestController. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class AccountListsJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Posts body as JSON to the account endpoint named by path and returns the reply parsed into a
     * raw Map.
     */
    private Map<?, ?> post(String path, Object body) {
        return rest.postForObject("/fsc/noauth/account/" + path, body, Map.class);
    }

    @Test
    void listsACompanysMainAccountsWithTheirSourceText() {
        long org = System.nanoTime();
        // Two main accounts of one company, with sources '4' and '2'; each comes back with the
        // text for its source.
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, MAIN_ACCT_NAME, ORG_ID, SOURCE, OPEN_BANK) VALUES (?, 'main', ?, '4', 'bank'), (?, 'shop', ?, '2', 'bank')",
                "M" + org, org, "N" + org, org);

        Map<?, ?> rsp = post("QryMainAccountList", Map.of("companyId", org));

        List<Map<?, ?>> accounts = (List<Map<?, ?>>) rsp.get("mainAcctList");
        assertThat(accounts).extracting(a -> a.get("mainAcctNo"), a -> a.get("sourceDescr"))
                .containsExactlyInAnyOrder(tuple("M" + org, "询比价服务费"), tuple("N" + org, "电子超市"));
        // Filtering by source '9', which neither account has, returns an empty list rather than an
        // error.
        assertThat((List<Object>) post("QryMainAccountList", Map.of("companyId", org, "source", "9")).get("mainAcctList")).isEmpty();
    }

    @Test
    void listsTheSubAccountsOfTheOperatorsOrganisation() {
        long org = System.nanoTime();
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, MAIN_ACCT_NAME, ORG_ID, SOURCE) VALUES (?, 'main', ?, '4')", "M" + org, org);
        // Sub accounts numbered org and org + 1, named 'b' and 'a', both under the same
        // organisation and project.
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, SUB_ACCT_NAME, MAIN_ACCT_NO, ORG_ID, PROJECT_ID, SERVICE_TYPE, STATUS, BALANCE) VALUES (?, 'b', ?, ?, 7, 10, '1', 5), (?, 'a', ?, ?, 7, 10, '1', 6)",
                org, "M" + org, org, org + 1, "M" + org, org);

        // the member centre stand-in puts the user in the organisation of its own id
        Map<?, ?> rsp = post("QrySubAccountList", Map.of("userId", org, "channelType", 21, "pageNo", 1, "pageSize", 10));

        assertThat(rsp.get("recordsTotal")).isEqualTo(2);
        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        // containsExactly fixes the order: 'a', the account numbered org + 1, comes before 'b'.
        assertThat(rows).extracting(r -> (Object) r.get("subAcctName")).containsExactly("a", "b");

        // Without channelType the request fails validation; with an unrecognised value such as 5
        // it is refused with the unknown-channel message.
        assertThat(post("QrySubAccountList", Map.of("userId", org)).get("respDesc")).isEqualTo("入参校验失败：channelType不能为空");
        assertThat(post("QrySubAccountList", Map.of("userId", org, "channelType", 5)).get("respDesc")).isEqualTo("未知的操作渠道类型channelType");
    }
}
