/*
 * Tests of deal and zm services that seed rows with JdbcTemplate keyed on System.nanoTime() and
 * then read the results. Most go through REST at BASE: the sale-order lists filtered by pay order,
 * the to-do counts for a role and unit, and an order's flow. Signing service-fee bills and
 * generating monthly bills call their injected services directly and then check the rows those
 * calls changed.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.api.busi.bo.BusiSignedBillForDealServiceFeeOfSupReqBO;
import com.zenronix.pfscext.api.deal.BusiSignedBillForDealServiceFeeOfSupService;
import com.zenronix.pfscext.api.zm.GenerateBillsService;
import com.zenronix.pfscext.api.zm.bo.AddBillReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 deal/zm jobs: the service-fee orders of a pay order, the to-do counts, an order's flow, signing service-fee bills, monthly bills. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class DealSaleOrderAndToDoJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private BusiSignedBillForDealServiceFeeOfSupService signedBillService;
    @Autowired
    private GenerateBillsService generateBillsService;

    /**
     * Inserts one sale order into the given table with amount 10, occupy amount -4, status '01'
     * and today's date. payOrderCode may be null, which leaves the order outside any pay order.
     */
    private void saleOrder(String table, long orderId, long supplierNo, String payOrderCode) {
        jdbc.update("INSERT INTO " + table + " (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, SALE_ORDER_CODE, ORDER_AMT, OCCUPY_AMOUNT, ORDER_STATUS, ORDER_DATE, PAY_ORDER_CODE)"
                + " VALUES (?, ?, ?, ?, 10, -4, '01', NOW(), ?)", orderId, orderId, supplierNo, "SO" + orderId, payOrderCode);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> rows(String path, Map<String, Object> req) {
        return (List<Map<String, Object>>) rest.postForObject(BASE + path, req, Map.class).get("rows");
    }

    @Test
    void theSaleOrdersOfAPayOrderOnlyInBothLists() {
        long n = System.nanoTime();
        // Pay order n has type '0' and code "PO"+n, and pay order n+1 has type '1' and code
        // "PY"+n.
        jdbc.update("INSERT INTO PAY_ORDER_INFO (PAY_ORDER_ID, PAY_ORDER_CODE, PAY_ORDER_TYPE) VALUES (?, ?, '0')", n, "PO" + n);
        jdbc.update("INSERT INTO PAY_ORDER_INFO (PAY_ORDER_ID, PAY_ORDER_CODE, PAY_ORDER_TYPE) VALUES (?, ?, '1')", n + 1, "PY" + n);
        // Both tables get the same three orders for supplier n: one under each pay order code and
        // one with no code.
        for (String table : List.of("SALE_ORDER_INFO", "SALE_ORDER_INFO_CREDIT")) {
            saleOrder(table, n, n, "PO" + n);
            saleOrder(table, n + 1, n, "PY" + n);
            saleOrder(table, n + 2, n, null);
        }

        // Filtering by pay order n keeps only order n, and orderId comes back as a string.
        assertThat(rows("QuerySaleOrderInfoListService/querySaleOrderInfoList", Map.of("supplierNo", n, "payOrderId", n, "pageNo", 1, "pageSize", 10)))
                .extracting(r -> r.get("orderId")).containsExactly(String.valueOf(n));
        // a yearly pay order (type 1) matches through payOrderIdYear
        List<Map<String, Object>> credit = rows("QuerySaleOrderInfoCreditListService/querySaleOrderInfoCreditList",
                Map.of("supplierNo", n, "payOrderId", n + 1, "days", 2, "pageNo", 1, "pageSize", 10));
        assertThat(credit).extracting(r -> r.get("orderId")).containsExactly(String.valueOf(n + 1));
        // The -4 stored is returned as 4.
        assertThat(((Number) credit.get(0).get("occupyAmount")).intValue()).isEqualTo(4);
        // Without payOrderId, all three orders of the supplier come back.
        assertThat(rows("QuerySaleOrderInfoListService/querySaleOrderInfoList", Map.of("supplierNo", n, "pageNo", 1, "pageSize", 10))).hasSize(3);
    }

    @Test
    @SuppressWarnings("unchecked")
    void toDoCountsCountTheSuppliersCancelingNotificationsForTheRole() {
        long n = System.nanoTime();
        String unit = "U" + n;
        // ROLE_AUTH holds two roles separated by a comma, and the request below matches on the
        // second one alone.
        jdbc.update("INSERT INTO TO_DO_DETAIL (TO_DO_ID, UNIT_CATEGORY, ROLE_AUTH, ROLE_NAME, TO_DO_ITEM) VALUES (?, ?, ?, 'r', '16')", n, unit, "A" + n + ",B" + n);
        // The page URL row is shared across runs, so it is inserted only if item '16' has none
        // yet.
        jdbc.update("INSERT INTO TO_DO_PAGE_URL (TO_DO_ITEM, PAGE_URL, PAGE_PARAM) SELECT '16', '/cancel', '{\"tab\":\"1\"}' FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM TO_DO_PAGE_URL WHERE TO_DO_ITEM = '16')");
        for (int i = 0; i < 2; i++) {
            // Two notifications in status '96' count. A third in '01' is added so that the count
            // must exclude it.
            jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS) VALUES (?, ?, '96')", "N" + n + i, n);
        }
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS) VALUES (?, ?, '01')", "N" + n + "x", n);
        String path = BASE + "QueryToDoCountsService/queryToDoCounts";

        Map<String, Object> rsp = rest.postForObject(path, Map.of("roleAuthoritys", List.of("B" + n), "isProfessionalOrgExt", unit, "supId", n), Map.class);

        List<Map<String, Object>> todos = (List<Map<String, Object>>) rsp.get("toDoCountsBOS");
        assertThat(todos).hasSize(1);
        // One to-do is returned, named by its item, with a count of 2.
        assertThat(todos.get(0)).containsEntry("toDoItem", "取消待审核").containsEntry("count", 2);
        // A request without roleAuthoritys is rejected.
        assertThat(rest.postForObject(path, Map.of("isProfessionalOrgExt", unit), Map.class)).containsEntry("respDesc", "角色不能为空");
    }

    @Test
    @SuppressWarnings("unchecked")
    void toDoCountsCountTheWelfareOrdersOfTheActivitiesAsked() {
        long n = System.nanoTime();
        String unit = "W" + n;
        jdbc.update("INSERT INTO TO_DO_DETAIL (TO_DO_ID, UNIT_CATEGORY, ROLE_AUTH, ROLE_NAME, TO_DO_ITEM) VALUES (?, ?, ?, 'r', '03')", n, unit, "A" + n);
        jdbc.update("INSERT INTO TO_DO_PAGE_URL (TO_DO_ITEM, PAGE_URL, PAGE_PARAM) SELECT '03', '/welfare', '{}' FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM TO_DO_PAGE_URL WHERE TO_DO_ITEM = '03')");
        // Three welfare orders (category '1', status '00') for purchaser n. Two are in activity n
        // and one in activity n+1, so asking only for activity n must give 2.
        String sql = "INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, BUSI_MODEL, ORDER_CATEGORY, ORDER_STATUS, ACTIVITY_ID) VALUES (?, ?, ?, '0', '1', '00', ?)";
        jdbc.update(sql, n, n, n, n);
        jdbc.update(sql, n + 1, n + 1, n, n);
        jdbc.update(sql, n + 2, n + 2, n, n + 1);

        Map<String, Object> rsp = rest.postForObject(BASE + "QueryToDoCountsService/queryToDoCounts",
                Map.of("roleAuthoritys", List.of("A" + n), "isProfessionalOrgExt", unit, "companyId", n, "activityIds", List.of(n)), Map.class);

        assertThat((List<Map<String, Object>>) rsp.get("toDoCountsBOS")).extracting(t -> t.get("count")).containsExactly(2);
    }

    @Test
    @SuppressWarnings("unchecked")
    void anOrdersFlowNamesTheNextStepOfEachPurchaseOrder() {
        long n = System.nanoTime();
        // Two purchase orders share order id n: inspection n in status '01' with source '2', and
        // inspection n+1 in status '03'.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_AMT, ORDER_STATUS, SOURCE) VALUES (?, ?, 7, '01', '2')", n, n);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_AMT, ORDER_STATUS) VALUES (?, ?, 8, '03')", n, n + 1);
        String path = BASE + "QueryOrderFlowService/queryOrderFlow";

        Map<String, Object> rsp = rest.postForObject(path, Map.of("orderId", n, "orderCode", "OC" + n, "busiModel", "1"), Map.class);

        // For busiModel "1" the reply carries upOrDownFlag "1" and one step per inspection. The
        // finished order has a next step but no next step name.
        assertThat(rsp).containsEntry("upOrDownFlag", "1");
        List<Map<String, Object>> steps = (List<Map<String, Object>>) rsp.get("payPurchaseOrderInfoBOS");
        assertThat(steps).extracting(s -> s.get("inspectionId"), s -> s.get("nextStep"), s -> s.get("nextStepName"))
                .containsExactlyInAnyOrder(org.assertj.core.groups.Tuple.tuple(String.valueOf(n), "上传发票", "外部系统处理"),
                        org.assertj.core.groups.Tuple.tuple(String.valueOf(n + 1), "已完成", null));
        // Without orderCode the request is refused.
        assertThat(rest.postForObject(path, Map.of("orderId", n, "busiModel", "1"), Map.class)).containsEntry("respDesc", "入参不能为空");
    }

    @Test
    void signingServiceFeeBillsIsAllOrNothing() {
        long n = System.nanoTime();
        String sent = "AS" + n, open = "AO" + n;
        // One application is in '03' and its pay order in '6'; the other is in '01'.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS) VALUES (?, '03')", sent);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS) VALUES (?, '01')", open);
        jdbc.update("INSERT INTO PAY_ORDER_INFO (PAY_ORDER_ID, APPLY_NO, PAY_ORDER_STATUS) VALUES (?, ?, '6')", n, sent);
        BusiSignedBillForDealServiceFeeOfSupReqBO req = new BusiSignedBillForDealServiceFeeOfSupReqBO();
        req.setApplyNoList(List.of(sent, open));
        req.setUserId(n);
        req.setUsername("signer");

        // With one application in the wrong status the whole call fails, and the valid one also
        // keeps '03'.
        assertThat(signedBillService.update(req).getRespDesc()).isEqualTo("开票申请单的开票状态必须是已开票");
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, sent)).isEqualTo("03");

        req.setApplyNoList(List.of(sent));
        // Signing only the valid application moves it to "08". Its pay order keeps status "6" and
        // records the signer's id, name and time.
        signedBillService.update(req);

        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, sent)).isEqualTo("08");
        assertThat(jdbc.queryForMap("SELECT PAY_ORDER_STATUS, SIGN_USER_ID, SIGN_USER_NAME, SIGN_TIME FROM PAY_ORDER_INFO WHERE PAY_ORDER_ID = ?", n))
                .containsEntry("PAY_ORDER_STATUS", "6").containsEntry("SIGN_USER_ID", n).containsEntry("SIGN_USER_NAME", "signer")
                .satisfies(m -> assertThat(m.get("SIGN_TIME")).isNotNull());
    }

    @Test
    void monthlyBillsAreMadePerAccountOfTheUnit() {
        long n = System.nanoTime();
        // the unit's account (the member centre numbers it by the unit) holds two orders
        for (long id : new long[]{n, n + 1}) {
            // Two orders of 10 and 5, received two days ago, share purchaser n and project n.
            jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, PURCHASE_PROJECT_ID, ORDER_AMT, RECV_DATE) VALUES (?, ?, ?, ?, ?, NOW() - INTERVAL 2 DAY)",
                    id, id, n, n, id == n ? 10 : 5);
        }
        AddBillReqBO req = new AddBillReqBO();
        req.setPurchaseNos(List.of(n));

        PfscExtRspBaseBO rsp = generateBillsService.generateBills(req);

        // Here respCode holds a text value, not a numeric code.
        assertThat(rsp.getRespCode()).isEqualTo("成功");
        assertThat(rsp.getRespDesc()).isEqualTo("新增成功");
        Map<String, Object> bill = jdbc.queryForMap("SELECT * FROM SALE_BILL_INFO WHERE PURCHASE_PROJECT_ID = ?", String.valueOf(n));
        // One bill for the account: 10 + 5 = 15 over 2 orders.
        assertThat((BigDecimal) bill.get("BILL_MONEY")).isEqualByComparingTo("15");
        assertThat(bill.get("ORDER_NUM")).isEqualTo(2L);
        // numbered by the unit, the account's code (the account's id) and the day
        assertThat(bill.get("BILL_NO")).isEqualTo(n + "" + n + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));
        // Both orders are stamped with the bill's number.
        assertThat(jdbc.queryForList("SELECT BILL_NO FROM SALE_ORDER_INFO WHERE PURCHASE_PROJECT_ID = ?", String.class, n)).containsOnly((String) bill.get("BILL_NO")).hasSize(2);
        // An empty request finds no unit and reports that no bill is due.
        assertThat(generateBillsService.generateBills(new AddBillReqBO()).getRespDesc()).isEqualTo("当日无采购单位需要生成账单");
    }
}
