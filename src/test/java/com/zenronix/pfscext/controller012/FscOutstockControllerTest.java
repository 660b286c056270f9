/*
 * Queries outstock data from a running server after seeding totals, outstocks, outstock details,
 * sale orders, applies and invoices keyed by nanoTime. The detail endpoint sums a total's untaxed
 * and tax amounts and lists its outstocks. The list endpoints are expected to return the sale
 * orders that share an inspection id with an outstock's details. The invoice endpoint returns
 * invoices under the apply number of the total's outstocks.
 */
package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/** 012 FscOutstockController: the company's outstocks and outstock totals; a total with its outstocks, the amount it sums up to and its invoices. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscOutstockControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Asks for the first page, of up to 10 outstocks, of one total.
     */
    private Map<?, ?> detail(String totalNo) {
        return rest.postForObject("/fsc/outstock/QueryOutstockTotalDetail", Map.of("totalNo", totalNo, "pageNo", 1, "pageSize", 10), Map.class);
    }

    @Test
    void showsTheTotalAndItsOutstocks() {
        long id = System.nanoTime();
        String totalNo = "T" + id;
        // An untaxed amount of 100 plus tax of 13 gives the 113 expected as sumAmt.
        jdbc.update("INSERT INTO OUTSTOCK_TOTAL (TOTAL_NO, ORG_ID, UNTAX_AMT, TAX_AMT, SOURCE) VALUES (?, 1, 100, 13, '1')", totalNo);
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, TOTAL_NO, STATUS, SOURCE) VALUES (?, ?, '02', '1'), (?, ?, '02', '1')",
                "A" + id, totalNo, "B" + id, totalNo);

        Map<?, ?> rsp = detail(totalNo);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(new BigDecimal(rsp.get("sumAmt").toString())).isEqualByComparingTo("113");
        // Both outstocks carry the total number, so both are listed, A before B.
        assertThat((List<Map<?, ?>>) rsp.get("rows")).extracting(r -> (Object) r.get("outstockNo")).containsExactly("A" + id, "B" + id);
    }

    @Test
    void anUnknownTotalIsReported() {
        String totalNo = "T" + System.nanoTime();
        // A total number that was never seeded is answered with 18000 and a message containing
        // that number.
        Map<?, ?> rsp = detail(totalNo);
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        assertThat((String) rsp.get("respDesc")).contains(totalNo);
    }

    @Test
    void theCompanysOutstocksAndTotalsWithTheirSaleOrders() {
        long id = System.nanoTime();
        String totalNo = "T" + id;
        jdbc.update("INSERT INTO OUTSTOCK_TOTAL (TOTAL_NO, ORG_ID, UNTAX_AMT, TAX_AMT, SOURCE, CREATE_DATE) VALUES (?, ?, 100, 13, '1', NOW())", totalNo, id);
        // Outstock A belongs to the total, while B has no total and is in status '01'. Both belong
        // to company id.
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, TOTAL_NO, STATUS, SOURCE, COMPANY_ORG) VALUES (?, ?, '02', '1', ?), (?, NULL, '01', '1', ?)",
                "A" + id, totalNo, id, "B" + id, id);
        // A's detail and the sale order share inspection id, and that sale order's code is
        // expected under A.
        jdbc.update("INSERT INTO OUTSTOCK_DETAIL (OUTSTOCK_NO, INSPECTION_ID) VALUES (?, ?)", "A" + id, id);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE) VALUES (?, ?, ?)", id, id, "SO" + id);

        Map<?, ?> list = rest.postForObject("/fsc/outstock/QueryOutstockInfoList", Map.of("source", "1", "companyId", id, "pageNo", 1, "pageSize", 10), Map.class);
        List<Map<?, ?>> rows = (List<Map<?, ?>>) list.get("rows");
        // B is listed before A, so rows.get(1) below is A, the outstock with a sale order.
        assertThat(rows).extracting(r -> (Object) r.get("outstockNo")).containsExactly("B" + id, "A" + id);
        assertThat((List<Map<?, ?>>) rows.get(1).get("saleOrderDetailList")).extracting(r -> (Object) r.get("saleOrderCode")).containsExactly("SO" + id);
        // Without source the outstock list is refused.
        assertThat(rest.postForObject("/fsc/outstock/QueryOutstockInfoList", Map.of("companyId", id), Map.class).get("respDesc")).isEqualTo("来源不能为空");

        Map<?, ?> totals = rest.postForObject("/fsc/outstock/QueryOutstockTotalList", Map.of("source", "1", "companyId", id, "pageNo", 1, "pageSize", 10), Map.class);
        List<Map<?, ?>> totalRows = (List<Map<?, ?>>) totals.get("rows");
        // The company name comes back as enterprise- followed by the org id.
        assertThat(totalRows).extracting(r -> (Object) r.get("totalNo"), r -> (Object) r.get("companyName")).containsExactly(tuple(totalNo, "enterprise-" + id));
        // The amount is 100 + 13 = 113.
        assertThat(new BigDecimal(totalRows.get(0).get("amount").toString())).isEqualByComparingTo("113");
        assertThat((List<Map<?, ?>>) totalRows.get(0).get("saleOrderDetailList")).extracting(r -> (Object) r.get("saleOrderCode")).containsExactly("SO" + id);
        // The totals list names the source field in its message, unlike the outstock list.
        assertThat(rest.postForObject("/fsc/outstock/QueryOutstockTotalList", Map.of("companyId", id), Map.class).get("respDesc")).isEqualTo("来源[source]不能为空");
    }

    @Test
    void theInvoicesOfATotalsOutstocks() {
        long id = System.nanoTime();
        String totalNo = "T" + id;
        // Outstock A of the total points to apply AP + id, which has supplier 9 and two invoices,
        // of 5 and 6.
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, TOTAL_NO, APPLY_NO, STATUS, SOURCE) VALUES (?, ?, ?, '02', '1')", "A" + id, totalNo, "AP" + id);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, SUPPLIER_NO) VALUES (?, 9)", "AP" + id);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, INVOICE_TYPE, AMT) VALUES (?, ?, '1', 5), (?, ?, '1', 6)",
                "J" + id, "AP" + id, "I" + id, "AP" + id);
        Map<?, ?> rsp = rest.postForObject("/fsc/outstock/QueryOutstockInvoice", Map.of("totalNo", totalNo, "pageNo", 1, "pageSize", 10), Map.class);
        assertThat(rsp.get("respDesc")).isEqualTo("查询出库单发票成功");
        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        // Each invoice row carries the apply's supplier number, 9.
        assertThat(rows).extracting(r -> ((Number) r.get("supplierNo")).longValue()).containsExactly(9L, 9L);
        // An invoice type stored as '1' comes back as the number 1.
        assertThat(rows).extracting(r -> (Object) r.get("invoiceType")).containsOnly(1);
        // Without totalNo the query is refused.
        assertThat(rest.postForObject("/fsc/outstock/QueryOutstockInvoice", Map.of("pageNo", 1, "pageSize", 10), Map.class).get("respDesc")).isEqualTo("汇总编号不能为空");
    }
}
