/*
 * Checks two contract endpoints of the running application over HTTP. The first test seeds a
 * purchase project, a main account of the company and a sub-account of the project. It then
 * expects the detail call to join them and return display texts for the account's codes. The
 * second test seeds two projects under one contract number and expects the paged list call to
 * return both as rows of a single page.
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

/** 005 QueryShopContractByAccIdBusiServiceImpl behind 012 FscShopContractController: a purchase project's contract and market sub-account. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ShopContractMaintenanceDetailJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Posts the project and company ids that the detail endpoint looks up; the response is read as
     * a plain map.
     */
    private Map<?, ?> detail(long project, long company) {
        return rest.postForObject("/fsc/contract/queryMaintenanceDetail", Map.of("projectId", project, "companyId", company), Map.class);
    }

    @Test
    void showsTheProjectsContractAndMarketSubAccount() {
        long project = System.nanoTime();
        long company = project + 1;
        jdbc.update("INSERT INTO PURCHASE_UNIT_INFO (PURCHASE_PROJECT_ID, SALE_CONTACT_NO, PURCHASE_PROJECT_NAME) VALUES (?, 'SC1', 'plant')", project);
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, '2')", "M" + project, company);
        // The sub-account is tied to the project through PROJECT_ID and has status '1' and service
        // type 10. Its ORG_ID is the project id, while the main account's ORG_ID is the company
        // id.
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, SUB_ACCT_NAME, MAIN_ACCT_NO, ORG_ID, PROJECT_ID, SERVICE_TYPE, STATUS) VALUES (?, 'sub', ?, ?, ?, 10, '1')",
                "S" + project, "M" + project, project, project);

        Map<?, ?> rsp = detail(project, company);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(rsp.get("saleContactNo")).isEqualTo("SC1");
        assertThat(rsp.get("purchaseProjectName")).isEqualTo("plant");
        assertThat(rsp.get("subAcctNo")).isEqualTo("S" + project);
        // statusDescr and source come back as display text, not as the stored codes '1' and '2'.
        assertThat(rsp.get("statusDescr")).isEqualTo("冻结");
        assertThat(rsp.get("source")).isEqualTo("电子超市");
        assertThat(rsp.get("type")).isEqualTo("采购单位");
    }

    @Test
    void contractListHoldsTheAccountsOfTheContractAskedFor() {
        long n = System.nanoTime();
        for (long project : new long[]{n, n + 1}) {
            jdbc.update("INSERT INTO PURCHASE_UNIT_INFO (PURCHASE_PROJECT_ID, SALE_CONTACT_NO, PURCHASE_PROJECT_NAME) VALUES (?, ?, ?)", project, "SC" + n, "plant" + project);
        }
        // Both projects share contract SC+n, so one page of size 10 holds them both.
        Map<?, ?> rsp = rest.postForObject("/fsc/contract/queryContractList", Map.of("saleContactNo", "SC" + n, "type", 0, "pageNo", 1, "pageSize", 10), Map.class);

        assertThat(rsp.get("respDesc")).isEqualTo("分页查询超市合同信息维护列表成功");
        // The unchecked cast is needed because the map was read without element types.
        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        // Each row's accountId is the purchase project id.
        assertThat(rows).extracting(r -> ((Number) r.get("accountId")).longValue()).containsExactlyInAnyOrder(n, n + 1);
        assertThat(rows).extracting(r -> (Object) r.get("purchaseProjectName")).containsExactlyInAnyOrder("plant" + n, "plant" + (n + 1));
        assertThat(rows).allSatisfy(r -> assertThat(r.get("saleContactNo")).isEqualTo("SC" + n));
        // purchaseUnitName was not seeded; the expected value is 'account-' followed by each row's
        // account id.
        assertThat(rows).extracting(r -> (Object) r.get("purchaseUnitName")).containsExactlyInAnyOrder("account-" + n, "account-" + (n + 1));
        assertThat(rsp.get("recordsTotal")).isEqualTo(2);
        // Two records on pages of 10 give one page in total.
        assertThat(rsp.get("total")).isEqualTo(1);
        assertThat(rsp.get("pageNo")).isEqualTo(1);
    }
}
