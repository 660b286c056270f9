/*
 * Exercises the bank sub-account operations through PingAnBankService and two outbound HTTP
 * clients: invoice mail status and the merchant order push. Two of the tests start a JDK
 * HttpServer on a free loopback port and add its URL as the first property source under the key
 * the client reads, so it wins over every other source. In finally, each removes the source by
 * name and stops the server, which returns the shared environment to its earlier state for the
 * other tests. These tests pass only if the client resolves the property when it is called, not
 * once at startup.
 */
package com.zenronix.pfscext.external;

import com.zenronix.pfscext.external.api.BusiInvoiceWayDataService;
import com.zenronix.pfscext.external.api.PayOrderDownService;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceWayDataReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceWayDataRspBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceWayDataVO;
import com.zenronix.pfscext.external.api.bo.PayOrderDownReqBO;
import com.zenronix.pfscext.service.atom.PingAnBankService;
import com.zenronix.pfscext.service.atom.bo.PingAnResult;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The 017 bank sub-account clients (through the program's PingAnBankService) and the invoice mail
 * status client, against the program's own mock controllers.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P017BankAndMailClientsTest {

    @Autowired
    private PingAnBankService pingAnBankService;
    @Autowired
    private BusiInvoiceWayDataService invoiceWayDataService;
    @Autowired
    private PayOrderDownService payOrderDownService;
    /**
     * Injected so tests can add and remove property sources while the context is running.
     */
    @Autowired
    private ConfigurableEnvironment environment;

    @Test
    void createsSubAccount() {
        // Opens a sub-account under the given main account with a unique name; the number returned
        // must be exactly 14 digits.
        PingAnResult result = pingAnBankService.createSubAccount("15000089520276", "sub " + System.nanoTime(), true);
        assertThat(result.isSuccess()).isTrue();
        assertThat(result.getSubAcctNo()).matches("\\d{14}");
    }

    @Test
    void transfersBetweenSubAccounts() {
        // Moves 1548.00 between two sub-accounts under one main account, with a fresh serial as
        // the last argument. The result serial must be exactly 22 characters.
        PingAnResult result = pingAnBankService.accountTransfer("15000089520276", "main", "0",
                "30205323000767", "from", "30205323000768", "to", new BigDecimal("1548.00"), "t" + System.nanoTime());
        assertThat(result.isSuccess()).isTrue();
        assertThat(result.getResSn()).hasSize(22);
    }

    @Test
    void readsInvoiceMailStatus() {
        // The query map is keyed by the notification number with value "1". The single record
        // returned must carry that number, result code "3301", the fixed company name and a
        // non-empty post id.
        String markId = "N" + System.nanoTime();
        BusiInvoiceWayDataReqBO req = new BusiInvoiceWayDataReqBO();
        req.setQueryData(Map.of(markId, "1"));
        BusiInvoiceWayDataRspBO rsp = invoiceWayDataService.getInvoiceWayData(req);
        assertThat(rsp.getMailStatusList()).singleElement().satisfies(vo -> {
            assertThat(vo.getNotificationNo()).isEqualTo(markId);
            assertThat(vo.getResultCode()).isEqualTo("3301");
            assertThat(vo.getPostCompany()).isEqualTo("mock配送公司");
            assertThat(vo.getPostId()).isNotEmpty();
        });
    }

    /** A notification sent in two parcels: the mail service answers one record per parcel. */
    @Test
    void readsEachMailingRecordOfOneNotification() throws Exception {
        // The canned answer holds two entries under result, so the client must produce two records
        // in the same order, both tagged with the queried notification number.
        byte[] answer = ("{\"resultCode\":\"3301\",\"resultMessage\":\"成功\",\"result\":["
                + "{\"postId\":\"P1\",\"deliveryId\":\"D1\",\"postCompany\":\"C1\",\"state\":\"S1\"},"
                + "{\"postId\":\"P2\",\"deliveryId\":\"D2\",\"postCompany\":\"C2\",\"state\":\"S2\"}]}")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the operating system pick a free port, which is read back through
        // getAddress().getPort(). A backlog of 0 uses the system default.
        HttpServer mailService = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mailService.createContext("/", exchange -> {
            // Reads the request body to the end before answering, so the client finishes sending
            // before the response begins.
            exchange.getRequestBody().readAllBytes();
            // The length is the byte count of the UTF-8 answer. The message contains multi-byte
            // characters, so using the string's character count would send a wrong Content-Length.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        mailService.start();
        // addFirst puts this source ahead of all others, so ESB_INVOICE_SEND_JD_URL resolves to
        // the local server.
        environment.getPropertySources().addFirst(new MapPropertySource("mailService",
                Map.of("ESB_INVOICE_SEND_JD_URL", "http://127.0.0.1:" + mailService.getAddress().getPort() + "/")));
        try {
            String markId = "N" + System.nanoTime();
            BusiInvoiceWayDataReqBO req = new BusiInvoiceWayDataReqBO();
            req.setQueryData(Map.of(markId, "1"));
            BusiInvoiceWayDataRspBO rsp = invoiceWayDataService.getInvoiceWayData(req);
            assertThat(rsp.getMailStatusList()).extracting(BusiInvoiceWayDataVO::getPostId).containsExactly("P1", "P2");
            assertThat(rsp.getMailStatusList()).extracting(BusiInvoiceWayDataVO::getPostCompany).containsExactly("C1", "C2");
            // containsOnly requires every record to carry the queried number, not just one of
            // them.
            assertThat(rsp.getMailStatusList()).extracting(BusiInvoiceWayDataVO::getNotificationNo).containsOnly(markId);
        } finally {
            // Runs even when an assertion fails, so later tests never see the local server's URL.
            environment.getPropertySources().remove("mailService");
            mailService.stop(0);
        }
    }

    /** The merchant's system refuses the order with status 500: the push fails instead of passing as sent. */
    @Test
    void refusedMerchantOrderFails() throws Exception {
        // Collects the request body inside the handler so the test can check exactly what the
        // client sent.
        StringBuilder received = new StringBuilder();
        byte[] answer = "{\"rspcode\":\"9999\",\"rspmsg\":\"refused\"}".getBytes(StandardCharsets.UTF_8);
        HttpServer merchant = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        merchant.createContext("/", exchange -> {
            received.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Answers with status 500 and a JSON error body. The test expects the push to throw a
            // RuntimeException rather than treat the order as sent.
            exchange.sendResponseHeaders(500, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        merchant.start();
        // The merchant client reads the plain key URL, which is overridden here in the same way as
        // the mail URL.
        environment.getPropertySources().addFirst(new MapPropertySource("merchant",
                Map.of("URL", "http://127.0.0.1:" + merchant.getAddress().getPort() + "/")));
        try {
            assertThatThrownBy(() -> payOrderDownService.payOrderDown(new PayOrderDownReqBO()))
                    .isInstanceOf(RuntimeException.class);
            // An empty request object must be sent as exactly "{}".
            assertThat(received.toString()).isEqualTo("{}");
        } finally {
            environment.getPropertySources().remove("merchant");
            merchant.stop(0);
        }
    }
}
