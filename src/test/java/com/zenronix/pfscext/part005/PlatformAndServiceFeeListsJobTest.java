/*
 * Seeds fee pay orders, accounts and payment transactions, then calls three list services: the
 * platform use fee list, the trade service fee list and the payment record list. Each test keys
 * its rows with System.nanoTime() as company or supplier id and as a pay order number suffix. The
 * tests check filtering by fee type, owner and date, newest-first order, paging counts and the
 * validation messages. All three services read the same INQUIRY_PAY_ORDER_EXT rows written by one
 * helper.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.PayPlatfUseFeeListService;
import com.zenronix.pfscext.api.busi.PayTradeServiceFeeListService;
import com.zenronix.pfscext.api.busi.PayTradeServiceFeeRecordListService;
import com.zenronix.pfscext.api.busi.bo.PayPlatfUseFeeListReqBO;
import com.zenronix.pfscext.api.busi.bo.PayPlatfUseFeeListRspBO;
import com.zenronix.pfscext.api.busi.bo.PayTradeServiceFeeListReqBO;
import com.zenronix.pfscext.api.busi.bo.PayTradeServiceFeeListRspBO;
import com.zenronix.pfscext.api.busi.bo.PayTradeServiceFeeRecordListReqBO;
import com.zenronix.pfscext.api.busi.bo.PayTradeServiceFeeRecordListRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashSet;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 inquiry fee pay orders: the platform use fee list, the trade service fee list and its payment records, paged. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PlatformAndServiceFeeListsJobTest {

    @Autowired private PayPlatfUseFeeListService platfService;
    @Autowired private PayTradeServiceFeeListService tradeService;
    @Autowired private PayTradeServiceFeeRecordListService recordService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Every order gets payment status '01', order status '00' and amount 10, with INQUIRY_NO "Q" +
     * no and name "fee " + no. Only the fee type, company, supplier and order time vary between
     * calls.
     */
    private void order(String no, String feeType, long unit, long supplier, String time) {
        jdbc.update("INSERT INTO INQUIRY_PAY_ORDER_EXT (PAY_ORDER_NO, INQUIRY_NO, PAY_ORDER_NAME, PAY_FEE_TYPE, OPER_UNIT_NO, SUPPLIER_ID, PAYMENT_STATUS, ORDER_STATUS, ORDER_TIME, PAY_MONEY)"
                + " VALUES (?, ?, ?, ?, ?, ?, '01', '00', ?, 10)", no, "Q" + no, "fee " + no, feeType, unit, supplier, time);
    }

    @Test
    void platformFeeListPagesTheCompanysUnpaidOrdersNewestFirstWithItsFeeAccount() {
        long n = System.nanoTime();
        order("PA" + n, "01", n, 5, "2026-01-01 10:00:00");
        // Kept by the platform list, along with PA and PC.
        order("PB" + n, "01", n, 5, "2026-01-03 10:00:00");
        // Supplier 6 differs from the others, but the order is still listed, so this list filters
        // by company and not by supplier.
        order("PC" + n, "01", n, 6, "2026-01-02 10:00:00");
        // Fee type "02" keeps this order out of the platform list.
        order("PD" + n, "02", n, 5, "2026-01-04 10:00:00");
        // Company n + 1 keeps this order out of the list for company n.
        order("PE" + n, "01", n + 1, 5, "2026-01-05 10:00:00");
        // The main account with ORG_ID n and its sub account supply the subAcctNo and openBank
        // shown on every row.
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE, OPEN_BANK) VALUES (?, ?, '4', 'Bank A')", "M" + n, n);
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, SERVICE_TYPE) VALUES (?, ?, 31)", "S" + n, "M" + n);

        PayPlatfUseFeeListReqBO req = new PayPlatfUseFeeListReqBO();
        req.setCompanyId(n);
        req.setPaymentStatus("01");
        req.setPageNo(1);
        req.setPageSize(2);
        PayPlatfUseFeeListRspBO rsp = platfService.platfUseFeeList(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // recordsTotal counts all three matches, and total is the page count: 3 rows at 2 per page
        // gives 2 pages.
        assertThat(rsp.getRecordsTotal()).isEqualTo(3);
        assertThat(rsp.getTotal()).isEqualTo(2);
        // Newest first: PB (01-03), then PC (01-02); PA (01-01) falls to page 2.
        assertThat(rsp.getRows()).extracting("payOrderNo").containsExactly("PB" + n, "PC" + n);
        assertThat(rsp.getRows()).extracting("subAcctNo").containsOnly("S" + n);
        assertThat(rsp.getRows()).extracting("openBank").containsOnly("Bank A");
        req.setPageNo(2);
        assertThat(platfService.platfUseFeeList(req).getRows()).extracting("payOrderNo").containsExactly("PA" + n);
        // an empty status set is no filter: the single status still decides
        req.setPaymentStatusSet(new HashSet<>());
        assertThat(platfService.platfUseFeeList(req).getRecordsTotal()).isEqualTo(3);

        // A begin date of 2026-01-02 drops PA, leaving PB and PC.
        req.setOrderDateBegin("2026-01-02");
        req.setPageNo(1);
        assertThat(platfService.platfUseFeeList(req).getRecordsTotal()).isEqualTo(2);
        // A date not written as yyyy-MM-dd is rejected.
        req.setOrderDateBegin("Jan 2");
        assertThat(platfService.platfUseFeeList(req).getRespDesc()).isEqualTo("输入的时间类型有误");
        // No supplier id is set either, so clearing the company id leaves neither owner.
        req.setCompanyId(null);
        assertThat(platfService.platfUseFeeList(req).getRespDesc()).isEqualTo("供应商Id和专业公司Id不能同时为空！");
    }

    @Test
    void tradeFeeListShowsASuppliersServiceFeeOrdersAndChecksTheDateRange() {
        long n = System.nanoTime();
        // Fee types "02" and "03" are listed for supplier n; TC with "01" is not.
        order("TA" + n, "02", 7, n, "2026-02-01 10:00:00");
        order("TB" + n, "03", 7, n, "2026-02-02 10:00:00");
        order("TC" + n, "01", 7, n, "2026-02-03 10:00:00");

        PayTradeServiceFeeListReqBO req = new PayTradeServiceFeeListReqBO();
        req.setSupId(n);
        req.setPaymentStatus("01");
        req.setPageNo(1);
        req.setPageSize(10);
        PayTradeServiceFeeListRspBO rsp = tradeService.tradeServiceFeeList(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getRecordsTotal()).isEqualTo(2);
        // Newest first: TB (02-02) before TA (02-01).
        assertThat(rsp.getRows()).extracting("payOrderNo").containsExactly("TB" + n, "TA" + n);
        req.setPaymentStatusSet(new HashSet<>());
        assertThat(tradeService.tradeServiceFeeList(req).getRecordsTotal()).isEqualTo(2);

        // An end date earlier than the begin date is rejected before any query.
        req.setOrderDateBegin("2026-02-03");
        req.setOrderDateEnd("2026-02-01");
        assertThat(tradeService.tradeServiceFeeList(req).getRespDesc()).isEqualTo("输入的订单结束时间不能早于订单开始日期");
    }

    @Test
    void recordListShowsTheSuppliersServiceFeePaymentsWithTheirOrderName() {
        long n = System.nanoTime();
        order("RA" + n, "02", 7, n, "2026-03-01 10:00:00");
        // This transaction's GOODS_ID and INQUIRY_NO equal RA's pay order number and inquiry
        // number, so it can show that order's name.
        jdbc.update("INSERT INTO INQUIRY_TRAN_INFO (GOODS_ID, INQUIRY_NO, SUPPLIER_ID, PAY_FEE_TYPE, TRADE_STATE, MER_DATE) VALUES (?, ?, ?, '02', '1', '2026-03-02')", "RA" + n, "QRA" + n, n);
        // No fee order exists for RB, yet it is still listed.
        jdbc.update("INSERT INTO INQUIRY_TRAN_INFO (GOODS_ID, INQUIRY_NO, SUPPLIER_ID, PAY_FEE_TYPE, TRADE_STATE, MER_DATE) VALUES (?, ?, ?, '03', '1', '2026-03-03')", "RB" + n, "QRB" + n, n);
        // Fee type "01" keeps RC out, so recordsTotal is 2.
        jdbc.update("INSERT INTO INQUIRY_TRAN_INFO (GOODS_ID, INQUIRY_NO, SUPPLIER_ID, PAY_FEE_TYPE, TRADE_STATE, MER_DATE) VALUES (?, ?, ?, '01', '1', '2026-03-04')", "RC" + n, "QRC" + n, n);

        PayTradeServiceFeeRecordListReqBO req = new PayTradeServiceFeeRecordListReqBO();
        req.setSupId(n);
        req.setPageNo(1);
        req.setPageSize(10);
        PayTradeServiceFeeRecordListRspBO rsp = recordService.tradeServiceFeeRecordList(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getRecordsTotal()).isEqualTo(2);
        // Newest first by MER_DATE: RB (03-03) before RA (03-02).
        assertThat(rsp.getRows()).extracting("payOrderNo").containsExactly("RB" + n, "RA" + n);
        assertThat(rsp.getRows().get(1).getPayOrderName()).isEqualTo("fee RA" + n);

        req.setSupId(null);
        assertThat(recordService.tradeServiceFeeRecordList(req).getRespDesc()).isEqualTo("供应商编号[supId]不能为空");
    }
}
