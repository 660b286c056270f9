/*
 * Covers two bill apply services over HTTP: the add by tax rate, whose checks are walked one at a
 * time, and the detail of one apply, which lists its orders with the applied part of each line.
 * Each test keys its rows on nanoTime and reads success or rejection from respCode and respDesc.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 bill applies through their REST paths: the checks of the add by tax rate, and the apply's detail with its orders and applied lines. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillApplyJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private Map<String, Object> post(String path, Map<String, Object> req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    @Test
    void addByTaxRateChecksTitleOrdersAndOpenItems() {
        long n = System.nanoTime();
        Map<String, Object> req = new HashMap<>();
        // The first request has no invoice title and is refused for that. The next one has a title
        // but an empty inspectionIds list and is refused for having no orders.
        req.put("invoiceInfo", Collections.singletonMap("invoiceType", 1));
        req.put("mailAddrInfo", Collections.singletonMap("name", "M"));
        req.put("inspectionIds", Collections.singletonList(n));
        assertThat(post("BusiAddBillApplyInfoByTaxRateService/add", req).get("respDesc")).isEqualTo("发票信息中的发票抬头不能为空");
        req.put("invoiceInfo", Collections.singletonMap("invoiceTitle", "T"));
        req.put("inspectionIds", Collections.emptyList());
        assertThat(post("BusiAddBillApplyInfoByTaxRateService/add", req).get("respDesc")).isEqualTo("请选择订单数据");
        // the only line of the order is already applied
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, OPER_UNIT_NO, ORDER_STATUS) VALUES (?, ?, ?, 7, '01')", n, n, n);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, QUANTITY, AMOUNT, QUANTITY_APPLIED, AMOUNT_APPLIED, ITEM_STATUS)"
                + " VALUES (?, ?, ?, 1, 2, 20, 2, 20, '01')", n, n, n);
        req.put("inspectionIds", Collections.singletonList(n));
        Map<String, Object> rsp = post("BusiAddBillApplyInfoByTaxRateService/add", req);
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        assertThat(rsp.get("respDesc")).isEqualTo("不存在未提交的商品，请重新选择");
    }

    @Test
    void applyDetailListsItsOrdersWithTheAppliedPartOfEachLine() {
        long n = System.nanoTime();
        String applyNo = "KPSQ" + n;
        // Apply AMT 15 = 2 × 7.5. Each of the two orders has one item of quantity 10 and amount
        // 100, of which 1 unit and 7.5 are recorded as applied in SALE_ITEM_APPLY_INFO.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, SOURCE, AMT, APPLY_TYPE, BILL_STATUS, USER_ID, INVOCE_NAME) VALUES (?, 7, '2', 15, '01', '00', 1, 'T')", applyNo);
        for (long id = n; id < n + 2; id++) {
            jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, OPER_UNIT_NO, SOURCE, APPLY_NO, ORDER_STATUS) VALUES (?, ?, 9, 7, '2', ?, '01')", id, id, applyNo);
            jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, QUANTITY, AMOUNT, ITEM_STATUS) VALUES (?, ?, ?, 1, 10, 100, '00')", id, id, id);
            jdbc.update("INSERT INTO SALE_ITEM_APPLY_INFO (APPLY_NO, INSPECTION_ID, SEQ, ITEM_NO, QUANTITY, AMOUNT) VALUES (?, ?, ?, 1, 1, 7.5)", applyNo, id, id);
        }
        Map<String, Object> req = new HashMap<>();
        req.put("applyNo", applyNo);
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        Map<String, Object> rsp = post("BusiQueryDetailBillApplyInfoService/queryApply", req);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(rsp.get("invoceName")).isEqualTo("T");
        assertThat(rsp.get("recordsTotal")).isEqualTo(2);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        // Orders come in descending order id. amountApply and quantityApply are taken from the
        // applied row, 7.5 and 1, not from the item's 100 and 10.
        assertThat(rows).extracting(r -> r.get("orderId")).containsExactly(String.valueOf(n + 1), String.valueOf(n));
        Map<String, Object> line = ((List<Map<String, Object>>) rows.get(0).get("itemList")).get(0);
        assertThat(new BigDecimal(line.get("amountApply").toString())).isEqualByComparingTo("7.5");
        assertThat(new BigDecimal(line.get("quantityApply").toString())).isEqualByComparingTo("1");

        // An unknown apply number gets a message that quotes it, and a request without applyNo is
        // refused before any lookup.
        req.put("applyNo", "NONE" + n);
        assertThat(post("BusiQueryDetailBillApplyInfoService/queryApply", req).get("respDesc")).isEqualTo("找不到开票申请单【开票申请单号=NONE" + n + "】");
        req.remove("applyNo");
        assertThat(post("BusiQueryDetailBillApplyInfoService/queryApply", req).get("respDesc")).isEqualTo("入参开票申请单号【applyNo】不能为空");
    }
}
