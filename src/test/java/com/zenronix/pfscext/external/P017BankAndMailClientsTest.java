package com.zenronix.pfscext.external;

import com.zenronix.pfscext.external.api.BusiInvoiceWayDataService;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceWayDataReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceWayDataRspBO;
import com.zenronix.pfscext.service.atom.PingAnBankService;
import com.zenronix.pfscext.service.atom.bo.PingAnResult;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The 017 bank sub-account clients (through the program's PingAnBankService) and the invoice mail
 * status client, against the program's own mock controllers.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P017BankAndMailClientsTest {

    @Autowired
    private PingAnBankService pingAnBankService;
    @Autowired
    private BusiInvoiceWayDataService invoiceWayDataService;

    @Test
    void createsSubAccount() {
        PingAnResult result = pingAnBankService.createSubAccount("15000089520276", "sub " + System.nanoTime(), true);
        assertThat(result.isSuccess()).isTrue();
        assertThat(result.getSubAcctNo()).matches("\\d{14}");
    }

    @Test
    void transfersBetweenSubAccounts() {
        PingAnResult result = pingAnBankService.accountTransfer("15000089520276", "main", "0",
                "30205323000767", "from", "30205323000768", "to", new BigDecimal("1548.00"), "t" + System.nanoTime());
        assertThat(result.isSuccess()).isTrue();
        assertThat(result.getResSn()).hasSize(22);
    }

    @Test
    void readsInvoiceMailStatus() {
        String markId = "N" + System.nanoTime();
        BusiInvoiceWayDataReqBO req = new BusiInvoiceWayDataReqBO();
        req.setQueryData(Map.of(markId, "1"));
        BusiInvoiceWayDataRspBO rsp = invoiceWayDataService.getInvoiceWayData(req);
        assertThat(rsp.getMailStatusList()).singleElement().satisfies(vo -> {
            assertThat(vo.getNotificationNo()).isEqualTo(markId);
            assertThat(vo.getResultCode()).isEqualTo("3301");
            assertThat(vo.getPostCompany()).isEqualTo("mock配送公司");
            assertThat(vo.getPostId()).isNotEmpty();
        });
    }
}
