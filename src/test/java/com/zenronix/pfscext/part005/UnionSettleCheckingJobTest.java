package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.PayAddUnionSettleInfoService;
import com.zenronix.pfscext.api.busi.PayQryOrgPayConfigService;
import com.zenronix.pfscext.api.busi.bo.PayAddSettleInfoReqBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 005 union pay settlement services (their only caller, PayUnionSettleServiceImpl.process, has an empty body in
 * the source, so they are started through their beans): the settlement file lines are stored and checked
 * against the day's paid transactions; the merchants' pay configuration is listed.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class UnionSettleCheckingJobTest {

    @Autowired private PayAddUnionSettleInfoService settleInfoService;
    @Autowired private PayQryOrgPayConfigService orgPayConfigService;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void aSettlementLineWithoutAPaidOrderIsStoredAndCheckedAsADifference() {
        long n = System.nanoTime();
        LocalDate day = LocalDate.of(2300, 1, 1).plusDays(n % 200000);
        String ymd = day.format(DateTimeFormatter.BASIC_ISO_DATE);
        jdbc.update("INSERT INTO ORG_PAY_CONFIG (MER_ID, ORG_ID, SUB_ACCT_NO) VALUES (?, ?, ?)", "MER" + n, n, "S" + n);
        PayAddSettleInfoReqBO req = new PayAddSettleInfoReqBO();
        req.setSettleDate(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        // merchant, goods, mobile, order, order date, pay date, amount in cents, amount type, bank, settle date,
        // transaction type, state, bank check, product, refund no, time
        req.setLines(List.of("MER" + n + ",g,m,O" + n + "," + ymd + "," + ymd + ",1234,01,b," + ymd + ",t,s,c,p,r,101500"));

        settleInfoService.addSettleInfo(req);

        Map<String, Object> settle = jdbc.queryForMap("SELECT AMOUNT, MER_ID FROM UNION_SETTLE_INFO WHERE ORDER_ID = ?", "O" + n);
        assertThat((BigDecimal) settle.get("AMOUNT")).isEqualByComparingTo("12.34");
        Map<String, Object> rst = jdbc.queryForMap("SELECT CHECKING_RST, OPER_UNIT_NO, PAY_AMT FROM PAY_CHECKING_RST WHERE ORDER_ID = ?", "O" + n);
        assertThat(String.valueOf(rst.get("CHECKING_RST"))).isEqualTo("N");
        assertThat(((Number) rst.get("OPER_UNIT_NO")).longValue()).isEqualTo(n);
        assertThat((BigDecimal) rst.get("PAY_AMT")).isEqualByComparingTo("12.34");

        req.setSettleDate(null);
        assertThat(settleInfoService.addSettleInfo(req).getRespDesc()).isEqualTo("入参对账日期不能为空");
    }

    @Test
    void listsEveryMerchantsPayConfiguration() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO ORG_PAY_CONFIG (MER_ID, ORG_ID, SUB_ACCT_NO) VALUES (?, 1, ?)", "MER" + n, "S" + n);
        int configured = jdbc.queryForObject("SELECT COUNT(*) FROM ORG_PAY_CONFIG", Integer.class);
        assertThat(orgPayConfigService.query(new PfscExtReqBaseBO()).getRows().size()).isGreaterThanOrEqualTo(configured);
    }
}
