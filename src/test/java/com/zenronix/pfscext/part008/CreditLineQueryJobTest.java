/*
 * Seeds credit line, pay config and channel rows straight through JdbcTemplate, then calls three
 * query services over HTTP on the fixed port and checks the JSON maps they return. Each test keys
 * its rows with System.nanoTime(), so rows left by earlier runs, which are never deleted, do not
 * match the ids queried. Responses are read as raw maps, so numbers are compared through their
 * BigDecimal text and lists are cast out of the map.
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

/** 008 credit line flows per order and per supplier, and the new pay config detail over their REST paths. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class CreditLineQueryJobTest {

    /**
     * Prefix of every service path; the service class name, a slash and the method name are
     * appended to it.
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Posts the request as JSON and returns the body as an untyped map, so callers read fields by
     * their JSON names.
     */
    private Map<String, Object> post(String path, Object req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * Inserts one CREDIT_LINE row stamped with the current time; ACCOUNT_ID reuses detailId, and
     * change is parsed as a BigDecimal so a value such as "-50" is stored exactly.
     */
    private void line(long id, long detailId, long supplierNo, String orderCode, String changeType, int busiModel, String change) {
        jdbc.update("INSERT INTO CREDIT_LINE (CREDIT_LINE_ID, PAY_CONFIG_DETAIL_ID, SUPPLIER_NO, ACCOUNT_ID, ORDER_CODE, CHANGE_TYPE, BUSI_MODEL, CHANGE_INFO, UPDATE_TIME)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, NOW())", id, detailId, supplierNo, detailId, orderCode, changeType, busiModel, new BigDecimal(change));
    }

    @Test
    void creditFlowsAreSummedPerOrderAsMagnitudesAndListedWithTheirChangeText() {
        // Serves as config detail id, supplier number and base line id; n, n + 1 and n + 2 keep
        // the three line ids distinct.
        long n = System.nanoTime();
        // Order O gets a -50 line of type "0" and a 20 line of type "1"; order P gets one -10 line
        // of type "3" and model 1.
        line(n, n, n, "O" + n, "0", 0, "-50");
        line(n + 1, n, n, "O" + n, "1", 0, "20");
        line(n + 2, n, n, "P" + n, "3", 1, "-10");
        List<Map<String, Object>> sums = rest.postForObject(BASE + "BusiCreditLineDetailQryService/distinctAndSumChangeInfo",
                Collections.singletonMap("payConfigDetailId", n), List.class);
        // One entry per order code, here O and P.
        assertThat(sums).hasSize(2);
        Map<String, Object> order = sums.stream().filter(s -> ("O" + n).equals(s.get("orderCode"))).findFirst().get();
        // The two O lines, -50 and 20, come back as one sum of 30, a positive figure.
        assertThat(new BigDecimal(order.get("changeInfo").toString())).isEqualByComparingTo("30");

        Map<String, Object> req = new HashMap<>();
        req.put("payConfigDetailId", n);
        req.put("orderCode", "O" + n);
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        // Asks for page 1 of up to 10 lines of order O under detail n.
        Map<String, Object> page = post("BusiCreditLineDetailQryService/creditLineDetailQryRecord", req);
        // Only the two O lines are counted; the P line is filtered out by its order code.
        assertThat(page.get("recordsTotal")).isEqualTo(2);
        // Each row carries a label for its change type, here one for type "0" and one for type
        // "1".
        assertThat(((List<Map<String, Object>>) page.get("rows"))).extracting(r -> r.get("changeTypeStr")).containsExactlyInAnyOrder("订单下单", "订单取消");
        // An order code with no lines gives no rows; this path reports that under "message", not
        // "respDesc".
        req.put("orderCode", "none" + n);
        assertThat(post("BusiCreditLineDetailQryService/creditLineDetailQryRecord", req).get("message")).isEqualTo("查询结果为空！");
    }

    @Test
    void supplierCreditIsSplitIntoTradeAndMatchUpAmountsOfAKnownConfigDetail() {
        long n = System.nanoTime();
        // The supplier query needs this config detail row; the call with n + 9 below shows an
        // unknown detail id is refused.
        jdbc.update("INSERT INTO PAY_CONFIG_DETAIL (PAY_CONFIG_DETAIL_ID, PAY_CONFIG_ID, PAY_TYPE, IS_DELETE) VALUES (?, ?, '2', 0)", n, n);
        // Supplier n has a -50 line of model 0 and a -30 line of model 1; supplier n + 1 has a -5
        // line that lies outside the query.
        line(n, n, n, "O" + n, "0", 0, "-50");
        line(n + 1, n, n, "P" + n, "0", 1, "-30");
        line(n + 2, n, n + 1, "Q" + n, "0", 0, "-5");
        Map<String, Object> req = new HashMap<>();
        req.put("payConfigDetailId", n);
        req.put("supplierNo", n);
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        Map<String, Object> rsp = post("BusiCreditLineSupplierModelDetailQryService/qryCreditLineSupplierModel", req);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        // One row for supplier n, so supplier n + 1's -5 line is left out.
        assertThat(rows).hasSize(1);
        // The model 0 line gives a trade amount of 50, the model 1 line a matching amount of 30,
        // and the total is their sum, 80.
        assertThat(new BigDecimal(rows.get(0).get("tradeAmount").toString())).isEqualByComparingTo("50");
        assertThat(new BigDecimal(rows.get(0).get("matchingAmount").toString())).isEqualByComparingTo("30");
        assertThat(new BigDecimal(rows.get(0).get("totalAmount").toString())).isEqualByComparingTo("80");

        // Detail id n + 9 was never inserted, so the query stops at the config lookup.
        req.put("payConfigDetailId", n + 9);
        assertThat(post("BusiCreditLineSupplierModelDetailQryService/qryCreditLineSupplierModel", req).get("respDesc")).isEqualTo("未查询到配置相关信息！");
    }

    @Test
    void newPayConfigDetailShowsTheConfigWithItsChannelsAndNamesAMissingOne() {
        long n = System.nanoTime();
        // Config row n with parent n + 1, credit amount 500 and pay type '2'.
        jdbc.update("INSERT INTO FSC_PAY_CONFIG (PAY_CONFIG_ID, PARENT_CONFIG_ID, PAY_BUSI_TYPE, PAY_SUB_CLASS, PAY_SUB_TYPE, PAY_CONFIG_TYPE, PAY_TYPE,"
                + " PAY_USED_PERIOD_FLAG, PAY_ALLOW_EXCEPTION_FLAG, CREDIT_AMOUNT, PAY_ORG_ID, DELETE_FLAG) VALUES (?, ?, '1', '1', '1', '2', '2', 1, 0, 500, ?, 0)", n, n + 1, n);
        jdbc.update("INSERT INTO FSC_PAY_CONFIG_CHANNEL (PAY_CONFIG_CHANNEL_ID, PAY_CONFIG_ID, PAY_CHANNELS, PAY_METHOD) VALUES (?, ?, '2', '1')", n, n);
        Map<String, Object> req = new HashMap<>();
        req.put("payConfigDetailId", n);
        Map<String, Object> rsp = post("BusiPayConfigDetailQryDetailNewService/payConfigDetailQryDetail", req);
        // The response's payConfigId is the parent id n + 1, not the row id n that was asked for.
        assertThat(rsp.get("payConfigId")).isEqualTo(n + 1);
        assertThat(rsp.get("isExcept")).isEqualTo(1);
        assertThat(rsp.get("payTypeStr")).isEqualTo("按账期支付");
        // overdraftQuota comes from the CREDIT_AMOUNT of 500.
        assertThat(new BigDecimal(rsp.get("overdraftQuota").toString())).isEqualByComparingTo("500");
        List<Map<String, Object>> channels = (List<Map<String, Object>>) rsp.get("payTypeConfigFscQryListRspBoList");
        // The single channel row yields exactly one channel label.
        assertThat(channels).extracting(c -> c.get("payChannelsStr")).containsExactly("支付宝");

        // Unknown id n + 9 with business type "1" on the second method gives the empty-config
        // message for that business type.
        req.put("payConfigDetailId", n + 9);
        req.put("payBusiType", "1");
        assertThat(post("BusiPayConfigDetailQryDetailNewService/qryPayConfigDetailOrPayConfig", req).get("respDesc")).isEqualTo("平台协议订单业务支付配置查询为空，请联系运营配置");
    }
}
