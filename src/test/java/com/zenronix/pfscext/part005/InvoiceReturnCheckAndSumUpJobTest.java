/*
 * Runs the return-selection check and the two return-bill totalling services against rows that are
 * inserted directly through JdbcTemplate. The check service gets pairs of application numbers that
 * differ in one attribute, and each mismatch is expected to be refused with its own message. The
 * two sum-up services read the same bill and must reach the same total, each reporting a different
 * id from the bill row. Keys carry a System.nanoTime suffix so that each run inserts rows of its
 * own.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnCheckService;
import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnSumUpService;
import com.zenronix.pfscext.api.busi.InvoiceReturnSumUpService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnCheckReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnSumUpReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnSumUpRspBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnSumUpReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnSumUpRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 invoice returns: check the applications of a return may go together; total the invoices of a return bill. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceReturnCheckAndSumUpJobTest {

    @Autowired private DzcsInvoiceReturnCheckService checkService;
    @Autowired private DzcsInvoiceReturnSumUpService dzcsSumUpService;
    @Autowired private InvoiceReturnSumUpService sumUpService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Every application gets the fixed unit 5, so status, project, invoice type and class are the
     * only fields that differ between the fixtures.
     */
    private void apply(String applyNo, String status, long project, String invoiceType, String classes) {
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, PURCHASE_PROJECT_ID, OPER_UNIT_NO, INVOICE_TYPE, INVOICE_CLASSES) VALUES (?, ?, ?, 5, ?, ?)",
                applyNo, status, project, invoiceType, classes);
    }

    @Test
    void onlyInvoicedApplicationsOfOneKindGoTogether() {
        // RA and RB agree on status "03", project n, type "1" and class "1", so they form the
        // passing pair. RC, RD, RE and RF each change exactly one of those fields from RA, so each
        // later pair tests a single rule.
        long n = System.nanoTime();
        apply("RA" + n, "03", n, "1", "1");
        apply("RB" + n, "03", n, "1", "1");
        apply("RC" + n, "03", n + 1, "1", "1");
        apply("RD" + n, "03", n, "2", "1");
        apply("RE" + n, "03", n, "1", "2");
        apply("RF" + n, "01", n, "1", "1");
        DzcsInvoiceReturnCheckReqBO req = new DzcsInvoiceReturnCheckReqBO();
        req.setApplyNos(Arrays.asList("RA" + n, "RB" + n));
        // "0000" is the success code that every test in this package expects.
        assertThat(checkService.query(req).getRespCode()).isEqualTo("0000");
        req.setApplyNos(Arrays.asList("RA" + n, "RC" + n));
        assertThat(checkService.query(req).getRespDesc()).isEqualTo("不同采购单位不能一起申请退票");
        req.setApplyNos(Arrays.asList("RA" + n, "RD" + n));
        assertThat(checkService.query(req).getRespDesc()).isEqualTo("专票和普票不能一起申请退票");
        req.setApplyNos(Arrays.asList("RA" + n, "RE" + n));
        assertThat(checkService.query(req).getRespDesc()).isEqualTo("电子发票和纸质发票不能一起申请退票");
        req.setApplyNos(Arrays.asList("RA" + n, "RF" + n));
        // Only the prefix is compared, so the message can go on with any text after it.
        assertThat(checkService.query(req).getRespDesc()).startsWith("开票申请单的状态必须是");
        // A request with no application numbers at all is expected to give the empty-selection
        // message.
        assertThat(checkService.query(new DzcsInvoiceReturnCheckReqBO()).getRespDesc()).isEqualTo("请勾选");
    }

    @Test
    void theInvoicesOfAReturnBillAreTotalled() {
        long n = System.nanoTime();
        String billNo = "TP" + n;
        // The supplier is n and the project is n + 1, so the two services can be told apart: the
        // plain service must report n and the e-market service n + 1.
        jdbc.update("INSERT INTO INVOICE_RETURN (BILL_NO, SUPPLIER_NO, PURCHASE_PROJECT_ID) VALUES (?, ?, ?)", billNo, n, n + 1);
        jdbc.update("INSERT INTO INVOICE_RETURN_DETAIL (SEQ, BILL_NO, INVOICE_NO_1) VALUES (1, ?, ?), (2, ?, ?)", billNo, "IA" + n, billNo, "IB" + n);
        // IC has no detail row on the bill, so its amount of 7 must be left out of the sum: 100.00
        // + 23.50 = 123.50, from two records.
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, AMT) VALUES (?, ?), (?, ?), (?, ?)",
                "IA" + n, new BigDecimal("100.00"), "IB" + n, new BigDecimal("23.50"), "IC" + n, new BigDecimal("7"));

        InvoiceReturnSumUpReqBO req = new InvoiceReturnSumUpReqBO();
        req.setBillNo(billNo);
        InvoiceReturnSumUpRspBO rsp = sumUpService.query(req);
        assertThat(rsp.getSupplierId()).isEqualTo(n);
        assertThat(rsp.getRecordsTotal()).isEqualTo(2);
        // isEqualByComparingTo ignores scale, so a result of 123.5 or 123.50 passes either way.
        assertThat(rsp.getTotalAmt()).isEqualByComparingTo("123.50");

        DzcsInvoiceReturnSumUpReqBO dzcs = new DzcsInvoiceReturnSumUpReqBO();
        dzcs.setBillNo(billNo);
        DzcsInvoiceReturnSumUpRspBO dzcsRsp = dzcsSumUpService.query(dzcs);
        assertThat(dzcsRsp.getAccountId()).isEqualTo(n + 1);
        assertThat(dzcsRsp.getTotalAmt()).isEqualByComparingTo("123.50");

        // Both services reject a request without a bill number, and they use the same message.
        assertThat(sumUpService.query(new InvoiceReturnSumUpReqBO()).getRespDesc()).isEqualTo("退票申请单号不能为空");
        assertThat(dzcsSumUpService.query(new DzcsInvoiceReturnSumUpReqBO()).getRespDesc()).isEqualTo("退票申请单号不能为空");
    }
}
