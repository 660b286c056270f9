package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscShopContractController: the sale contract kept for a purchasing project, added once and then replaced. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscShopContractControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void submitAddsThenReplacesTheProjectsContract() {
        long project = System.nanoTime();
        for (String no : new String[] {"C1", "C2"}) {
            Map<?, ?> rsp = rest.postForObject("/fsc/contract/submitContractInfoMaintenance",
                    Map.of("purchaseProjectId", project, "purchaseProjectName", "P" + no, "saleContactNo", no), Map.class);
            assertThat(rsp.get("respCode")).isEqualTo("0000");
        }
        assertThat(jdbc.queryForList("SELECT SALE_CONTACT_NO FROM PURCHASE_UNIT_INFO WHERE PURCHASE_PROJECT_ID = ?", String.class, project))
                .containsExactly("C2");
    }
}
