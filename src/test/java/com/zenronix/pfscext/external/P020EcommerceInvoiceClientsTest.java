/*
 * Covers the e-commerce invoice clients of the running application from end to end: invoice
 * application, invoice and invoice-item queries, electronic invoice lookup, and the cycle of
 * cancelling, fetching and deleting messages. Most tests build a request, call the Spring-wired
 * service and check the parsed answer, using nanosecond-suffixed ids so that no earlier data
 * matches. One test points the invoice application endpoint at a local HttpServer through a
 * highest-priority property source to inspect the JSON body actually sent. Another seeds a
 * BILL_NOTIFICATION_INFO row through JdbcTemplate so the query can echo its buyer fields.
 */
package com.zenronix.pfscext.external;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.zenronix.pfscext.external.api.BusiApplyInvoiceService;
import com.zenronix.pfscext.external.api.BusiGetInvoiceDataService;
import com.zenronix.pfscext.external.api.CancelInvoiceIntfService;
import com.zenronix.pfscext.external.api.FscDelMsgPushBusiService;
import com.zenronix.pfscext.external.api.FscGetMsgPushService;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceRspBO;
import com.zenronix.pfscext.external.api.bo.BusiCancelInvoiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiCancelInvoiceRspBO;
import com.zenronix.pfscext.external.api.bo.BusiDelMsgReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataRspVO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataServiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataServiceRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceItemListRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetMsgReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetMsgRspBO;
import com.zenronix.pfscext.external.api.bo.ResultBO;
import com.zenronix.pfscext.external.esb.api.FscEsbGetElectronicInvoiceExternalService;
import com.zenronix.pfscext.external.esb.bo.FscEsbGetElectronicInvoiceExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscEsbGetElectronicInvoiceExternalRspBO;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 020 clients of the e-commerce suppliers' invoice API (supplier 100055, ESB code "jd"). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P020EcommerceInvoiceClientsTest {

    /**
     * Supplier id put on every request here except the electronic invoice refusal case, which
     * swaps in "1"; the invoice query sends it as a string inside idMap.
     */
    private static final Long SUPPLIER = 100055L;

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private ConfigurableEnvironment environment;

    @Autowired
    private BusiApplyInvoiceService busiApplyInvoiceService;
    @Autowired
    private BusiGetInvoiceDataService busiGetInvoiceDataService;
    @Autowired
    private FscEsbGetElectronicInvoiceExternalService electronicInvoiceService;
    @Autowired
    private CancelInvoiceIntfService cancelInvoiceIntfService;
    @Autowired
    private FscGetMsgPushService fscGetMsgPushService;
    @Autowired
    private FscDelMsgPushBusiService fscDelMsgPushBusiService;

    @Test
    void applyInvoiceIsAcceptedByTheInvoiceMock() {
        BusiApplyInvoiceReqBO req = new BusiApplyInvoiceReqBO();
        req.setSupplierId(SUPPLIER);
        // The order and mark ids take the nanosecond clock, so each run applies for an invoice the
        // other side has not seen before.
        req.setSupplierOrder(Arrays.asList("O" + System.nanoTime()));
        req.setMarkId("M" + System.nanoTime());
        req.setSettlementId("S1");
        req.setInvoiceType(2);
        req.setInvoiceOrg("1");
        req.setBizInvoiceContent(1);
        req.setInvoiceDate("2024-01-01");
        req.setTitle("title");
        req.setInvoiceNum(1);
        req.setInvoicePrice(BigDecimal.TEN);
        req.setCurrentBatch("1");
        req.setTotalBatch(1);
        req.setTotalBatchInvoiceAmount(BigDecimal.TEN);
        BusiApplyInvoiceRspBO rsp = busiApplyInvoiceService.applyInvoice(req);
        assertThat(rsp.getSuccess()).isTrue();
        // Success is read from the answer's success flag, and the result code must be exactly
        // 3301.
        assertThat(rsp.getResultCode()).isEqualTo("3301");
    }

    /** A notification whose buyer gave no registered address, phone or billing contact. */
    @Test
    void applyInvoiceLeavesUnsetBillingFieldsEmpty() throws Exception {
        // The server's handler thread fills this and the test reads it after applyInvoice returns;
        // the atomic reference makes that hand-over visible across the two threads.
        AtomicReference<String> sent = new AtomicReference<>();
        // Fixed answer returned for every request; it carries the same 3301 code and success flag
        // that the first test expects.
        byte[] answer = "{\"resultCode\":\"3301\",\"resultMessage\":\"成功\",\"success\":true}".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the operating system pick a free port, which getAddress().getPort() reads
        // back when building the URL; a backlog of 0 means the system default.
        HttpServer invoiceSystem = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        invoiceSystem.createContext("/", exchange -> {
            sent.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The response is sent with a fixed length, which must equal the number of bytes
            // written on the next line.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        invoiceSystem.start();
        // addFirst puts this source ahead of all others, so ESB_INVOICE_APPLY_JD_URL resolves to
        // the local server instead of any configured value.
        environment.getPropertySources().addFirst(new MapPropertySource("invoiceSystem",
                Map.of("ESB_INVOICE_APPLY_JD_URL", "http://127.0.0.1:" + invoiceSystem.getAddress().getPort() + "/")));
        try {
            BusiApplyInvoiceReqBO req = new BusiApplyInvoiceReqBO();
            req.setSupplierId(SUPPLIER);
            req.setSupplierOrder(Arrays.asList("O" + System.nanoTime()));
            req.setMarkId("M" + System.nanoTime());
            req.setSettlementId("S1");
            req.setInvoiceType(2);
            req.setInvoiceOrg("1");
            req.setBizInvoiceContent(1);
            req.setInvoiceDate("2024-01-01");
            req.setTitle("title");
            req.setInvoiceNum(1);
            req.setInvoicePrice(BigDecimal.TEN);
            req.setCurrentBatch("1");
            req.setTotalBatch(1);
            req.setTotalBatchInvoiceAmount(BigDecimal.TEN);
            assertThat(busiApplyInvoiceService.applyInvoice(req).getSuccess()).isTrue();
            // sent holds the raw body of the single call that reached the local server.
            JSONObject body = JSON.parseObject(sent.get());
            assertThat(body.getString("title")).isEqualTo("title");
            // fastjson's getString gives null both for a missing key and for an explicit JSON
            // null, so each of the three billing fields may be either omitted or sent as null.
            assertThat(body.getString("enterpriseRegAddress")).isNull();
            assertThat(body.getString("enterpriseRegPhone")).isNull();
            assertThat(body.getString("billToContact")).isNull();
        } finally {
            // Removing the source and stopping the server in finally keeps later tests on the
            // configured endpoint even when an assertion fails; stop(0) does not wait for open
            // exchanges.
            environment.getPropertySources().remove("invoiceSystem");
            invoiceSystem.stop(0);
        }
    }

    @Test
    void invoiceQueryParsesTheMockInvoiceOfTheNotification() {
        String markId = "M" + System.nanoTime();
        // Seeds the notification that the query reads back; the buyer name and tax number are
        // built from markId so the assertions can tell this row from others, and the type is 1.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOCE_NAME, TAX_NO, INVOCE_TYPE) VALUES (?, ?, ?, 1)",
                markId, "Buyer " + markId, "TAX" + markId);
        Map<String, String> idMap = new HashMap<>();
        // idMap maps a notification number to the supplier id as a string.
        idMap.put(markId, String.valueOf(SUPPLIER));
        BusiGetInvoiceDataServiceReqBO req = new BusiGetInvoiceDataServiceReqBO();
        req.setIdMap(idMap);
        BusiGetInvoiceDataServiceRspBO rsp = busiGetInvoiceDataService.getInvoiceData(req);
        // One entry comes back for the one notification, with supplier code jd, result code 0004
        // and an eight-character invoice number; the name, tax number and type must match the
        // seeded row.
        assertThat(rsp.getDataList()).hasSize(1);
        BusiGetInvoiceDataRspVO vo = rsp.getDataList().get(0);
        assertThat(vo.getNotificationNo()).isEqualTo(markId);
        assertThat(vo.getSupplierCode()).isEqualTo("jd");
        assertThat(vo.getResultCode()).isEqualTo("0004");
        assertThat(vo.getInvoiceNo()).hasSize(8);
        assertThat(vo.getName()).isEqualTo("Buyer " + markId);
        assertThat(vo.getTaxNo()).isEqualTo("TAX" + markId);
        assertThat(vo.getInvoiceType()).isEqualTo(1);
    }

    @Test
    void invoiceItemsOfAnInvoiceNeverIssuedAreRefused() {
        Map<String, String> idMap = new HashMap<>();
        // Here idMap is keyed by field name rather than by notification number, and the fresh
        // invoiceId has never been issued.
        idMap.put("invoiceId", "I" + System.nanoTime());
        idMap.put("invoiceCode", "C1");
        idMap.put("supplierId", String.valueOf(SUPPLIER));
        BusiGetInvoiceDataServiceReqBO req = new BusiGetInvoiceDataServiceReqBO();
        req.setIdMap(idMap);
        BusiGetInvoiceItemListRspBO rsp = busiGetInvoiceDataService.getInvoiceItems(req);
        // A refused lookup leaves both the invoice and its item list null rather than empty.
        assertThat(rsp.getBusiGetInvoiceDataRspVO()).isNull();
        assertThat(rsp.getBusiGetInvoiceItemBOs()).isNull();
    }

    @Test
    void electronicInvoiceOfANotification() {
        String markId = "M" + System.nanoTime();
        FscEsbGetElectronicInvoiceExternalReqBO req = new FscEsbGetElectronicInvoiceExternalReqBO();
        req.setNotificationNo(markId);
        req.setSupplierId(String.valueOf(SUPPLIER));
        FscEsbGetElectronicInvoiceExternalRspBO rsp = electronicInvoiceService.getElectronicInvoice(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getInvoiceInfos()).hasSize(1);
        // Exactly one invoice comes back. Its number is E plus the notification number, and its
        // PDF link uses the plain HTTP scheme and ends in the notification number followed by
        // .pdf.
        assertThat(rsp.getInvoiceInfos().get(0).getInvoiceNo()).isEqualTo("E" + markId);
        assertThat(rsp.getInvoiceInfos().get(0).getElectronicInvoiceUrl()).startsWith("http://").endsWith(markId + ".pdf");
        assertThat(rsp.getInvoiceInfos().get(0).getNotificationNo()).isEqualTo(markId);

        // The same request under supplier "1" must yield 0001.
        req.setSupplierId("1");
        assertThat(electronicInvoiceService.getElectronicInvoice(req).getRespCode()).isEqualTo("0001");
    }

    @Test
    void cancelledInvoiceComesBackAsPushMessageUntilDeleted() {
        String markId = "M" + System.nanoTime();
        BusiCancelInvoiceReqBO cancel = new BusiCancelInvoiceReqBO();
        cancel.setMarkId(markId);
        cancel.setSupplierId(SUPPLIER);
        // The cancel client's method is named applyInvoice, and its result message must echo the
        // mark id.
        BusiCancelInvoiceRspBO cancelRsp = cancelInvoiceIntfService.applyInvoice(cancel);
        assertThat(cancelRsp.getSuccess()).isTrue();
        assertThat(cancelRsp.getResultMessage()).contains(markId);

        BusiGetMsgReqBO get = new BusiGetMsgReqBO();
        get.setSupplierId(SUPPLIER);
        // Type 10 selects the kind of message the cancellation leaves behind; the messages report
        // their type as the string "10".
        get.setType(10);
        BusiGetMsgRspBO msgs = fscGetMsgPushService.getMsg(get);
        assertThat(msgs.isSuccess()).isTrue();
        // Other messages may be queued for the supplier, so the one for this mark id is picked out
        // by filtering rather than by position.
        Optional<ResultBO> msg = msgs.getResult().stream()
                .filter(m -> markId.equals(m.getResult().getMarkId())).findFirst();
        assertThat(msg).isPresent();
        assertThat(msg.get().getType()).isEqualTo("10");

        BusiDelMsgReqBO del = new BusiDelMsgReqBO();
        del.setSupplierId(SUPPLIER);
        // The delete has to follow the fetch because it is keyed on the numeric id of the fetched
        // message, which is sent as a string.
        del.setId(String.valueOf(msg.get().getId()));
        assertThat(fscDelMsgPushBusiService.delMsgPush(del).getRespCode()).isEqualTo("0000");
        // A second fetch must return no message for this mark id, while messages for other mark
        // ids may remain.
        assertThat(fscGetMsgPushService.getMsg(get).getResult())
                .noneMatch(m -> markId.equals(m.getResult().getMarkId()));
    }
}
