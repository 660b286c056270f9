/*
 * Tests the /bill/task endpoints: autoTask, which moves applications older than the configured
 * number of days to another status, and BillApply, which refuses an empty request. apply seeds an
 * application in status 005 and status reads it back. autoConfirmDays is read from the
 * AUTO_COMFIRM_DAYS property, so the test dates follow the configuration.
 */
package com.zenronix.pfscext.controller013;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.time.LocalDateTime;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 013 BillApplyTaskConrtroller (/bill/task): the scheduled confirmation of invoicing applications. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillApplyTaskConrtrollerTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;
    @Value("${AUTO_COMFIRM_DAYS}") private int autoConfirmDays;

    private void apply(String applyNo, LocalDateTime applyDate) {
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, APPLY_DATE) VALUES (?,'005',?)", applyNo, applyDate);
    }

    private String status(String applyNo) {
        return jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo);
    }

    @Test
    void applicationsWaitingTheConfirmDaysAreConfirmed() {
        String due = "A" + System.nanoTime();
        // Each nanoTime call yields a new value, so the two application numbers differ.
        String recent = "B" + System.nanoTime();
        // due is dated exactly autoConfirmDays back, a few milliseconds more by the time the task
        // runs, and recent one day less. With 7 days, the application from 7 days back is
        // confirmed and the one from 6 days back is not.
        apply(due, LocalDateTime.now().minusDays(autoConfirmDays));
        apply(recent, LocalDateTime.now().minusDays(autoConfirmDays - 1));

        JSONObject rsp = JSONObject.parseObject(rest.postForObject("/bill/task/autoTask", Map.of(), String.class));
        assertThat(rsp.getString("respCode")).isEqualTo("0000");
        // Only the older application leaves 005, moving to 06.
        assertThat(status(due)).isEqualTo("06");
        assertThat(status(recent)).isEqualTo("005");
    }

    @Test
    void serviceFeeApplyWithoutOrdersIsRefused() {
        // An empty body carries no orders, so the call fails the parameter check with 0001.
        JSONObject rsp = JSONObject.parseObject(rest.postForObject("/bill/task/BillApply", Map.of(), String.class));
        assertThat(rsp.getString("respCode")).isEqualTo("0001");
        assertThat(rsp.getString("respDesc")).isEqualTo("参数为空异常");
    }
}
