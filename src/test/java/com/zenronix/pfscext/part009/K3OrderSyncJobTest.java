/*
 * Tests the K3 pull and its saving step. sync is called twice so that the second pull finds
 * nothing left unread. insertK3OrderDate is fed a prepared map of pay bill, payable, apply detail
 * and mark-read request lists, and the tables are then read back. The tests check three cases:
 * rows are saved when the mark-read request succeeds, no rows are saved and 18000 is answered when
 * the only mark-read request fails, and rows stay saved when a later of two requests fails.
 */
package com.zenronix.pfscext.part009;

import com.zenronix.pfscext.api.busi.SynchronizationOrderDateBusiService;
import com.zenronix.pfscext.api.busi.bo.SynchronizationOrderDateReqBO;
import com.zenronix.pfscext.api.busi.bo.SynchronizationOrderDateRspBO;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.external.api.bo.PurPaybillInfoBO;
import com.zenronix.pfscext.external.api.bo.UpPaybillInfoReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 the K3 synchronisation of pay bills and payables: the pull through the K3 interface and the saving of what it brought. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class K3OrderSyncJobTest {

    @Autowired private SynchronizationOrderDateBusiService service;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void aPullThatBringsNoPayBillSavesNothing() {
        // a first pull takes what K3 holds unread; the next brings nothing
        service.sync(new SynchronizationOrderDateReqBO());
        // The earlier sync call takes what K3 holds unread, so this one is expected to answer code
        // 0000 with the no-data message.
        SynchronizationOrderDateRspBO rsp = service.sync(new SynchronizationOrderDateReqBO());
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getRespDesc()).isEqualTo("本次调用未获取到有效数据");
    }

    /**
     * Builds the map that insertK3OrderDate reads, keyed by list name: one pay bill K3P plus id
     * and one payable K3Y plus id of type 2, both for 80. It also holds the apply detail joining
     * them and one mark-read request listing the given bills.
     */
    private HashMap<String, List> data(long id, List<PurPaybillInfoBO> readBills) {
        ApplyPayInfoPO bill = new ApplyPayInfoPO();
        bill.setPayno("K3P" + id);
        bill.setPayAmt(new BigDecimal("80"));
        bill.setPayStatus("08");
        bill.setSource("2");
        PayableDetailPO payable = new PayableDetailPO();
        payable.setPayableNo("K3Y" + id);
        payable.setPayableAmt(new BigDecimal("80"));
        payable.setPayableType(2);
        ApplyDetail detail = new ApplyDetail();
        detail.setApplyNo("K3P" + id);
        detail.setPayableNo("K3Y" + id);
        detail.setAmt(new BigDecimal("80"));
        UpPaybillInfoReqBO read = new UpPaybillInfoReqBO();
        // An empty readBills list gives a mark-read request that names no bill, which the tests
        // use as the failing case.
        read.setFflag("00");
        read.setPurPaybillInfoBOList(readBills);
        HashMap<String, List> data = new HashMap<>();
        data.put("applyPayInfoPOS", Collections.singletonList(bill));
        data.put("payableDetailPOS", Collections.singletonList(payable));
        data.put("applyDetails", Collections.singletonList(detail));
        data.put("upPaybillInfoReqBOs", Collections.singletonList(read));
        return data;
    }

    @Test
    void thePulledRowsAreSavedTogetherAndNotWhenK3CannotMarkThemRead() {
        long id = System.nanoTime();
        PurPaybillInfoBO read = new PurPaybillInfoBO();
        read.setPayNo("K3P" + id);
        assertThat(service.insertK3OrderDate(data(id, Collections.singletonList(read))).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT PAY_AMT FROM APPLY_PAY_INFO WHERE PAYNO = ?", BigDecimal.class, "K3P" + id)).isEqualByComparingTo("80");
        assertThat(jdbc.queryForObject("SELECT PAYABLE_TYPE FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", Integer.class, "K3Y" + id)).isEqualTo(2);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM APPLY_DETAIL WHERE APPLY_NO = ? AND PAYABLE_NO = ?", Integer.class, "K3P" + id, "K3Y" + id)).isEqualTo(1);

        long other = id + 1;
        SynchronizationOrderDateRspBO failed = service.insertK3OrderDate(data(other, Collections.emptyList()));
        // 18000 is answered, and this call's pay bill is not in APPLY_PAY_INFO.
        assertThat(failed.getRespCode()).isEqualTo("18000");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM APPLY_PAY_INFO WHERE PAYNO = ?", Integer.class, "K3P" + other)).isZero();
    }

    @Test
    void rowsThatK3HasMarkedReadStaySavedWhenALaterMarkFails() {
        long id = System.nanoTime();
        PurPaybillInfoBO read = new PurPaybillInfoBO();
        read.setPayNo("K3P" + id);
        HashMap<String, List> data = data(id, Collections.singletonList(read));
        UpPaybillInfoReqBO none = new UpPaybillInfoReqBO();
        none.setFflag("00");
        none.setPurPaybillInfoBOList(Collections.emptyList());
        // Puts a second mark-read request with no bills after the first, so the first can succeed
        // before the second fails.
        data.put("upPaybillInfoReqBOs", Arrays.asList(data.get("upPaybillInfoReqBOs").get(0), none));
        // The response is not checked here; only the saved row is.
        service.insertK3OrderDate(data);
        // K3 answers a bill it holds as read no more, so the program must keep it
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM APPLY_PAY_INFO WHERE PAYNO = ?", Integer.class, "K3P" + id)).isEqualTo(1);
    }
}
