/*
 * Checks the listing of account-checking results in detail mode (data type 2) for one day. It
 * inserts a main account, a payer and a payee sub-account and two result rows. Of these, the
 * service returns only the row with RESULT_TYPE 2 and fills in names from the account tables. The
 * second test checks that a data type is required, and that details require a date.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiAcctCheckingListService;
import com.zenronix.pfscext.api.busi.bo.BusiAccountCheckingReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAccountCheckingRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiAcctCheckingListRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.sql.Date;
import java.time.LocalDate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 BusiAcctCheckingListService: the bank account-checking results of one day, with the accounts' names. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BusiAcctCheckingJobTest {

    @Autowired private BusiAcctCheckingListService service;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void detailsOfADayNameTheMainAndBothSubAccounts() {
        long id = System.nanoTime();
        // The day is pushed far ahead and shifted by id modulo 100000 days; for example, an id
        // ending in 12345 gives 2200-01-01 plus 12345 days, so the run most likely queries a day
        // holding only its own rows.
        Date day = Date.valueOf(LocalDate.of(2200, 1, 1).plusDays(id % 100000));
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, MAIN_ACCT_NAME, ORG_ID, SOURCE) VALUES (?, 'main co', 4, '2')", "M" + id);
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, SUB_ACCT_NAME, MAIN_ACCT_NO, SERVICE_TYPE, STATUS) VALUES (?, 'payer', ?, 10, '0')", "P" + id, "M" + id);
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, SUB_ACCT_NAME, MAIN_ACCT_NO, SERVICE_TYPE, STATUS) VALUES (?, 'payee', ?, 21, '0')", "R" + id, "M" + id);
        // SUB_ACCT_NO carries payer and payee joined by '/', and the service fills the pay and
        // receive account fields from these two parts.
        jdbc.update("INSERT INTO ACCT_CHECKING_RESULT (ID, CHECK_DATE, RESULT_TYPE, MAIN_ACCT_NO, SUB_ACCT_NO, AMOUNT, REMARK) VALUES (?, ?, 2, ?, ?, 15, 'only at bank')",
                id, day, "M" + id, "P" + id + "/R" + id);
        // This row has RESULT_TYPE 1 on the same day and a placeholder sub-account; it must not
        // appear among the details.
        jdbc.update("INSERT INTO ACCT_CHECKING_RESULT (ID, CHECK_DATE, RESULT_TYPE, MAIN_ACCT_NO, SUB_ACCT_NO) VALUES (?, ?, 1, ?, 'x')", id + 1, day, "M" + id);

        BusiAccountCheckingReqBO req = new BusiAccountCheckingReqBO();
        req.setDataType(2);
        req.setAcDate(day);
        BusiAcctCheckingListRspBO rsp = service.listResult(req);

        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // Only the RESULT_TYPE 2 row is returned.
        assertThat(rsp.getRows()).hasSize(1);
        BusiAccountCheckingRspBO row = rsp.getRows().get(0);
        assertThat(row.getMainAcctName()).isEqualTo("main co");
        // The main account's SOURCE '2' is shown as the description asserted here.
        assertThat(row.getSourceDescr()).isEqualTo("电子超市");
        assertThat(row.getPayAcctName()).isEqualTo("payer");
        assertThat(row.getRecvAcctNo()).isEqualTo("R" + id);
        assertThat(row.getRecvAcctName()).isEqualTo("payee");
        // REMARK comes back as the result text.
        assertThat(row.getResultText()).isEqualTo("only at bank");
    }

    @Test
    void needsADataTypeAndForDetailsADay() {
        BusiAccountCheckingReqBO req = new BusiAccountCheckingReqBO();
        assertThat(service.listResult(req).getRespDesc()).isEqualTo("请指定需要查询的数据类型(dataType),1=索引,2=明细");
        req.setDataType(2);
        assertThat(service.listResult(req).getRespDesc()).isEqualTo("查询明细需要提供对账日期(acDate)");
    }
}
