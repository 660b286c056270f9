/*
 * Runs the payment centre clients through their Spring-wired services. A pay order is placed and
 * then queried by the same number, and a merchant query with an empty request is checked for its
 * code. The order test depends on call order: the status query looks up the outOrderId given to
 * dealOrder and expects it back, still not paid.
 */
package com.zenronix.pfscext.external;

import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceRspBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchRelBusiAndPaymWebReqBo;
import com.zenronix.pfscext.external.pay.api.FscPayProAbleQueryOrderStatusAbilityService;
import com.zenronix.pfscext.external.pay.api.FscPayProOrderAbilityService;
import com.zenronix.pfscext.external.pay.api.FscPayQueryMerchRelBusiAndPaymWebService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/** 020 clients of the payment centre (in-process stand-in beans: no order is ever paid). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P020PayCentreClientsTest {

    @Autowired
    private FscPayProAbleQueryOrderStatusAbilityService orderStatusService;
    @Autowired
    private FscPayProOrderAbilityService orderService;
    @Autowired
    private FscPayQueryMerchRelBusiAndPaymWebService merchantService;

    @Test
    void payOrderIsTakenButStaysUnpaid() {
        String payNo = "PAYMENT-" + System.nanoTime();
        PayProOrderAbilityServiceReqBo order = new PayProOrderAbilityServiceReqBo();
        order.setOutOrderId(payNo);
        // The fee is passed as the string 100, and busiReqData is a JSON object whose payNo the
        // answer must echo.
        order.setTotalFee("100");
        order.setBusiReqData("{\"payNo\":\"" + payNo + "\"}");
        PayProOrderAbilityServiceRspBo orderRsp = orderService.dealOrder(order);
        assertThat(orderRsp.getRespCode()).isEqualTo("0000");
        assertThat(orderRsp.getBusiRspData()).contains(payNo);

        PayProAbleQueryOrderStatusAbilityReqBo query = new PayProAbleQueryOrderStatusAbilityReqBo();
        // The status query takes the pay number as oriOrderId and must answer with it as
        // outOrderId.
        query.setOriOrderId(payNo);
        PayProAbleQueryOrderStatusAbilityRspBo status = orderStatusService.queryStatusDealCode(query);
        assertThat(status.getRespCode()).isEqualTo("0000");
        assertThat(status.getOutOrderId()).isEqualTo(payNo);
        // Any value other than SUCCESS passes here, null included.
        assertThat(status.getPayStatus()).isNotEqualTo("SUCCESS");
    }

    @Test
    void merchantQueryCodeIsCarriedOver() {
        // An empty request is enough for the merchant query to answer 0000.
        assertThat(merchantService.queryMerchantInfo(new QueryMerchRelBusiAndPaymWebReqBo()).getRespCode()).isEqualTo("0000");
    }
}
