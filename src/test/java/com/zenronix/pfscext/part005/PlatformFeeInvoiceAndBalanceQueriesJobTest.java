/*
 * Exercises four read-only services against rows seeded with JdbcTemplate: the mailed platform fee
 * invoices, the update-info lookup, the tax-device settings and the account balance check. The
 * mailed-invoice and balance tests key their data by System.nanoTime() as company and project id.
 * The other test depends on no matching rows existing. It checks that the result lists come back
 * empty and not null, and that defaults apply when no config rows are present.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiCheckAccountBalanceManageService;
import com.zenronix.pfscext.api.busi.BusiGetHolytaxConfigInfoService;
import com.zenronix.pfscext.api.busi.PlatfUseFeeHasMailInvoiceListService;
import com.zenronix.pfscext.api.busi.PlatfUseFeeQryUpdateInvoiceInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceManageReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceManageRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetHolytaxConfigInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetHolytaxConfigInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeHasMailInvoiceListReqBO;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeHasMailInvoiceListRspBO;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeQryUpdateInvoiceInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeQryUpdateInvoiceInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 platform fee invoices (mailed list, update info), the tax-device settings and the account balance check list. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PlatformFeeInvoiceAndBalanceQueriesJobTest {

    @Autowired private PlatfUseFeeHasMailInvoiceListService mailedService;
    @Autowired private PlatfUseFeeQryUpdateInvoiceInfoService updateInfoService;
    @Autowired private BusiGetHolytaxConfigInfoService holytaxService;
    @Autowired private BusiCheckAccountBalanceManageService balanceService;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void theMailedPlatformFeeInvoicesOfACompanyAreListed() {
        long n = System.nanoTime();
        String applyNo = "A" + n, done = "M1" + n, sending = "M2" + n;
        // The apply row ties both invoices to company n through OPER_UNIT_NO.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, PAY_FEE_TYPE, BILL_STATUS) VALUES (?, ?, '10', '03')", applyNo, n);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, MAIL_TICKET_NO, INVOICE_STATUS) VALUES (?, ?, ?, '1')", "I1" + n, applyNo, done);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, MAIL_TICKET_NO, INVOICE_STATUS) VALUES (?, ?, ?, '1')", "I2" + n, applyNo, sending);
        // The first invoice's mail row has status '01' and assign status '100', which map to the
        // two description texts asserted below.
        jdbc.update("INSERT INTO SALE_INVOICE_MAIL_INFO (MAIL_TICKET_NO, MAIL_STATUS, JD_ASSIGN_STATUS, ADDRESS) VALUES (?, '01', '100', 'Road 1')", done);
        // Mail status '11' keeps the second invoice out of the list, so recordsTotal is 1.
        jdbc.update("INSERT INTO SALE_INVOICE_MAIL_INFO (MAIL_TICKET_NO, MAIL_STATUS, ADDRESS) VALUES (?, '11', 'Road 2')", sending);

        PlatfUseFeeHasMailInvoiceListReqBO req = new PlatfUseFeeHasMailInvoiceListReqBO();
        req.setCompanyId(n);
        // A page size of 0 still returns the matching row here.
        req.setPageSize(0);
        PlatfUseFeeHasMailInvoiceListRspBO rsp = mailedService.queryHasMailInvoice(req);
        assertThat(rsp.getRecordsTotal()).isEqualTo(1);
        assertThat(rsp.getRows()).extracting("invoiceNo", "detailAddress", "mailStatusDescr", "jdAssignStatusDescr")
                .containsExactly(org.assertj.core.groups.Tuple.tuple("I1" + n, "Road 1", "邮寄完成", "可京配"));
        // An empty request fails on the missing company id.
        assertThat(mailedService.queryHasMailInvoice(new PlatfUseFeeHasMailInvoiceListReqBO()).getRespDesc()).isEqualTo("专业公司Id不能为空");
    }

    @Test
    void theUpdateInfoQueryAndTheTaxDeviceSettings() {
        PlatfUseFeeQryUpdateInvoiceInfoReqBO req = new PlatfUseFeeQryUpdateInvoiceInfoReqBO();
        // No data exists for this apply number, and each of the three lists is returned empty
        // rather than null.
        req.setApplyNo("A1");
        PlatfUseFeeQryUpdateInvoiceInfoRspBO rsp = updateInfoService.query(req);
        assertThat(rsp.getSupplierBillInfoVOs()).isEmpty();
        assertThat(rsp.getBillAddressInfoVOs()).isEmpty();
        assertThat(rsp.getElectronicInvoiceInfoList()).isEmpty();
        // A blank apply number counts as missing.
        req.setApplyNo(" ");
        assertThat(updateInfoService.query(req).getRespDesc()).isEqualTo("开票申请单号不能为空");

        // no PAY_CENTER_SYSTEM_CONFIG entries: the defaults
        BusiGetHolytaxConfigInfoRspBO conf = holytaxService.query(new BusiGetHolytaxConfigInfoReqBO());
        // The expected defaults are 30 tries, 2 seconds and 1000.0 for the size comparison.
        assertThat(conf.getTryCount()).isEqualTo(30);
        assertThat(conf.getWaitSecond()).isEqualTo(2);
        assertThat(conf.getFileSizeCompareVal()).isEqualTo(1000d);
    }

    @Test
    void theBalanceOfAPurchaserAccountIsItsFlowLessItsInvoices() {
        long n = System.nanoTime();
        String main = "MA" + n, sub = "SA" + n;
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, MAIN_ACCT_NAME, ORG_ID, SOURCE) VALUES (?, 'Main', ?, '1')", main, n);
        // Both sub accounts carry PROJECT_ID n, the project the request filters on.
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, SUB_ACCT_NAME, MAIN_ACCT_NO, ORG_ID, SERVICE_TYPE, PROJECT_ID) VALUES (?, 'Plant', ?, ?, 10, ?)", sub, main, n, n);
        // an account without flows yet
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, SUB_ACCT_NAME, MAIN_ACCT_NO, ORG_ID, SERVICE_TYPE, PROJECT_ID) VALUES (?, 'Yard', ?, ?, 10, ?)", "SB" + n, main, n, n);
        // Both flows go to sub account 'Plant': 600 + 400 = 1000.
        jdbc.update("INSERT INTO TRAN_DETAIL (RECV_ACCT_NO, TRAN_AMT, SERVICE_NO) VALUES (?, 600, ?)", sub, "S" + n);
        jdbc.update("INSERT INTO TRAN_DETAIL (RECV_ACCT_NO, TRAN_AMT, SERVICE_NO) VALUES (?, 400, ?)", sub, "S" + n);
        // Status '03' with 350 counts as invoiced.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, PURCHASE_PROJECT_ID, SOURCE, BILL_STATUS, OPER_UNIT_NO, AMT) VALUES (?, ?, '1', '03', ?, 350)", "A" + n, n, n);
        // Status '00' with 99 does not count, so the invoiced sum stays 350.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, PURCHASE_PROJECT_ID, SOURCE, BILL_STATUS, OPER_UNIT_NO, AMT) VALUES (?, ?, '1', '00', ?, 99)", "B" + n, n, n);

        BusiCheckAccountBalanceManageReqBO req = new BusiCheckAccountBalanceManageReqBO();
        req.setCompanyId(n);
        req.setProjectId(n);
        PfscExtRspPageBaseBO<BusiCheckAccountBalanceManageRspBO> rsp = balanceService.query(req);
        assertThat(rsp.getRecordsTotal()).isEqualTo(2);
        assertThat(rsp.getRows()).extracting("subAcctName").containsExactly("Plant", "Yard");
        // 'Yard' has no flows but shares the project's invoices: 0 - 350 = -350.
        assertThat(rsp.getRows().get(1).getCheckBalanceAmtSum()).isEqualByComparingTo("-350");
        BusiCheckAccountBalanceManageRspBO row = rsp.getRows().get(0);
        assertThat(row.getSubAcctNo()).isEqualTo(sub);
        assertThat(row.getAddItemAmtSum()).isEqualByComparingTo("1000");
        assertThat(row.getInvoiceAmtSum()).isEqualByComparingTo("350");
        // Balance is flow minus invoices: 1000 - 350 = 650.
        assertThat(row.getCheckBalanceAmtSum()).isEqualByComparingTo("650");

        // A company id of 0 counts as missing.
        req.setCompanyId(0L);
        assertThat(balanceService.query(req).getRespDesc()).isEqualTo("专业公司不能为空");
    }
}
