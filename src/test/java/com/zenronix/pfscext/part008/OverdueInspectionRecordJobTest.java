/*
 * Calls the overdue change record service with an inspection, order code, reason and user, but
 * without payConfigId. The reply reports that field as missing. The record row is still written,
 * and the test checks it against the reply's recordId with the failure code and remark stored on
 * it.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 the overdue record of an inspection (FscOrderOverdueInspectionRecordBusiService) through its ability REST path. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class OverdueInspectionRecordJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void overdueChangeOfAnInspectionIsRecordedAndItsFailedCheckWrittenBackToTheRecord() {
        long n = System.nanoTime();
        Map<String, Object> req = new HashMap<>();
        req.put("inspectionId", n);
        req.put("orderCode", "OC" + n);
        req.put("changeReason", "3");
        req.put("username", "u" + n);
        // No payConfigId is put in the request, which is the input whose check fails.
        Map<String, Object> rsp = rest.postForObject(BASE + "FscOrderOverdueChangeRecordAbilityService/dealOrderOverdueChangeRecord", req, Map.class);
        assertThat(rsp.get("respDesc")).isEqualTo("入参校验不通过：入参[payConfigId]为空");
        Map<String, Object> record = jdbc.queryForMap("SELECT * FROM FSC_ORDER_OVERDUE_INSPECTION_RECORD WHERE INSPECTION_ID = ?", n);
        // The recordId in the failed reply is the id of the saved row.
        assertThat(record.get("RECORD_ID")).isEqualTo(((Number) rsp.get("recordId")).longValue());
        assertThat(record.get("ORDER_CODE")).isEqualTo("OC" + n);
        assertThat(record.get("CREATE_USER_NAME")).isEqualTo("u" + n);
        // DEAL_CODE and REMARK hold the failed check's code and text.
        assertThat(record.get("DEAL_CODE")).isEqualTo("0001");
        assertThat(record.get("REMARK")).isEqualTo("入参[payConfigId]为空");
    }
}
