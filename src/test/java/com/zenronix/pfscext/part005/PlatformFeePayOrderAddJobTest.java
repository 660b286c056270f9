/*
 * Covers two services used before paying a platform use fee. One inserts a new fee order, checked
 * column by column in INQUIRY_PAY_ORDER_EXT. The other hands out request serial numbers. The add
 * test shows the statuses set on a new order, how an overlong materials text is shortened, and
 * that a missing amount writes no row.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.PayAddPlatfUseFeeService;
import com.zenronix.pfscext.api.busi.PayCenterObtainReqLogNoService;
import com.zenronix.pfscext.api.busi.bo.PayAddPlatfUseFeeReqBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import org.apache.commons.lang3.StringUtils;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 platform use fee pay orders: a new unpaid order; the serial number a caller asks for before paying. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PlatformFeePayOrderAddJobTest {

    @Autowired private PayAddPlatfUseFeeService addService;
    @Autowired private PayCenterObtainReqLogNoService reqLogNoService;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void aPlatformFeeOrderIsAddedUnpaidWithItsMaterialsShortened() {
        long n = System.nanoTime();
        String payOrderNo = "PF" + n;
        PayAddPlatfUseFeeReqBO req = new PayAddPlatfUseFeeReqBO();
        req.setPayOrderNo(payOrderNo);
        req.setOrderDate(new Date());
        // 250 characters go in, and 199 are stored: 196 'm' followed by "...".
        req.setMaterialsClass(StringUtils.repeat('m', 250));
        req.setSupplierId(n);
        req.setCompanyType(2);
        req.setPayMoney(new BigDecimal("88.8"));
        // operUnitNo n + 1 keeps the unit distinct from supplier n.
        req.setOperUnitNo(n + 1);
        assertThat(addService.addPlatfUseFee(req).getRespCode()).isEqualTo("0000");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM INQUIRY_PAY_ORDER_EXT WHERE PAY_ORDER_NO = ?", payOrderNo);
        // INQUIRY_NO is filled from the pay order number, and the status columns are set by the
        // service, not by the request.
        assertThat(row).containsEntry("INQUIRY_NO", payOrderNo).containsEntry("PAYMENT_STATUS", "01").containsEntry("MAIL_STATUS", "01")
                .containsEntry("PAY_FEE_TYPE", "01").containsEntry("ORDER_STATUS", "00").containsEntry("APPROVAL_STATUS", "00");
        assertThat((String) row.get("MATERIALS_CLASS")).hasSize(199).endsWith("m...");
        assertThat((BigDecimal) row.get("PAY_MONEY")).isEqualByComparingTo("88.8");

        // A new order number with no amount fails validation, and the count below confirms nothing
        // was inserted.
        req.setPayOrderNo("PG" + n);
        req.setPayMoney(null);
        assertThat(addService.addPlatfUseFee(req).getRespDesc()).isEqualTo("缴费金额[payMoney]为空");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM INQUIRY_PAY_ORDER_EXT WHERE PAY_ORDER_NO = ?", Integer.class, "PG" + n)).isZero();
    }

    @Test
    void eachCallerGetsANewSerialNumber() {
        // Two calls in a row must yield different non-blank values; their format is not checked.
        String first = reqLogNoService.query(new PfscExtReqBaseBO()).getReqLogNo();
        String second = reqLogNoService.query(new PfscExtReqBaseBO()).getReqLogNo();
        assertThat(first).isNotBlank();
        assertThat(second).isNotBlank().isNotEqualTo(first);
    }
}
