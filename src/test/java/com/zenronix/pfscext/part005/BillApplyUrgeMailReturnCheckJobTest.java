/*
 * Tests three services over BILL_APPLY_INFO rows that apply inserts with a status, supplier, unit,
 * invoice type, invoice classes and URGED_INVOICE '0': urging, recording a mail number, and the
 * return check. col reads one column back by apply number, with the column name placed straight
 * into the SQL text. Urging flags applies in '00' and '02' and refuses '03' and unknown numbers.
 * The mail number is written to every listed apply and may not be blank. The return check wants
 * status '03' and one supplier, unit, invoice type and invoice class across all applies.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiUpdateMailDescBillApplyInfoService;
import com.zenronix.pfscext.api.busi.InvoiceReturnCheckService;
import com.zenronix.pfscext.api.busi.PlatfUseFeeUrgedInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateMailDescBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnCheckReqBO;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeUrgedInvoiceReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 invoice applies of the platform fee: urge, mail number, and the return check over several applies. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillApplyUrgeMailReturnCheckJobTest {

    @Autowired private PlatfUseFeeUrgedInvoiceService urgedService;
    @Autowired private BusiUpdateMailDescBillApplyInfoService mailDescService;
    @Autowired private InvoiceReturnCheckService returnCheckService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Arguments in order: apply number, BILL_STATUS, SUPPLIER_NO, OPER_UNIT_NO, INVOICE_TYPE,
     * INVOICE_CLASSES. It returns the number, so calls can be nested in request lists.
     */
    private String apply(String no, String status, long supplier, long unit, String type, String classes) {
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, SUPPLIER_NO, OPER_UNIT_NO, INVOICE_TYPE, INVOICE_CLASSES, URGED_INVOICE)"
                + " VALUES (?, ?, ?, ?, ?, ?, '0')", no, status, supplier, unit, type, classes);
        return no;
    }

    private String col(String column, String no) {
        return jdbc.queryForObject("SELECT " + column + " FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, no);
    }

    @Test
    void urgesOnlyAppliesNotYetInvoiced() {
        long n = System.nanoTime();
        // Statuses '00' and '02' are both accepted and get URGED_INVOICE '1'.
        String a = apply("UA" + n, "00", 1, 2, "1", "1"), b = apply("UB" + n, "02", 1, 2, "1", "1");
        PlatfUseFeeUrgedInvoiceReqBO req = new PlatfUseFeeUrgedInvoiceReqBO();
        req.setApplyNoList(Arrays.asList(a, b));
        assertThat(urgedService.update(req).getRespCode()).isEqualTo("0000");
        assertThat(col("URGED_INVOICE", a)).isEqualTo("1");
        assertThat(col("URGED_INVOICE", b)).isEqualTo("1");

        String done = apply("UC" + n, "03", 1, 2, "1", "1");
        req.setApplyNoList(Collections.singletonList(done));
        assertThat(urgedService.update(req).getRespDesc()).isEqualTo("开票状态为已申请,已受理,开票中的开票申请单才能催票");
        // The refused apply keeps its flag at '0'.
        assertThat(col("URGED_INVOICE", done)).isEqualTo("0");
        req.setApplyNoList(Collections.singletonList("none" + n));
        // A number with no row gets its own message.
        assertThat(urgedService.update(req).getRespDesc()).isEqualTo("开票申请单不存在");
    }

    @Test
    void writesTheMailNumberOnEachApplyAndRequiresIt() {
        long n = System.nanoTime();
        String a = apply("MA" + n, "03", 1, 2, "1", "1"), b = apply("MB" + n, "03", 1, 2, "1", "1");
        BusiUpdateMailDescBillApplyInfoReqBO req = new BusiUpdateMailDescBillApplyInfoReqBO();
        req.setApplyNoList(Arrays.asList(a, b));
        req.setMailDesc("SF" + n);
        assertThat(mailDescService.update(req).getRespCode()).isEqualTo("0000");
        assertThat(col("MAIL_DESC", a)).isEqualTo("SF" + n);
        assertThat(col("MAIL_DESC", b)).isEqualTo("SF" + n);

        // A single space counts as blank.
        req.setMailDesc(" ");
        assertThat(mailDescService.update(req).getRespDesc()).isEqualTo("入参邮寄单号【mailDesc】不能为空");
    }

    @Test
    void returnCheckPassesInvoicedAppliesOfOneSupplierUnitAndKind() {
        long n = System.nanoTime();
        InvoiceReturnCheckReqBO req = new InvoiceReturnCheckReqBO();
        // Both applies share status '03', supplier 5, unit 6, type '1' and classes '2'.
        req.setApplyNos(Arrays.asList(apply("RA" + n, "03", 5, 6, "1", "2"), apply("RB" + n, "03", 5, 6, "1", "2")));
        assertThat(returnCheckService.query(req).getRespCode()).isEqualTo("0000");
    }

    @Test
    void returnCheckRefusesMixedAppliesAndOnesNotInvoiced() {
        long n = System.nanoTime();
        String base = apply("XA" + n, "03", 5, 6, "1", "2");
        InvoiceReturnCheckReqBO req = new InvoiceReturnCheckReqBO();
        // Each refusal pairs base with an apply that differs in one field; here the supplier is 7.
        req.setApplyNos(Arrays.asList(base, apply("XB" + n, "03", 7, 6, "1", "2")));
        assertThat(returnCheckService.query(req).getRespDesc()).isEqualTo("不同供应商不能一起申请退票");
        // The unit differs: 8 instead of 6.
        req.setApplyNos(Arrays.asList(base, apply("XC" + n, "03", 5, 8, "1", "2")));
        assertThat(returnCheckService.query(req).getRespDesc()).isEqualTo("不同专业公司不能一起申请退票");
        // The invoice type differs: '2' instead of '1'.
        req.setApplyNos(Arrays.asList(base, apply("XD" + n, "03", 5, 6, "2", "2")));
        assertThat(returnCheckService.query(req).getRespDesc()).isEqualTo("专票和普票不能一起申请退票");
        // The invoice classes differ: '1' instead of '2'.
        req.setApplyNos(Arrays.asList(base, apply("XE" + n, "03", 5, 6, "1", "1")));
        assertThat(returnCheckService.query(req).getRespDesc()).isEqualTo("电子发票和纸质发票不能一起申请退票");
        // Status '02' is refused even when the apply is alone.
        req.setApplyNos(Collections.singletonList(apply("XF" + n, "02", 5, 6, "1", "2")));
        assertThat(returnCheckService.query(req).getRespDesc()).startsWith("开票申请单的状态必须是");
        // An empty list is refused with a short prompt.
        req.setApplyNos(Collections.emptyList());
        assertThat(returnCheckService.query(req).getRespDesc()).isEqualTo("请勾选");
    }
}
