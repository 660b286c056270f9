/*
 * Checks the shop-contract endpoints against the database. The first test submits twice for one
 * purchasing project and expects a single stored row, holding the second contract number. The
 * second test seeds one contract and queries the list by that number, expecting success. It then
 * queries by a number never stored, expecting a "not found" message. The project id comes from
 * System.nanoTime(), so rows from other runs do not match.
 */
package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscShopContractController: the sale contract kept for a purchasing project, added once and then replaced;
 * the contract list, which asks the member centre only when the contract filter names known accounts. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscShopContractControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void submitAddsThenReplacesTheProjectsContract() {
        long project = System.nanoTime();
        // Both submits use the same project id, and only the contract number and project name
        // change.
        for (String no : new String[] {"C1", "C2"}) {
            Map<?, ?> rsp = rest.postForObject("/fsc/contract/submitContractInfoMaintenance",
                    Map.of("purchaseProjectId", project, "purchaseProjectName", "P" + no, "saleContactNo", no), Map.class);
            assertThat(rsp.get("respCode")).isEqualTo("0000");
        }
        // One row holding "C2" shows the second submit replaced the first instead of adding a row.
        assertThat(jdbc.queryForList("SELECT SALE_CONTACT_NO FROM PURCHASE_UNIT_INFO WHERE PURCHASE_PROJECT_ID = ?", String.class, project))
                .containsExactly("C2");
    }

    @Test
    void contractListAnswersTheAccountsOfAKnownContractOnly() {
        long project = System.nanoTime();
        // Only "K" + project is stored, so the later "X" + project query names a contract that
        // does not exist.
        jdbc.update("INSERT INTO PURCHASE_UNIT_INFO (PURCHASE_PROJECT_ID, SALE_CONTACT_NO) VALUES (?, ?)", project, "K" + project);
        Map<?, ?> known = rest.postForObject("/fsc/contract/queryContractList",
                Map.of("type", 0, "saleContactNo", "K" + project, "pageNo", 1, "pageSize", 10), Map.class);
        assertThat(known.get("respCode")).isEqualTo("0000");
        // The reply's respDesc carries the success text of the paged list.
        assertThat(known.get("respDesc")).isEqualTo("分页查询超市合同信息维护列表成功");
        Map<?, ?> unknown = rest.postForObject("/fsc/contract/queryContractList",
                Map.of("type", 0, "saleContactNo", "X" + project, "pageNo", 1, "pageSize", 10), Map.class);
        assertThat(unknown.get("respDesc")).isEqualTo("数据不存在，请重新输入查询条件");
    }
}
