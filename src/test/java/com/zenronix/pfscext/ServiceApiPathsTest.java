/*
 * Integration tests that insert rows with JdbcTemplate, post JSON to service paths made of a fixed
 * group and version prefix, the API interface name and the method, and then check the JSON answer
 * and, for the update service, the rows it changed. Each test tags its rows with a nanoTime value
 * so they can be told apart from other data in the shared database.
 */
package com.zenronix.pfscext;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** Service implementations that are no controller answer their result as the body of their Feign path. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ServiceApiPathsTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    private JSONObject post(String path, Object body) {
        // The path is the prefix, the interface name under com.zenronix.pfscext.api, a slash and
        // the method; any status other than 200 fails before the body is parsed.
        ResponseEntity<String> rsp = rest.postForEntity("/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api." + path, body, String.class);
        assertThat(rsp.getStatusCodeValue()).isEqualTo(200);
        return JSONObject.parseObject(rsp.getBody());
    }

    @Test
    void hsfProviderAnswersItsTemplates() {
        String operator = "op" + System.nanoTime();
        for (String code : new String[] {"A", "B"}) {
            // Two templates whose codes end with the operator id, so a query by createOperId
            // should find exactly these two.
            jdbc.update("INSERT INTO ACCESSORY_TEMPLATE (ACCESSORY_NAME, ACCESSORY_CODE, CREATE_OPER_ID) VALUES (?,?,?)",
                    "template " + code, code + operator, operator);
        }
        JSONObject rsp = post("busi.AccessoryTemplateService/qryAccessoryTemplateList",
                Map.of("pageNo", 1, "pageSize", 10, "createOperId", operator));
        assertThat(rsp.getString("respCode")).isEqualTo("0000");
        assertThat(rsp.getIntValue("recordsTotal")).isEqualTo(2);
        assertThat(rsp.getJSONArray("rows")).extracting(r -> ((JSONObject) r).getString("accessoryCode"))
                .containsExactlyInAnyOrder("A" + operator, "B" + operator);
    }

    @Test
    void serviceBeanAnswersAndWritesTheGatherStatus() {
        String prefix = "G" + System.nanoTime();
        for (String no : new String[] {prefix + "1", prefix + "2"}) {
            // Both rows start in bill status 03, and the insert sets no gather status.
            jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS) VALUES (?, '03')", no);
        }
        JSONObject rsp = post("zm.UpdateGatherStatusInfoService/update",
                Map.of("applyNoList", List.of(prefix + "1", prefix + "2"), "gatherStatus", "2"));
        assertThat(rsp.getString("respCode")).isEqualTo("0000");
        // LIKE on the unique prefix picks out only the two inserted rows, and both must now hold
        // 2.
        assertThat(jdbc.queryForList("SELECT GATHER_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO LIKE ?", String.class, prefix + "%"))
                .containsExactly("2", "2");
    }
}
