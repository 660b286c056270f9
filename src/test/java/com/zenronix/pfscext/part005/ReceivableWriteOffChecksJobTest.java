/*
 * Calls the write-off service bean directly and checks its refusals and one full write-off against
 * rows seeded with JdbcTemplate. Every receivable is seeded with an amount of 100 of which 40 is
 * already written off, so 60 remains. The checks run from request rules, through the purchaser's
 * sub-account and its balance, to the need for an ADVANCE_RECEIVE payment. The last test seeds
 * booking events and a workflow parameter, then follows the 60 into the receivable, the payment, a
 * detail row, a confirmation row and both sub-account balances.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiReceivableWriteOffService;
import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 BusiReceivableWriteOffServiceImpl (no caller in the program; the registered bean): writing receivables off against the purchaser's payments, and the rules it checks. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ReceivableWriteOffChecksJobTest {


    @Autowired private BusiReceivableWriteOffService service;
    @Autowired private JdbcTemplate jdbc;

    /**
     * The varargs are read in pairs of receivable number and amount, so an odd count throws
     * ArrayIndexOutOfBoundsException at i + 1. For example, ("R1", "40", "R1", "40") yields two
     * details of 40 each.
     */
    private BusiReceivableWriteOffReqBO req(long purchaseNo, long projectId, long company, String... recvableNoAndAmount) {
        BusiReceivableWriteOffReqBO req = new BusiReceivableWriteOffReqBO();
        req.setPurchaseNo(purchaseNo);
        req.setPurchaseProjectId(projectId);
        req.setCompanyId(company);
        List<BusiReceivableWriteOffDetailReqBO> datas = new ArrayList<>();
        for (int i = 0; i < recvableNoAndAmount.length; i += 2) {
            BusiReceivableWriteOffDetailReqBO d = new BusiReceivableWriteOffDetailReqBO();
            d.setRecvableNo(recvableNoAndAmount[i]);
            d.setToWriteoffAmt(new BigDecimal(recvableNoAndAmount[i + 1]));
            datas.add(d);
        }
        req.setWriteOffDatas(datas);
        return req;
    }

    /**
     * The fixed 100 and 40 leave 60 writable on every receivable, which is the figure each amount
     * case is measured against.
     */
    private void receivable(String no, String source, long purchaseNo, long projectId) {
        jdbc.update("INSERT INTO RECV_ABLE_INFO (RECVABLE_NO, SOURCE, PURCHASE_NO, PURCHASE_PROJECT_ID, RECVABLE_AMT, WRITEOFF_AMT) VALUES (?, ?, ?, ?, 100, 40)",
                no, source, purchaseNo, projectId);
    }

    @Test
    void checksAmountsOwnerAndSourceOfTheReceivables() {
        long id = System.nanoTime();
        // R and T share source Q but T belongs to purchase 7, while S has a different source. All
        // three share project 6.
        receivable("R" + id, "Q" + id, 5, 6);
        receivable("S" + id, "P" + id, 5, 6);
        receivable("T" + id, "Q" + id, 7, 6);

        // 61 exceeds the 60 that remains.
        assertThat(service.processWriteOff(req(5, 6, 9, "R" + id, "61")).getRespDesc()).isEqualTo("应收记录[应收编号=R" + id + "]的可核销金额小于本次收款金额");
        // the same receivable twice counts with the sum of its amounts
        assertThat(service.processWriteOff(req(5, 6, 9, "R" + id, "40", "R" + id, "40")).getRespDesc()).isEqualTo("应收记录[应收编号=R" + id + "]的可核销金额小于本次收款金额");
        assertThat(service.processWriteOff(req(5, 6, 9, "T" + id, "10")).getRespDesc()).isEqualTo("应收记录和子账户的采购单位信息不匹配");
        // R and S each have 60 left, so 10 on each passes the amount check, and only the differing
        // sources cause the refusal.
        assertThat(service.processWriteOff(req(5, 6, 9, "R" + id, "10", "S" + id, "10")).getRespDesc()).isEqualTo("来源不同的应收记录不能一起核销");
        assertThat(service.processWriteOff(req(5, 6, 9, "R" + id, "0")).getRespDesc()).isEqualTo("应收记录[应收编号=R" + id + "]的本次收款金额必须大于0");
        // A companyId of 0 is refused in the same way as a missing one.
        assertThat(service.processWriteOff(req(5, 6, 0, "R" + id, "10")).getRespDesc()).isEqualTo("入参公司ID[companyId]不能为空");
    }

    @Test
    void needsThePurchasersAccountWithEnoughBalanceAndPayments() {
        long id = System.nanoTime();
        long company = id;
        receivable("R" + id, "Q" + id, 5, 6);
        // The main account at the later insert is seeded under the mapped source T, not under the
        // receivable's own source Q.
        jdbc.update("INSERT INTO SOURCE_MAPPING (SOURCE, MAPPING_TYPE, SOURCE_TARGET) VALUES (?, '1', ?)", "Q" + id, "T" + id);
        assertThat(service.processWriteOff(req(5, 6, company, "R" + id, "50")).getRespDesc()).isEqualTo("采购单位子账户不存在");

        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, ?)", "M" + id, company, "T" + id);
        // P is the purchaser's sub-account (org 5, project 6, service type 10, balance 30). F
        // belongs to the company's org, has no project and has service type 21.
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, ORG_ID, PROJECT_ID, SERVICE_TYPE, STATUS, BALANCE) VALUES (?, ?, 5, 6, 10, '0', 30), (?, ?, ?, NULL, 21, '0', 0)",
                "P" + id, "M" + id, "F" + id, "M" + id, company);
        // A balance of 30 against 50 is refused. The message is pinned only at its start (account
        // and balance) and its end (amount to write off).
        assertThat(service.processWriteOff(req(5, 6, company, "R" + id, "50")).getRespDesc())
                .startsWith("采购单位子账户余额不足。账号=P" + id + ",余额=30").endsWith(",待核销金额=50");
        jdbc.update("UPDATE SUB_ACCT_INFO SET BALANCE = 80 WHERE SUB_ACCT_NO = ?", "P" + id);
        // The balance is now enough, but no ADVANCE_RECEIVE row pays into P, so the request is
        // still refused.
        assertThat(service.processWriteOff(req(5, 6, company, "R" + id, "50")).getRespDesc()).isEqualTo("采购单位子账户[账号=P" + id + "]没有可核销的打款记录");
        // WRITEOFF_AMT is still the seeded 40, so none of the refused calls changed the
        // receivable.
        assertThat(jdbc.queryForObject("SELECT WRITEOFF_AMT FROM RECV_ABLE_INFO WHERE RECVABLE_NO = ?", BigDecimal.class, "R" + id)).isEqualByComparingTo("40");
    }

    @Test
    void writesOffAReceivableFromAPaymentBooksItAndSendsTheConfirmationForApproval() {
        long id = System.nanoTime();
        long company = id;
        // accounting of an order payment (business type 20): from the client's account to the company's for-settlement account
        jdbc.update("INSERT INTO BOOK_EVENT (BUSINESS_TYPE, DR_CR_FLAG, SERVICE_TYPE, SYNC_FLAG) SELECT '20', 'D', 10, 'N' FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM BOOK_EVENT WHERE BUSINESS_TYPE = '20')");
        jdbc.update("INSERT INTO BOOK_EVENT (BUSINESS_TYPE, DR_CR_FLAG, SERVICE_TYPE, SYNC_FLAG) SELECT '20', 'C', 21, 'N' FROM DUAL"
                + " WHERE (SELECT COUNT(*) FROM BOOK_EVENT WHERE BUSINESS_TYPE = '20') = 1");
        // The workflow parameter for bill type 01 is likewise inserted only once per database.
        jdbc.update("INSERT INTO WORK_FLOW_PARAM_INFO (BUSINESS_TYPE, BILL_TYPE) SELECT 'REC', '01' FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM WORK_FLOW_PARAM_INFO WHERE BILL_TYPE = '01')");
        receivable("R" + id, "Q" + id, 5, 6);
        jdbc.update("INSERT INTO SOURCE_MAPPING (SOURCE, MAPPING_TYPE, SOURCE_TARGET) VALUES (?, '1', ?)", "Q" + id, "T" + id);
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, ?)", "M" + id, company, "T" + id);
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, ORG_ID, PROJECT_ID, SERVICE_TYPE, STATUS, BALANCE, OVERDRAFT, USED_OVERDRAFT)"
                + " VALUES (?, ?, 5, 6, 10, '0', 80, 0, 0), (?, ?, ?, NULL, 21, '0', 0, 0, 0)", "P" + id, "M" + id, "F" + id, "M" + id, company);
        // A payment of 100, none of it written off yet, received into P.
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, REC_SUB_ACCT, STATUS, UN_WRITEOFF_AMT, SUB_ACCT_BAL, WRITEOFF_AMT) VALUES (?, ?, '01', 100, 100, 0)", id, "P" + id);

        assertThat(service.processWriteOff(req(5, 6, company, "R" + id, "60")).getRespCode()).isEqualTo("0000");

        // 40 + 60 = 100, the full receivable amount, and the status becomes 03. ROUND lets the
        // decimal be compared as the text "100".
        assertThat(jdbc.queryForMap("SELECT ROUND(WRITEOFF_AMT) AS W, RECV_STATUS FROM RECV_ABLE_INFO WHERE RECVABLE_NO = ?", "R" + id))
                .containsEntry("RECV_STATUS", "03").extractingByKey("W").asString().isEqualTo("100");
        // The payment's written-off amount goes from 0 to 60.
        assertThat(jdbc.queryForObject("SELECT WRITEOFF_AMT FROM ADVANCE_RECEIVE WHERE SEQ = ?", BigDecimal.class, id)).isEqualByComparingTo("60");
        Map<String, Object> detail = jdbc.queryForMap("SELECT * FROM RECV_AMT_DETAIL WHERE RECVABLE_NO = ?", "R" + id);
        // The detail ties the payment seq to the transfer from P to F.
        assertThat(detail).containsEntry("ADV_RECV_SEQ", id).containsEntry("PAY_ACCT_NO", "P" + id).containsEntry("REC_ACCT_NO", "F" + id);
        Map<String, Object> confirm = jdbc.queryForMap("SELECT * FROM REC_AMT_CONFIRM WHERE DOC_NUM = ?", detail.get("DOC_NUM"));
        // The confirmation found through the detail's DOC_NUM totals the one 60 write-off.
        assertThat((BigDecimal) confirm.get("SUM_AMT")).isEqualByComparingTo("60");
        assertThat(((Number) confirm.get("SUM_COUNT")).intValue()).isEqualTo(1);
        // P goes from 80 to 80 - 60 = 20 and F from 0 to 60. Both numbers share the id suffix, so
        // sorting puts F first.
        assertThat(jdbc.queryForList("SELECT CONCAT(SUB_ACCT_NO, ':', ROUND(BALANCE)) FROM SUB_ACCT_INFO WHERE MAIN_ACCT_NO = ? ORDER BY SUB_ACCT_NO", String.class, "M" + id))
                .containsExactly("F" + id + ":60", "P" + id + ":20");
    }
}
