/*
 * Exercises the service that records overdraft quota used by a purchasing organisation at a
 * supplier. The PAY_CONFIG row is found by supplier id and by the organisation name stored in
 * EXCEPT_NAME. One test walks a single row through a successful draw and each kind of refusal. The
 * other sends twelve draws at one row from eight threads and checks that the total never exceeds
 * the overdraft. A single nanoTime value serves as both config id and supplier id.
 */
package com.zenronix.pfscext.part009;

import com.zenronix.pfscext.api.busi.BusiUpdatePayConfigUsedQuotaService;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigUsedQuotaFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigUsedQuotaInfoBo;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 used overdraft quota of a purchaser's pay config at a supplier: used rises, balance = overdraft - used. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayConfigUsedQuotaJobTest {

    @Autowired private BusiUpdatePayConfigUsedQuotaService service;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Wraps one quota line in the list the request carries. The organisation name, together with
     * the supplier id, selects the config row.
     */
    private UpdatePayConfigUsedQuotaFscReqBo use(Long sup, String org, String amt) {
        UpdatePayConfigUsedQuotaInfoBo info = new UpdatePayConfigUsedQuotaInfoBo();
        info.setSupplierId(sup);
        info.setUseQuota(new BigDecimal(amt));
        UpdatePayConfigUsedQuotaFscReqBo req = new UpdatePayConfigUsedQuotaFscReqBo();
        req.setOrgName(org);
        req.setUsedQuotaInfoBos(Collections.singletonList(info));
        return req;
    }

    @Test
    void usesQuotaUntilTheBalanceRunsOut() {
        long sup = System.nanoTime();
        String org = "ORG" + sup;
        jdbc.update("INSERT INTO PAY_CONFIG (PAY_CONFIG_ID, SUPPLIER_ID, EXCEPT_NAME, OVERDRAFT_QUOTA, USED_QUOTA, BALANCE) VALUES (?, ?, ?, 1000, 100, 900)", sup, sup, org);
        // From used 100 and balance 900, drawing 300 gives used 400 and balance 1000 - 400 = 600.
        assertThat(service.updatePayConfigUsedQuota(use(sup, org, "300")).getRespDesc()).isEqualTo("保存成功");
        Map<String, Object> row = jdbc.queryForMap("SELECT USED_QUOTA, BALANCE FROM PAY_CONFIG WHERE PAY_CONFIG_ID = ?", sup);
        assertThat((BigDecimal) row.get("USED_QUOTA")).isEqualByComparingTo("400");
        assertThat((BigDecimal) row.get("BALANCE")).isEqualByComparingTo("600");

        // 601 is one more than the remaining 600, so the draw is refused, and the message names
        // the supplier id.
        assertThat(service.updatePayConfigUsedQuota(use(sup, org, "601")).getRespDesc()).isEqualTo("采购单位在供应商：" + sup + " 可透支余额不足");
        // The supplier matches but the organisation name has no row, so the service reports
        // missing pay parameters, not a shortfall.
        assertThat(service.updatePayConfigUsedQuota(use(sup, "other" + sup, "1")).getRespDesc()).isEqualTo("供应商：" + sup + " 未给采购单位配置支付参数");
        // Zero is refused just like a negative amount, because the check is for amounts not
        // greater than zero.
        assertThat(service.updatePayConfigUsedQuota(use(sup, org, "0")).getRespDesc()).isEqualTo("入参'reqBo'中属性'usedQuotaInfoBos'的'useQuota'不能小于等于0");
    }

    @Test
    void ordersUsingOneConfigAtOnceAddUpAndNeverOverdrawIt() throws Exception {
        long sup = System.nanoTime();
        String org = "ORG" + sup;
        jdbc.update("INSERT INTO PAY_CONFIG (PAY_CONFIG_ID, SUPPLIER_ID, EXCEPT_NAME, OVERDRAFT_QUOTA, USED_QUOTA, BALANCE) VALUES (?, ?, ?, 100, 0, 100)", sup, sup, org);
        // Twelve draws of 10 against a balance of 100, spread over eight threads. If the check and
        // the update were not atomic, more than ten could pass and drive the balance below zero.
        ExecutorService pool = Executors.newFixedThreadPool(8);
        List<Future<String>> answers = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            answers.add(pool.submit(() -> service.updatePayConfigUsedQuota(use(sup, org, "10")).getRespDesc()));
        }
        int saved = 0;
        // Future.get blocks until each draw has finished, so the count and the later read see
        // every update.
        for (Future<String> answer : answers) {
            saved += "保存成功".equals(answer.get()) ? 1 : 0;
        }
        pool.shutdown();
        // Exactly ten succeed: 10 × 10 = 100 leaves used at 100 and balance at 0, and the other
        // two must be refused.
        assertThat(saved).isEqualTo(10);
        Map<String, Object> row = jdbc.queryForMap("SELECT USED_QUOTA, BALANCE FROM PAY_CONFIG WHERE PAY_CONFIG_ID = ?", sup);
        assertThat((BigDecimal) row.get("USED_QUOTA")).isEqualByComparingTo("100");
        assertThat((BigDecimal) row.get("BALANCE")).isEqualByComparingTo("0");
    }
}
