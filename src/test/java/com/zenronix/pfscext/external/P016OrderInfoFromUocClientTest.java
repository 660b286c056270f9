package com.zenronix.pfscext.external;

import com.zenronix.pfscext.external.api.FscOrderInfoFromUocService;
import com.zenronix.pfscext.external.api.bo.FscUnacceptedOrderInfoBO;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 016's order-centre client (built from the 020 copy) as the program wires it: the lookup of
 * unaccepted orders reaches the order centre's in-process stand-in, which holds no order under an
 * outside number the program never got, and comes back as five empty maps rather than nulls.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P016OrderInfoFromUocClientTest {

    @Autowired
    private FscOrderInfoFromUocService orderInfoService;

    @Test
    void unknownExternalOrdersGetNoEntries() {
        FscUnacceptedOrderInfoBO info = orderInfoService.getUnacceptedOrder(List.of("EXT" + System.nanoTime()));
        assertThat(info.getCreateTimeMap()).isEmpty();
        assertThat(info.getOrderIdMap()).isEmpty();
        assertThat(info.getSupplierIdMap()).isEmpty();
        assertThat(info.getSupplierNameMap()).isEmpty();
        assertThat(info.getCompanyIdMap()).isEmpty();
    }
}
