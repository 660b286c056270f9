/*
 * Exercises the /fsc/billApply calls made by an outside tax system, along with the unit's apply
 * list, preparing a return, verification and voiding, seeding rows directly with JdbcTemplate and
 * posting JSON maps. The main test walks one paper apply through its statuses: 01 while
 * getApplyBills hands it out, 02 after updateSuccBills confirms it, and 03 once backInvoice stores
 * its invoice; each step refuses a repeat. Other tests check the keys each call requires and the
 * apply's status when its invoices are voided one by one. Row keys derive from System.nanoTime, so
 * tests share the database without clashing.
 */
package com.zenronix.pfscext.controller014;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 014 FscBillApplyController (fsc/billApply): the tax system's round of a paper apply, and the apply list. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscBillApplyControllerJobsTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Replies are read as untyped maps; Jackson turns a JSON number into Integer when it fits and
     * into Long otherwise, which matters for the nanoTime keys.
     */
    private Map<String, Object> post(String path, Object body) {
        return rest.postForObject("/fsc/billApply/" + path, body, Map.class);
    }

    /** an apply of the unit in the given status for 113 (one item of 100 + 13 tax) */
    private String apply(long n, String source, String status) {
        String applyNo = "BA" + n;
        // An apply of unit n for project 3, invoice class 2 and 113 in all; source and status come
        // from the caller.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, BILL_STATUS, INVOICE_CLASSES, SOURCE, INVOICE_TYPE, INVOCE_NAME, TAX_NO,"
                + " AMT, PURCHASE_PROJECT_ID, APPLY_DATE) VALUES (?, ?, ?, '2', ?, '1', 'buyer', 'TX1', 113, 3, NOW())", applyNo, n, status, source);
        // One item whose figures agree: 2 pieces at 56.5 make 113, split as 100 untaxed plus 13
        // tax at rate 13; SEQ, ORDER_ID and INSPECTION_ID all take n.
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, APPLY_NO, SALE_ORDER_CODE, QUANTITY, SALE_UNIT_PRICE, AMOUNT,"
                + " TAX_AMT, UNTAX_AMT, TAX_RATE, SKU_NAME, TAX_CAT_CODE) VALUES (?, ?, ?, 1, ?, ?, 2, 56.5, 113, 13, 100, 13, 'pen', 1090)",
                n, n, n, applyNo, "SO" + n);
        return applyNo;
    }

    /**
     * Builds the tax system's invoice push in its snake_case keys; the header's 100 and 13 tax
     * must equal the sums of the one detail line, and invoice_state 1 stores a valid invoice,
     * while the last test sends 2 to void one.
     */
    private Map<String, Object> invoiceBack(String applyNo, long inspectionId, String invoiceNo) {
        Map<String, Object> req = new HashMap<>();
        req.put("bill_no", applyNo);
        req.put("invoice_code", "C1");
        req.put("invoice_num", invoiceNo);
        req.put("invoice_date", "2026-01-05");
        req.put("invoice_amount", "100");
        req.put("invoice_tax", "13");
        req.put("invoice_state", 1);
        req.put("detail", List.of(Map.of("order_no", String.valueOf(inspectionId), "lines_number", 1, "materiel_name", "pen",
                "quantity", 2, "amount", 100, "tax", 13, "tax_rate", 13, "tax_class_code", "1090")));
        return req;
    }

    @SuppressWarnings("unchecked")
    @Test
    void theTaxSystemFetchesAnAppliedPaperApplyConfirmsItAndSendsItsInvoiceBack() {
        long n = System.nanoTime();
        // A paper apply (source 1) in status 01, the state in which getApplyBills is expected to
        // list it.
        String applyNo = apply(n, "1", "01");

        // company_no is the operating unit n, so only this test's apply can come back.
        Map<String, Object> bills = post("getApplyBills", Map.of("company_no", n));

        List<Map<String, Object>> result = (List<Map<String, Object>>) bills.get("result");
        assertThat(result).extracting(b -> b.get("bill_no")).containsExactly(applyNo);
        // invoice_type is reported as 2, which is the seeded INVOICE_CLASSES, not INVOICE_TYPE 1.
        assertThat(result.get(0)).containsEntry("buyer_name", "buyer").containsEntry("invoice_type", "2");
        assertThat((String) result.get(0).get("notes")).endsWith("订单编号：SO" + n);
        Map<String, Object> line = ((List<Map<String, Object>>) result.get(0).get("detail")).get(0);
        // order_no is the item's INSPECTION_ID n; nanoTime exceeds the int range, so the JSON
        // number parses as Long, and the Object cast makes n box to Long for the comparison.
        assertThat(line).containsEntry("tax_class_code", "1090").containsEntry("materiel_name", "pen").containsEntry("order_no", (Object) n);

        // Confirming moves 01 to 02, after which the apply leaves the getApplyBills list and a
        // second confirm is refused for its status.
        assertThat(post("updateSuccBills", Map.of("bill_no", applyNo)).get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("02");
        assertThat((List<?>) post("getApplyBills", Map.of("company_no", n)).get("result")).isEmpty();
        assertThat(post("updateSuccBills", Map.of("bill_no", applyNo)).get("respDesc")).isEqualTo("开票申请记录[开票申请单号=" + applyNo + "]的状态不正确");

        // The stored invoice carries AMT 113, the sum of 100 and 13 tax, and moves the apply to
        // 03; pushing the same invoice number again is refused as a duplicate.
        assertThat(post("backInvoice", invoiceBack(applyNo, n, "IV" + n)).get("respCode")).isEqualTo("0000");

        Map<String, Object> invoice = jdbc.queryForMap("SELECT APPLY_NO, AMT, INVOICE_STATUS FROM SALE_INVOICE_INFO WHERE INVOICE_NO = ?", "IV" + n);
        assertThat(invoice).containsEntry("APPLY_NO", applyNo).containsEntry("INVOICE_STATUS", "1");
        assertThat((BigDecimal) invoice.get("AMT")).isEqualByComparingTo("113");
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("03");
        assertThat(post("backInvoice", invoiceBack(applyNo, n, "IV" + n)).get("respDesc"))
                .isEqualTo("该发票[发票号码=IV" + n + "]在商城系统已存在，不要重复推送。");
    }

    @Test
    void theTaxSystemCallsCheckTheirKeys() {
        long n = System.nanoTime();
        // An empty body is refused with a message that names company_no.
        assertThat(post("getApplyBills", Map.of()).get("respDesc")).isEqualTo("专业公司编号[company_no]不能为空");
        assertThat(post("updateSuccBills", Map.of("bill_no", "NONE" + n)).get("respDesc")).isEqualTo("查不到开票申请记录[开票申请单号=NONE" + n + "]");
        Map<String, Object> back = invoiceBack("NONE" + n, n, "IV" + n);
        assertThat(post("backInvoice", back).get("respDesc")).isEqualTo("未找到开票申请单[开票申请单号=NONE" + n + "]");
        // The apply NONE<n> doesn't exist, yet the reply names the empty tax field, so field
        // checks run before the apply lookup and an empty string counts as missing.
        back.put("invoice_tax", "");
        assertThat(post("backInvoice", back).get("respDesc")).isEqualTo("发票税额[invoice_tax]不能为空");

        // With a real apply in 02, a header tax of 12 against a detail tax of 13 is refused and no
        // invoice row is written.
        String applyNo = apply(n, "1", "02");
        Map<String, Object> wrongTax = invoiceBack(applyNo, n, "IV" + n);
        wrongTax.put("invoice_tax", "12");
        assertThat(post("backInvoice", wrongTax).get("respDesc")).isEqualTo("发票明细税额总和与发票税额不一致！");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM SALE_INVOICE_INFO WHERE INVOICE_NO = ?", Integer.class, "IV" + n)).isZero();
    }

    @SuppressWarnings("unchecked")
    @Test
    void theOperatingUnitListsItsMarketApplies() {
        long n = System.nanoTime();
        // A source-2 apply for unit n, and a source-1 apply BA(n+1) created for unit n+1 and then
        // moved to unit n, so only the source separates the two.
        String market = apply(n, "2", "00");
        apply(n + 1, "1", "00");
        jdbc.update("UPDATE BILL_APPLY_INFO SET OPER_UNIT_NO = ? WHERE APPLY_NO = ?", n, "BA" + (n + 1));

        // isOperUnit 1 reads companyId as the operating unit; the reply lists only the source-2
        // apply.
        Map<String, Object> rsp = post("queryBillApplyInfo", Map.of("isOperUnit", "1", "companyId", n, "pageNo", 1, "pageSize", 10));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat((List<Map<String, Object>>) rsp.get("rows")).extracting(r -> r.get("applyNo")).containsExactly(market);
        // With isOperUnit 0 a purchasing unit is required, and none is given.
        assertThat(post("queryBillApplyInfo", Map.of("isOperUnit", "0", "pageNo", 1, "pageSize", 10)).get("respDesc")).isEqualTo("采购单位不能为空");
    }
    @SuppressWarnings("unchecked")
    @Test
    void anInvoicedApplyIsPreparedForReturn() {
        long n = System.nanoTime();
        String applyNo = apply(n, "2", "03");
        // An invoiced apply (03) with one valid invoice RI<n> of 113.
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, APPLY_NO, INVOICE_DATE, INVOICE_STATUS, AMT) VALUES (?, 'C', ?, NOW(), '1', 113)",
                "RI" + n, applyNo);

        Map<String, Object> rsp = post("returnInvoice", Map.of("applyNos", List.of(applyNo), "companyId", n));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat((List<Map<String, Object>>) rsp.get("invoices")).extracting(i -> i.get("invoiceNo")).containsExactly("RI" + n);
        // The reply's billNo keys a new INVOICE_RETURN row whose APPLY_NO_1 holds the selected
        // apply.
        assertThat(jdbc.queryForObject("SELECT APPLY_NO_1 FROM INVOICE_RETURN WHERE BILL_NO = ?", String.class, rsp.get("billNo"))).isEqualTo(applyNo);
        // An empty selection is refused.
        assertThat(post("returnInvoice", Map.of("applyNos", List.of(), "companyId", n)).get("respDesc")).isEqualTo("请勾选");
    }

    @Test
    void invoiceVerifyAndReconciliationRefuseWhatTheyCannotCheck() {
        long n = System.nanoTime();
        // A notification of operator n in status 02 with no invoice behind it.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, INVOICE_STATUS, AMT) VALUES (?, ?, '02', 10)", "IV" + n, n);

        // With companyId n the call gets as far as looking up the notification's invoice and fails
        // there; with n+1 it is refused earlier as another company's business.
        assertThat(post("invoiceVerify", Map.of("notificationNo", "IV" + n, "companyId", n, "signMode", 1)).get("respDesc"))
                .isEqualTo("未找到通知单IV" + n + "对应的发票");
        assertThat(post("invoiceVerify", Map.of("notificationNo", "IV" + n, "companyId", n + 1, "signMode", 1)).get("respDesc"))
                .isEqualTo("不能办理其他公司的业务");
        // Reconciliation with an empty body is refused for the missing order number.
        assertThat(post("reconciliation", Map.of()).get("respDesc")).isEqualTo("订单号不能为空!");
    }

    @Test
    void voidingTheLastValidInvoiceOfAnApplyMarksTheApplyVoided() {
        long n = System.nanoTime();
        String applyNo = apply(n, "1", "03");
        // The 03 apply has two valid invoices, IV<n> and IW<n>.
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, INVOICE_STATUS) VALUES (?, ?, '1'), (?, ?, '1')", "IV" + n, applyNo, "IW" + n, applyNo);
        String status = "SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?";
        Map<String, Object> voided = invoiceBack(applyNo, n, "IV" + n);
        // invoice_state 2 sends the push as a void of the named invoice.
        voided.put("invoice_state", 2);

        assertThat(post("backInvoice", voided).get("respCode")).isEqualTo("0000");
        // Voiding IV leaves IW valid, so the apply stays 03.
        assertThat(jdbc.queryForObject(status, String.class, applyNo)).isEqualTo("03");
        voided.put("invoice_num", "IW" + n);
        assertThat(post("backInvoice", voided).get("respCode")).isEqualTo("0000");
        // Voiding IW, the last valid invoice, turns the apply to 05.
        assertThat(jdbc.queryForObject(status, String.class, applyNo)).isEqualTo("05");
    }
}
