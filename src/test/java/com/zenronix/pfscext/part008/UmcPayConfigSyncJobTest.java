/*
 * Checks the org sync path that creates pay configs: a type 1 main pay config row is inserted
 * directly, and an org is then posted to the REST path. The test checks three things. The org gets
 * exactly one default config derived from that main config. Posting the same org again only
 * changes its name. An unsupported user type is refused.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 member org synced into the pay configs (FscUmcPayConfigAddAbilityService REST path into FscUmcPayConfigAddBusiService). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class UmcPayConfigSyncJobTest {

    private static final String PATH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscUmcPayConfigAddAbilityService/dealAddPayConfig";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void newOrgGetsDefaultsOfTheMainConfigsOnceAndLaterOnlyItsNameChanges() {
        // One nanoTime value serves as the main config's id, the synced org's id and the suffix of
        // its busi type, so rows left by earlier runs do not match the queries below.
        long n = System.nanoTime();
        jdbc.update("INSERT INTO FSC_PAY_CONFIG (PAY_CONFIG_ID, PAY_CONFIG_TYPE, PAY_SUB_CLASS, PAY_SUB_TYPE, PAY_BUSI_TYPE, CREDIT_AMOUNT, DELETE_FLAG)"
                + " VALUES (?, '1', '0', '0', ?, 5000, 0)", n, "B" + n);
        Map<String, Object> req = new HashMap<>();
        req.put("exceptId", n);
        req.put("exceptName", "org" + n);
        req.put("exceptOrgPath", "1-" + n);
        req.put("exceptUserType", "3");
        assertThat(rest.postForObject(PATH, req, Map.class).get("respCode")).isEqualTo("0000");
        // Both parameters are n because the org id and the main config id share that value.
        // Filtering by PARENT_CONFIG_ID keeps out defaults the org may get from other main configs
        // in the database.
        List<Map<String, Object>> defaults = jdbc.queryForList("SELECT * FROM FSC_PAY_CONFIG WHERE PAY_ORG_ID = ? AND PARENT_CONFIG_ID = ?", n, n);
        assertThat(defaults).hasSize(1);
        Map<String, Object> def = defaults.get(0);
        assertThat(def.get("PAY_CONFIG_TYPE")).isEqualTo("0");
        assertThat(def.get("PAY_BUSI_TYPE")).isEqualTo("B" + n);
        // The default's balance starts at the main config's CREDIT_AMOUNT of 5000. The comparison
        // ignores scale, so a stored 5000.00 also passes.
        assertThat((BigDecimal) def.get("BALANCE_AMOUNT")).isEqualByComparingTo("5000");
        assertThat(def.get("STATUS")).isEqualTo(0);

        req.put("exceptName", "renamed" + n);
        rest.postForObject(PATH, req, Map.class);
        // A single row holding the new name shows that the repeat sync updated the existing
        // default instead of adding a second one.
        assertThat(jdbc.queryForList("SELECT PAY_ORG_NAME FROM FSC_PAY_CONFIG WHERE PAY_ORG_ID = ? AND PARENT_CONFIG_ID = ?", String.class, n, n))
                .containsExactly("renamed" + n);

        // Type "3" is accepted above; "9" makes the service answer 0001 with a message naming the
        // exceptUserType field.
        req.put("exceptUserType", "9");
        Map<String, Object> rsp = rest.postForObject(PATH, req, Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0001");
        assertThat(rsp.get("respDesc")).isEqualTo("入参[exceptUserType]值错误");
    }
}
