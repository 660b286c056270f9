/*
 * Calls two order-summing endpoints over HTTP, with TestRestTemplate against the running
 * application, and compares the JSON maps they return with sums worked out from seeded rows. The
 * helpers write one order per inspection id and one item per sequence number. Each item carries
 * its already-applied quantity and amount, so only the remainder counts. Each test checks a valid
 * sum first and then the input rules that make the endpoints refuse a selection.
 */
package com.zenronix.pfscext.part005;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 005 sale order services behind the bill apply screens: the sum of what may still be invoiced
 * (014 fsc/billApply/sumUpSaleOrder, 012 fsc/dlzqApply/sumUpOrder).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class SaleOrderSumUpJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Responses are read as plain maps, so numbers arrive as whatever JSON number type the mapper
     * picks; the totals are therefore compared through toString and BigDecimal.
     */
    private Map<?, ?> post(String path, Map<String, ?> body) {
        return rest.postForObject(path, body, Map.class);
    }

    /**
     * The inspection id doubles as the order id, and every order is written at status '00'.
     */
    private void order(long inspectionId, long project, String source, long supplier) {
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_PROJECT_ID, SOURCE, SUPPLIER_NO, ORDER_STATUS) VALUES (?, ?, ?, ?, ?, '00')",
                inspectionId, inspectionId, project, source, supplier);
    }

    /**
     * The sequence number doubles as the item number, and the amount still to invoice is amount
     * minus amountApplied.
     */
    private void item(long seq, long inspectionId, int quantity, int quantityApplied, int amount, int amountApplied) {
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, QUANTITY, QUANTITY_APPLIED, AMOUNT, AMOUNT_APPLIED, ITEM_STATUS)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, '00')", seq, inspectionId, inspectionId, seq, quantity, quantityApplied, amount, amountApplied);
    }

    @Test
    void sumsWhatIsLeftToInvoiceOfWholeOrdersOrOfChosenQuantities() {
        long n = System.nanoTime();
        order(n, 7, "2", 3);
        order(n + 1, 7, "2", 3);
        item(n, n, 4, 0, 100, 0);
        item(n + 1, n + 1, 5, 2, 50, 20);

        // Type 1 takes whole orders: 100 - 0 from the first item plus 50 - 20 from the second
        // gives 130, over 2 records.
        Map<?, ?> whole = post("/fsc/billApply/sumUpSaleOrder", Map.of("type", 1, "inspectionIds", List.of(n, n + 1)));
        assertThat(new BigDecimal(whole.get("totalAmt").toString())).isEqualByComparingTo("130");
        assertThat(whole.get("recordsTotal")).isEqualTo(2);

        // one of four pieces of the first order: a quarter of its amount
        Map<?, ?> part = post("/fsc/billApply/sumUpSaleOrder", Map.of("type", 2, "inspectionIds", List.of(n),
                "detailInfoList", List.of(Map.of("seq", n, "quantityApply", 1))));
        assertThat(new BigDecimal(part.get("totalAmt").toString())).isEqualByComparingTo("25");

        // The second item has 5 - 2 = 3 pieces left, so asking for 4 is refused.
        assertThat(post("/fsc/billApply/sumUpSaleOrder", Map.of("type", 2, "inspectionIds", List.of(n),
                "detailInfoList", List.of(Map.of("seq", n + 1, "quantityApply", 4)))).get("respDesc")).isEqualTo("填写的开票数量不能大于剩余可提开票申请数量");
        // This order belongs to project 8, not 7, so summing it together with order n is refused.
        order(n + 2, 8, "2", 3);
        assertThat(post("/fsc/billApply/sumUpSaleOrder", Map.of("type", 1, "inspectionIds", List.of(n, n + 2))).get("respDesc"))
                .isEqualTo("不同采购单位不能一起提交开票申请");
        // Without inspectionIds the request is refused.
        assertThat(post("/fsc/billApply/sumUpSaleOrder", Map.of("type", 1)).get("respDesc")).isEqualTo("未勾选订单数据，请选择");
    }

    @Test
    void sumsTheChosenItemsOfTheZoneOrders() {
        long n = System.nanoTime();
        // inquiry orders (source 4) of one purchasing unit may be of several suppliers
        order(n, 7, "4", 3);
        order(n + 1, 7, "4", 4);
        order(n + 2, 8, "4", 3);
        item(n, n, 1, 0, 40, 0);
        item(n + 1, n, 1, 0, 60, 0);
        item(n + 2, n + 1, 1, 0, 5, 0);
        item(n + 3, n + 2, 1, 0, 1, 0);

        // Items n and n+1 of order n (40 + 60) plus item n+2 of order n+1 (5) give 105.
        // recordsTotal is 2, matching the two orders rather than the three items.
        Map<?, ?> rsp = post("/fsc/dlzqApply/sumUpOrder", Map.of("seqNos", List.of(n, n + 1, n + 2)));

        assertThat(new BigDecimal(rsp.get("totalAmt").toString())).isEqualByComparingTo("105");
        assertThat(rsp.get("recordsTotal")).isEqualTo(2);
        // Item n+3 sits on an order of project 8, so it cannot be summed with item n.
        assertThat(post("/fsc/dlzqApply/sumUpOrder", Map.of("seqNos", List.of(n, n + 3))).get("respDesc"))
                .isEqualTo("必须为同一个采购单位的订单才能够合并发起开票通知，请重新选择。");
        // other orders must be of one supplier
        order(n + 3, 7, "2", 3);
        order(n + 4, 7, "2", 4);
        item(n + 4, n + 3, 1, 0, 10, 0);
        item(n + 5, n + 4, 1, 0, 10, 0);
        // Source '2' orders of the same project but of suppliers 3 and 4 are refused together,
        // unlike the source '4' pair above.
        assertThat(post("/fsc/dlzqApply/sumUpOrder", Map.of("seqNos", List.of(n + 4, n + 5))).get("respDesc")).isEqualTo("不同供应商不能一起提交开票申请");
        // An empty body is refused because seqNos is missing.
        assertThat(post("/fsc/dlzqApply/sumUpOrder", Map.of()).get("respDesc")).isEqualTo("入参商品ID【seqNos】不能为空");
    }
}
