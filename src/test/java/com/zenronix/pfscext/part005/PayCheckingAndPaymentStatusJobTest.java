/*
 * Covers two inquiry pay order services. The checking query seeds two result rows for one unit and
 * looks them up with a date window and paging; the asserted description texts are derived from the
 * stored codes. The payment status update drives two pay orders through a series of identifyNum
 * codes and reads PAYMENT_STATUS back after each step with the status helper. Each test keys its
 * rows with a fresh nanoTime value, so it sees only its own data.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.PayQryCheckingService;
import com.zenronix.pfscext.api.busi.PayUpdatePaymentStatusService;
import com.zenronix.pfscext.api.busi.bo.PayQryCheckingReqBO;
import com.zenronix.pfscext.api.busi.bo.PayQryCheckingRspBO;
import com.zenronix.pfscext.api.busi.bo.PayQryPaymentStatusReqBO;
import com.zenronix.pfscext.api.busi.vo.PayCheckingVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 inquiry pay orders: checking results by order; payment status moves of a nullify application. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayCheckingAndPaymentStatusJobTest {

    @Autowired private PayQryCheckingService checkingService;
    @Autowired private PayUpdatePaymentStatusService statusService;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void checkingResultsOfAUnitAreListedInTheDateWindow() {
        long n = System.nanoTime();
        // This row settles inside the queried window and carries pay amount 12.5. Its PAY_PASS,
        // PAYMENT_STATUS and TRANS_STATE codes are what produce the three description texts
        // asserted below.
        jdbc.update("INSERT INTO PAY_CHECKING_RST (ORDER_ID, SETTLE_DATE, OPER_UNIT_NO, SUPPLIER_ID, INQUIRY_NO, PAY_PASS, PAYMENT_STATUS, TRANS_STATE, CHECKING_RST, PAY_AMT)"
                + " VALUES (?, '2026-03-10', ?, 7, ?, 'B2BBANK', '04', '1', '1', 12.5)", "CA" + n, n, "Q" + n);
        // This row settles a month later with no pay amount, so it falls outside a window that has
        // an end date.
        jdbc.update("INSERT INTO PAY_CHECKING_RST (ORDER_ID, SETTLE_DATE, OPER_UNIT_NO, SUPPLIER_ID, INQUIRY_NO, PAY_PASS, PAYMENT_STATUS, TRANS_STATE, CHECKING_RST)"
                + " VALUES (?, '2026-04-10', ?, 7, ?, 'B2CBANK', '01', '0', '0')", "CB" + n, n, "Q" + n);

        PayQryCheckingReqBO req = new PayQryCheckingReqBO();
        // companyId is matched against OPER_UNIT_NO, which both rows set to n.
        req.setCompanyId(n);
        req.setStartDate("2026-03-01");
        req.setEndDate("2026-03-31");
        req.setPageNo(1);
        req.setPageSize(10);
        PayQryCheckingRspBO<PayCheckingVO> rsp = checkingService.queryChecking(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // Only the row inside the window is counted, so the total is 1.
        assertThat(rsp.getRecordsTotal()).isEqualTo(1);
        PayCheckingVO row = rsp.getRows().get(0);
        assertThat(row.getOrderId()).isEqualTo("CA" + n);
        assertThat(row.getPayAmt()).isEqualByComparingTo("12.5");
        assertThat(row.getPayPassDesc()).isEqualTo("企业网银");
        assertThat(row.getPaymentStatusDesc()).isEqualTo("已缴费");
        assertThat(row.getTransStateDesc()).isEqualTo("成功");

        // Without an end date, both rows come back, so a missing end leaves the window open after
        // the start.
        req.setEndDate(null);
        assertThat(checkingService.queryChecking(req).getRecordsTotal()).isEqualTo(2);

        // A day that does not exist in its month is rejected with the format message instead of
        // being rolled into the next month.
        req.setEndDate("2026-02-31");
        assertThat(checkingService.queryChecking(req).getRespDesc()).isEqualTo("入参结束日期格式错误!");
        // A valid date that is earlier than the start fails the order check instead.
        req.setEndDate("2026-02-28");
        assertThat(checkingService.queryChecking(req).getRespDesc()).isEqualTo("结束日期不能小于起始日期!");
        // An empty request stops at the company id check before any date is looked at.
        assertThat(checkingService.queryChecking(new PayQryCheckingReqBO()).getRespDesc()).isEqualTo("入参专业公司编号[companyId]不能为空!");
    }

    @Test
    void aNullifyApplicationFreezesThenTerminatesOrReleasesAnUnpaidOrder() {
        long n = System.nanoTime();
        String a = "FA" + n, b = "FB" + n;
        // Both pay orders start at status '01'.
        jdbc.update("INSERT INTO INQUIRY_PAY_ORDER_EXT (INQUIRY_NO, PAY_ORDER_NO, PAYMENT_STATUS) VALUES (?, ?, '01'), (?, ?, '01')", "Q" + a, a, "Q" + b, b);

        PayQryPaymentStatusReqBO req = new PayQryPaymentStatusReqBO();
        req.setPayOrderNo(a);
        // identifyNum '02' on an '01' order is refused with code 6007. The message says the order
        // is not frozen, so this operation needs the state that '01' leads to.
        req.setIdentifyNum("02");
        PfscExtRspBaseBO rsp = statusService.updatePaymentStatus(req);
        assertThat(rsp.getRespCode()).isEqualTo("6007");
        assertThat(rsp.getRespDesc()).isEqualTo("缴费单:" + a + "非已冻结状态，不能进行驳回操作！");

        // identifyNum '01' moves order a from '01' to '98'.
        req.setIdentifyNum("01");
        assertThat(statusService.updatePaymentStatus(req).getRespCode()).isEqualTo("0000");
        assertThat(status(a)).isEqualTo("98");
        // identifyNum '00' is refused with code 6006 on a '98' order.
        req.setIdentifyNum("00");
        assertThat(statusService.updatePaymentStatus(req).getRespCode()).isEqualTo("6006");
        // identifyNum '03' moves a from '98' to '06'.
        req.setIdentifyNum("03");
        assertThat(statusService.updatePaymentStatus(req).getRespCode()).isEqualTo("0000");
        assertThat(status(a)).isEqualTo("06");

        req.setPayOrderNo(b);
        req.setIdentifyNum("01");
        // The result of this call is not asserted. The next step depends on it putting order b
        // into '98', where '02' then succeeds and returns b to '01'.
        statusService.updatePaymentStatus(req);
        req.setIdentifyNum("02");
        assertThat(statusService.updatePaymentStatus(req).getRespCode()).isEqualTo("0000");
        assertThat(status(b)).isEqualTo("01");

        // An unknown pay order number gives a not-found message that embeds the number.
        req.setPayOrderNo("FX" + n);
        assertThat(statusService.updatePaymentStatus(req).getRespDesc()).isEqualTo("未找到缴费单号为FX" + n + "的数据");
        // Clearing identifyNum gives the message that names that field, even though the pay order
        // number is set.
        req.setIdentifyNum(null);
        assertThat(statusService.updatePaymentStatus(req).getRespDesc()).isEqualTo("入参[identifyNum]为空");
    }

    /**
     * queryForObject expects exactly one row; if no row is found, Spring throws instead of
     * returning null.
     */
    private String status(String payOrderNo) {
        return jdbc.queryForObject("SELECT PAYMENT_STATUS FROM INQUIRY_PAY_ORDER_EXT WHERE PAY_ORDER_NO = ?", String.class, payOrderNo);
    }
}
