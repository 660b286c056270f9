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

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P019K3ClientTest {

    @Autowired
    private BusiK3Service busiK3Service;

    @Test
    void paybillQueryReturnsTheBillAskedFor() {
        String payNo = "P" + System.nanoTime();
        QryTSyncPaybillReqBO req = new QryTSyncPaybillReqBO();
        req.setPayNo(payNo);
        req.setFflag("1");
        QryTSyncPaybillRspBO rsp = busiK3Service.getTSyncPaybillData(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getPurPaybillInfoBOList()).extracting(PurPaybillInfoBO::getPayNo).containsExactly(payNo);
    }

    @Test
    void payableQueryReturnsThePayableAskedFor() {
        String payableNo = "Y" + String.valueOf(System.nanoTime()).replace('8', '7');
        QryPurPayableDetailReqBO req = new QryPurPayableDetailReqBO();
        req.setPayableNo(payableNo);
        QryPurPayableDetailRspBO rsp = busiK3Service.getPurPayableDetailData(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getPurPayableDetailInfoBOList()).hasSize(1);
        assertThat(rsp.getPurPayableDetailInfoBOList().get(0).getPayableNo()).isEqualTo(payableNo);
    }

    @Test
    void readStatusUpdateFailsWhenK3Refuses() {
        UpPaybillInfoReqBO req = new UpPaybillInfoReqBO();
        List<PurPaybillInfoBO> bills = new ArrayList<>();
        bills.add(new PurPaybillInfoBO());
        req.setPurPaybillInfoBOList(bills);
        busiK3Service.updatePaybillReadStatus(req);

        req.setPurPaybillInfoBOList(new ArrayList<>());
        assertThatThrownBy(() -> busiK3Service.updatePaybillReadStatus(req))
                .isInstanceOf(RuntimeException.class);
    }
}
