/*
 * Calls the invoice apply services as Spring beans against rows inserted with JDBC. apply() writes
 * an invoiced apply with status '03', and invoice() writes invoices under that apply number. The
 * list test checks what a supplier sees and how the role flag decides who may list. The sign test
 * compares an apply's name, tax number and amount with its invoices, both on a match and on a
 * mismatch. The last lines cover an unknown or missing apply number.
 */
package com.zenronix.pfscext.part009;

import com.zenronix.pfscext.api.busi.FscBillApplyListService;
import com.zenronix.pfscext.api.busi.FscBillApplySignDetailQryService;
import com.zenronix.pfscext.api.busi.bo.FscBillApplyListReqBO;
import com.zenronix.pfscext.api.busi.bo.FscBillApplyListRspBO;
import com.zenronix.pfscext.api.busi.bo.FscBillApplySignDetailQryReqBO;
import com.zenronix.pfscext.api.busi.bo.FscBillApplySignDetailQryRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 invoice applies: the apply list of a supplier and the check of an apply against its invoice before signing. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillApplyListJobTest {

    @Autowired private FscBillApplyListService listService;
    @Autowired private FscBillApplySignDetailQryService signDetailService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Invoice type '2' and fee type '11' are the values whose labels the tests expect.
     */
    private void apply(String applyNo, long supplier, String name, String taxNo, String amt) {
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, INVOCE_NAME, INVOICE_TYPE, BILL_STATUS, SUPPLIER_NO, OPER_UNIT_NO, TAX_NO, AMT, PAY_FEE_TYPE, APPLY_DATE)"
                + " VALUES (?,?,'2','03',?,1,?,?,'11',NOW())", applyNo, name, supplier, taxNo, new BigDecimal(amt));
    }

    /**
     * The invoice code is "C" plus the apply number, so the list row can be matched back to it.
     */
    private void invoice(String applyNo, String taxNo, String amt) {
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (APPLY_NO, INVOICE_CODE, TAX_NO, AMT, INVOICE_STATUS) VALUES (?,?,?,?,'01')",
                applyNo, "C" + applyNo, taxNo, new BigDecimal(amt));
    }

    @Test
    void supplierListsItsAppliesWithTheirInvoices() {
        long sup = System.nanoTime();
        apply("BL" + sup, sup, "Buyer", "T1", "100");
        invoice("BL" + sup, "T1", "100");
        FscBillApplyListReqBO req = new FscBillApplyListReqBO();
        // "2" lists as supplier, filtered by supplier number.
        req.setIsProfessionalOrgExt("2");
        req.setSupplierNo(sup);
        FscBillApplyListRspBO rsp = listService.qryList(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getRecordsTotal()).isEqualTo(1);
        assertThat(rsp.getRows()).singleElement().satisfies(r -> {
            assertThat(r.getApplyNo()).isEqualTo("BL" + sup);
            assertThat(r.getInvoiceTypeStr()).isEqualTo("增值税专用发票");
            assertThat(r.getInvoiceCode()).isEqualTo("CBL" + sup);
            assertThat(r.getAmt()).isEqualByComparingTo("100");
        });

        // An unknown supplier number gives the empty-result description.
        req.setSupplierNo(sup + 1);
        assertThat(listService.qryList(req).getRespDesc()).isEqualTo("查询结果为空！");
        // With "1" the same request is refused outright.
        req.setIsProfessionalOrgExt("1");
        assertThat(listService.qryList(req).getRespDesc()).isEqualTo("非运营商、供货方");
    }

    @Test
    void signCheckComparesNameTaxNumberAndAmount() {
        long id = System.nanoTime();
        // Two invoices of 60 and 40 add up to the apply's 100; the apply name is left empty.
        apply("BS" + id, id, "", "T1", "100");
        invoice("BS" + id, "T1", "60");
        invoice("BS" + id, "T1", "40");
        FscBillApplySignDetailQryReqBO req = new FscBillApplySignDetailQryReqBO();
        req.setApplyNo("BS" + id);
        FscBillApplySignDetailQryRspBO rsp = signDetailService.qryInvoiceSignDetail(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getCheckResult()).isTrue();
        // The summed invoice amount is returned as text with six decimals.
        assertThat(rsp.getInvoiceAmt().getInvoiceValue()).isEqualTo("100.000000");
        assertThat(rsp.getCheckList()).singleElement().satisfies(d -> {
            assertThat(d.getPayFeeTypeStr()).isEqualTo("成交服务费");
            assertThat(d.getDetailCheckResultStr()).isEqualTo("匹配");
        });

        // A second apply under the same supplier, now named, whose only invoice carries tax number
        // T2 instead of T1.
        apply("BS" + (id + 1), id, "Buyer", "T1", "100");
        invoice("BS" + (id + 1), "T2", "100");
        req.setApplyNo("BS" + (id + 1));
        FscBillApplySignDetailQryRspBO differs = signDetailService.qryInvoiceSignDetail(req);
        // The name and tax number both fail while the amount of 100 agrees, so the overall check
        // is false and the detail line reads as a mismatch.
        assertThat(differs.getCheckResult()).isFalse();
        assertThat(differs.getNameBO().getInvoiceCheckResult()).isEqualTo("无法匹配");
        assertThat(differs.getTaxNoBO().getInvoiceCheckResult()).isEqualTo("无法匹配");
        assertThat(differs.getInvoiceAmt().getInvoiceCheckResult()).isEqualTo("核对一致");
        assertThat(differs.getCheckList().get(0).getDetailCheckResultStr()).isEqualTo("不匹配");

        // A number with no apply and an empty request get separate descriptions.
        req.setApplyNo("BS-none" + id);
        assertThat(signDetailService.qryInvoiceSignDetail(req).getRespDesc()).isEqualTo("开票申请不存在");
        assertThat(signDetailService.qryInvoiceSignDetail(new FscBillApplySignDetailQryReqBO()).getRespDesc()).isEqualTo("入参【开票申请单】不能为空");
    }
}
