/*
 * Checks the manual write-off service, one receivable per request, on data seeded across
 * RECV_ABLE_INFO, SALE_ITEM_INFO and RECV_AMT_DETAIL. The seed ties a receivable to its order and
 * inspection through the invoice application number, and a detail row of 100 marks that inspection
 * as receipt-confirmed. After each call the test reads the receivable's status and written-off
 * amount back, or checks the refusal messages for a partial amount, a source "1" receivable and an
 * empty request.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiReceivableWriteOffExtService;
import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffDetailExtReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffExtReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 manual receivable write-off: an inquiry receivable whose inspection is receipt-confirmed is written off whole. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BusiReceivableWriteOffJobTest {

    @Autowired private BusiReceivableWriteOffExtService service;
    @Autowired private JdbcTemplate jdbc;

    /**
     * A type '02' receivable of 100 with status '01' and nothing written off. n serves as order
     * id, inspection id and document number, while "RA"+n and "AP"+n are the receivable and
     * application numbers.
     */
    private void receivable(long n, String source) {
        jdbc.update("INSERT INTO RECV_ABLE_INFO (RECVABLE_NO, RECV_TYPE, RECV_STATUS, SOURCE, ORDER_ID, INVOICE_APY_NO, RECVABLE_AMT, WRITEOFF_AMT, OPER_UNIT_NO)"
                + " VALUES (?, '02', '01', ?, ?, ?, 100, 0, 1)", "RA" + n, source, n, "AP" + n);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (ORDER_ID, INSPECTION_ID, APPLY_NO, ITEM_NO) VALUES (?, ?, ?, 1)", n, n, "AP" + n);
        jdbc.update("INSERT INTO RECV_AMT_DETAIL (DOC_NUM, ORDER_ID, INSPECTION_ID, AMOUNT) VALUES (?, ?, ?, 100)", n, n, n);
    }

    /**
     * Wraps one detail in a request; the amount goes in as a string so the BigDecimal holds it
     * exactly.
     */
    private BusiReceivableWriteOffExtReqBO req(long n, String amount) {
        BusiReceivableWriteOffDetailExtReqBO d = new BusiReceivableWriteOffDetailExtReqBO();
        d.setRecvableNo("RA" + n);
        d.setToWriteoffAmt(new BigDecimal(amount));
        BusiReceivableWriteOffExtReqBO req = new BusiReceivableWriteOffExtReqBO();
        req.setWriteOffDatas(List.of(d));
        return req;
    }

    /**
     * Reads back the two fields every test checks.
     */
    private Map<String, Object> row(long n) {
        return jdbc.queryForMap("SELECT RECV_STATUS, WRITEOFF_AMT FROM RECV_ABLE_INFO WHERE RECVABLE_NO = ?", "RA" + n);
    }

    @Test
    void writesOffAConfirmedInquiryReceivableWhole() {
        long n = System.nanoTime();
        receivable(n, "4");
        assertThat(service.processWriteOff(req(n, "100")).getRespCode()).isEqualTo("0000");
        // Writing off the full 100 moves the status to "03", with WRITEOFF_AMT 100.
        assertThat(row(n)).containsEntry("RECV_STATUS", "03");
        assertThat((BigDecimal) row(n).get("WRITEOFF_AMT")).isEqualByComparingTo("100");
    }

    @Test
    void refusesPartAmountsAreaReceivablesAndNothing() {
        long n = System.nanoTime();
        receivable(n, "4");
        // The second receivable uses source "1", which is refused outright below.
        receivable(n + 1, "1");
        // refused by the inquiry write-off it hands on to (whose reason FscBusiAspect turns into a response the caller drops)
        assertThat(service.processWriteOff(req(n, "40")).getRespCode()).isNotEqualTo("0000");
        // After the refused 40, the status stays '01'.
        assertThat(row(n)).containsEntry("RECV_STATUS", "01");
        assertThat(service.processWriteOff(req(n + 1, "100")).getRespDesc()).isEqualTo("电力专区、煤炭专区不支持办理该业务");
        // A request with no write-off data is refused.
        assertThat(service.processWriteOff(new BusiReceivableWriteOffExtReqBO()).getRespDesc()).isEqualTo("核销数据不能为空");
    }
}
