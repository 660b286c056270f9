/*
 * Seeds one main account, one sub account, three flows and two billing applications, then queries
 * the sub account's balance check up to an end date. The header balance and the rows come from
 * different sets. The header takes every flow of the account less the counted invoices, while the
 * rows take only the flows on or before the end day.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiCheckAccountBalanceTranDetailService;
import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceTranDetailPageRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceTranDetailReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.text.SimpleDateFormat;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 balance check of one purchaser sub account: its flow less its invoices, and its flows up to the end day split into add and subtract. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class AccountBalanceTranDetailJobTest {

    @Autowired private BusiCheckAccountBalanceTranDetailService service;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void headerBalanceIsFlowLessInvoicesAndRowsRunToTheEndOfTheEndDay() throws Exception {
        long n = System.nanoTime();
        String sub = "SB" + n;
        // Main account, sub account and both billing applications share n as their org, project
        // and operator unit numbers, and share source '1'.
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, '1')", "MB" + n, n);
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, SUB_ACCT_NAME, MAIN_ACCT_NO, ORG_ID, SERVICE_TYPE, PROJECT_ID) VALUES (?, 'Plant', ?, ?, 10, ?)", sub, "MB" + n, n, n);
        // Flows: +600 received on 01-10, -200 paid on 01-20 at 15:00, +100 received on 02-01,
        // after the end day.
        jdbc.update("INSERT INTO TRAN_DETAIL (RECV_ACCT_NO, TRAN_AMT, SERVICE_NO, BUSINESS_TYPE, TRAN_DATE) VALUES (?, 600, 'A', '12', '2026-01-10 09:00:00')", sub);
        jdbc.update("INSERT INTO TRAN_DETAIL (PAY_ACCT_NO, TRAN_AMT, SERVICE_NO, BUSINESS_TYPE, TRAN_DATE) VALUES (?, -200, 'B', '20', '2026-01-20 15:00:00')", sub);
        jdbc.update("INSERT INTO TRAN_DETAIL (RECV_ACCT_NO, TRAN_AMT, SERVICE_NO, BUSINESS_TYPE, TRAN_DATE) VALUES (?, 100, 'C', '12', '2026-02-01 09:00:00')", sub);
        // Only the '03' application of 350 counts against the balance; the '00' one of 99 does
        // not.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, PURCHASE_PROJECT_ID, SOURCE, BILL_STATUS, OPER_UNIT_NO, AMT) VALUES (?, ?, '1', '03', ?, 350)", "BA" + n, n, n);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, PURCHASE_PROJECT_ID, SOURCE, BILL_STATUS, OPER_UNIT_NO, AMT) VALUES (?, ?, '1', '00', ?, 99)", "BB" + n, n, n);

        BusiCheckAccountBalanceTranDetailReqBO req = new BusiCheckAccountBalanceTranDetailReqBO();
        req.setSubAcctNo(sub);
        // The parsed date is midnight of 01-20, yet the 15:00 flow of that day is listed, so the
        // end day is included to its end.
        req.setEndTranDate(new SimpleDateFormat("yyyy-MM-dd").parse("2026-01-20"));
        BusiCheckAccountBalanceTranDetailPageRspBO rsp = service.query(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getSubAcctName()).isEqualTo("Plant");
        // 600 - 200 + 100 - 350 = 150: the header uses all three flows, including the one after
        // the end day; with only the first two it would be 50.
        assertThat(rsp.getCheckBalanceAmtSum()).isEqualByComparingTo("150");
        assertThat(rsp.getRecordsTotal()).isEqualTo(2);
        // Two rows, since C falls after the end day, listed newest first: B then A.
        assertThat(rsp.getRows()).extracting("serviceNo").containsExactly("B", "A");
        // The -200 payment appears as a positive subtract amount with a zero add amount.
        assertThat(rsp.getRows().get(0).getSubtractItemAmt()).isEqualByComparingTo("200");
        assertThat(rsp.getRows().get(0).getAddItemAmt()).isEqualByComparingTo("0");
        assertThat(rsp.getRows().get(1).getAddItemAmt()).isEqualByComparingTo("600");

        // An unknown sub account number gets the not-exists message.
        req.setSubAcctNo("none" + n);
        assertThat(service.query(req).getRespDesc()).isEqualTo("资金子账户不存在");
    }
}
