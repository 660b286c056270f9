/*
 * Tests the checks that run on chosen orders before a bill notification, posted over REST for sale
 * orders and for employee-welfare purchase orders. Orders are seeded with order(). A passing check
 * returns respDesc "1000" with supplier, purchaser and purchaser-id data. A mixed purchaser or an
 * already-applied order returns another code in respDesc, and bad input returns an error respCode.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 checks of the selected orders before a bill notification (sale orders, employee welfare purchase orders), over their Feign REST paths. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class NotificationOrderVerifyJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The ids are sent as a list of numbers, not strings. webRequest and isProfessionalOrgExt are
     * fixed.
     */
    private Map<String, Object> verifyReq(Long... inspectionIds) {
        Map<String, Object> req = new HashMap<>();
        req.put("companyId", 1);
        req.put("verifyFrom", "1");
        req.put("isSelectOrder", "1");
        req.put("webRequest", "1");
        req.put("isProfessionalOrgExt", "0");
        req.put("inspectionIdList", Arrays.asList(inspectionIds));
        return req;
    }

    /**
     * The order id and the purchaser id both equal the inspection id, so each order has its own
     * purchaser id. The purchaser number is passed in, and the project is fixed at 5.
     */
    private void order(String table, long inspectionId, long purchaseNo, String status) {
        jdbc.update("INSERT INTO " + table + " (ORDER_ID, INSPECTION_ID, PURCHASE_NO, PURCHASE_PROJECT_ID, SUPPLIER_NAME, PURCHASER_ID, ORDER_STATUS)"
                + " VALUES (?, ?, ?, 5, 'sup', ?, ?)", inspectionId, inspectionId, purchaseNo, inspectionId, status);
    }

    @Test
    void selectedSaleOrdersPassWhenUnappliedForOnePurchaserAndProject() {
        long n = System.nanoTime();
        order("SALE_ORDER_INFO", n, n, "00");
        order("SALE_ORDER_INFO", n + 1, n, "00");
        String path = "VerifySaleOrderInfoService/saleOrderAwaitVerify";
        Map<String, Object> rsp = rest.postForObject(BASE + path, verifyReq(n, n + 1), Map.class);
        // On the check paths a pass or fail code comes back in respDesc. "1000" means pass.
        assertThat(rsp.get("respDesc")).isEqualTo("1000");
        assertThat(rsp.get("supplierNameArr")).isEqualTo("sup");
        assertThat(rsp.get("purchaseNo")).isEqualTo(String.valueOf(n));
        // Each order adds its own purchaser id, n and n+1.
        assertThat((java.util.List<String>) rsp.get("purchaserIdList")).containsExactlyInAnyOrder(String.valueOf(n), String.valueOf(n + 1));

        // Purchaser n+9 differs from n, and the check fails with "2002".
        order("SALE_ORDER_INFO", n + 2, n + 9, "00");
        assertThat(rest.postForObject(BASE + path, verifyReq(n, n + 2), Map.class).get("respDesc")).isEqualTo("2002");
        // Status '01' is already applied, and the check gives "2001".
        order("SALE_ORDER_INFO", n + 3, n, "01");
        assertThat(rest.postForObject(BASE + path, verifyReq(n, n + 3), Map.class).get("respDesc")).isEqualTo("2001");

        Map<String, Object> req = verifyReq(n);
        req.remove("companyId");
        rsp = rest.postForObject(BASE + path, req, Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0001");
        // The error text has a prefix that names the check.
        assertThat(rsp.get("respDesc")).isEqualTo("统签结算开票通知校验-运营商编号[companyId]不能为空");
    }

    @Test
    void selectedEmployeeWelfareOrdersAreCheckedTheSameWay() {
        long n = System.nanoTime();
        order("PAY_PURCHASE_ORDER_INFO", n, n, "00");
        String path = "VerifyPurchaseEmployeeOrderInfoService/purchaseOrderAwaitVerify";
        Map<String, Object> rsp = rest.postForObject(BASE + path, verifyReq(n), Map.class);
        assertThat(rsp.get("respDesc")).isEqualTo("1000");
        // The purchase-order check returns the same fields as the sale-order check, here one
        // purchaser id.
        assertThat(rsp.get("purchaserIdList")).isEqualTo(Collections.singletonList(String.valueOf(n)));

        order("PAY_PURCHASE_ORDER_INFO", n + 1, n + 9, "00");
        assertThat(rest.postForObject(BASE + path, verifyReq(n, n + 1), Map.class).get("respDesc")).isEqualTo("2002");

        Map<String, Object> req = verifyReq(n);
        req.put("verifyFrom", "");
        rsp = rest.postForObject(BASE + path, req, Map.class);
        // An empty verifyFrom gives respCode 18000 on this path.
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        assertThat(rsp.get("respDesc")).isEqualTo("校验来源【verifyFrom】不能为空！");
        req.put("verifyFrom", "1");
        // "3" is not an accepted value for isSelectOrder.
        req.put("isSelectOrder", "3");
        assertThat(rest.postForObject(BASE + path, req, Map.class).get("respDesc")).isEqualTo("统签结算开票通知校验-是否勾选订单[isSelectOrder]不正确");
    }
}
