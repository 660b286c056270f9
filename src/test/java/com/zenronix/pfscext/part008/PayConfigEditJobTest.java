/*
 * Drives the pay config save ability over HTTP on the defined port and checks its effects straight
 * in the database through JdbcTemplate. Each test keys its rows on System.nanoTime(), so repeated
 * runs against one database do not collide. The first test seeds a main config at status 2, posts
 * an edit, checks version, ratio, user, channel and log rows, then polls until the status is no
 * longer 1. The second sends a request without an id, a changed combination and an edit of a
 * deleted row, then calls the basic save bean in-process. The third saves an exception org under a
 * seeded main config at a second path.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.service.comb.api.FscPayConfigBasicSaveCombService;
import com.zenronix.pfscext.service.comb.bo.FscPayConfigSaveBasicCombReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 main pay config edit through its REST path: the edit, its channels and log, then the asynchronous basic save that puts the config back into effect. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayConfigEditJobTest {

    /**
     * The segments are group, version, qualified interface name and method of the exposed service;
     * the third test posts to a path of the same shape.
     */
    private static final String PATH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPayConfigSaveAbilityService/dealPayConfigSave";

    /**
     * TestRestTemplate resolves these relative paths against the server started on the defined
     * port, so no host is given.
     */
    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private FscPayConfigBasicSaveCombService basicSaveCombService;

    /**
     * Builds an edit (operationType "2") with business type 6, sub class 1, sub type 0 and pay
     * type 3, the same codes the first test inserts, so the combination matches; the name "op" +
     * id is what the test later finds as UPDATE_USER_NAME and as the log's CREATE_USER_NAME.
     */
    private Map<String, Object> editReq(long id) {
        Map<String, Object> req = new HashMap<>();
        req.put("operationType", "2");
        req.put("payConfigId", id);
        req.put("payBusiType", "6");
        req.put("paySubClass", "1");
        req.put("paySubType", "0");
        req.put("payType", "3");
        req.put("name", "op" + id);
        // A single channel, which is why the channel query below expects exactly one PAY_METHOD,
        // "160".
        Map<String, Object> channel = new HashMap<>();
        channel.put("payChannels", "16");
        channel.put("payMethod", "160");
        channel.put("remark", "r");
        req.put("payConfigChannels", Collections.singletonList(channel));
        return req;
    }

    private Integer status(long id) {
        // queryForObject throws when no row matches, so this is only called for the id the test
        // inserted.
        return jdbc.queryForObject("SELECT STATUS FROM FSC_PAY_CONFIG WHERE PAY_CONFIG_ID = ?", Integer.class, id);
    }

    @Test
    void editOfAMainConfigIsLoggedAndTakesEffectAgain() throws InterruptedException {
        long n = System.nanoTime();
        // Main config (PARENT_CONFIG_ID 0, type '1') at version 1 and status 2, not deleted.
        jdbc.update("INSERT INTO FSC_PAY_CONFIG (PAY_CONFIG_ID, PARENT_CONFIG_ID, VERSION_NO, PAY_CONFIG_TYPE, PAY_BUSI_TYPE, PAY_SUB_CLASS, PAY_SUB_TYPE, PAY_TYPE, STATUS, DELETE_FLAG)"
                + " VALUES (?, 0, 1, '1', '6', '1', '0', '3', 2, 0)", n);
        // The finally block soft-deletes the row even when an assertion fails.
        try {
            assertThat(rest.postForObject(PATH, editReq(n), Map.class).get("respCode")).isEqualTo("0000");
            Map<String, Object> config = jdbc.queryForMap("SELECT VERSION_NO, DOWN_PAYMENT_RATIO, UPDATE_USER_NAME FROM FSC_PAY_CONFIG WHERE PAY_CONFIG_ID = ?", n);
            // The edit must have raised the version above the inserted 1.
            assertThat(((Number) config.get("VERSION_NO")).longValue()).isGreaterThan(1L);
            // The request sends no ratio, so 100 is set by the service; isEqualByComparingTo
            // ignores scale, so 100.00 also passes.
            assertThat((BigDecimal) config.get("DOWN_PAYMENT_RATIO")).isEqualByComparingTo("100");
            assertThat(config.get("UPDATE_USER_NAME")).isEqualTo("op" + n);
            assertThat(jdbc.queryForList("SELECT PAY_METHOD FROM FSC_PAY_CONFIG_CHANNEL WHERE PAY_CONFIG_ID = ?", String.class, n)).containsExactly("160");
            assertThat(jdbc.queryForList("SELECT PAY_LOG_FLAG FROM FSC_PAY_CONFIG_LOG WHERE CREATE_USER_NAME = ?", String.class, "op" + n)).containsExactly("3");
            // the edit leaves it updating until the basic save message has been handled
            for (int i = 0; i < 150 && status(n) == 1; i++) {
                Thread.sleep(100);
            }
            // The loop ends after at most 150 polls of 100 ms (about 15 s) or as soon as the
            // status is not 1, so a timeout shows here as status 1 and any other value also fails.
            assertThat(status(n)).isEqualTo(2);
        } finally {
            // DELETE_FLAG 1 marks the row deleted instead of removing it.
            jdbc.update("UPDATE FSC_PAY_CONFIG SET DELETE_FLAG = 1 WHERE PAY_CONFIG_ID = ?", n);
        }
    }

    @Test
    void editChecksTheIdTheCombinationAndAnEditUnderWay() {
        long n = System.nanoTime();
        Map<String, Object> req = editReq(n);
        req.remove("payConfigId");
        // Without payConfigId the edit is refused with the message that the id must not be empty
        // for an edit.
        assertThat(rest.postForObject(PATH, req, Map.class).get("respDesc")).isEqualTo("修改支付配置时,支付配置ID不能为空");
        req = editReq(n);
        // Pay type 2 breaks the combination of the other codes, and the answer carries error code
        // 6102.
        req.put("payType", "2");
        assertThat(rest.postForObject(PATH, req, Map.class).get("respDesc")).isEqualTo("错误编码：6102,请勿篡改入参值");
        // The row exists but has DELETE_FLAG 1 and status 1; the edit answers that the config does
        // not exist, so a deleted row counts as absent.
        jdbc.update("INSERT INTO FSC_PAY_CONFIG (PAY_CONFIG_ID, PAY_CONFIG_TYPE, PAY_BUSI_TYPE, PAY_SUB_CLASS, PAY_SUB_TYPE, STATUS, DELETE_FLAG) VALUES (?, '1', '6', '1', '0', 1, 1)", n);
        assertThat(rest.postForObject(PATH, editReq(n), Map.class).get("respDesc")).isEqualTo("支付配置不存在");

        // The basic save of that same deleted row reports that default data cannot be generated
        // because the main config does not exist.
        FscPayConfigSaveBasicCombReqBO comb = new FscPayConfigSaveBasicCombReqBO();
        comb.setPayConfigId(n);
        comb.setPayBusiType("6");
        comb.setPaySubClass("1");
        comb.setPaySubType("0");
        assertThat(basicSaveCombService.dealPayConfigBasicSave(comb).getRespDesc()).isEqualTo("生成默认数据异常，主配置不存在");
    }

    @Test
    void exceptionOrgIsSavedUnderItsMainConfigOnce() {
        long n = System.nanoTime();
        // Main config with business type 9, sub class 0, sub type 1 and status 2, inserted with
        // DELETE_FLAG 1; the exception save below is still expected to succeed against it.
        jdbc.update("INSERT INTO FSC_PAY_CONFIG (PAY_CONFIG_ID, PARENT_CONFIG_ID, PAY_CONFIG_TYPE, PAY_BUSI_TYPE, PAY_SUB_CLASS, PAY_SUB_TYPE, PAY_TYPE, STATUS, DELETE_FLAG)"
                + " VALUES (?, 0, '1', '9', '0', '1', '3', 2, 1)", n);
        Map<String, Object> req = new HashMap<>();
        req.put("operationType", "1");
        req.put("exceptionType", "2");
        req.put("parentConfigId", n);
        req.put("payBusiType", "9");
        req.put("paySubClass", "0");
        req.put("paySubType", "1");
        req.put("payType", "3");
        req.put("name", "op");
        // The org's id is n, so the child row must carry PAY_ORG_ID n.
        Map<String, Object> org = new HashMap<>();
        org.put("payOrgId", n);
        org.put("payOrgName", "O" + n);
        org.put("payOrgPath", "1-" + n);
        req.put("orgInfoList", Collections.singletonList(org));
        String path = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPayConfigExceptionSaveAbilityService/dealPayConfigExceptionSave";
        assertThat(rest.postForObject(path, req, Map.class).get("respCode")).isEqualTo("0000");
        // queryForMap requires exactly one child row under the parent.
        Map<String, Object> ext = jdbc.queryForMap("SELECT PAY_CONFIG_TYPE, PAY_ORG_ID, DOWN_PAYMENT_RATIO FROM FSC_PAY_CONFIG WHERE PARENT_CONFIG_ID = ?", n);
        // The child gets PAY_CONFIG_TYPE "2", against '1' on the parent.
        assertThat(ext).containsEntry("PAY_CONFIG_TYPE", "2").containsEntry("PAY_ORG_ID", n);
        assertThat((BigDecimal) ext.get("DOWN_PAYMENT_RATIO")).isEqualByComparingTo("100");
        // The parent's exception org count goes from unset to 1.
        assertThat(jdbc.queryForObject("SELECT EXCEPTION_ORG_NUM FROM FSC_PAY_CONFIG WHERE PAY_CONFIG_ID = ?", Integer.class, n)).isEqualTo(1);
        // Posting the same org again is refused, naming the org name "O" + n as already present.
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("新增例外单位失败，例外单位[O" + n + "]已存在");
        req.remove("parentConfigId");
        // Without parentConfigId the request fails input validation, naming that field.
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("入参[parentConfigId]不能为空");
    }
}
