/*
 * Checks four read-only queries over payables and purchase orders, each test seeding its own rows
 * through JdbcTemplate. The payable helper writes an unpaid margin payable whose receiving org is
 * the supplier, so the tests vary only the amounts and the order link. Assertions cover the
 * returned objects: totals, derived unpaid and fee amounts, status and type labels, and the
 * messages given when an input is missing or a sort expression is rejected.
 */
package com.zenronix.pfscext.part009;

import com.zenronix.pfscext.api.busi.FscQryPurchaseOrderListByPayableDetailService;
import com.zenronix.pfscext.api.busi.FscQueryPayableWithPayItemService;
import com.zenronix.pfscext.api.busi.QueryBalanceDetailService;
import com.zenronix.pfscext.api.busi.QueryLiquidatedDamagesListService;
import com.zenronix.pfscext.api.busi.bo.FscQryPurchaseOrderListByPayableDetailReqBo;
import com.zenronix.pfscext.api.busi.bo.FscQryPurchaseOrderListByPayableDetailRspBo;
import com.zenronix.pfscext.api.busi.bo.QueryBalanceDetailReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryLiquidatedDamagesListReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryLiquidatedDamagesListRspBo;
import com.zenronix.pfscext.api.busi.bo.QueryPayableWithPayItemReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryPayableWithPayItemRspBo;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 payable queries: the orders of a payable, payables with their items' service fees, liquidated damages, balance detail. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayableQueriesJobTest {

    @Autowired private FscQryPurchaseOrderListByPayableDetailService ordersService;
    @Autowired private FscQueryPayableWithPayItemService withItemService;
    @Autowired private QueryLiquidatedDamagesListService damagesService;
    @Autowired private QueryBalanceDetailService balanceDetailService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Inserts a payable with status 01 and type 14, created now. orderId may be null for payables
     * not tied to an order, and amounts go in as BigDecimal to keep their scale.
     */
    private void payable(String no, long supplier, Long orderId, String amt, String paid, String pending) {
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, SUPPLIER_ID, ORDER_ID, PAYABLE_AMT, PAID_AMT, PENDING_AMT, PAYABLE_STATUS, PAYABLE_TYPE, REC_ORG_ID, CREATE_DATE)"
                + " VALUES (?,?,?,?,?,?,'01',14,?,NOW())", no, supplier, orderId, new BigDecimal(amt), new BigDecimal(paid), new BigDecimal(pending), supplier);
    }

    @Test
    void ordersOfANotificationOrCodeAndNoneWithoutEither() {
        long id = System.nanoTime();
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, NOTIFICATION_NO, ORDER_AMT) VALUES (?,?,?,?,10)",
                id, id, "PO" + id, "NQ" + id);
        FscQryPurchaseOrderListByPayableDetailReqBo req = new FscQryPurchaseOrderListByPayableDetailReqBo();
        // Only the purchase order code is set; the single order found is recognised by the
        // notification number seeded with it.
        req.setPurchaseOrderCode("PO" + id);
        FscQryPurchaseOrderListByPayableDetailRspBo rsp = ordersService.qryPurchaseOrderListByPayableDetail(req);
        assertThat(rsp.getPayPurchaseOrderInfoBOS()).singleElement().satisfies(o -> assertThat(o.getNotificationNo()).isEqualTo("NQ" + id));
        // With neither a code nor a notification number, the answer is code 0001 and the list
        // stays null rather than empty.
        FscQryPurchaseOrderListByPayableDetailRspBo none = ordersService.qryPurchaseOrderListByPayableDetail(new FscQryPurchaseOrderListByPayableDetailReqBo());
        assertThat(none.getRespCode()).isEqualTo("0001");
        assertThat(none.getPayPurchaseOrderInfoBOS()).isNull();
    }

    @Test
    void supplierPayablesCarryTheirUnpaidAmountAndItemServiceFees() {
        long sup = System.nanoTime();
        // Amount 1000, with 250 paid and nothing pending, for an order whose id equals the
        // supplier id.
        payable("YQ" + sup, sup, sup, "1000", "250", "0");
        // The item stores a rate, not a fee, so the fee in the answer is derived: 200 × 0.02 = 4.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, ITEM_NAME, AMOUNT, COMM_DEAL_SERVICE_FEE_RATE) VALUES (?,?,'steel',200,0.02)", sup, sup);
        QueryPayableWithPayItemReqBo req = new QueryPayableWithPayItemReqBo();
        req.setIsProfessionalOrgExt("2");
        req.setSupId(sup);
        PfscExtRspPageBaseBO<QueryPayableWithPayItemRspBo> rsp = withItemService.queryPayableWithPayItemListPage(req);
        assertThat(rsp.getRecordsTotal()).isEqualTo(1);
        QueryPayableWithPayItemRspBo row = rsp.getRows().get(0);
        assertThat(row.getPayableNo()).isEqualTo("YQ" + sup);
        assertThat(row.getSupplierName()).isEqualTo("enterprise-" + sup);
        // The unpaid amount is the payable amount less what was paid: 1000 - 250 = 750.
        assertThat(row.getUnpaidAmt()).isEqualByComparingTo("750");
        assertThat(row.getPayableStatusStr()).isEqualTo("待付款");
        assertThat(row.getPayItemInfoBOS()).singleElement().satisfies(i -> assertThat(i.getCommDealServiceFee()).isEqualByComparingTo("4"));

        // payables without an order have no items to look for
        long other = sup + 1;
        // Both payables of the second supplier have a null order id and must still be listed,
        // although no item can match them.
        payable("YR" + other, other, null, "30", "0", "0");
        payable("YS" + other, other, null, "40", "0", "0");
        req.setSupId(other);
        assertThat(withItemService.queryPayableWithPayItemListPage(req).getRows()).extracting(QueryPayableWithPayItemRspBo::getPayableNo)
                .containsExactlyInAnyOrder("YR" + other, "YS" + other);

        // A sort name that carries a space and a direction is refused with the illegal-characters
        // message.
        req.setSortName("CREATE_DATE desc");
        req.setSortOrder("asc");
        assertThat(withItemService.queryPayableWithPayItemListPage(req).getRespDesc()).isEqualTo("您发送请求中的参数中含有非法字符");
    }

    @Test
    void damagesSumThePayablesAskedFor() {
        long sup = System.nanoTime();
        // The two payables total 100 + 250.50 = 350.50, which the answer reports as its payable
        // amount.
        payable("LD" + sup, sup, null, "100", "20", "30");
        payable("LD" + (sup + 1), sup, null, "250.50", "0", "0");
        QueryLiquidatedDamagesListReqBo req = new QueryLiquidatedDamagesListReqBo();
        req.setIds(Arrays.asList("LD" + sup, "LD" + (sup + 1)));
        QueryLiquidatedDamagesListRspBo rsp = damagesService.queryById(req);
        assertThat(rsp.getPayableAtm()).isEqualByComparingTo("350.50");
        assertThat(rsp.getSupplierId()).isEqualTo(String.valueOf(sup));
        assertThat(rsp.getSupplierName()).isEqualTo("enterprise-" + sup);
        assertThat(rsp.getRows()).hasSize(2);
        // The first row, seeded with amount 100, paid 20 and pending 30, is expected to show a
        // paying amount of 50. The check also expects rows to come back in the order they were
        // seeded.
        assertThat(rsp.getRows().get(0).getPayingAmt()).isEqualByComparingTo("50");
        // Type 14 is shown with its margin label.
        assertThat(rsp.getRows().get(0).getPayableTypeStr()).isEqualTo("保证金");

        // its answer has no code fields: a failed check answers an empty response
        req.setIds(Collections.singletonList("LD-none" + sup));
        // An id with no payable gives a null row list rather than an empty one.
        assertThat(damagesService.queryById(req).getRows()).isNull();
        req.setIds(null);
        // With no ids at all, the total stays null as well.
        assertThat(damagesService.queryById(req).getPayableAtm()).isNull();
    }

    @Test
    void balanceDetailNeedsASupplier() {
        // An empty request carries no supplier, so the service answers that the user is not a
        // supplier.
        assertThat(balanceDetailService.queryBalanceDetailBySupId(new QueryBalanceDetailReqBo()).getRespDesc())
                .isEqualTo("供应商保证金管理缴纳保证金查询---该用户非供应商");
    }
}
