/*
 * Checks the bill check, auto invoice config, money back and invoice list services against rows
 * inserted with JdbcTemplate. The first three go over HTTP, and the last goes through the injected
 * QueryInvoiceListService bean. Keys come from System.nanoTime(), so each run's rows are its own.
 * The post helper writes pageNo 1 and pageSize 10 into the caller's map before sending, so every
 * HTTP query here reads at most one page of ten rows, which the money back paging test relies on.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.api.busi.QueryInvoiceListService;
import com.zenronix.pfscext.api.busi.bo.QueryInvoiceListBoReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryInvoiceListBoRspBo;
import com.zenronix.pfscext.base.AuthorityInfo;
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

/** 008 pay bill check results, the auto invoice config, the money back of a notification and the purchaser's invoice list. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillCheckAndInvoiceQueryJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private QueryInvoiceListService queryInvoiceListService;

    /**
     * Mutates the passed map, so callers that reuse it afterwards still carry the paging fields.
     */
    private Map<String, Object> post(String path, Map<String, Object> req) {
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        return rest.postForObject(BASE + path, req, Map.class);
    }

    @Test
    void checkDetailsAndDayResultsShowTheirDateAndWhetherTheyMatch() {
        long n = System.nanoTime();
        // Builds a year-followed-by-0101 number with the year between 2100 and 2899. For example,
        // n % 800 = 5 gives 2105 * 10000 + 101 = 21050101. The same number serves as the bill date
        // of the detail, the bill date of the day result, and both query bounds.
        long day = (2100 + n % 800) * 10000 + 101;
        jdbc.update("INSERT INTO BILL_CHECK_DETAIL (ORDER_CODE, OUT_ORDER_ID, BILL_DATE, CHECK_RESULT) VALUES (?, ?, ?, '1')", "BC" + n, "O" + n, day);
        Map<String, Object> req = new HashMap<>();
        req.put("orderCode", "BC" + n);
        List<Map<String, Object>> details = (List<Map<String, Object>>) post("FscBillCheckQryResultDetailBusiService/qryCheckResultDetail", req).get("rows");
        assertThat(details).hasSize(1);
        // CHECK_RESULT '1' maps to the mismatch label, and the numeric BILL_DATE comes back
        // formatted as its four-digit year followed by -01-01.
        assertThat(details.get(0).get("checkResultStr")).isEqualTo("不一致");
        assertThat(details.get(0).get("billDate")).isEqualTo(String.valueOf(day).substring(0, 4) + "-01-01");

        jdbc.update("INSERT INTO BILL_CHECK_RESULT (RESULT_ID, BILL_DATE, FSC_CENTER_PAY_COUNT, PAY_CENTER_PAY_COUNT, PAY_COUNT_RESULT, PAY_FEE_RESULT) VALUES (?, ?, 3, 2, '1', '0')", n, day);
        req = new HashMap<>();
        // Equal begin and end bounds select only the one day inserted above.
        req.put("begDate", day);
        req.put("endDate", day);
        List<Map<String, Object>> days = (List<Map<String, Object>>) post("FscBillCheckQryByDayBusiService/qryCheckResult", req).get("rows");
        assertThat(days).hasSize(1);
        // The count arrives as an Integer from JSON. PAY_COUNT_RESULT '1' gives the mismatch label
        // and PAY_FEE_RESULT '0' the match label.
        assertThat(days.get(0).get("fscCenterPayCount")).isEqualTo(3);
        assertThat(days.get(0).get("payCountResultStr")).isEqualTo("不一致");
        assertThat(days.get(0).get("payFeeResultStr")).isEqualTo("一致");
    }

    @Test
    void autoInvoiceConfigCarriesTheExceptionOfTheAskedPurchaser() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO AUTO_INVOICE_CONFIG (CONFIG_ID, CONFIG_TYPE, CONFIG_STATUS, INVOICE_DAY) VALUES (?, '1', '1', 5)", n);
        // The exception row ties purchaser n to config n with its own invoice day 9, different
        // from the config's 5, so the test can tell which value is returned.
        jdbc.update("INSERT INTO FSC_NOTIFICATION_PURCHASE_EXCEPT (CONFIG_ID, PURCHASE_NO, STATUS, INVOICE_DAY) VALUES (?, ?, '0', 9)", n, n);
        Map<String, Object> req = new HashMap<>();
        req.put("configId", n);
        req.put("configOrgId", n);
        Map<String, Object> rsp = post("FscAutoInvoiceConfigQueryBusiService/queryAutoInvoiceConfig", req);
        assertThat(rsp.get("invoiceDay")).isEqualTo(5);
        assertThat(rsp.get("exceptionFlag")).isEqualTo("1");
        assertThat(rsp.get("exceptionInvoiceDay")).isEqualTo(9);
        // Another org under the same config has no exception row, so exceptionFlag falls to '0'.
        req.put("configOrgId", n + 1);
        assertThat(post("FscAutoInvoiceConfigQueryBusiService/queryAutoInvoiceConfig", req).get("exceptionFlag")).isEqualTo("0");
        // An unknown config id gives the empty-config message.
        req.put("configId", n + 1);
        assertThat(post("FscAutoInvoiceConfigQueryBusiService/queryAutoInvoiceConfig", req).get("respDesc")).isEqualTo("配置查询为空");
    }

    @Test
    void moneyBackOfANotificationAddsUpItsPayablesAsAShareOfWhatIsDue() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, PURCHASE_ORDER_CODE) VALUES (?, ?, ?, ?)", n, n, "NT" + n, "PO" + n);
        // One payable of 100 with 40 paid gives receiptProp 40 / 100 as a two-decimal percentage,
        // 40.00%. Status 02 maps to the partly-paid label.
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PURCHASE_ORDER_CODE, PAYABLE_STATUS, SUPPLIER_NAME, PAID_AMT, PAYABLE_AMT) VALUES (?, ?, '02', 'sup', 40, 100)", "PB" + n, "PO" + n);
        Map<String, Object> req = new HashMap<>();
        req.put("notificationNo", "NT" + n);
        Map<String, Object> rsp = post("BusiQryBackMoneyByNotificationNoService/qryBackMoneyByNotificationNo", req);
        assertThat(rsp.get("receiptProp")).isEqualTo("40.00%");
        assertThat(rsp.get("supplierName")).isEqualTo("sup");
        assertThat(((List<Map<String, Object>>) rsp.get("rows")).get(0).get("payableStatusStr")).isEqualTo("部分付款");
        // Without notificationNo the service answers that the notification number is required.
        req.remove("notificationNo");
        assertThat(post("BusiQryBackMoneyByNotificationNoService/qryBackMoneyByNotificationNo", req).get("respDesc")).isEqualTo("开票通知单号不能为空！");
    }

    @Test
    void moneyBackOfANotificationAddsUpAllItsOrdersNotOnlyThoseOfThePage() {
        // Rounds the timestamp down to a multiple of 100 before the eleven consecutive keys n to
        // n+10 are used; e.g. 123456789 becomes 123456700.
        long n = System.nanoTime() / 100 * 100;
        // eleven orders, one more than the page of ten; only the last one is paid
        for (long k = n; k <= n + 10; k++) {
            jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, PURCHASE_ORDER_CODE) VALUES (?, ?, ?, ?)", k, k, "NT" + n, "PO" + k);
            jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PURCHASE_ORDER_CODE, PAYABLE_STATUS, SUPPLIER_NAME, PAID_AMT, PAYABLE_AMT) VALUES (?, ?, '02', 'sup', ?, 100)", "PB" + k, "PO" + k, k == n + 10 ? 100 : 0);
        }
        Map<String, Object> req = new HashMap<>();
        req.put("notificationNo", "NT" + n);
        Map<String, Object> rsp = post("BusiQryBackMoneyByNotificationNoService/qryBackMoneyByNotificationNo", req);
        // rows is cut to the page of ten, but receiptProp must use all eleven payables: 100 paid
        // over 11 × 100 due is 9.0909%, shown as 9.09%. Counting only the page would give 0% or
        // 10%.
        assertThat((List<?>) rsp.get("rows")).hasSize(10);
        assertThat(rsp.get("receiptProp")).isEqualTo("9.09%");
    }

    @Test
    void purchaserSeesTheInvoicesOfItsCompanyAndOtherRolesAreRefused() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, PURCHASE_NO, SUPPLIER_NAME) VALUES (?, ?, 'sup')", "NT" + n, n);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (NOTIFICATION_NO, INVOICE_NO, AMT) VALUES (?, ?, 10)", "NT" + n, "IV" + n);
        QueryInvoiceListBoReqBo req = new QueryInvoiceListBoReqBo();
        AuthorityInfo purchaser = new AuthorityInfo();
        // Key 002 is the permission this test expects to be treated as a purchaser role; key 009
        // is expected to be refused.
        purchaser.setKey("002");
        req.setPermission(Collections.singletonList(purchaser));
        // companyId n matches the notification's PURCHASE_NO n, which reaches the invoice row
        // through NOTIFICATION_NO.
        req.setCompanyId(n);
        req.setPageNo(1);
        req.setPageSize(10);
        QueryInvoiceListBoRspBo rsp = queryInvoiceListService.QueryInvoiceList(req);
        assertThat(rsp.getRecordsTotal()).isEqualTo(1);
        assertThat(rsp.getRows()).extracting(r -> r.getInvoiceNo()).containsExactly("IV" + n);
        // The same request object is reused and only the role key changes, so the refusal comes
        // from the role alone.
        purchaser.setKey("009");
        assertThat(queryInvoiceListService.QueryInvoiceList(req).getRespDesc()).isEqualTo("请使用采购员角色或采购管理员角色");
    }
}
