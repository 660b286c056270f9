/*
 * Calls two atom services directly as beans. One creates a purchase entry for an invoiced
 * notification; the test checks the entry, receipt and stock rows it writes, and its null or empty
 * result for an unknown notification and an unknown entry type. The other writes the outside-call
 * log, once singly and once as a batch. The single write is checked for moving an over-long
 * in-content into FSC_SYNTHETIC and keeping that row's id in the log.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.service.atom.CreateEntryInfoService;
import com.zenronix.pfscext.service.atom.FscExtInterLogAtomService;
import com.zenronix.pfscext.service.atom.bo.FscExtInterLogAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscExtInterLogBatchAddAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscExtInterLogBatchAddInfoBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 atom services as the program's beans: the purchase entry of an invoiced notification, the outside-call log with long contents moved aside. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class EntryAndInterLogAtomJobTest {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private CreateEntryInfoService createEntryInfoService;
    @Autowired
    private FscExtInterLogAtomService interLogAtomService;

    @Test
    void entryOfANotificationHasAReceiptPerItemStockForTradeOrdersAndTheInvoiceTotals() {
        long n = System.nanoTime();
        String notificationNo = "TZ" + n;
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, SOURCE, OPER_NO) VALUES (?, ?, '1', 8)", notificationNo, n);
        // Items on two orders, n and n+1: item 11 with 3 pieces for 30, and item 12 with 1 piece
        // for 10.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, SEQ, NOTIFICATION_NO, QUANTITY, AMOUNT, ITEM_NO) VALUES (?, ?, 1, ?, 3, 30, 11), (?, ?, 1, ?, 1, 10, 12)",
                n, n, notificationNo, n + 1, n + 1, notificationNo);
        // Order n has business model '0' and n+1 has '1'; only item 11, on order n, is expected to
        // get a stock row.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, BUSI_MODEL) VALUES (?, ?, '0'), (?, ?, '1')", n, n, n + 1, n + 1);
        // One invoice of 40, made of 35 untaxed plus 5 tax.
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (INVOICE_NO, NOTIFICATION_NO, AMT, NOT_TAX_AMT, TAX_AMT) VALUES (?, ?, 40, 35, 5)", "F" + n, notificationNo);
        PfscExtReqBaseBO user = new PfscExtReqBaseBO();
        user.setUserId(77L);

        // Arguments are the user, the notification, entry type 1 and a write-off amount of 12; the
        // result is the new entry number.
        String entryNo = createEntryInfoService.createEntryInfo(user, notificationNo, 1, new BigDecimal("12"));
        Map<String, Object> entry = jdbc.queryForMap("SELECT * FROM ENTRY_INFO WHERE ENTRY_NO = ?", entryNo);
        // PURCHASE_ID equals the notification's supplier n, the status starts at '01' and the
        // source '1' is carried over.
        assertThat(entry).containsEntry("NOTIFICATION_NO", notificationNo).containsEntry("PURCHASE_ID", n).containsEntry("STATUS", "01").containsEntry("SOURCE", "1");
        assertThat((BigDecimal) entry.get("AMT")).isEqualByComparingTo("40");
        assertThat((BigDecimal) entry.get("WRITEOFF_AMT")).isEqualByComparingTo("12");
        // One receipt per item, keyed by its order number.
        assertThat(jdbc.queryForList("SELECT ORDER_NO FROM RECEIPT_INFO WHERE ENTRY_NO = ? ORDER BY ORDER_NO", Long.class, entryNo)).containsExactly(n, n + 1);
        List<Map<String, Object>> stocks = jdbc.queryForList("SELECT ITEM_NO, REMAIN_QUALITY, SUPPLIER_NO FROM STOCKS_DETAIL WHERE ENTRY_NO = ?", entryNo);
        // A single stock row: the item on the model '0' order.
        assertThat(stocks).hasSize(1);
        assertThat(((Number) stocks.get(0).get("ITEM_NO")).intValue()).isEqualTo(11);
        assertThat(stocks.get(0)).containsEntry("SUPPLIER_NO", n);

        // An unknown notification number yields null.
        assertThat(createEntryInfoService.createEntryInfo(user, "TX" + n, 1, BigDecimal.ONE)).isNull();
        // an unknown entry type is refused: nothing more is written for the notification
        assertThat(createEntryInfoService.createEntryInfo(user, notificationNo, 3, BigDecimal.ONE)).isNullOrEmpty();
        // There is still one entry, so the refused type-3 call wrote nothing.
        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM ENTRY_INFO WHERE NOTIFICATION_NO = ?", Integer.class, notificationNo)).isEqualTo(1);
    }

    @Test
    void interLogKeepsShortContentInlineAndMovesLongContentAside() {
        long n = System.nanoTime();
        char[] chars = new char[1025];
        Arrays.fill(chars, 'x');
        // Over 1025 characters, prefixed with n so the synthetic row can be found by its exact
        // content.
        String longText = n + new String(chars);
        FscExtInterLogAtomReqBO req = new FscExtInterLogAtomReqBO();
        req.setInContent(longText);
        req.setOutContent("out" + n);
        assertThat(interLogAtomService.dealFscExtInterLogAdd(req).getRespCode()).isEqualTo("0000");
        Map<String, Object> synthetic = jdbc.queryForMap("SELECT ID, HASH_VALUE FROM FSC_SYNTHETIC WHERE CONTEXT = ?", longText);
        // HASH_VALUE is the MD5 hex of the content's UTF-8 bytes.
        assertThat(synthetic.get("HASH_VALUE")).isEqualTo(org.springframework.util.DigestUtils.md5DigestAsHex(longText.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        // The log's IN_CONTENT holds the synthetic row's id in place of the text; the short
        // out-content stays inline and is used to find the row.
        assertThat(jdbc.queryForObject("SELECT IN_CONTENT FROM FSC_EXT_INTER_LOG WHERE OUT_CONTENT = ?", String.class, "out" + n)).isEqualTo(synthetic.get("ID"));

        FscExtInterLogBatchAddInfoBO a = new FscExtInterLogBatchAddInfoBO();
        a.setInContent("in" + n);
        a.setOutContent("batch" + n);
        FscExtInterLogBatchAddInfoBO b = new FscExtInterLogBatchAddInfoBO();
        b.setInContent("in2" + n);
        b.setOutContent("batch" + n);
        // Two short entries sharing one out-content, so both are found by it; each keeps its
        // in-content inline.
        FscExtInterLogBatchAddAtomReqBO batch = new FscExtInterLogBatchAddAtomReqBO();
        batch.setInfoList(Arrays.asList(a, b));
        interLogAtomService.dealFscExtInterLogBatchAdd(batch);
        assertThat(jdbc.queryForList("SELECT IN_CONTENT FROM FSC_EXT_INTER_LOG WHERE OUT_CONTENT = ?", String.class, "batch" + n))
                .containsExactlyInAnyOrder("in" + n, "in2" + n);
    }
}
