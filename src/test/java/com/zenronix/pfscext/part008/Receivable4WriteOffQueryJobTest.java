/*
 * Calls the receivables-for-write-off query bean directly after seeding RECV_ABLE_INFO rows for
 * one company id taken from System.nanoTime. The assertions expect rows of RECV_TYPE '02' back in
 * oldest-ORDER_DATE-first order, each with its open amount of receivable minus written off. The
 * '01' row is left out, and a zero company id is refused.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.api.busi.BusiQueryReceivable4WriteOffService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryReceivable4WriteOffReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryReceivable4WriteOffRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 receivables of a company open for write-off (the program's BusiQueryReceivable4WriteOffService bean). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class Receivable4WriteOffQueryJobTest {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private BusiQueryReceivable4WriteOffService service;

    /**
     * Each row has ORDER_ID 7, PURCHASE_PROJECT_ID 1 and SOURCE '1' fixed; amounts go in as
     * BigDecimal parsed from the strings.
     */
    private void recv(long company, String no, String type, String amt, String writtenOff, String orderDate) {
        jdbc.update("INSERT INTO RECV_ABLE_INFO (RECVABLE_NO, RECV_TYPE, ORDER_ID, OPER_UNIT_NO, PURCHASE_PROJECT_ID, RECVABLE_AMT, WRITEOFF_AMT, SOURCE, ORDER_DATE)"
                + " VALUES (?, ?, 7, ?, 1, ?, ?, '1', ?)", no, type, company, new BigDecimal(amt), new BigDecimal(writtenOff), orderDate);
    }

    @Test
    void openAmountsOfReceivablesAreListedOldestFirst() {
        long n = System.nanoTime();
        recv(n, "R" + n + "b", "02", "500", "0", "2024-02-01");
        // Inserted after b but dated earlier, so the result order follows ORDER_DATE rather than
        // insert order: a comes first with 1000 - 300 = 700 open, then b with 500.
        recv(n, "R" + n + "a", "02", "1000", "300", "2024-01-01");
        // Type '01' is expected to be filtered out even though it has the oldest date, which is
        // why recordsTotal is 2.
        recv(n, "R" + n + "c", "01", "50", "0", "2023-01-01");
        BusiQueryReceivable4WriteOffReqBO req = new BusiQueryReceivable4WriteOffReqBO();
        req.setCompanyId(n);
        BusiQueryReceivable4WriteOffRspBO rsp = service.query(req);
        assertThat(rsp.getRecordsTotal()).isEqualTo(2);
        assertThat(rsp.getRows()).extracting(r -> r.getToWriteoffAmt().intValue()).containsExactly(700, 500);
        assertThat(rsp.getRows()).extracting(r -> r.getRecvableNo() + "/" + r.getRecvableAmt().intValue() + "/" + r.getWriteoffAmt().intValue() + "/" + r.getSource())
                .containsExactly("R" + n + "a/1000/300/1", "R" + n + "b/500/0/1");
        assertThat(rsp.getRows().get(0).getPurchaseProjectId()).isEqualTo("1");

        // 0L is treated like a missing company id and gets respCode 0001.
        req.setCompanyId(0L);
        rsp = service.query(req);
        assertThat(rsp.getRespCode()).isEqualTo("0001");
        assertThat(rsp.getRespDesc()).isEqualTo("公司ID不能为空");
    }
}
