/*
 * Checks the automatic invoicing settings endpoints over HTTP: the list of settings with a count
 * of each setting's exceptions, one setting alone, and a paged list of its excepted purchasers.
 * The test seeds one setting and two exceptions under a nanoTime id, then reads them back through
 * the three methods and checks their rejection messages.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/** 008 deal QueryAutoInvoiceConfigService through its REST path: the automatic invoicing settings, one setting with its excepted purchasers. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class AutoInvoiceConfigQueriesJobTest {

    private static final String PATH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QueryAutoInvoiceConfigService/";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private Map<String, Object> post(String method, Object body) {
        return rest.postForObject(PATH + method, body, Map.class);
    }

    @Test
    void aPurchaseSettingIsListedWithItsExceptionsCounted() {
        long n = System.nanoTime();
        // One setting of type "1" with status "1" and take-up "0". Its two exceptions carry
        // statuses "1" and "0", which the detail list renders as two different words.
        jdbc.update("INSERT INTO AUTO_INVOICE_CONFIG (CONFIG_ID, CONFIG_TYPE, CONFIG_STATUS, TAKE_UP_INVOICE, INVOICE_DAY, CREATE_TIME) VALUES (?, '1', '1', '0', 5, NOW())", n);
        jdbc.update("INSERT INTO AUTO_INVOICE_CONFIG_EXCEPT (CONFIG_ID, PURCHASE_NO, PURCHASE_NAME, STATUS, TAKE_UP_INVOICE, CREATE_TIME, OPERATOR_NAME) VALUES (?, 1, 'p1', '1', '1', NOW(), 'op1')", n);
        jdbc.update("INSERT INTO AUTO_INVOICE_CONFIG_EXCEPT (CONFIG_ID, PURCHASE_NO, PURCHASE_NAME, STATUS, TAKE_UP_INVOICE, CREATE_TIME, OPERATOR_NAME) VALUES (?, 2, 'p2', '0', '0', NOW(), 'op2')", n);

        Map<String, Object> all = post("queryAutoInvoiceConfigInfo", Map.of("isProfessionalOrgExt", "0"));

        // The list holds every setting in the table, so the test picks out its own by configId.
        Map<String, Object> ours = ((List<Map<String, Object>>) all.get("purchaseConfigList")).stream()
                .filter(c -> ((Number) c.get("configId")).longValue() == n).findFirst().orElseThrow();
        assertThat(ours).containsEntry("configStatusStr", "启用").containsEntry("takeUpInvoiceStr", "否");
        assertThat(((Number) ours.get("exceptCount")).intValue()).isEqualTo(2);
        // The same list asked with isProfessionalOrgExt "1" is refused with a permission message
        // instead of data.
        assertThat(post("queryAutoInvoiceConfigInfo", Map.of("isProfessionalOrgExt", "1")).get("respDesc")).isEqualTo("您没有权限查看，请联系管理员！");

        Map<String, Object> detail = post("queryAutoInvoiceConfigDetail", Map.of("configId", n, "pageNo", 1, "pageSize", 10));

        assertThat((List<Map<String, Object>>) detail.get("rows")).extracting(r -> r.get("statusStr"), r -> r.get("purchaseName"), r -> r.get("operatorName"))
                .containsExactlyInAnyOrder(tuple("启用", "p1", "op1"), tuple("停用", "p2", "op2"));
        assertThat((List<Map<String, Object>>) detail.get("rows")).allSatisfy(r -> assertThat(r.get("createTime")).isNotNull());
        assertThat(((Number) post("queryAutoInvoiceConfigOne", Map.of("configId", n)).get("exceptCount")).intValue()).isEqualTo(2);
        // An id with no setting (n + 1) gets the no-data message, and a request without configId
        // is refused before any query.
        assertThat(post("queryAutoInvoiceConfigDetail", Map.of("configId", n + 1, "pageNo", 1, "pageSize", 10)).get("respDesc")).isEqualTo("查询详情无数据！");
        assertThat(post("queryAutoInvoiceConfigDetail", Map.of("pageNo", 1, "pageSize", 10)).get("respDesc")).isEqualTo("配置ID不能为空");
    }
}
