/*
 * Tests adding and removing receipts in ADVANCE_RECEIVE_EXT. receipt builds one entry with a payer
 * account and amount, add wraps entries in a request, and del wraps sequence numbers. Added rows
 * get STATUS '01', SOURCE '4' and a zero written-off amount. Deleting marks a row '99' and is
 * refused if a listed row has something written off or its sequence is found in ADVANCE_RECEIVE. A
 * validation failure refuses the whole batch, so none of its entries is stored.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiAddAdvanceReceiveExtService;
import com.zenronix.pfscext.api.busi.BusiDelAdvanceReceiveExtBySeqsService;
import com.zenronix.pfscext.api.busi.bo.AddAdvanceReceiveExtReqBO;
import com.zenronix.pfscext.api.busi.bo.AdvanceReceiveExtBO;
import com.zenronix.pfscext.api.busi.bo.DelAdvanceReceiveExtReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 receipts kept outside the bank (ADVANCE_RECEIVE_EXT): recorded as unconfirmed, removed while nothing is written off. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BusiAdvanceReceiveExtJobTest {

    @Autowired private BusiAddAdvanceReceiveExtService addService;
    @Autowired private BusiDelAdvanceReceiveExtBySeqsService delService;
    @Autowired private JdbcTemplate jdbc;

    private AdvanceReceiveExtBO receipt(String transferAcct, String amount) {
        AdvanceReceiveExtBO bo = new AdvanceReceiveExtBO();
        bo.setTransferAcct(transferAcct);
        bo.setTransferAcctName("payer co");
        bo.setRecBankName("bank");
        bo.setRecAcct("R1");
        bo.setTranAmt(new BigDecimal(amount));
        // Every entry carries a written-off amount of 5, yet the rows are stored with 0.
        bo.setWriteoffAmt(new BigDecimal("5"));
        return bo;
    }

    private AddAdvanceReceiveExtReqBO add(AdvanceReceiveExtBO... receipts) {
        AddAdvanceReceiveExtReqBO req = new AddAdvanceReceiveExtReqBO();
        req.setReqBOList(List.of(receipts));
        return req;
    }

    private DelAdvanceReceiveExtReqBO del(List<Long> seqs) {
        DelAdvanceReceiveExtReqBO req = new DelAdvanceReceiveExtReqBO();
        req.setSeqs(seqs);
        return req;
    }

    @Test
    void recordsUnconfirmedReceiptsWithNothingWrittenOff() {
        // The per-run transfer account is how the stored rows are found afterwards.
        String acct = "T" + System.nanoTime();
        assertThat(addService.add(add(receipt(acct, "10"), receipt(acct, "20"))).getRespCode()).isEqualTo("0000");
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT * FROM ADVANCE_RECEIVE_EXT WHERE TRANSFER_ACCT = ? ORDER BY TRAN_AMT", acct);
        assertThat(rows).hasSize(2).allSatisfy(r -> {
            assertThat(r).containsEntry("STATUS", "01").containsEntry("SOURCE", "4").containsEntry("TRANSFER_ACCT_NAME", "payer co");
            assertThat((BigDecimal) r.get("WRITEOFF_AMT")).isEqualByComparingTo("0");
        });
        // Ordered by TRAN_AMT, the second row is the 20 entry.
        assertThat((BigDecimal) rows.get(1).get("TRAN_AMT")).isEqualByComparingTo("20");
    }

    @Test
    void removesReceiptsUnlessOneIsWrittenOffOrABankReceipt() {
        long seq = System.nanoTime();
        // seq has nothing written off, while seq + 1 has 1.
        jdbc.update("INSERT INTO ADVANCE_RECEIVE_EXT (SEQ, STATUS, TRAN_AMT, WRITEOFF_AMT) VALUES (?, '01', 10, 0), (?, '01', 20, 1)", seq, seq + 1);
        // seq + 2 exists only in ADVANCE_RECEIVE, not in the table being deleted from.
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, STATUS, TRAN_AMT) VALUES (?, '01', 5)", seq + 2);
        // The written-off amount on seq + 1 refuses the pair, and seq is not removed either.
        assertThat(delService.delete(del(List.of(seq, seq + 1))).getRespDesc()).isEqualTo("不能删除已核销金额大于0的数据");
        assertThat(delService.delete(del(List.of(seq, seq + 2))).getRespDesc()).isEqualTo("不能删除平安银行的到账银行流水");
        assertThat(delService.delete(del(List.of(seq))).getRespCode()).isEqualTo("0000");
        // seq is kept with status '99' rather than deleted, and seq + 1 stays '01'.
        assertThat(jdbc.queryForList("SELECT STATUS FROM ADVANCE_RECEIVE_EXT WHERE SEQ IN (?, ?) ORDER BY SEQ", String.class, seq, seq + 1))
                .containsExactly("99", "01");
    }

    @Test
    void refusesAnIncompleteOrNonPositiveReceiptAndWritesNone() {
        String acct = "T" + System.nanoTime();
        AdvanceReceiveExtBO noName = receipt(acct, "10");
        noName.setTransferAcctName("");
        // The first entry is valid, but the empty name on the second refuses the request.
        assertThat(addService.add(add(receipt(acct, "10"), noName)).getRespDesc()).isEqualTo("转出方户名不能为空");
        // An amount of 0 fails the positive-amount check.
        assertThat(addService.add(add(receipt(acct, "0"))).getRespDesc()).isEqualTo("交易金额不能为空且大于0");
        // Neither refused request stored anything, not even its valid first entry.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ADVANCE_RECEIVE_EXT WHERE TRANSFER_ACCT = ?", Integer.class, acct)).isZero();
        // An empty sequence list is refused.
        assertThat(delService.delete(del(List.of())).getRespDesc()).isEqualTo("入参不能为空");
    }
}
