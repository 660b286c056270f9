/*
 * Seeds purchase orders and fee pay orders with JdbcTemplate, then calls two service beans
 * directly inside a running Spring Boot context. The tests check which rows each list keeps, their
 * order, their totals and the validation messages. Each test uses System.nanoTime() as the
 * company, purchaser and key suffix, so rows left behind by earlier runs in the same database do
 * not match its filters. No rows are deleted afterwards.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiForConfirmQryPlatAndServiceFeeService;
import com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoForPurchaseOrgService;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryPlatAndServiceFeeListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryPlatAndServiceFeeListRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoForPurchaseOrgReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoForPurchaseOrgRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Date;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 service API: a purchaser's e-market orders still to apply for invoices, and a company's service-fee orders. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PendingOrdersAndFeeListsJobTest {

    @Autowired private QueryPayPurchaseOrderInfoForPurchaseOrgService pendingService;
    @Autowired private BusiForConfirmQryPlatAndServiceFeeService feeListService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Inserts one purchase order whose ORDER_ID and INSPECTION_ID are both id, with SOURCE '2' and
     * SUPPLIER_NO 9. Every request in the test filters on supplier 9, so all rows it inserts are
     * candidates.
     */
    private void order(long id, long purchaseNo, String status, String date, String amt) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SOURCE, ORDER_STATUS, PURCHASE_NO, SUPPLIER_NO, ORDER_DATE, ORDER_AMT)"
                + " VALUES (?, ?, '2', ?, ?, 9, ?, ?)", id, id, status, purchaseNo, date, amt);
    }

    @Test
    void thePurchasersOrdersNotYetAppliedOldestFirstWithTheirItems() {
        // n is both the purchaser number and the first order id. The other orders use n + 1 to n +
        // 3 so their ids stay distinct while they share purchaser n.
        long n = System.nanoTime();
        order(n, n, "00", "2026-01-02", "30");
        order(n + 1, n, "00", "2026-01-01", "20");
        // This row differs from the kept ones only in status "01", and it is absent from the
        // result.
        order(n + 2, n, "01", "2026-01-01", "5");
        // Dated 2099, after the end date set to now below, so the date filter drops it. Only n and
        // n + 1 remain, and their amounts sum to 30 + 20 = 50.
        order(n + 3, n, "00", "2099-01-01", "5");
        // The item row carries ORDER_ID n and INSPECTION_ID n, so it attaches to order n. That
        // order is the second row in the result because it is dated one day later.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NAME) VALUES (?, ?, ?, 'bolt')", n, n, n);
        QueryPayPurchaseOrderInfoForPurchaseOrgReqBO req = new QueryPayPurchaseOrderInfoForPurchaseOrgReqBO();
        req.setCompanyId(n);
        req.setSupplierNo(9L);
        req.setOrderDateEnd(new Date());
        req.setPageNo(1);
        req.setPageSize(10);
        QueryPayPurchaseOrderInfoForPurchaseOrgRspBO rsp = pendingService.queryListPage(req);
        // Oldest first: n + 1 (2026-01-01) comes before n (2026-01-02).
        assertThat(rsp.getRows()).extracting("orderId").containsExactly(String.valueOf(n + 1), String.valueOf(n));
        assertThat(rsp.getRows().get(1).getItemInfos()).extracting("itemName").containsExactly("bolt");
        assertThat(rsp.getRecordsTotal()).isEqualTo(2);
        assertThat(rsp.getTotalAmt()).isEqualByComparingTo("50");

        // A sort name containing ';' is answered with the illegal-character message instead of
        // returning rows.
        req.setSortName("ORDER_DATE;drop");
        req.setSortOrder("desc");
        assertThat(pendingService.queryListPage(req).getRespDesc()).isEqualTo("您发送请求中的参数中含有非法字符");
        // The bad sort name is still set here, yet the missing-supplier message comes back, so the
        // supplier check runs before the character check.
        req.setSupplierNo(null);
        assertThat(pendingService.queryListPage(req).getRespDesc()).isEqualTo("开票待申请查询业务服务-供应商[supplierNo]不能为空");
    }

    @Test
    void theCompanysServiceFeeOrdersLatestPaidFirst() {
        long n = System.nanoTime();
        // Fee pay orders share OPER_UNIT_NO n and differ in fee type, payment status, amount and
        // finish time.
        String sql = "INSERT INTO INQUIRY_PAY_ORDER_EXT (PAY_ORDER_NO, OPER_UNIT_NO, PAY_FEE_TYPE, PAYMENT_STATUS, PAY_MONEY, PAY_FINSH_TIME)"
                + " VALUES (?, ?, ?, ?, ?, ?)";
        jdbc.update(sql, "S" + n + "a", n, "02", "13", 10, "2026-01-01");
        jdbc.update(sql, "S" + n + "b", n, "03", "13", 5.5, "2026-01-02");
        // This row has fee type "01" and the latest finish time, but it is absent from the
        // unfiltered list and is returned only once payFeeType "01" is set below.
        jdbc.update(sql, "S" + n + "c", n, "01", "13", 7, "2026-01-03");
        // Status "04" does not match the requested status "13", so this row never appears.
        jdbc.update(sql, "S" + n + "d", n, "02", "04", 7, "2026-01-03");
        BusiForConfirmQryPlatAndServiceFeeListReqBO req = new BusiForConfirmQryPlatAndServiceFeeListReqBO();
        req.setCompanyId(n);
        req.setPaymentStatus("13");
        req.setPageNo(1);
        req.setPageSize(10);
        BusiForConfirmQryPlatAndServiceFeeListRspBO rsp = feeListService.busiQryPlatUseFeeServiceFeeInfoList(req);
        // Latest paid first: b (2026-01-02) before a (2026-01-01).
        assertThat(rsp.getRows()).extracting("payOrderNo").containsExactly("S" + n + "b", "S" + n + "a");
        assertThat(rsp.getRows()).extracting("matchFlag").containsOnly(1);
        // The sum covers only the matched rows: 10 + 5.5 = 15.5.
        assertThat(rsp.getPayMoneyTotal()).isEqualByComparingTo("15.5");
        req.setPayFeeType("01");
        assertThat(feeListService.busiQryPlatUseFeeServiceFeeInfoList(req).getRows()).extracting("payOrderNo").containsExactly("S" + n + "c");

        // A status of a single space counts as missing.
        req.setPaymentStatus(" ");
        assertThat(feeListService.busiQryPlatUseFeeServiceFeeInfoList(req).getRespDesc()).isEqualTo("请选择付款状态");
        // A companyId of 0 counts as missing. The status is still blank here, so the company check
        // runs before the status check.
        req.setCompanyId(0L);
        assertThat(feeListService.busiQryPlatUseFeeServiceFeeInfoList(req).getRespDesc()).isEqualTo("专业公司不能为空！");
    }
}
