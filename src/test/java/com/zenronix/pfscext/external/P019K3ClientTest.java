/*
 * Exercises BusiK3Service of the running application. Two queries must find a paybill and a
 * payable derived from a sale order row that the test inserts itself, and a read-status update
 * must go through for one bill and throw for none. order() hands its generated code to each query
 * test, and the K3P and K3Y prefixes on that code build the numbers asked for, so the insert has
 * to happen before the query.
 */
package com.zenronix.pfscext.external;

import com.zenronix.pfscext.external.api.BusiK3Service;
import com.zenronix.pfscext.external.api.bo.PurPaybillInfoBO;
import com.zenronix.pfscext.external.api.bo.QryPurPayableDetailReqBO;
import com.zenronix.pfscext.external.api.bo.QryPurPayableDetailRspBO;
import com.zenronix.pfscext.external.api.bo.QryTSyncPaybillReqBO;
import com.zenronix.pfscext.external.api.bo.QryTSyncPaybillRspBO;
import com.zenronix.pfscext.external.api.bo.UpPaybillInfoReqBO;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P019K3ClientTest {

    @Autowired
    private BusiK3Service busiK3Service;

    @Autowired
    private JdbcTemplate jdbc;

    /** A sale order of the program that K3 books. */
    private String order() {
        // Every 8 in the clock's digits becomes a 7 before parsing, so 1234588 turns into 1234577;
        // the digit count is unchanged and the value can only shrink, so it still fits in a long.
        long n = Long.parseLong(String.valueOf(System.nanoTime()).replace('8', '7'));
        // The same number fills ORDER_ID, INSPECTION_ID, SUPPLIER_NO and PURCHASE_NO, with an
        // amount of 12, pay type '01' and a fixed ORDER_DATE that the payable test reads back.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE, PAY_TYPE, SUPPLIER_NO, PURCHASE_NO, ORDER_AMT, ORDER_DATE)"
                + " VALUES (?, ?, ?, '01', ?, ?, 12, '2024-03-04')", n, n, "K3C" + n, n, n);
        // Returns the sale order code, K3C followed by the number; callers prefix it further, and
        // substring(3) recovers the bare number.
        return "K3C" + n;
    }

    @Test
    void paybillQueryReturnsTheBillAskedFor() {
        String code = order();
        QryTSyncPaybillReqBO req = new QryTSyncPaybillReqBO();
        // Asks for the paybill K3P plus the order code, e.g. K3PK3C1234577, with flag "1".
        req.setPayNo("K3P" + code);
        req.setFflag("1");
        QryTSyncPaybillRspBO rsp = busiK3Service.getTSyncPaybillData(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // Exactly one bill must come back, tied to the inserted row by pay number, order number
        // and supplier id; the supplier id is the code minus its K3C prefix, which is the
        // SUPPLIER_NO value.
        assertThat(rsp.getPurPaybillInfoBOList()).extracting(PurPaybillInfoBO::getPayNo, PurPaybillInfoBO::getOrderNo, PurPaybillInfoBO::getSupplierId)
                .containsExactly(org.assertj.core.groups.Tuple.tuple("K3P" + code, code, code.substring(3)));
    }

    @Test
    void payableQueryReturnsThePayableAskedFor() {
        String code = order();
        QryPurPayableDetailReqBO req = new QryPurPayableDetailReqBO();
        req.setPayableNo("K3Y" + code);
        QryPurPayableDetailRspBO rsp = busiK3Service.getPurPayableDetailData(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getPurPayableDetailInfoBOList()).hasSize(1);
        assertThat(rsp.getPurPayableDetailInfoBOList().get(0).getPayableNo()).isEqualTo("K3Y" + code);
        // The paid date must equal the ORDER_DATE inserted by order(), so changing one means
        // changing the other.
        assertThat(rsp.getPurPayableDetailInfoBOList().get(0).getPaidDate()).isEqualTo("2024-03-04");
    }

    @Test
    void readStatusUpdateFailsWhenK3Refuses() {
        UpPaybillInfoReqBO req = new UpPaybillInfoReqBO();
        List<PurPaybillInfoBO> bills = new ArrayList<>();
        bills.add(new PurPaybillInfoBO());
        req.setPurPaybillInfoBOList(bills);
        // A single blank bill is enough for the update to return without throwing; no response is
        // checked.
        busiK3Service.updatePaybillReadStatus(req);

        // When the same request holds an empty bill list, the call must throw a RuntimeException
        // rather than answer with a code.
        req.setPurPaybillInfoBOList(new ArrayList<>());
        assertThatThrownBy(() -> busiK3Service.updatePaybillReadStatus(req))
                .isInstanceOf(RuntimeException.class);
    }
}
