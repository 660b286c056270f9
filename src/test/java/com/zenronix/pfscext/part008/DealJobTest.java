/*
 * REST tests of further deal services, each seeding rows keyed on System.nanoTime() and then
 * checking both the reply and the tables. The services covered are the three prepayment refund
 * calculations, the payable change listing, offline payment and confirmation of pay orders,
 * cancelling service-fee bill applications and adding auto-invoice exceptions. Replies are read as
 * a Map, or as a bare BigDecimal or array where the service returns one.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 deal jobs through their REST paths: the refund amounts of a prepaid order's after-sale and the payable change records. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class DealJobTest {

    /**
     * Unlike the other test classes, this prefix already includes "api.deal.", so each path only
     * adds the service name and method.
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Queries again on every call, so each check sees the row as it is after the latest request.
     */
    private Map<String, Object> payable(String no) {
        return jdbc.queryForMap("SELECT PAYABLE_AMT, PAYABLE_STATUS FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", no);
    }

    @Test
    void refundAmountsSetThePayableToTheUnrefundedRestOrEndIt() {
        long n = System.nanoTime();
        String open = "YF" + n, ended = "YFE" + n;
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAYABLE_AMT, PAYABLE_STATUS) VALUES (?, 100, '01')", open);
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAYABLE_AMT, PAYABLE_STATUS) VALUES (?, 100, '01')", ended);
        // The variant letter A, B or C is appended to this method name, and each variant takes its
        // own set of inputs.
        String path = BASE + "ReverseAmountCalculationService/calculatePrepaymentRefundAmount";

        // A: after-sale 30 against 50 accepted in advance leaves 20 payable
        Map<String, Object> req = new HashMap<>();
        req.put("payableNo", open);
        req.put("afterSaleAmount", 30);
        req.put("prepaymentAcceptanceAmount", 50);
        // 50 - 30 = 20 becomes the new PAYABLE_AMT, and the status stays '01'.
        assertThat(rest.postForObject(path + "A", req, Map.class).get("respCode")).isEqualTo("0000");
        assertThat((BigDecimal) payable(open).get("PAYABLE_AMT")).isEqualByComparingTo("20");
        assertThat(payable(open).get("PAYABLE_STATUS")).isEqualTo("01");

        // C: 100 - 20 - 30 - 100 * 0.1 = 40 refunded, the payable ends
        req = new HashMap<>();
        req.put("payableNo", ended);
        req.put("afterSaleAmount", 100);
        req.put("arrivalUnpaidAmount", 20);
        req.put("acceptanceUnpaidAmount", 30);
        req.put("warrantyRatio", 0.1);
        // Variant C replies with the refunded amount itself, sets PAYABLE_AMT to 0 and sets the
        // status to '04'.
        assertThat(rest.postForObject(path + "C", req, BigDecimal.class)).isEqualByComparingTo("40");
        assertThat((BigDecimal) payable(ended).get("PAYABLE_AMT")).isEqualByComparingTo("0");
        assertThat(payable(ended).get("PAYABLE_STATUS")).isEqualTo("04");

        // B: down payment and accepted parts of the after-sale, and their sum
        req = new HashMap<>();
        req.put("afterSaleAmount", 100);
        req.put("downPaymentRatio", 0.3);
        req.put("proportionAcceptance", 0.5);
        // Variant B touches no payable. It returns 100 × 0.3 = 30, then 100 × 0.5 = 50, then their
        // sum 80, compared by compareTo so that scale differences do not matter.
        BigDecimal[] parts = rest.postForObject(path + "B", req, BigDecimal[].class);
        assertThat(parts).usingElementComparator(BigDecimal::compareTo).containsExactly(new BigDecimal("30"), new BigDecimal("50"), new BigDecimal("80"));
    }

    @Test
    void payableChangesAreListedByChangeTypeAndNeedThePayable() {
        long n = System.nanoTime();
        String no = "YF" + n;
        // Change type '2' is inserted first, yet the reply lists 'a' (type '1') before 'b', so the
        // order follows the change type and not the insert order.
        jdbc.update("INSERT INTO PAYABLE_DETAIL_CHANGE (PAYABLE_NO, CHANGE_TYPE, CHANGE_AMT, CHANGE_REASON) VALUES (?, '2', 5, 'b')", no);
        jdbc.update("INSERT INTO PAYABLE_DETAIL_CHANGE (PAYABLE_NO, CHANGE_TYPE, CHANGE_AMT, CHANGE_REASON) VALUES (?, '1', 3, 'a')", no);
        String path = BASE + "QueryPayableChangeService/queryPayableChangeListPage";
        Map<String, Object> req = new HashMap<>();
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        // Without payableNo the paging fields alone are rejected. An unknown payable number gets a
        // different message.
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("应付单号不能为空");
        req.put("payableNo", "NONE" + n);
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("查询无相关应付单变更记录，请联系平台工作人员");
        req.put("payableNo", no);
        Map<String, Object> rsp = rest.postForObject(path, req, Map.class);
        // recordsTotal counts both changes of the payable.
        assertThat(rsp.get("recordsTotal")).isEqualTo(2);
        assertThat((List<Map<String, Object>>) rsp.get("rows")).extracting(r -> r.get("changeReason")).containsExactly("a", "b");
    }

    @Test
    void offlinePayWaitsForConfirmAndConfirmEndsIt() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO PAY_ORDER_INFO (PAY_ORDER_ID, PAY_ORDER_STATUS) VALUES (?, '1')", n);
        String path = BASE + "PayOrderStatusService/";
        Map<String, Object> req = new HashMap<>();
        req.put("payOrderIds", Collections.singletonList(n));
        req.put("payChannel", "7");
        // Without payVoucher, offPay is refused and the row stays in status '1'.
        assertThat(rest.postForObject(path + "offPay", req, Map.class).get("respDesc")).isEqualTo("请上传缴费凭证后再试");
        req.put("payVoucher", "v" + n);
        req.put("name", "voucher.pdf");
        assertThat(rest.postForObject(path + "offPay", req, Map.class).get("respCode")).isEqualTo("0000");
        Map<String, Object> row = jdbc.queryForMap("SELECT PAY_ORDER_STATUS, PAY_TYPE, PAY_VOUCHER_NAME FROM PAY_ORDER_INFO WHERE PAY_ORDER_ID = ?", n);
        // Once the voucher is given, the status becomes "3", PAY_TYPE copies payChannel and
        // PAY_VOUCHER_NAME takes the request's "name".
        assertThat(row).containsEntry("PAY_ORDER_STATUS", "3").containsEntry("PAY_TYPE", "7").containsEntry("PAY_VOUCHER_NAME", "voucher.pdf");
        // payConfirm needs only the ids and moves the order from "3" to "4".
        assertThat(rest.postForObject(path + "payConfirm", Collections.singletonMap("payOrderIds", Collections.singletonList(n)), Map.class).get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT PAY_ORDER_STATUS FROM PAY_ORDER_INFO WHERE PAY_ORDER_ID = ?", String.class, n)).isEqualTo("4");
    }

    @Test
    void offlinePayOfTwoPayOrdersPutsBothToConfirm() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO PAY_ORDER_INFO (PAY_ORDER_ID, PAY_ORDER_STATUS) VALUES (?, '1'), (?, '1')", n, n + 1);
        Map<String, Object> req = new HashMap<>();
        req.put("payOrderIds", List.of(n, n + 1));
        req.put("payChannel", "7");
        req.put("payVoucher", "v" + n);
        assertThat(rest.postForObject(BASE + "PayOrderStatusService/offPay", req, Map.class).get("respCode")).isEqualTo("0000");
        // A single call moves both ids to "3", even though no voucher name is given.
        assertThat(jdbc.queryForList("SELECT PAY_ORDER_STATUS FROM PAY_ORDER_INFO WHERE PAY_ORDER_ID IN (?, ?)", String.class, n, n + 1)).containsExactly("3", "3");
    }

    @Test
    void serviceFeeBillApplyCancelNeedsSubmittedAppliesAndReopensTheirPayOrders() {
        long n = System.nanoTime();
        String submitted = "KPSQ" + n, invoiced = "KPSQI" + n;
        // Both applications have type '02' and amount 1. The first has status '00' and its pay
        // order is in '5'; the second has status '03'.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, AMT, APPLY_TYPE, BILL_STATUS) VALUES (?, 7, 1, '02', '00')", submitted);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, AMT, APPLY_TYPE, BILL_STATUS) VALUES (?, 7, 1, '02', '03')", invoiced);
        jdbc.update("INSERT INTO PAY_ORDER_INFO (PAY_ORDER_ID, APPLY_NO, PAY_ORDER_STATUS) VALUES (?, ?, '5')", n, submitted);
        String path = BASE + "BusiCancelBillApplyInfoForDealServiceFeeService/update";
        // An empty list is rejected before any lookup.
        assertThat(rest.postForObject(path, Collections.singletonMap("applyNoList", Collections.emptyList()), Map.class).get("respDesc"))
                .isEqualTo("入参开票申请单号【applyNoList】不能为空");
        // One application not in the required status rejects the whole list, including the valid
        // one.
        assertThat(rest.postForObject(path, Collections.singletonMap("applyNoList", java.util.Arrays.asList(submitted, invoiced)), Map.class).get("respDesc"))
                .isEqualTo("开票申请单的开票状态必须是已提交");
        assertThat(rest.postForObject(path, Collections.singletonMap("applyNoList", Collections.singletonList(submitted)), Map.class).get("respCode")).isEqualTo("0000");
        // Cancelling sets the application to "99" and moves its pay order from "5" back to "4".
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, submitted)).isEqualTo("99");
        assertThat(jdbc.queryForObject("SELECT PAY_ORDER_STATUS FROM PAY_ORDER_INFO WHERE PAY_ORDER_ID = ?", String.class, n)).isEqualTo("4");
    }

    @Test
    void autoInvoiceExceptionIsAddedOncePerPurchaserOfAConfig() {
        long n = System.nanoTime();
        String path = BASE + "AutoInvoiceConfigExceptService/addAutoInvoiceConfigExcept";
        Map<String, Object> req = new HashMap<>();
        req.put("configId", n);
        req.put("purchaseNo", 8);
        req.put("purchaseName", "P");
        req.put("status", "1");
        req.put("name", "op" + n);
        // Without invoiceDay the exception is refused.
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("自动发起开票时间不能为空!");
        // invoiceDay 0 is accepted, so zero counts as a given day.
        req.put("invoiceDay", 0);
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("新增了1条例外！");
        assertThat(jdbc.queryForMap("SELECT PURCHASE_NAME, INVOICE_DAY, OPERATOR_NAME FROM AUTO_INVOICE_CONFIG_EXCEPT WHERE CONFIG_ID = ?", n))
                .containsEntry("PURCHASE_NAME", "P").containsEntry("INVOICE_DAY", 0).containsEntry("OPERATOR_NAME", "op" + n);
        // The same configId and purchaseNo a second time is refused.
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("该业务模式例外中已经存在该采购单！");
    }
}
