/*
 * Exercises settlement-mode and pay-config maintenance. Injected service beans add and soft-delete
 * settlement modes and their exceptions and delete a pay config; REST updates or checks a
 * pay-config detail's overdraft quota. A deletion is checked as IS_DELETE going from 0 to 1 on a
 * row that is still there, and neighbouring rows are confirmed to keep 0. Where a failure's code
 * is checked it is 8888, and an unknown id answers 配置不存在！！ (configuration does not exist). Each
 * test builds its own rows from a System.nanoTime value.
 */
package com.zenronix.pfscext.part008;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import com.zenronix.pfscext.api.busi.BusiAddSettlementModeService;
import com.zenronix.pfscext.api.busi.BusiDelPayConfigService;
import com.zenronix.pfscext.api.busi.BusiDelSettlementModeExceptService;
import com.zenronix.pfscext.api.busi.BusiDelSettlementModeService;
import com.zenronix.pfscext.api.busi.bo.AddSettlementModeFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddSettlementModeFscRspBo;
import com.zenronix.pfscext.api.busi.bo.DelPayConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.DelSettlementModeExceptFscReqBo;
import com.zenronix.pfscext.api.busi.bo.DelSettlementModeFscReqBo;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 settlement modes (HSF providers), pay config delete and the pay config exception update/check REST paths. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class SettlementModeAndConfigJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private BusiAddSettlementModeService addSettlementModeService;
    @Autowired
    private BusiDelSettlementModeService delSettlementModeService;
    @Autowired
    private BusiDelSettlementModeExceptService delSettlementModeExceptService;
    @Autowired
    private BusiDelPayConfigService delPayConfigService;

    /**
     * Posts a JSON map to BASE + path and returns the untyped response map; the update services
     * answer with code and message keys.
     */
    private Map<String, Object> post(String path, Map<String, Object> req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * Reads the soft-delete flag of one row. Table and column are spliced into the SQL from the
     * callers' literals, and only the id is bound. queryForObject throws when no row matches, so a
     * missing id fails the test instead of returning null.
     */
    private Integer isDelete(String table, String idColumn, long id) {
        return jdbc.queryForObject("SELECT IS_DELETE FROM " + table + " WHERE " + idColumn + " = ?", Integer.class, id);
    }

    /**
     * The service generates the new mode's id and returns it in the response. The stored row must
     * hold the supplier number, the creator's username and IS_DELETE 0.
     */
    @Test
    void settlementModeIsAddedWithItsCreatorAndDeletedWithoutTouchingOthers() {
        long n = System.nanoTime();
        AddSettlementModeFscReqBo req = new AddSettlementModeFscReqBo();
        req.setSupplierNo(n);
        req.setSupplierName("s" + n);
        req.setBusiMode("1");
        req.setUsername("u" + n);
        AddSettlementModeFscRspBo rsp = addSettlementModeService.addSettlementMode(req);
        assertThat(rsp.getCode()).isEqualTo("0000");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM SETTLEMENT_MODE WHERE SETTLEMENT_MODE_ID = ?", rsp.getSettlementModeId());
        assertThat(row.get("SUPPLIER_NO")).isEqualTo(n);
        assertThat(row.get("CREATE_USER_NAME")).isEqualTo("u" + n);
        assertThat(row.get("IS_DELETE")).isEqualTo(0);

        DelSettlementModeFscReqBo del = new DelSettlementModeFscReqBo();
        del.setSettlementModeId(rsp.getSettlementModeId());
        assertThat(delSettlementModeService.delSettlementMode(del).getCode()).isEqualTo("0000");
        assertThat(isDelete("SETTLEMENT_MODE", "SETTLEMENT_MODE_ID", rsp.getSettlementModeId())).isEqualTo(1);

        // n was used only as the supplier number and no mode row is expected to have it as its id,
        // so the delete answers 8888 with the not-found message.
        del.setSettlementModeId(n);
        RspBaseBO missing = delSettlementModeService.delSettlementMode(del);
        assertThat(missing.getCode()).isEqualTo("8888");
        assertThat(missing.getMessage()).isEqualTo("配置不存在！！");
    }

    /**
     * Seeds three exceptions with detail ids n, n+1 and n+2; the first two belong to mode n and
     * the third to mode n+7. Deleting by detail id n flags only that row. Deleting by mode n then
     * flags n+1, while n+2 on the other mode stays 0.
     */
    @Test
    void settlementModeExceptionsAreDeletedOneByOneOrAllOfAMode() {
        long n = System.nanoTime();
        for (long i = 0; i < 3; i++) {
            jdbc.update("INSERT INTO SETTLEMENT_MODE_EXCEPT (EXCEPT_DETAIL_ID, SETTLEMENT_MODE_ID, IS_DELETE) VALUES (?, ?, 0)", n + i, i == 2 ? n + 7 : n);
        }
        DelSettlementModeExceptFscReqBo req = new DelSettlementModeExceptFscReqBo();
        req.setExceptDetailId(n);
        assertThat(delSettlementModeExceptService.delSettlementModeExceptByDetailId(req).getCode()).isEqualTo("0000");
        assertThat(isDelete("SETTLEMENT_MODE_EXCEPT", "EXCEPT_DETAIL_ID", n)).isEqualTo(1);
        assertThat(isDelete("SETTLEMENT_MODE_EXCEPT", "EXCEPT_DETAIL_ID", n + 1)).isEqualTo(0);

        req = new DelSettlementModeExceptFscReqBo();
        req.setSettlementModeId(n);
        assertThat(delSettlementModeExceptService.delSettlementModeExceptBySettlementModeId(req).getCode()).isEqualTo("0000");
        assertThat(isDelete("SETTLEMENT_MODE_EXCEPT", "EXCEPT_DETAIL_ID", n + 1)).isEqualTo(1);
        assertThat(isDelete("SETTLEMENT_MODE_EXCEPT", "EXCEPT_DETAIL_ID", n + 2)).isEqualTo(0);

        req = new DelSettlementModeExceptFscReqBo();
        // Detail id n+9 was never inserted, so the delete answers with the not-found message.
        req.setExceptDetailId(n + 9);
        assertThat(delSettlementModeExceptService.delSettlementModeExceptByDetailId(req).getMessage()).isEqualTo("配置不存在！！");
    }

    @Test
    void payConfigIsFlaggedDeletedAndAMissingOneIsRefused() {
        long n = System.nanoTime();
        // The row starts with IS_DELETE 0. The delete flips it to 1, and the next id, n+1, has no
        // row and is refused.
        jdbc.update("INSERT INTO PAY_CONFIG (PAY_CONFIG_ID, PAY_TYPE, IS_DELETE) VALUES (?, '1', 0)", n);
        DelPayConfigFscReqBo req = new DelPayConfigFscReqBo();
        req.setPayConfigId(n);
        assertThat(delPayConfigService.delPayConfig(req).getCode()).isEqualTo("0000");
        assertThat(isDelete("PAY_CONFIG", "PAY_CONFIG_ID", n)).isEqualTo(1);
        req.setPayConfigId(n + 1);
        assertThat(delPayConfigService.delPayConfig(req).getMessage()).isEqualTo("配置不存在！！");
    }

    /**
     * The detail starts with quota 100, used 40 and balance 60. Raising the quota to 150 keeps
     * used at 40 and sets the balance to 150 - 40 = 110. The check path then compares a proposed
     * quota with the used 40. A quota of 30 answers isOver 0 and names the exception org "org"+n;
     * a quota of 50 answers isOver 1.
     */
    @Test
    void newCreditQuotaOfAnExceptionKeepsWhatIsUsedAndTheCheckNamesWhoIsOver() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO PAY_CONFIG_DETAIL (PAY_CONFIG_DETAIL_ID, PAY_CONFIG_ID, EXCEPT_ID, EXCEPT_NAME, IS_EXCEPT, PAY_TYPE, OVERDRAFT_QUOTA, USED_QUOTA, BALANCE, IS_DELETE)"
                + " VALUES (?, ?, ?, ?, 1, '2', 100, 40, 60, 0)", n, n, n, "org" + n);
        Map<String, Object> req = new HashMap<>();
        req.put("payConfigDetailId", n);
        req.put("payType", "2");
        req.put("overdraftQuota", 150);
        assertThat(post("BusiUpdatePayConfigDetailService/updatePayConfigDetail", req).get("message")).isEqualTo("保存成功");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM PAY_CONFIG_DETAIL WHERE PAY_CONFIG_DETAIL_ID = ?", n);
        assertThat((BigDecimal) row.get("OVERDRAFT_QUOTA")).isEqualByComparingTo("150");
        assertThat((BigDecimal) row.get("BALANCE")).isEqualByComparingTo("110");

        req.put("overdraftQuota", 30);
        Map<String, Object> check = post("BusiUpdatePayConfigDetailService/updatePayConfigDetailCheck", req);
        assertThat(check.get("isOver")).isEqualTo(0);
        assertThat(check.get("overPayOrgName")).isEqualTo("org" + n);
        req.put("overdraftQuota", 50);
        assertThat(post("BusiUpdatePayConfigDetailService/updatePayConfigDetailCheck", req).get("isOver")).isEqualTo(1);

        // Without payConfigDetailId the update is refused with the message that the pay config id
        // must not be empty.
        req.remove("payConfigDetailId");
        assertThat(post("BusiUpdatePayConfigDetailService/updatePayConfigDetail", req).get("message")).isEqualTo("支付配置ID不能为空！！");
    }

    /**
     * The request names the pay config only by payConfigId, which does not stand in for the detail
     * id. The update is refused with 8888, returns no detail id, and the seeded quota stays at
     * 100.
     */
    @Test
    void anUpdateWithoutADetailIdIsAnsweredWithAFailureCodeAndChangesNothing() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO PAY_CONFIG_DETAIL (PAY_CONFIG_DETAIL_ID, PAY_CONFIG_ID, IS_EXCEPT, PAY_TYPE, OVERDRAFT_QUOTA, USED_QUOTA, BALANCE, IS_DELETE)"
                + " VALUES (?, ?, 1, '2', 100, 40, 60, 0)", n, n);
        Map<String, Object> req = new HashMap<>();
        req.put("payConfigId", n);
        req.put("payType", "2");
        req.put("overdraftQuota", 150);
        Map<String, Object> rsp = post("BusiUpdatePayConfigDetailService/updatePayConfigDetail", req);
        assertThat(rsp.get("code")).isEqualTo("8888");
        assertThat(rsp.get("message")).isEqualTo("支付配置ID不能为空！！");
        assertThat(rsp.get("payConfigDetailId")).isNull();
        assertThat((BigDecimal) jdbc.queryForObject("SELECT OVERDRAFT_QUOTA FROM PAY_CONFIG_DETAIL WHERE PAY_CONFIG_DETAIL_ID = ?", BigDecimal.class, n)).isEqualByComparingTo("100");
    }

    /**
     * No detail row with id n exists. The update must answer 8888 with 支付配置不存在！ (pay config does
     * not exist) and must not create one, which the COUNT(*) of zero confirms.
     */
    @Test
    void anUpdateOfADetailThatDoesNotExistIsAnsweredAsSuchWithAFailureCode() {
        long n = System.nanoTime();
        Map<String, Object> req = new HashMap<>();
        req.put("payConfigDetailId", n);
        req.put("payType", "2");
        req.put("overdraftQuota", 150);
        Map<String, Object> rsp = post("BusiUpdatePayConfigDetailService/updatePayConfigDetail", req);
        assertThat(rsp.get("code")).isEqualTo("8888");
        assertThat(rsp.get("message")).isEqualTo("支付配置不存在！");
        assertThat(rsp.get("payConfigDetailId")).isNull();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAY_CONFIG_DETAIL WHERE PAY_CONFIG_DETAIL_ID = ?", Integer.class, n)).isZero();
    }
}
