/*
 * Drives the pay-config and settlement-mode endpoints over HTTP on the configured port and checks
 * their effects directly in the database through JdbcTemplate. Each test takes its keys from
 * System.nanoTime(), so rows left by earlier runs or other tests don't match its filters. Requests
 * go out as JSON maps through the post helper, and replies come back as untyped maps. In the first
 * test the list and detail lookups read the row the add call creates, so the add must come first.
 * The second test inserts settlement rows by SQL and checks that the lookup answers item by item
 * in request order.
 */
package com.zenronix.pfscext.controller014;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 014 pay-config controllers under /cnnc/estore/fsc: add, list, order-side detail lookup, settlement mode lookup. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayConfigControllersTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Prefixes the shared base path and reads the reply as a raw Map, so JSON numbers arrive as
     * Integer, Long or Double depending on size; that is why callers cast to Number before
     * converting.
     */
    private Map<String, Object> post(String path, Object body) {
        return rest.postForObject("/cnnc/estore/fsc/" + path, body, Map.class);
    }

    @Test
    void addedConfigIsListedWithLabelsAndServesTheOrderSideLookup() {
        // A unique supplier id keeps the list query below scoped to the one config this test adds.
        long supplierId = System.nanoTime();
        Map<String, Object> added = post("addPayConfig", Map.of("supplierId", supplierId, "payBusiType", "1", "paySubClass", "0",
                "paySubType", "1", "payType", "1", "dwnPaymentRatio", 0.3, "userId", 7, "username", "cfgUser"));
        assertThat(added.get("respCode")).isEqualTo("0000");
        // The id may be deserialised as Integer or Long, and going through Number handles both.
        long payConfigId = ((Number) added.get("payConfigId")).longValue();
        // supplierId is boxed to Long here, so this entry matches only if the column reads back as
        // a Long; IS_DELETE 0 is the live-row flag the add sets.
        assertThat(jdbc.queryForMap("SELECT CREATE_USER_NAME, IS_DELETE, SUPPLIER_ID FROM PAY_CONFIG WHERE PAY_CONFIG_ID = ?", payConfigId))
                .containsEntry("CREATE_USER_NAME", "cfgUser").containsEntry("IS_DELETE", 0).containsEntry("SUPPLIER_ID", supplierId);

        Map<String, Object> page = post("payConfigQryList", Map.of("supplierId", supplierId, "pageNo", 1, "pageSize", 10));
        assertThat(page.get("code")).isEqualTo("0000");
        // The page is filtered to this test's supplier, so row 0 is the config just added, and
        // each Str field is a label derived from the stored code "1", "0", "1" or "1".
        Map<String, Object> row = (Map<String, Object>) ((List<?>) page.get("rows")).get(0);
        assertThat(row).containsEntry("payBusiTypeStr", "平台协议订单业务").containsEntry("paySubClassStr", "内部")
                .containsEntry("paySubTypeStr", "企业").containsEntry("payTypeStr", "按协议约束支付");

        // an exception detail row takes pay type and ratios from its main config
        long exceptId = System.nanoTime();
        // exceptId serves as both the detail key and EXCEPT_ID, and IS_EXCEPT 1 marks the row as
        // an exception; its own PAY_TYPE is '2', against '1' on the main config.
        jdbc.update("INSERT INTO PAY_CONFIG_DETAIL (PAY_CONFIG_DETAIL_ID, PAY_CONFIG_ID, EXCEPT_ID, IS_EXCEPT, PAY_TYPE, IS_DELETE)"
                + " VALUES (?, ?, ?, 1, '2', 0)", exceptId, payConfigId, exceptId);
        Map<String, Object> detail = post("qryPayConfigDetailOrPayConfig", Map.of("payConfigId", payConfigId));
        assertThat(detail.get("code")).isEqualTo("0000");
        assertThat(detail.get("payType")).isEqualTo("1");
        // The ratio may come back as a double or a string, so it is compared as a BigDecimal with
        // isEqualByComparingTo, which ignores scale (0.30 equals 0.3).
        assertThat(new BigDecimal(detail.get("dwnPaymentRatio").toString())).isEqualByComparingTo("0.3");
    }

    @Test
    void settlementLookupPrefersTheExceptionAndFallsBackToTheMainMode() {
        long supplierNo = System.nanoTime();
        // The exception row is for contract 1 and the main-mode row for contract 2, both under one
        // supplier, so each request item below matches exactly one table.
        jdbc.update("INSERT INTO SETTLEMENT_MODE_EXCEPT (EXCEPT_DETAIL_ID, SUPPLIER_NO, CONTRACT_ID, SUB_TYPE, BUSI_MODE, IS_DELETE)"
                + " VALUES (?, ?, 1, '0', '1', 0)", supplierNo, supplierNo);
        jdbc.update("INSERT INTO SETTLEMENT_MODE (SETTLEMENT_MODE_ID, SUPPLIER_NO, CONTRACT_ID, SUB_TYPE, BUSI_MODE, IS_DELETE)"
                + " VALUES (?, ?, 2, '1', '0', 0)", supplierNo, supplierNo);

        // Item one hits the contract-1 exception (sub type 0, busi mode 1). Item two has no
        // exception and falls back to the main mode (sub type 1, busi mode 0).
        Map<String, Object> rsp = post("qrySettlementModeReceptOrSettlement", Map.of("settlementModeExceptFscQryListBoList", List.of(
                Map.of("supplierNo", supplierNo, "contractId", 1, "subType", "0"),
                Map.of("supplierNo", supplierNo, "contractId", 2, "subType", "1"))));

        assertThat(rsp.get("code")).isEqualTo("0000");
        List<?> rows = (List<?>) rsp.get("settlementModeExceptFscQryListRspBoList");
        assertThat(rows).hasSize(2);
        assertThat((Map<String, Object>) rows.get(0)).containsEntry("subTypeStr", "第三方电商合同").containsEntry("busiModeStr", "撮合模式");
        assertThat((Map<String, Object>) rows.get(1)).containsEntry("subTypeStr", "框架协议").containsEntry("busiModeStr", "贸易模式");

        // two exceptions of one contract, one per org: each org gets its own
        for (long org = 1; org <= 2; org++) {
            // Key and org id are both supplierNo + org, giving orgs supplierNo+1 and supplierNo+2
            // named org1 and org2, on one contract 3.
            jdbc.update("INSERT INTO SETTLEMENT_MODE_EXCEPT (EXCEPT_DETAIL_ID, SUPPLIER_NO, CONTRACT_ID, SUB_TYPE, EXCEPT_ORG_ID, EXCEPT_ORG_NAME, IS_DELETE)"
                    + " VALUES (?, ?, 3, '0', ?, ?, 0)", supplierNo + org, supplierNo, supplierNo + org, "org" + org);
        }
        // Org 2 is asked for first, and containsExactly then requires the answers in request order
        // rather than sorted by key.
        rows = (List<?>) post("qrySettlementModeReceptOrSettlement", Map.of("settlementModeExceptFscQryListBoList", List.of(
                Map.of("supplierNo", supplierNo, "contractId", 3, "exceptOrgId", supplierNo + 2),
                Map.of("supplierNo", supplierNo, "contractId", 3, "exceptOrgId", supplierNo + 1)))).get("settlementModeExceptFscQryListRspBoList");
        assertThat(rows).extracting(r -> ((Map<String, Object>) r).get("exceptOrgName")).containsExactly("org2", "org1");
    }
}
