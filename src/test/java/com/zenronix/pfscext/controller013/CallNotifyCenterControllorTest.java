package com.zenronix.pfscext.controller013;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import static org.assertj.core.api.Assertions.assertThat;

/** 013 CallNotifyCenterControllor (/fsc/notify): reminders through the notify centre, answered as {"RSP":{"RSP_CODE":..}}. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class CallNotifyCenterControllorTest {

    @Autowired private TestRestTemplate rest;

    @Test
    void reminderWithoutANotifyConfigurationAnswersItsCode() {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("purchaseOrderCode", "PO" + System.nanoTime());
        form.add("orderId", "1");
        // the order centre stand-in holds no notify configuration, so each reminder ends with 18004
        for (String path : new String[]{"sendOrderAcceptance", "sendOrderReconcileService", "sendReceiptInvoice", "sendInvoiceReceipt", "sendPayResult"}) {
            assertThat(rest.postForObject("/fsc/notify/" + path, form, String.class))
                    .as(path).isEqualTo("{\"RSP\":{\"RSP_CODE\":\"18004\"}}");
        }
    }
}
