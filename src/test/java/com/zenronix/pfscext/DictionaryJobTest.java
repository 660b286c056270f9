/*
 * Integration tests against the running application's /fsc/dictionary endpoints: create, list,
 * update and delete of entries, their response codes, and that rerunning the schema scripts keeps
 * an edited shipped row while restoring a deleted one. Requests are form posts except getByPCode,
 * which goes as JSON, and answers are read as untyped maps. Each test uses a nanoTime-based pCode
 * or title so runs against the same database do not collide, and the shipped-row test restores the
 * edited title in finally.
 */
package com.zenronix.pfscext;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.sql.init.SqlDataSourceScriptDatabaseInitializer;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class DictionaryJobTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private SqlDataSourceScriptDatabaseInitializer schemaScripts;

    private Map<?, ?> form(String path, String... pairs) {
        MultiValueMap<String, String> body = new LinkedMultiValueMap<>();
        // Pairs are read as name, value, name, value, so callers pass an even count.
        for (int i = 0; i < pairs.length; i += 2) {
            body.add(pairs[i], pairs[i + 1]);
        }
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        return rest.postForObject("/fsc/dictionary/" + path, new HttpEntity<>(body, headers), Map.class);
    }

    private List<?> rows(String pCode) {
        // The pCode is sent in a JSON body, and the matching entries come back under rows.
        return (List<?>) rest.postForObject("/fsc/dictionary/getByPCode", Map.of("pCode", pCode), Map.class).get("rows");
    }

    @Test
    void createsListsUpdatesAndDeletesEntries() {
        // A fresh pCode per run keeps these entries apart from rows left by earlier runs.
        String pCode = "T" + System.nanoTime();
        assertThat(form("createDic", "pCode", pCode, "code", "B", "title", "second", "orderId", "2").get("respCode")).isEqualTo("0000");
        assertThat(form("createDic", "pCode", pCode, "code", "A", "title", "first").get("respCode")).isEqualTo("0000");
        // A second create with the same pCode and code is rejected with 18055, the same code an
        // empty pCode gets.
        assertThat(form("createDic", "pCode", pCode, "code", "A", "title", "again").get("respCode")).isEqualTo("18055");
        // an entry given no orderId comes after the pCode's last one
        assertThat(rows(pCode)).extracting(r -> (Object) ((Map<?, ?>) r).get("code")).containsExactly("B", "A");
        // B was created with orderId 2, so A, created without one, gets 2 + 1 = 3, and rows are
        // listed in that order.
        assertThat(rows(pCode)).extracting(r -> (Object) ((Map<?, ?>) r).get("orderId")).containsExactly(2, 3);

        assertThat(form("updateDic", "pCode", pCode, "code", "A", "title", "renamed").get("respCode")).isEqualTo("0000");
        assertThat(title(pCode, "A")).isEqualTo("renamed");

        assertThat(form("deleteDic", "pCode", pCode, "code", "A").get("respCode")).isEqualTo("0000");
        // Deleting an entry that is already gone answers 18057.
        assertThat(form("deleteDic", "pCode", pCode, "code", "A").get("respCode")).isEqualTo("18057");
        assertThat(rows(pCode)).hasSize(1);
    }

    private Object title(String pCode, String code) {
        // Returns the title of the first row with that code, or null when none matches; calling
        // equals on the given code copes with rows that have no code.
        return rows(pCode).stream().map(r -> (Map<?, ?>) r).filter(r -> code.equals(r.get("code"))).findFirst().map(r -> r.get("title")).orElse(null);
    }

    @Test
    void theStartsScriptsKeepAChangedShippedRowAndAddBackAMissingOne() {
        String renamed = "renamed" + System.nanoTime();
        // Edits shipped row 11 and deletes shipped row 10, then reruns the schema scripts to see
        // which change survives.
        assertThat(form("updateDic", "pCode", "YUAN_GUANG_BILL_TYPE", "code", "11", "title", renamed).get("respCode")).isEqualTo("0000");
        try {
            assertThat(form("deleteDic", "pCode", "YUAN_GUANG_BILL_TYPE", "code", "10").get("respCode")).isEqualTo("0000");

            // Runs the configured SQL init scripts again against the live database.
            schemaScripts.initializeDatabase();

            assertThat(title("YUAN_GUANG_BILL_TYPE", "11")).isEqualTo(renamed);
            assertThat(title("YUAN_GUANG_BILL_TYPE", "10")).isEqualTo("商品销售(服务)结转单");
        } finally {
            // Runs even when an assertion fails, so later runs and tests see the shipped title
            // again.
            form("updateDic", "pCode", "YUAN_GUANG_BILL_TYPE", "code", "11", "title", "库存商品结转单");
        }
    }

    @Test
    void rejectsMissingCodes() {
        // An empty pCode fails creation with 18055, an update with no title fails with 18056, and
        // a lookup with no pCode fails with 18054.
        assertThat(form("createDic", "pCode", "", "code", "A", "title", "t").get("respCode")).isEqualTo("18055");
        assertThat(form("updateDic", "pCode", "P", "code", "A").get("respCode")).isEqualTo("18056");
        assertThat(rest.postForObject("/fsc/dictionary/getByPCode", Map.of(), Map.class).get("respCode")).isEqualTo("18054");
    }
}
