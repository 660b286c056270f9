/*
 * Drives sale-order and receipt services end to end against the running application. Each test
 * either calls an injected service bean or posts a JSON map to the service's REST path under a
 * shared prefix. Each test seeds its own rows through JdbcTemplate, keyed by a System.nanoTime
 * value so runs and tests do not collide on ids. It then checks both the response fields and the
 * rows the service changed. Every test ends with a rejected request, pinning the response code and
 * message a caller gets when a required input is missing or unknown.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.api.busi.BusiQryEntryInfoDetailService;
import com.zenronix.pfscext.api.busi.BusiUpdateBillApplyInfoByIdService;
import com.zenronix.pfscext.api.busi.bo.BusiQryEntryInfoDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryEntryInfoDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateBillApplyInfoByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.EntryInfoDetailBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 small sale-order jobs: withdrawing a bill application, changing service fees, cancelling an HCX payment, entry details. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class SaleOrderSmallJobsTest {

    /**
     * Each REST path is this prefix, then the service interface's simple name, a slash and the
     * method name, e.g. BusiCancelHCXApplyPayService/cancelHCXApplyPay.
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private BusiUpdateBillApplyInfoByIdService updateBillApplyInfoByIdService;
    @Autowired
    private BusiQryEntryInfoDetailService qryEntryInfoDetailService;

    /**
     * Posts req as JSON and reads the body into an untyped map, so numbers come back as whatever
     * JSON number type the mapper picks; that is why amounts are wrapped in BigDecimal before
     * comparing. The path is relative, so TestRestTemplate resolves it against the server started
     * on the defined port.
     */
    private Map<String, Object> post(String path, Object req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * The KP application is tied to one order and one item, both in status '01' before the call. A
     * single withdraw through the service bean must move the application to '99' and both the
     * order and the item to '00'.
     */
    @Test
    void submittedBillApplicationIsWithdrawnWithItsOrdersAndItems() {
        long n = System.nanoTime();
        String applyNo = "KP" + n;
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS) VALUES (?, '00')", applyNo);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, APPLY_NO, ORDER_STATUS) VALUES (?, ?, ?, '01')", n, n, applyNo);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, APPLY_NO, ITEM_STATUS) VALUES (?, ?, ?, 1, ?, '01')", n, n, n, applyNo);
        BusiUpdateBillApplyInfoByIdReqBO req = new BusiUpdateBillApplyInfoByIdReqBO();
        req.setApplyNo(applyNo);
        assertThat(updateBillApplyInfoByIdService.updateBillApplyInfoById(req).getRespCode()).isEqualTo("0000");
        // queryForObject needs exactly one row per APPLY_NO, which holds because the seed inserted
        // one application, one order and one item.
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("99");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("00");
        assertThat(jdbc.queryForObject("SELECT ITEM_STATUS FROM SALE_ITEM_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("00");

        // The same request object is reused with a null apply number; it is refused with 0001 and
        // the message that the billing application number must not be empty.
        req.setApplyNo(null);
        PfscExtRspBaseBO rsp = updateBillApplyInfoByIdService.updateBillApplyInfoById(req);
        assertThat(rsp.getRespCode()).isEqualTo("0001");
        assertThat(rsp.getRespDesc()).isEqualTo("开票申请编号不能为空");
    }

    /**
     * Seeds an order in status '00' with one purchase-order row and two items sharing its order
     * and inspection ids (item SEQs n and n+1). The detail answer must merge the purchase order's
     * external id into the order, label the status and list both items.
     */
    @Test
    void saleOrderDetailForApplyCarriesItsPurchaseOrderAndItems() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, SUPPLIER_NO, PURCHASE_PROJECT_ID) VALUES (?, ?, '00', ?, ?)", n, n, n, n);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, EXT_ORDER_ID) VALUES (?, ?, ?)", n, n, "EXT" + n);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO) VALUES (?, ?, ?, 1)", n, n, n);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO) VALUES (?, ?, ?, 2)", n + 1, n, n);
        Map<String, Object> req = new HashMap<>();
        req.put("orderId", n);
        req.put("inspectionId", n);
        Map<String, Object> rsp = post("BusiQrySaleOrderDetailInfoForApplyService/querySaleOrderDetailInfoForApply", req);
        Map<String, Object> order = (Map<String, Object>) rsp.get("saleOrderInfo");
        assertThat(order.get("extOrderId")).isEqualTo("EXT" + n);
        // Status '00' of the seed row is shown as 未挂起 (not suspended).
        assertThat(order.get("orderStatusDescr")).isEqualTo("未挂起");
        // the order's project n belongs to the org n
        assertThat(order.get("purchaseProjectName")).isEqualTo("enterprise-" + n);
        // the supplier n's contact: its own member
        assertThat(order.get("linkMan")).isEqualTo("user" + n);
        assertThat(order.get("addrDesc")).isEqualTo("address-" + n);
        assertThat((java.util.List<?>) rsp.get("saleItemList")).hasSize(2);

        // Without the purchase-order row the same request fails with 18001, so the order row alone
        // does not build a detail. Dropping orderId is then checked separately and answers that
        // the order number must not be empty.
        jdbc.update("DELETE FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", n);
        rsp = post("BusiQrySaleOrderDetailInfoForApplyService/querySaleOrderDetailInfoForApply", req);
        assertThat(rsp.get("respCode")).isEqualTo("18001");
        req.remove("orderId");
        assertThat(post("BusiQrySaleOrderDetailInfoForApplyService/querySaleOrderDetailInfoForApply", req).get("respDesc")).isEqualTo("订单号不能为空");
    }

    /**
     * Both the order fee and the fee of item 7 start at 1. The request sends the new amounts as
     * strings ("8.5"), and the item carries only its itemNo, so it is matched within the order
     * named in orderInfo.
     */
    @Test
    void serviceFeeOfAKnownOrderAndItsItemsIsChanged() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_DEAL_SERVICE_FEE) VALUES (?, ?, 1)", n, n);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, COMM_DEAL_SERVICE_FEE) VALUES (?, ?, ?, 7, 1)", n, n, n);
        Map<String, Object> order = new HashMap<>();
        order.put("orderId", n);
        order.put("inspectionId", n);
        order.put("orderDealServiceFee", "8.5");
        Map<String, Object> item = new HashMap<>();
        item.put("itemNo", 7);
        item.put("commDealServiceFee", "8.5");
        Map<String, Object> req = new HashMap<>();
        req.put("orderInfo", order);
        req.put("itemList", Collections.singletonList(item));
        assertThat(post("FscServiceFeeModifyService/modifyServiceFee", req).get("respCode")).isEqualTo("0000");
        // isEqualByComparingTo ignores scale, so a column stored as 8.50 still equals 8.5.
        assertThat(jdbc.queryForObject("SELECT ORDER_DEAL_SERVICE_FEE FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", BigDecimal.class, n)).isEqualByComparingTo("8.5");
        assertThat(jdbc.queryForObject("SELECT COMM_DEAL_SERVICE_FEE FROM SALE_ITEM_INFO WHERE ORDER_ID = ?", BigDecimal.class, n)).isEqualByComparingTo("8.5");

        // The item map is the one held inside req, so removing its fee changes the request in
        // place. A missing line fee is refused with 18000 and a message saying the detail's
        // service fee amount is empty.
        item.remove("commDealServiceFee");
        Map<String, Object> rsp = post("FscServiceFeeModifyService/modifyServiceFee", req);
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        assertThat(rsp.get("respDesc")).isEqualTo("入参明细信息服务费金额为空");
    }

    /**
     * Only PAYNO is seeded on the apply row, and payMethod '61' is accepted for it. Method '6' is
     * refused as not being 核财信.
     */
    @Test
    void hcxPaymentCancelNeedsAnExistingApplyOfThatPayMethod() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO) VALUES (?)", "P" + n);
        Map<String, Object> req = new HashMap<>();
        req.put("payMethod", "61");
        req.put("payno", "P" + n);
        assertThat(post("BusiCancelHCXApplyPayService/cancelHCXApplyPay", req).get("respCode")).isEqualTo("0000");
        // An unknown payno ("P" + n + "x") is answered with the message that the payment
        // application is empty.
        req.put("payno", "P" + n + "x");
        assertThat(post("BusiCancelHCXApplyPayService/cancelHCXApplyPay", req).get("respDesc")).isEqualTo("付款申请单为空");
        // payno still matches no row here, yet the answer names the pay method, so the method
        // check is reported ahead of the missing application.
        req.put("payMethod", "6");
        Map<String, Object> rsp = post("BusiCancelHCXApplyPayService/cancelHCXApplyPay", req);
        assertThat(rsp.get("respCode")).isEqualTo("0001");
        assertThat(rsp.get("respDesc")).isEqualTo("支付方式不为核财信");
    }

    /**
     * Four receipt rows share one SKU: entry E n at 9.5 with 2 and 3, entry E n b at 9.5 with 1,
     * and entry E n at 7 with 4. Filtering by SKU and price 9.5 leaves two rows: E n with 2 + 3 =
     * 5 and E n b with 1. The row priced 7 is excluded by price.
     */
    @Test
    void entryDetailAddsUpTheQuantitiesOfOneEntryForASkuAndPrice() {
        long n = System.nanoTime();
        String sql = "INSERT INTO RECEIPT_INFO (ENTRY_NO, SKU_ID, PURCHASE_UNIT_PRICE, QUANTITY, ENTRY_DATE) VALUES (?, ?, ?, ?, NOW())";
        jdbc.update(sql, "E" + n, n, new BigDecimal("9.5"), new BigDecimal("2"));
        jdbc.update(sql, "E" + n, n, new BigDecimal("9.5"), new BigDecimal("3"));
        jdbc.update(sql, "E" + n + "b", n, new BigDecimal("9.5"), new BigDecimal("1"));
        jdbc.update(sql, "E" + n, n, new BigDecimal("7"), new BigDecimal("4"));
        BusiQryEntryInfoDetailReqBO req = new BusiQryEntryInfoDetailReqBO();
        req.setSkuId(n);
        req.setPurchaseUnitPrice(new BigDecimal("9.5"));
        BusiQryEntryInfoDetailRspBO rsp = qryEntryInfoDetailService.qryEntryInfoDetail(req);
        assertThat(rsp.getRows()).hasSize(2);
        // findFirst().get() throws if no row carries entry E n, so this also checks that the entry
        // number survives the summing.
        EntryInfoDetailBO first = rsp.getRows().stream().filter(r -> ("E" + n).equals(r.getEntryNo())).findFirst().get();
        assertThat(first.getQuantity()).isEqualByComparingTo("5");

        // A null price is refused with the message that the item price for viewing the entry must
        // not be empty.
        req.setPurchaseUnitPrice(null);
        rsp = qryEntryInfoDetailService.qryEntryInfoDetail(req);
        assertThat(rsp.getRespDesc()).isEqualTo("入库单查看商品价格不能为空！");
    }

    /**
     * Entry E n has two receipt rows, on orders n and n+1, each of 3 units, with amounts 33 and 22
     * and not-tax amounts 30 and 20. The totals are 3 + 3 = 6 and 33 + 22 = 55. The expected 16.67
     * matches each row's not-tax amount over its quantity, summed: 30/3 + 20/3 = 10 + 6.67. The
     * overall ratio 50/6 ≈ 8.33 would not match.
     */
    @Test
    void entryExportSumsTheReceiptsAndPricesThemWithoutTax() {
        long n = System.nanoTime();
        String sql = "INSERT INTO RECEIPT_INFO (ENTRY_NO, ORDER_NO, SKU_ID, PURCHASE_UNIT_PRICE, QUANTITY, AMOUNT, NOT_TAX_AMT, TAX_AMT) VALUES (?, ?, ?, 11, ?, ?, ?, ?)";
        jdbc.update(sql, "E" + n, n, n, new BigDecimal("3"), new BigDecimal("33"), new BigDecimal("30"), new BigDecimal("3"));
        jdbc.update(sql, "E" + n, n + 1, n, new BigDecimal("3"), new BigDecimal("22"), new BigDecimal("20"), new BigDecimal("2"));
        // Both orders share supplier "S"+n and agreement code "PLA"+n, so the answer's single
        // supplierName and contractId agree whichever order they are read from. Each row carries
        // agreement 'AG'.
        String order = "INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NAME, AGREEMENT_ID, PLA_AGREEMENT_CODE) VALUES (?, ?, ?, 'AG', ?)";
        jdbc.update(order, n, n, "S" + n, "PLA" + n);
        jdbc.update(order, n + 1, n + 1, "S" + n, "PLA" + n);
        Map<String, Object> req = new HashMap<>();
        req.put("entryNoList", Collections.singletonList("E" + n));
        Map<String, Object> rsp = post("BusiExportEntryInfoService/exportEntryInfo", req);
        assertThat(rsp.get("respDesc")).isEqualTo("导出内容查询成功！");
        assertThat(new BigDecimal(rsp.get("totalQuantity").toString())).isEqualByComparingTo("6");
        assertThat(new BigDecimal(rsp.get("totalAmount").toString())).isEqualByComparingTo("55");
        assertThat(new BigDecimal(rsp.get("totalNoTaxPrice").toString())).isEqualByComparingTo("16.67");
        // the orders' supplier and agreement
        assertThat(rsp).containsEntry("supplierName", "S" + n).containsEntry("contractId", "PLA" + n);
        assertThat((List<Map<String, Object>>) rsp.get("rows")).extracting(r -> r.get("agreementId")).containsExactly("AG", "AG");

        // An entry number with no receipts answers 查询无数据 (no data). An absent list is refused with
        // 0001 and a prompt to pick entry numbers to export.
        req.put("entryNoList", Collections.singletonList("E" + n + "x"));
        assertThat(post("BusiExportEntryInfoService/exportEntryInfo", req).get("respDesc")).isEqualTo("查询无数据！");
        req.remove("entryNoList");
        rsp = post("BusiExportEntryInfoService/exportEntryInfo", req);
        assertThat(rsp.get("respCode")).isEqualTo("0001");
        assertThat(rsp.get("respDesc")).isEqualTo("请选择入库单号导出！");
    }
}
