/*
 * Seeds a billing application and two pay orders for it straight into the database. It then checks
 * how queryApplyForTradeServiceFee turns them into a paged response, with invoice type, fee type,
 * payment status and pay channel shown as text. The apply number comes from System.nanoTime, so
 * the seeded rows belong to this run only.
 */
package com.zenronix.pfscext.part001;

import com.zenronix.pfscext.api.busi.BusiQueryDetailBillApplyInfoXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyXbjTradeRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoXbjReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 001 billing application of the inquiry trade-service fee, with its pay orders described. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class XbjTradeFeeJobTest {

    @Autowired
    private BusiQueryDetailBillApplyInfoXbjService xbjService;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void tradeServiceFeeApplyListsItsPayOrdersWithTheirDescriptions() {
        String applyNo = "XT" + System.nanoTime();
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, INVOICE_TYPE) VALUES (?, '1')", applyNo);
        // Both orders carry fee type '02'; only the first is paid ('04') through 'B2BBANK' with an
        // operator, while the second ('01') has no channel.
        jdbc.update("INSERT INTO INQUIRY_PAY_ORDER_EXT (PAY_ORDER_NO, APPLY_NO, PAY_FEE_TYPE, PAYMENT_STATUS, PAY_PASS, OPERATOR, PAY_MONEY)"
                + " VALUES (?, ?, '02', '04', 'B2BBANK', 7, 50), (?, ?, '02', '01', NULL, NULL, 30)", "P1" + applyNo, applyNo, "P2" + applyNo, applyNo);
        BusiQueryDetailBillApplyInfoXbjReqBO req = new BusiQueryDetailBillApplyInfoXbjReqBO();
        req.setApplyNo(applyNo);
        req.setPageNo(1);
        // Page size 1 against two orders: orderCount and total still report 2 while rows holds one
        // entry.
        req.setPageSize(1);
        BusiQueryDetailBillApplyInfoApplyXbjTradeRspBO rsp = xbjService.queryApplyForTradeServiceFee(req);
        assertThat(rsp.getInvoiceTypeName()).isEqualTo("增值税普通发票");
        assertThat(rsp.getOrderCount()).isEqualTo(2);
        assertThat(rsp.getTotal()).isEqualTo(2);
        // With one row on the page, anySatisfy pins that row to the paid order P1, so the service
        // must list P1 first.
        assertThat(rsp.getRows()).hasSize(1).allSatisfy(o -> assertThat(o.getPayFeeTypeDesc()).isEqualTo("月度成交服务费"))
                .anySatisfy(o -> {
                    assertThat(o.getPayOrderNo()).isEqualTo("P1" + applyNo);
                    assertThat(o.getPaymentStatusDesc()).isEqualTo("已缴费");
                    assertThat(o.getPayPassDesc()).isEqualTo("企业网银");
                });
        // A blank apply number, a single space, is rejected like an empty one.
        req.setApplyNo(" ");
        assertThat(xbjService.queryApplyForTradeServiceFee(req).getRespDesc()).isEqualTo("入参开票申请单号【applyNo】不能为空");
    }
}
