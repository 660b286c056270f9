/*
 * Covers several single-purpose endpoints: deleting a cache key, adding or changing a merchant
 * config, starting a change of receipt on an order, and a ping. Each test seeds its own keys from
 * System.nanoTime() and checks side effects through the CacheClient or JdbcTemplate, not only
 * through the reply. The order helper writes a sale order and a purchase order sharing one
 * inspection id. The change-of-receipt tests read them back by code and by inspection id.
 */
package com.zenronix.pfscext.controller014;

import com.ohaotian.plugin.cache.CacheClient;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 014 one-purpose controllers: redis key removal, merchant config, the order change of receipt, the ping. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class SmallControllersTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private CacheClient cacheClient;

    @Test
    void redisKeyIsDeleted() {
        String key = "k" + System.nanoTime();
        // Setting the key through the same CacheClient bean means the later get sees the
        // endpoint's deletion.
        cacheClient.set(key, "v");
        Map<String, Object> rsp = rest.postForObject("/fsc/redis/dealDeleteRedisKey", Map.of("deleteKey", key), Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(cacheClient.get(key)).isNull();
        // The ping takes a null body and still answers 0000.
        assertThat(rest.postForObject("/pfsc/test", null, Map.class).get("respCode")).isEqualTo("0000");
    }

    @Test
    void merchantConfigIsAddedThenChanged() {
        long supplierId = System.nanoTime();
        // The first call for a new supplier reports an add. The second, with another merchant id,
        // reports a change.
        Map<String, Object> added = rest.postForObject("/fsc/merchant/addMerchantInfo", Map.of("supplierId", supplierId, "merchantId", 11), Map.class);
        assertThat(added.get("respDesc")).isEqualTo("新增商户配置成功");
        Map<String, Object> changed = rest.postForObject("/fsc/merchant/addMerchantInfo", Map.of("supplierId", supplierId, "merchantId", 22), Map.class);
        assertThat(changed.get("respDesc")).isEqualTo("修改商户配置成功");
        // The subquery counts every row for the org, so N = 1 shows the second call updated in
        // place. BUSI_CODE D500 was never sent, so the endpoint fills it in.
        assertThat(jdbc.queryForMap("SELECT MERCHANT_ID, BUSI_CODE, (SELECT COUNT(*) FROM ORG_MERCHANT_CONFIG WHERE ORG_ID = ?) N"
                + " FROM ORG_MERCHANT_CONFIG WHERE ORG_ID = ?", supplierId, supplierId))
                .containsEntry("MERCHANT_ID", 22L).containsEntry("BUSI_CODE", "D500").containsEntry("N", 1L);

        // Without supplierId the call answers 0001 with its own message, not the 18000 used
        // elsewhere.
        Map<String, Object> noSupplier = rest.postForObject("/fsc/merchant/addMerchantInfo", Map.of("merchantId", 1), Map.class);
        assertThat(noSupplier).containsEntry("respCode", "0001").containsEntry("respDesc", "供应商id不能为空");
    }

    /**
     * The sale order starts in status 00 and the purchase order in 01. The inspection id also
     * serves as ORDER_ID, and notificationNo either links the purchase order to a bill
     * notification or stays null.
     */
    private void order(String code, long inspectionId, String notificationNo) {
        jdbc.update("INSERT INTO SALE_ORDER_INFO (SALE_ORDER_CODE, INSPECTION_ID, ORDER_ID, ORDER_STATUS) VALUES (?, ?, ?, '00')",
                code, inspectionId, inspectionId);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (PURCHASE_ORDER_CODE, INSPECTION_ID, ORDER_ID, ORDER_STATUS, NOTIFICATION_NO)"
                + " VALUES (?, ?, ?, '01', ?)", code, inspectionId, inspectionId, notificationNo);
    }

    @Test
    void changeOfReceiptPutsTheSaleOrderInAfterSaleAndHangsThePurchaseOrder() {
        String code = "CR" + System.nanoTime();
        long inspectionId = System.nanoTime();
        // A null notification number means the order has not yet gone to invoicing, so the
        // initiate is allowed.
        order(code, inspectionId, null);

        Map<String, Object> rsp = rest.postForObject("/cnnc/estore/fsc/changeOfReceiptInitiate",
                Map.of("orderCode", code, "isFlag", "0", "busiModel", "0", "remark", "r"), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // After the initiate, the sale order moves to 08, the purchase order to 98, and a change
        // record with UPDATE_TYPE 0 is written.
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE SALE_ORDER_CODE = ?", String.class, code)).isEqualTo("08");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, inspectionId)).isEqualTo("98");
        assertThat(jdbc.queryForObject("SELECT UPDATE_TYPE FROM CHANGE_ORDER_INFO WHERE SALE_ORDER_CODE = ?", String.class, code)).isEqualTo("0");
    }

    @Test
    void changeOfReceiptIsRefusedOnceTheOrderIsNotified() {
        String code = "CR" + System.nanoTime();
        long inspectionId = System.nanoTime();
        String notificationNo = "N" + inspectionId;
        // The notification row matches the purchase order's NOTIFICATION_NO, which is what makes
        // the order count as already submitted for invoicing.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO) VALUES (?)", notificationNo);
        order(code, inspectionId, notificationNo);

        Map<String, Object> rsp = rest.postForObject("/cnnc/estore/fsc/changeOfReceiptInitiate",
                Map.of("orderCode", code, "isFlag", "0", "busiModel", "0"), Map.class);

        assertThat(rsp).containsEntry("respCode", "18000").containsEntry("respDesc", "该笔订单已提交开票，暂不支持发起异常变更！");
        // The purchase order is still 01 after the refusal, so the check happens before any status
        // change.
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, inspectionId)).isEqualTo("01");
    }
}
