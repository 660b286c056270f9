/*
 * Looks up an attachment template by code through qryAccessoryTemplateByCode; byCode posts the
 * code and parses the reply. Templates are seeded straight into ACCESSORY_TEMPLATE under new
 * nanoTime codes, so each code has exactly the rows its test inserts.
 */
package com.zenronix.pfscext.controller013;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 013 FscAccessoryTemplateController: the download template of an attachment code. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscAccessoryTemplateControllerTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    private JSONObject byCode(String code) {
        return JSONObject.parseObject(rest.postForObject("/fsc/accessoryTemplate/qryAccessoryTemplateByCode",
                Map.of("accessoryCode", code), String.class));
    }

    @Test
    void templateOfACode() {
        String code = "T" + System.nanoTime();
        jdbc.update("INSERT INTO ACCESSORY_TEMPLATE (ACCESSORY_NAME, ACCESSORY_CODE, CREATE_OPER_ID) VALUES (?,?,?)",
                "contract template", code, "op7");
        JSONObject rsp = byCode(code);
        assertThat(rsp.getString("respCode")).isEqualTo("0000");
        // The fields of the single matching row come back at the top level of the reply.
        assertThat(rsp.getString("accessoryCode")).isEqualTo(code);
        assertThat(rsp.getString("createOperId")).isEqualTo("op7");
    }

    @Test
    void emptyCodeAndAmbiguousCodeAreRefused() {
        // An empty code is refused with 0001.
        assertThat(byCode("").getString("respCode")).isEqualTo("0001");
        String code = "T" + System.nanoTime();
        // Two rows share one code, so the lookup answers 18992 instead of picking one of them.
        for (int i = 0; i < 2; i++) {
            jdbc.update("INSERT INTO ACCESSORY_TEMPLATE (ACCESSORY_NAME, ACCESSORY_CODE) VALUES (?,?)", "t" + i, code);
        }
        assertThat(byCode(code).getString("respCode")).isEqualTo("18992");
    }
}
