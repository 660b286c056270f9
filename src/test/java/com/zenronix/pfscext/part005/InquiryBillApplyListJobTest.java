/*
 * Tests the inquiry service-fee bill-apply list by seeding source '4' applies that differ in fee
 * type, status, date, return bill, unit and supplier, then querying by company, status set, fee
 * type and supplier. Apply dates one day apart fix the newest-first order. Every number carries
 * the nanoTime suffix, so only this run's rows fall under company n or supplier n.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiQueryBillApplyInfoXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoXbjReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoXbjRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashSet;
import java.util.Set;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 service API BusiQueryBillApplyInfoXbjService: a company's (or supplier's) inquiry service-fee invoice applies. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InquiryBillApplyListJobTest {

    @Autowired private BusiQueryBillApplyInfoXbjService service;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Every apply is source '4' with invoice type '2'; the caller sets the other columns.
     */
    private void apply(String no, long unit, long supplier, String feeType, String status, String date, String returnBillNo) {
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, SOURCE, OPER_UNIT_NO, SUPPLIER_NO, PAY_FEE_TYPE, BILL_STATUS, INVOICE_TYPE, APPLY_DATE, RETURN_BILL_NO)"
                + " VALUES (?, '4', ?, ?, ?, ?, '2', ?, ?)", no, unit, supplier, feeType, status, date, returnBillNo);
    }

    @Test
    void theServiceFeeAppliesNewestFirstWithInvoicedOnesAlsoReturned() {
        long n = System.nanoTime();
        // A (fee 02, status 03) is expected. C differs only in fee 01, D in status 00, E in having
        // a return bill, and F in unit n+1 with supplier n.
        apply("A" + n, n, 1, "02", "03", "2026-01-01", null);
        apply("B" + n, n, 1, "03", "07", "2026-01-02", null);
        apply("C" + n, n, 1, "01", "03", "2026-01-03", null);
        apply("D" + n, n, 1, "02", "00", "2026-01-04", null);
        apply("E" + n, n, 1, "02", "03", "2026-01-05", "R1");
        apply("F" + n, n + 1, n, "02", "03", "2026-01-06", null);
        BusiQueryBillApplyInfoXbjReqBO req = new BusiQueryBillApplyInfoXbjReqBO();
        req.setCompanyId(n);
        Set<String> statuses = new HashSet<>();
        statuses.add("03");
        req.setBillStatusSet(statuses);
        req.setPageNo(1);
        req.setPageSize(10);
        BusiQueryBillApplyInfoXbjRspBO rsp = service.query(req);
        // B is returned although its status '07' is outside the requested set {03}. Both rows come
        // newest apply date first: B, then A.
        assertThat(rsp.getRows()).extracting("applyNo").containsExactly("B" + n, "A" + n);
        assertThat(rsp.getRecordsTotal()).isEqualTo(2);

        // Fee type 01 narrows the result to C, which the default query leaves out.
        req.setInquiryPayFeeType("01");
        assertThat(service.query(req).getRows()).extracting("applyNo").containsExactly("C" + n);
        req.setInquiryPayFeeType(null);
        // F comes back although its unit is n+1 while companyId is still n, so with supId set,
        // OPER_UNIT_NO no longer restricts the rows.
        req.setSupId(n);
        assertThat(service.query(req).getRows()).extracting("applyNo").containsExactly("F" + n);
    }
}
