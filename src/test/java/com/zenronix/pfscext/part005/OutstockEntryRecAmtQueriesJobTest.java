/*
 * Tests four query endpoints over HTTP: the purchaser's outstock list, one outstock's details, the
 * entries of an entry summary and a company's receipt-amount confirmations. Each test seeds its
 * own rows keyed by System.nanoTime(), posts a JSON body and reads rows, recordsTotal and respDesc
 * from the reply map. Each test also checks the respDesc returned for missing or bad input.
 */
package com.zenronix.pfscext.part005;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 005 query services behind the 012 controllers: outstocks for a purchaser and an outstock's details
 * (FscOutstockController), an entry summary's entries (FscEntryOutStockController), a company's valid receipt
 * confirmations (RecAmtRestController).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class OutstockEntryRecAmtQueriesJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Replies come back as an untyped Map with JSON numbers as Integer, which is why recordsTotal
     * and companyId are compared with int values.
     */
    private Map<?, ?> post(String path, Map<String, ?> body) {
        return rest.postForObject(path, body, Map.class);
    }

    @Test
    void anOutstockIsListedForThePurchaserWithItsInvoicesAndSaleOrders() {
        long n = System.nanoTime();
        String outstockNo = "O" + n;
        // Status '01' is expected to come back with its status text in statusDesc. Project 4 is
        // the value the request filters on.
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, APPLY_NO, STATUS, SOURCE, PURCHASE_PROJECT_ID) VALUES (?, ?, '01', '2', 4)", outstockNo, "A" + n);
        // Two invoices share the outstock's apply number, and the list is expected to join their
        // numbers with a comma into one invoiceNo.
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (APPLY_NO, INVOICE_NO) VALUES (?, ?)", "A" + n, "I1" + n);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (APPLY_NO, INVOICE_NO) VALUES (?, ?)", "A" + n, "I2" + n);
        // The detail row ties the outstock to inspection n, so the sale order with that
        // INSPECTION_ID becomes its single saleOrderDetailList entry.
        jdbc.update("INSERT INTO OUTSTOCK_DETAIL (SEQ, OUTSTOCK_NO, INSPECTION_ID) VALUES (?, ?, ?)", n, outstockNo, n);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (INSPECTION_ID, ORDER_ID, SALE_ORDER_CODE, SALE_ORDER_NAME) VALUES (?, ?, ?, 'order')", n, n, "SO" + n);

        Map<?, ?> rsp = post("/fsc/outstock/QueryOutstockInfoList4Purchaser", Map.of("purchaseProjectId", 4, "outstockNo", outstockNo, "pageNo", 1, "pageSize", 10));

        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        assertThat(rows).hasSize(1);
        assertThat(rsp.get("recordsTotal")).isEqualTo(1);
        assertThat(rows.get(0).get("statusDesc")).isEqualTo("未汇总");
        assertThat((String) rows.get(0).get("invoiceNo")).contains("I1" + n, "I2" + n).contains(",");
        assertThat((List<Map<?, ?>>) rows.get(0).get("saleOrderDetailList")).singleElement()
                .satisfies(o -> assertThat(o.get("saleOrderCode")).isEqualTo("SO" + n));
        // the purchasing unit must be chosen
        assertThat(post("/fsc/outstock/QueryOutstockInfoList4Purchaser", Map.of("outstockNo", outstockNo)).get("respDesc")).isEqualTo("请选择采购单位");
    }

    @Test
    void anOutstocksDetailsAreListedInSequence() {
        long n = System.nanoTime();
        String outstockNo = "O" + n;
        // SEQ n+1 is inserted before SEQ n. The reply lists bolt before nut, so rows come out in
        // SEQ order, not insertion order.
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, STATUS, UNTAX_AMT) VALUES (?, '01', 150)", outstockNo);
        jdbc.update("INSERT INTO OUTSTOCK_DETAIL (SEQ, OUTSTOCK_NO, SKU_NAME) VALUES (?, ?, 'nut')", n + 1, outstockNo);
        jdbc.update("INSERT INTO OUTSTOCK_DETAIL (SEQ, OUTSTOCK_NO, SKU_NAME) VALUES (?, ?, 'bolt')", n, outstockNo);
        // Outstock E has no details and triggers the empty-details message, which differs from the
        // unknown-outstock message for "none".
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, STATUS) VALUES (?, '01')", "E" + n);

        Map<?, ?> rsp = post("/fsc/outstock/QueryOutstockDetail", Map.of("outstockNo", outstockNo, "pageNo", 1, "pageSize", 10));

        assertThat(rsp.get("respDesc")).isEqualTo("出库单详情查询成功");
        assertThat(((List<Map<?, ?>>) rsp.get("rows")).stream().map(r -> (Object) r.get("skuName"))).containsExactly("bolt", "nut");
        assertThat(rsp.get("recordsTotal")).isEqualTo(2);
        assertThat(post("/fsc/outstock/QueryOutstockDetail", Map.of("outstockNo", "E" + n)).get("respDesc")).isEqualTo("出库单号对应的出库详情不存在");
        assertThat(post("/fsc/outstock/QueryOutstockDetail", Map.of("outstockNo", "none" + n)).get("respDesc")).isEqualTo("出库单号对应的出库单不存在");
        assertThat(post("/fsc/outstock/QueryOutstockDetail", Map.of()).get("respDesc")).isEqualTo("出库单号不能为空");
    }

    @Test
    void anEntrySummaryShowsItsEntriesWithTheirPurchaseOrders() {
        long n = System.nanoTime();
        String applyNo = "W" + n;
        // Summary W belongs to company 9 and has two entries of 113 each, 226 in total.
        jdbc.update("INSERT INTO ENTRY_TOTAL_INFO (APPLY_NO, AMT, COMPANY_ID) VALUES (?, 226, 9)", applyNo);
        for (String entryNo : new String[] {"E1" + n, "E2" + n}) {
            // Each entry's notification number is "N" + its entry number, so only E1's
            // notification, NE1 + n, matches the pay item below.
            jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, APPLY_NO, SOURCE, NOTIFICATION_NO, AMT) VALUES (?, ?, '4', ?, 113)", entryNo, applyNo, "N" + entryNo);
        }
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, PURCHASE_ORDER_NAME) VALUES (?, ?, ?, 'steel')", n, n, "PC" + n);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO) VALUES (?, ?, ?)", n, n, "NE1" + n);

        // Sorting by ENTRY_NO descending puts E2 before E1.
        Map<?, ?> rsp = post("/fsc/entry/QueryEntryTotalDetail",
                Map.of("applyNo", applyNo, "sortName", "ENTRY_NO", "sortOrder", "desc", "pageNo", 1, "pageSize", 10));

        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        assertThat(rows.stream().map(r -> (Object) r.get("entryNo"))).containsExactly("E2" + n, "E1" + n);
        // E2 has no pay item, so its purchase order list is present but empty.
        assertThat((List<?>) rows.get(0).get("purchaseOrderCodeList")).isEmpty();
        assertThat((List<Map<?, ?>>) rows.get(1).get("purchaseOrderCodeList")).singleElement()
                .satisfies(o -> assertThat(o.get("purchaseOrderCode")).isEqualTo("PC" + n));
        assertThat((List<Object>) rows.get(1).get("purchaseOrderNameList")).containsExactly("steel");
        // The summary's companyId is echoed at the top level of the reply.
        assertThat(rsp.get("companyId")).isEqualTo(9);

        // A sortName containing ';' is refused with the illegal-characters message.
        assertThat(post("/fsc/entry/QueryEntryTotalDetail", Map.of("applyNo", applyNo, "sortName", "ENTRY_NO;delete", "sortOrder", "desc")).get("respDesc"))
                .isEqualTo("您发送请求中的参数中含有非法字符");
        // An unknown apply number gets a message that repeats that number.
        assertThat(post("/fsc/entry/QueryEntryTotalDetail", Map.of("applyNo", "none" + n)).get("respDesc")).isEqualTo("根据汇总单号：none" + n + "查询汇总单信息为空");
        assertThat(post("/fsc/entry/QueryEntryTotalDetail", Map.of()).get("respDesc")).isEqualTo("汇总编号不能为空");
    }

    @Test
    void theUsersCompanySeesItsValidReceiptConfirmationsNewestFirst() {
        long user = System.nanoTime();
        // the member centre gives the user's company: here the user id
        jdbc.update("INSERT INTO REC_AMT_CONFIRM (DOC_NUM, ORG_ID, STATUS, SOURCE, SUM_AMT) VALUES (?, ?, '01', '2', 10)", user, user);
        jdbc.update("INSERT INTO REC_AMT_CONFIRM (DOC_NUM, ORG_ID, STATUS, SOURCE, SUM_AMT) VALUES (?, ?, '01', '2', 20)", user + 1, user);
        // Status '02' is left out. Of the two '01' rows, the higher DOC_NUM (user + 1) comes
        // first.
        jdbc.update("INSERT INTO REC_AMT_CONFIRM (DOC_NUM, ORG_ID, STATUS, SOURCE, SUM_AMT) VALUES (?, ?, '02', '2', 30)", user + 2, user);

        Map<?, ?> rsp = post("/fsc/bill/QueryRecAmtConfirm", Map.of("userId", user, "pageNo", 1, "pageSize", 10));

        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        // docNum comes back as text, hence String.valueOf.
        assertThat(rows.stream().map(r -> (Object) r.get("docNum"))).containsExactly(String.valueOf(user + 1), String.valueOf(user));
        assertThat(rows.get(0).get("statusDescr")).isEqualTo("有效");
        // Without userId the company cannot be resolved, and the reply names companyId as missing.
        assertThat(post("/fsc/bill/QueryRecAmtConfirm", Map.of("pageNo", 1)).get("respDesc")).isEqualTo("公司ID[companyId]不能为空");
    }
}
