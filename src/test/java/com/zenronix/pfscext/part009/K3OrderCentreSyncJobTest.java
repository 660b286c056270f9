package com.zenronix.pfscext.part009;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.zenronix.pfscext.api.comb.FscGetOrderDateComdService;
import com.zenronix.pfscext.external.api.BusiK3Service;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 009 the K3 synchronisation of pay bills and payables, the pay bills of a K3 that has some: each bill and payable
 * of an order the program holds is saved with the order centre's answer for that order (order id, pay type,
 * supplier, purchasing unit, due date for a pay-by-term order); a bill of an order the program never got is dropped.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class K3OrderCentreSyncJobTest {

    @Autowired private FscGetOrderDateComdService comb;
    @Autowired private BusiK3Service k3Client;
    @Autowired private JdbcTemplate jdbc;

    private void saleOrder(long orderId, String code, String payType, long supplier, long purchaser) {
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_ID, SALE_ORDER_CODE, PAY_TYPE, SUPPLIER_NO, PURCHASE_NO, PURCHASE_NAME)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", orderId, orderId, orderId + 1000, code, payType, supplier, purchaser, "unit" + purchaser);
    }

    private static Map<String, Object> bill(String order, String payNo, String supplier) {
        return Map.of("orderNo", order, "payNo", payNo, "payAmt", 80, "supplierId", supplier);
    }

    private static Map<String, Object> payable(String order, String payableNo, String supplier) {
        return Map.of("orderNo", order, "payableNo", payableNo, "payableAmt", 80, "paidDate", "2024-01-28",
                "billNotificationInfoBO", Map.of("supplierId", supplier));
    }

    @Test
    void theBillsOfTheProgramsOrdersAreSavedWithWhatTheOrderCentreAnswersForThem() throws Exception {
        long n = System.nanoTime();
        saleOrder(n, "SOA" + n, "03", 71, 81);
        saleOrder(n + 1, "SOB" + n, "01", 72, 82);
        List<Map<String, Object>> bills = List.of(bill("SOA" + n, "K3PA" + n, "71"), bill("SOB" + n, "K3PB" + n, "72"), bill("SOX" + n, "K3PX" + n, "73"));
        List<Map<String, Object>> payables = List.of(payable("SOA" + n, "K3YA" + n, "71"), payable("SOB" + n, "K3YB" + n, "72"));
        // a K3 with unread bills, in the K3's own answer form
        HttpServer k3 = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        k3.createContext("/", exchange -> {
            boolean billQuery = exchange.getRequestURI().getPath().endsWith("bills");
            JSONObject answer = new JSONObject(true).fluentPut("respCode", "0000").fluentPut("respDesc", "ok")
                    .fluentPut(billQuery ? "purPaybillInfoBOList" : "purPayableDetailInfoBOList", billQuery ? bills : payables);
            byte[] body = JSON.toJSONString(List.of(answer)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        k3.start();
        Object client = AopTestUtils.getUltimateTargetObject(k3Client);
        Object billUrl = ReflectionTestUtils.getField(client, "tSyncPaybillUrl");
        Object payableUrl = ReflectionTestUtils.getField(client, "purPayableDetailUrl");
        String k3Url = "http://127.0.0.1:" + k3.getAddress().getPort() + "/";
        try {
            ReflectionTestUtils.setField(client, "tSyncPaybillUrl", k3Url + "bills");
            ReflectionTestUtils.setField(client, "purPayableDetailUrl", k3Url + "payables");
            assertThat(comb.insertK3OrderDate().getRespDesc()).isEqualTo("保存订单数据成功");
        } finally {
            ReflectionTestUtils.setField(client, "tSyncPaybillUrl", billUrl);
            ReflectionTestUtils.setField(client, "purPayableDetailUrl", payableUrl);
            k3.stop(0);
        }

        assertThat(jdbc.queryForList("SELECT PAYNO, REC_ORG_ID, PAY_ORG_ID FROM APPLY_PAY_INFO WHERE PAYNO LIKE ? ORDER BY PAYNO", "K3P_" + n))
                .containsExactly(Map.of("PAYNO", "K3PA" + n, "REC_ORG_ID", 71L, "PAY_ORG_ID", 81L), Map.of("PAYNO", "K3PB" + n, "REC_ORG_ID", 72L, "PAY_ORG_ID", 82L));
        List<Map<String, Object>> saved = jdbc.queryForList("SELECT ORDER_ID, PAYABLE_TYPE, DATE_FORMAT(PAID_DATE, '%Y-%m-%d') AS DUE, PURCHASE_NO, PURCHASE_NAME"
                + " FROM PAYABLE_DETAIL WHERE PAYABLE_NO LIKE ? ORDER BY PAYABLE_NO", "K3Y_" + n);
        assertThat(saved).hasSize(2);
        // pay by term (the order centre's pay type 2): due the order's 30 payment days after the K3 paid date
        assertThat(saved.get(0)).containsEntry("ORDER_ID", n).containsEntry("PAYABLE_TYPE", 2).containsEntry("DUE", "2024-02-27")
                .containsEntry("PURCHASE_NO", 81L).containsEntry("PURCHASE_NAME", "unit81");
        assertThat(saved.get(1)).containsEntry("ORDER_ID", n + 1).containsEntry("PAYABLE_TYPE", 0).containsEntry("DUE", null);
        assertThat(jdbc.queryForList("SELECT PAYABLE_NO FROM APPLY_DETAIL WHERE APPLY_NO LIKE ? ORDER BY APPLY_NO", String.class, "K3P_" + n))
                .containsExactly("K3YA" + n, "K3YB" + n);
        assertThat(jdbc.queryForObject("SELECT AMT FROM APPLY_DETAIL WHERE APPLY_NO = ?", BigDecimal.class, "K3PA" + n)).isEqualByComparingTo("80");
    }
}
