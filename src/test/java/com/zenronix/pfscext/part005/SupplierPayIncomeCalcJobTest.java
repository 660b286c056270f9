/*
 * Runs the month's income summary and the detail query as service beans over seeded applies. Each
 * apply row is dated now and comes with one paid pay order, so the summary for the current year
 * and month can pick up those whose fee type and status qualify. The summary stamps a new bill
 * number on them, records the creating user and opens an approval workflow row. The detail query
 * is then asked with the bill number and with a single apply number. The last test covers the
 * refusals for empty or unknown input.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiQueryDetailBillApplyInfoXbj4IncomeCalcService;
import com.zenronix.pfscext.api.busi.BusiSummaryTheMonthPayIncomeCalc;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoXbj4IncomeCalcReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoXbj4IncomeCalcRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiSummaryTheMonthPayIncomeCalcReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.time.LocalDate;
import java.util.Arrays;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 supplier pay income calculation: the month's invoiced fee applies summed into one bill with its approval, then the bill's and an apply's detail. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class SupplierPayIncomeCalcJobTest {

    @Autowired private BusiSummaryTheMonthPayIncomeCalc summaryService;
    @Autowired private BusiQueryDetailBillApplyInfoXbj4IncomeCalcService detailService;
    @Autowired private JdbcTemplate jdbc;

    private void apply(String applyNo, long unit, String feeType, String status, String amt) {
        // APPLY_DATE is NOW(), which is why the summary request below takes today's year and
        // month.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, OPER_UNIT_NAME, PAY_FEE_TYPE, BILL_STATUS, AMT, APPLY_DATE, INVOICE_TYPE, RED_BLUE)"
                + " VALUES (?, ?, 'Unit', ?, ?, ?, NOW(), '1', '2')", applyNo, unit, feeType, status, new java.math.BigDecimal(amt));
        // The pay order copies the apply's amount and unit and is written at payment status '04'.
        // Its numbers are P and Q plus the apply number, which the detail rows are checked
        // against.
        jdbc.update("INSERT INTO INQUIRY_PAY_ORDER_EXT (PAY_ORDER_NO, INQUIRY_NO, APPLY_NO, PAY_MONEY, PAYMENT_STATUS, OPER_UNIT_NO, SUPPLIER_ID, ORDER_TIME)"
                + " VALUES (?, ?, ?, ?, '04', ?, 3, NOW())", "P" + applyNo, "Q" + applyNo, applyNo, new java.math.BigDecimal(amt), unit);
    }

    private BusiQueryDetailBillApplyInfoXbj4IncomeCalcRspBO detail(String applyNo) {
        BusiQueryDetailBillApplyInfoXbj4IncomeCalcReqBO req = new BusiQueryDetailBillApplyInfoXbj4IncomeCalcReqBO();
        req.setApplyNo(applyNo);
        return detailService.queryEntryDetails(req);
    }

    @Test
    void theMonthsTradeAndPurchaseFeeAppliesFormOneIncomeBill() {
        // The approval setting for bill type '06' is inserted only when missing, so repeated runs
        // leave a single row.
        jdbc.update("INSERT INTO WORK_FLOW_PARAM_INFO (BUSINESS_TYPE, BILL_TYPE) SELECT 'INC', '06' FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM WORK_FLOW_PARAM_INFO WHERE BILL_TYPE = '06')");
        long n = System.nanoTime();
        String trade = "KPSQT" + n, purchase = "KPSQP" + n, open = "KPSQO" + n, plat = "KPSQL" + n;
        // Fee type and status per apply are trade 02/03, purchase 03/03, open 02/01 and plat
        // 01/03. Only trade and purchase end up in the bill, so a request for fee type 02 also
        // takes the fee type 03 apply, while fee type 01 and status 01 are left out.
        apply(trade, n, "02", "03", "100");
        apply(purchase, n, "03", "03", "250.5");
        apply(open, n, "02", "01", "7");
        apply(plat, n, "01", "03", "9");

        LocalDate today = LocalDate.now();
        BusiSummaryTheMonthPayIncomeCalcReqBO req = new BusiSummaryTheMonthPayIncomeCalcReqBO();
        req.setPayFeeType("02");
        req.setCompanyId(n);
        req.setUserId(5L);
        req.setTheYear(String.valueOf(today.getYear()));
        req.setTheMonth(String.valueOf(today.getMonthValue()));
        assertThat(summaryService.processSummary(req).getRespCode()).isEqualTo("0000");

        String billNo = jdbc.queryForObject("SELECT BILL_NO FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, trade);
        assertThat(billNo).startsWith("SRJS");
        // KPSQP sorts before KPSQT, so the purchase apply comes first.
        assertThat(jdbc.queryForList("SELECT APPLY_NO FROM BILL_APPLY_INFO WHERE BILL_NO = ? ORDER BY APPLY_NO", String.class, billNo))
                .containsExactly(purchase, trade);
        // The request's user id 5 is stored as the income bill's creator.
        assertThat(jdbc.queryForObject("SELECT CREATE_USER FROM INCOME_CALC WHERE BILL_NO = ?", Long.class, billNo)).isEqualTo(5L);
        assertThat(jdbc.queryForObject("SELECT BILL_TYPE FROM WORK_FLOW_DATA_INFO WHERE BILL_NO = ?", String.class, billNo)).isEqualTo("06");

        // a summed apply may not be summed again
        req.setApplyNoList(Arrays.asList(trade));
        assertThat(summaryService.processSummary(req).getRespDesc()).isEqualTo("开票申请单" + trade + "已汇总,请勾选未汇总的数据");
        // An apply still at status '01' is refused as not yet invoiced.
        req.setApplyNoList(Arrays.asList(open));
        assertThat(summaryService.processSummary(req).getRespDesc()).isEqualTo("开票申请单" + open + "开票状态不是已开票,请勾选已开票的数据");

        // The same detail method accepts the bill number and sums its applies: 100 + 250.5 =
        // 350.5.
        BusiQueryDetailBillApplyInfoXbj4IncomeCalcRspBO bill = detail(billNo);
        assertThat(bill.getAmt()).isEqualByComparingTo("350.5");
        assertThat(bill.getApplyDate()).isNotNull();
        assertThat(bill.getRows()).extracting("payOrderNo").containsExactlyInAnyOrder("P" + trade, "P" + purchase);

        BusiQueryDetailBillApplyInfoXbj4IncomeCalcRspBO one = detail(trade);
        assertThat(one.getSupplierName()).isEqualTo("Unit");
        // INVOICE_TYPE '1' comes back as its name.
        assertThat(one.getInvoiceTypeName()).isEqualTo("增值税普通发票");
        // The single apply shows only its own pay order, as a pair of pay-order and inquiry
        // numbers.
        assertThat(one.getRows()).extracting("payOrderNo", "inquiryNo").containsExactly(org.assertj.core.groups.Tuple.tuple("P" + trade, "Q" + trade));
    }

    @Test
    void inputChecksOfTheIncomeCalculation() {
        // An empty request fails first on the missing pay fee type.
        assertThat(summaryService.processSummary(new BusiSummaryTheMonthPayIncomeCalcReqBO()).getRespDesc()).isEqualTo("支付费用类型不能为空");
        // A blank apply number counts as missing.
        assertThat(detail(" ").getRespDesc()).isEqualTo("入参开票申请单号不能为空");
        String none = "KPSQNONE" + System.nanoTime();
        // A fresh apply number that was never seeded is reported as not found, with the number in
        // the message.
        assertThat(detail(none).getRespDesc()).isEqualTo("找不到开票申请单【开票申请单号=" + none + "】");
    }
}
