/*
 * Drives the trade service fee bean directly and checks the INQUIRY_PAY_ORDER_EXT row it writes,
 * read back through JdbcTemplate. The req helper builds a complete request around a fresh pay
 * order number, and that number is the key tying each call to its row. One test expects a success
 * code and a row carrying the asserted fee type, flag and status codes. The other clears fields
 * one at a time and reads the validation message.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.PayAddTradeServiceFeeService;
import com.zenronix.pfscext.api.busi.bo.PayAddTradeServiceFeeReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 PayAddTradeServiceFeeService (no caller in the code; its bean): a trade service fee becomes an unpaid pay order. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class TradeServiceFeePayJobTest {

    @Autowired private PayAddTradeServiceFeeService service;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Fills every field the service validates. The inquiry number is derived from the pay order
     * number (PF123 gives QPF123), so the stored row can be checked against it without keeping a
     * second value.
     */
    private PayAddTradeServiceFeeReqBO req(String payOrderNo) {
        PayAddTradeServiceFeeReqBO req = new PayAddTradeServiceFeeReqBO();
        req.setPayOrderNo(payOrderNo);
        req.setInquiryNo("Q" + payOrderNo);
        req.setOrderDate(new Date());
        req.setOrderTotalMoney(new BigDecimal("1000"));
        req.setPayMoney(new BigDecimal("12.5"));
        req.setPayOrderName("fee");
        req.setCompanyType(2);
        req.setOperUnitNo(9L);
        req.setSupplierId(3L);
        req.setOperator(5L);
        req.setPlanUserId(6L);
        return req;
    }

    @Test
    void theFeeIsRecordedAsAnUnpaidConfirmedTradeServiceFeeOrder() {
        // The nanoTime suffix keeps this run's row apart from rows left by earlier runs on the
        // same database.
        String payOrderNo = "PF" + System.nanoTime();

        assertThat(service.addTradeServiceFee(req(payOrderNo)).getRespCode()).isEqualTo("0000");

        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM INQUIRY_PAY_ORDER_EXT WHERE PAY_ORDER_NO = ?", payOrderNo);
        assertThat(row).containsEntry("INQUIRY_NO", "Q" + payOrderNo).containsEntry("PAY_FEE_TYPE", "02").containsEntry("PAY_FLAG", "02")
                .containsEntry("PAYMENT_STATUS", "01").containsEntry("ORDER_STATUS", "00");
        // Compared by value rather than equals, so the check still passes if the column's scale
        // returns 12.50.
        assertThat((BigDecimal) row.get("PAY_MONEY")).isEqualByComparingTo("12.5");
    }

    @Test
    void everyFieldOfTheFeeIsRequired() {
        PayAddTradeServiceFeeReqBO req = req("PF" + System.nanoTime());
        req.setPlanUserId(null);
        assertThat(service.addTradeServiceFee(req).getRespDesc()).isEqualTo("业务员[planUserId]为空");
        // planUserId is still null here, so both fields are now missing. The payMoney message
        // comes back, which shows the payMoney check is reached before the planUserId one.
        req.setPayMoney(null);
        assertThat(service.addTradeServiceFee(req).getRespDesc()).isEqualTo("缴费金额[payMoney]为空");
        // Neither rejected call may leave a row behind.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM INQUIRY_PAY_ORDER_EXT WHERE PAY_ORDER_NO = ?", Integer.class, req.getPayOrderNo())).isZero();
    }
}
