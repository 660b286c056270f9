/*
 * Lists orders awaiting an invoice notification through three services: the purchase-order list,
 * the employee welfare list over the same purchase-order table, and the trade model's sale-order
 * list, plus an order id looked up by its purchase order code. The request helper and the
 * purchaseOrder helper share the key n, so the operating unit written equals the companyId filter
 * and the inspection id filter matches. Each test then shifts one input to show a filter or a
 * required field.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 lists of orders awaiting an invoice notification: purchase orders (match-up and employee welfare) and the trade model's sale orders. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class AwaitingOrderListJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * companyId n matches the OPER_UNIT_NO that the seed helpers write, and inspectionId is sent
     * as text.
     */
    private Map<String, Object> request(long n) {
        Map<String, Object> req = new HashMap<>();
        req.put("companyId", n);
        req.put("isProfessionalOrgExt", "0");
        req.put("inspectionId", String.valueOf(n));
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        return req;
    }

    private List<Map<String, Object>> rows(String path, Map<String, Object> req) {
        return (List<Map<String, Object>>) rest.postForObject(BASE + path, req, Map.class).get("rows");
    }

    /**
     * Writes one open ("00") purchase order with id, inspection id and operating unit all n,
     * purchaser n + 1, project n + 2, business model "0", source "2", code "PO" + n and both
     * reconciliation columns "1", along with its one item.
     */
    private void purchaseOrder(long n) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, OPER_UNIT_NO, PURCHASE_NO, PURCHASE_PROJECT_ID, BUSI_MODEL, ORDER_STATUS, RECONCILITION_STATUS,"
                + " RECONCILIATION_STATUS, ORDER_AMT, PURCHASE_ORDER_CODE, SOURCE, ORDER_DATE) VALUES (?, ?, ?, ?, ?, '0', '00', '1', '1', 10, ?, '2', NOW())", n, n, n, n + 1, n + 2, "PO" + n);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, SEQ, ITEM_NO, QUANTITY, AMOUNT) VALUES (?, ?, ?, ?, 1, 10)", n, n, n, n);
    }

    @Test
    void purchaseOrdersAwaitingANotificationAreListedWithTheirItemsAndStatusOfTheOperator() {
        long n = System.nanoTime();
        purchaseOrder(n);
        List<Map<String, Object>> rows = rows("QueryPayPurchaseOrderInfoAwaitService/querySettlementListPage", request(n));
        assertThat(rows).hasSize(1);
        assertThat(rows.get(0).get("orderId")).isEqualTo(String.valueOf(n));
        // Order status "00" and reconciliation status "1" come back as display words; the project
        // name is "account-" plus the project id.
        assertThat(rows.get(0).get("orderStatusStr")).isEqualTo("未挂起");
        assertThat(rows.get(0).get("reconciliationStatusStr")).isEqualTo("对账一致");
        assertThat((List<?>) rows.get(0).get("itemInfos")).hasSize(1);
        assertThat(rows.get(0).get("purchaseProjectName")).isEqualTo("account-" + (n + 2));

        Map<String, Object> other = request(n);
        // Another company id finds nothing, since the list is filtered on the operating unit.
        // Dropping companyId altogether is refused with the service's own message naming the
        // field.
        other.put("companyId", n + 5);
        assertThat(rows("QueryPayPurchaseOrderInfoAwaitService/querySettlementListPage", other)).isEmpty();
        other.remove("companyId");
        assertThat(rest.postForObject(BASE + "QueryPayPurchaseOrderInfoAwaitService/querySettlementListPage", other, Map.class).get("respDesc"))
                .isEqualTo("分签结算待发起查询业务服务-运营商编号[companyId]不能为空");
    }

    @Test
    void employeeWelfareOrdersAwaitingANotificationAreListedByTheSameFilters() {
        long n = System.nanoTime();
        purchaseOrder(n);
        List<Map<String, Object>> rows = rows("QueryPayPurchaseOrderInfoEmployeeService/querySettlementListPage", request(n));
        assertThat(rows).hasSize(1);
        assertThat(rows.get(0).get("inspectionId")).isEqualTo(String.valueOf(n));
        // Source "2" is shown as its description, and removing isProfessionalOrgExt is refused, so
        // that field is required here as well.
        assertThat(rows.get(0).get("sourceDescr")).isEqualTo("第三方电商");
        assertThat(rows.get(0).get("purchaseProjectName")).isEqualTo("account-" + (n + 2));
        Map<String, Object> req = request(n);
        req.remove("isProfessionalOrgExt");
        assertThat(rest.postForObject(BASE + "QueryPayPurchaseOrderInfoEmployeeService/querySettlementListPage", req, Map.class).get("respDesc"))
                .isEqualTo("自采员工福利待发起查询业务服务-编号[isProfessionalOrgExt]不能为空");
    }

    @Test
    void tradeSaleOrdersAwaitingAnApplyAreListedAndAnOrderIdFoundByItsCode() {
        long n = System.nanoTime();
        // A sale order keyed like the purchase orders, with status "00" and reconciliation "1",
        // appears in the trade list.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, OPER_UNIT_NO, PURCHASE_NO, PURCHASE_PROJECT_ID, BUSI_MODEL, ORDER_STATUS, ORDER_AMT, RECONCILIATION_STATUS)"
                + " VALUES (?, ?, ?, ?, ?, '0', '00', 10, '1')", n, n, n, n + 1, n + 2);
        List<Map<String, Object>> rows = rows("QueryPayPurchaseOrderInfoTradeService/queryTradeAwaitListPage", request(n));
        assertThat(rows).hasSize(1);
        assertThat(rows.get(0).get("purchaseProjectName")).isEqualTo("account-" + (n + 2));

        // Seeds a purchase order whose code is "PO" + (n + 1); queryOrderId returns its id as
        // text, and an unknown "PX" code gets the not-found message.
        purchaseOrder(n + 1);
        Map<String, Object> code = Collections.singletonMap("purchaseOrderCode", "PO" + (n + 1));
        assertThat(rest.postForObject(BASE + "QueryPayPurchaseOrderInfoTradeService/queryOrderId", code, Map.class).get("orderId")).isEqualTo(String.valueOf(n + 1));
        code = Collections.singletonMap("purchaseOrderCode", "PX" + n);
        assertThat(rest.postForObject(BASE + "QueryPayPurchaseOrderInfoTradeService/queryOrderId", code, Map.class).get("respDesc")).isEqualTo("查询无此订单");
    }
}
