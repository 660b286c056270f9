/*
 * Covers the receipt-confirmation endpoints under /fsc/bill over HTTP, with rows seeded and read
 * through JdbcTemplate. The preview sums the chosen ADVANCE_RECEIVE rows, but only for
 * sub-accounts of the service type it accepts. Confirming stamps a DOC_NUM on the receipts; that
 * document is then read back through the detail endpoint, and the company's receipts are read
 * through the list endpoint. The last test uploads receipt slips through FileProcessing and
 * expects the list to return a URL for each one on this server's port, which can be fetched to get
 * the uploaded bytes back.
 */
package com.zenronix.pfscext.controller012;

import com.ohaotian.plugin.file.FileProcessing;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 RecAmtRestController: the preview of a receipt confirmation sums the chosen unconfirmed receipts of purchaser accounts;
 * confirming them makes the document whose detail lists them; the company's receipts. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class RecAmtRestControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    /**
     * The random server port is needed to build the exact receipt URLs expected from the list.
     */
    @LocalServerPort
    private int port;

    /**
     * Seeds an unconfirmed receipt: status '01', REC_TYPE '01', with the amount as its transaction
     * amount.
     */
    private void receipt(long seq, String subAcct, int amount) {
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, REC_SUB_ACCT, STATUS, TRAN_AMT, REC_TYPE) VALUES (?, ?, '01', ?, '01')", seq, subAcct, amount);
    }

    private Map<?, ?> preview(List<Long> seqs) {
        return rest.postForObject("/fsc/bill/AddPreRecAmtConfirm", Map.of("seqList", seqs), Map.class);
    }

    @Test
    void previewSumsTheChosenReceipts() {
        long id = System.nanoTime();
        // SERVICE_TYPE 10 is the sub-account type the preview accepts.
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, SERVICE_TYPE, STATUS) VALUES (?, 10, '0')", "S" + id);
        receipt(id, "S" + id, 10);
        receipt(id + 1, "S" + id, 20);
        // The 40 receipt is seeded but not chosen, so it must stay out of the sum.
        receipt(id + 2, "S" + id, 40);

        Map<?, ?> rsp = preview(List.of(id, id + 1));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // Only the chosen receipts count: 10 + 20 = 30.
        assertThat(new BigDecimal(((Map<?, ?>) rsp.get("head")).get("sumAmt").toString())).isEqualByComparingTo("30");
        // The rows come back in the order of the chosen sequence numbers.
        assertThat((List<Map<?, ?>>) rsp.get("rows")).extracting(r -> ((Number) r.get("seq")).longValue()).containsExactly(id, id + 1);
    }

    @Test
    void receiptsOfOtherAccountsCannotBeConfirmed() {
        long id = System.nanoTime();
        // SERVICE_TYPE 21 is a type the preview refuses.
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, SERVICE_TYPE, STATUS) VALUES (?, 21, '0')", "S" + id);
        receipt(id, "S" + id, 10);
        assertThat(preview(List.of(id)).get("respDesc")).isEqualTo("非采购单位子账户的到账流水不能办理此业务");
        // An empty selection is refused with its own message.
        assertThat(preview(List.of()).get("respDesc")).isEqualTo("您没有勾选收款信息");
    }

    @Test
    void confirmingMakesADocumentOfTheReceiptsThatItsDetailAndTheReceiptListShow() {
        // The row is inserted only when no BILL_TYPE '01' parameter exists yet, so repeated runs
        // do not add duplicates.
        jdbc.update("INSERT INTO WORK_FLOW_PARAM_INFO (BUSINESS_TYPE, BILL_TYPE) SELECT 'REC', '01' FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM WORK_FLOW_PARAM_INFO WHERE BILL_TYPE = '01')");
        long id = System.nanoTime();
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, SERVICE_TYPE, STATUS) VALUES (?, 10, '0')", "S" + id);
        for (int i = 0; i < 2; i++) {
            // i = 0 gives seq id, amount 10, posted 2 hours ago; i = 1 gives seq id + 1, amount
            // 20, posted 1 hour ago. REC_ORG_ID id is what the list later matches against
            // companyId.
            jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, REC_SUB_ACCT, STATUS, TRAN_AMT, WRITEOFF_AMT, REC_TYPE, SOURCE, REC_ORG_ID, POST_DATE)"
                    + " VALUES (?, ?, '01', ?, 0, '01', '2', ?, NOW() - INTERVAL ? HOUR)", id + i, "S" + id, 10 * (i + 1), id, 2 - i);
        }
        Map<?, ?> rsp = rest.postForObject("/fsc/bill/AddRecAmtConfirm", Map.of("seqList", List.of(id, id + 1), "userId", 66), Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // Confirming writes the new document number onto each receipt, so it is read back from the
        // first one.
        Long docNum = jdbc.queryForObject("SELECT DOC_NUM FROM ADVANCE_RECEIVE WHERE SEQ = ?", Long.class, id);

        Map<?, ?> detail = rest.postForObject("/fsc/bill/QryAdvanceRecDetail", Map.of("docNum", docNum, "pageNo", 1, "pageSize", 10), Map.class);
        assertThat(new BigDecimal(((Map<?, ?>) detail.get("head")).get("sumAmt").toString())).isEqualByComparingTo("30");
        // The detail lists the 20 receipt before the 10 one, the same order the list below uses.
        assertThat((List<Map<?, ?>>) detail.get("rows")).extracting(r -> ((Number) r.get("writeoffAmtThisTime")).intValue()).containsExactly(20, 10);
        // A number that is not a document, here the receipt seq itself, gives the not-found
        // message.
        assertThat(rest.postForObject("/fsc/bill/QryAdvanceRecDetail", Map.of("docNum", id, "pageNo", 1, "pageSize", 10), Map.class).get("respDesc"))
                .isEqualTo("未查询到该收款单[" + id + "]");

        Map<?, ?> list = rest.postForObject("/fsc/bill/QueryAdvanceRec", Map.of("userId", id, "companyId", id, "source", "2", "pageNo", 1, "pageSize", 10), Map.class);
        List<Map<?, ?>> rows = (List<Map<?, ?>>) list.get("rows");
        // The list returns seq id + 1 before seq id, so the most recent post date comes first.
        assertThat(rows).extracting(r -> ((Number) r.get("seq")).longValue()).containsExactly(id + 1, id);
        // toReceiveAmt equals each receipt's amount, since WRITEOFF_AMT was seeded as 0.
        assertThat(rows).extracting(r -> ((Number) r.get("toReceiveAmt")).intValue()).containsExactly(20, 10);
        // The list refuses a request without source.
        assertThat(rest.postForObject("/fsc/bill/QueryAdvanceRec", Map.of("userId", id, "companyId", id, "pageNo", 1, "pageSize", 10), Map.class).get("respDesc"))
                .isEqualTo("查询收款信息服务-来源[source]不能为空");
    }

    @Test
    void theReceiptListGivesEachReceiptsSlipAtAnAddressThatAnswersIt() {
        long id = System.nanoTime();
        for (int i = 0; i < 2; i++) {
            // Each slip is uploaded under the PAY folder with the same file name that the RECEIPT
            // column holds.
            FileProcessing.uploadFileByInputStream("slip" + (id + i) + ".pdf", new ByteArrayInputStream(("slip " + i).getBytes()), "", "PAY", false);
            jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, REC_SUB_ACCT, STATUS, TRAN_AMT, WRITEOFF_AMT, REC_TYPE, SOURCE, REC_ORG_ID, POST_DATE, RECEIPT)"
                    + " VALUES (?, ?, '01', 10, 0, '01', '2', ?, NOW() - INTERVAL ? HOUR, ?)", id + i, "S" + id, id, 2 - i, "slip" + (id + i) + ".pdf");
        }

        Map<?, ?> list = rest.postForObject("/fsc/bill/QueryAdvanceRec", Map.of("userId", id, "companyId", id, "source", "2", "pageNo", 1, "pageSize", 10), Map.class);

        List<Map<?, ?>> rows = (List<Map<?, ?>>) list.get("rows");
        // Each URL is built from the local host, the server port, /files/PAY/ and the file name,
        // newest receipt first.
        assertThat(rows).extracting(r -> (String) r.get("receiptUrl")).containsExactly(
                "http://127.0.0.1:" + port + "/files/PAY/slip" + (id + 1) + ".pdf", "http://127.0.0.1:" + port + "/files/PAY/slip" + id + ".pdf");
        // The first URL belongs to the i = 1 slip, so fetching it returns that upload's text.
        assertThat(rest.getForObject((String) rows.get(0).get("receiptUrl"), String.class)).isEqualTo("slip 1");
    }
}
