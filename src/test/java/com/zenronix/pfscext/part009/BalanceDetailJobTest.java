package com.zenronix.pfscext.part009;

import com.zenronix.pfscext.api.busi.QueryBalanceDetailService;
import com.zenronix.pfscext.api.busi.bo.QueryBalanceDetailReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryBalanceDetailRspBo;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 balance adjust detail: the operator's bank account (member centre, org OPE_ID) and the supplier as payer. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BalanceDetailJobTest {

    @Autowired private QueryBalanceDetailService balanceDetailService;

    @Test
    void theDetailCarriesTheOperatorsBankAccountAndTheSupplierAsPayer() {
        long sup = System.nanoTime();
        QueryBalanceDetailReqBo req = new QueryBalanceDetailReqBo();
        req.setSupId(sup);
        QueryBalanceDetailRspBo rsp = balanceDetailService.queryBalanceDetailBySupId(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // the member centre is asked for the operator (OPE_ID = 1), not for the supplier
        assertThat(rsp.getRecieverAcctName()).isEqualTo("enterprise-1");
        assertThat(rsp.getBankAcct()).isEqualTo("1");
        assertThat(rsp.getOpenBankName()).isEqualTo("bank-1");
        assertThat(rsp.getBankLinkNo()).isEqualTo("1");
        assertThat(rsp.getPayId()).isEqualTo(sup);
    }
}
