/*
 * Calls two clients of the supply-chain finance platform through their Spring-wired services. The
 * customer access query must echo the enterprise it was asked about, along with an authorisation
 * date. The payment cancel notice must be answered for its order and refused when no order id is
 * given. Ids carry the nanosecond clock so each run asks about a new enterprise and a new order.
 */
package com.zenronix.pfscext.external;

import com.zenronix.pfscext.external.aisino.api.CustomerAccessibleInfoService;
import com.zenronix.pfscext.external.aisino.api.NoticePayHcxCancelPayService;
import com.zenronix.pfscext.external.aisino.api.bo.CorpIdInfo;
import com.zenronix.pfscext.external.aisino.api.bo.CustomerAccessibleInfoReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.CustomerAccessibleInfoRspBO;
import com.zenronix.pfscext.external.aisino.api.bo.NoticePayHcxCancelPayReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.NoticePayHcxCancelPayRspBO;

import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/** 020 clients of the supply-chain finance platform (HCX): customer access query and payment cancel notice. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P020HcxClientsTest {

    @Autowired
    private CustomerAccessibleInfoService customerAccessibleInfoService;
    @Autowired
    private NoticePayHcxCancelPayService noticePayHcxCancelPayService;

    @Test
    void accessQueryAnswersTheEnterpriseSent() {
        CorpIdInfo corp = new CorpIdInfo();
        corp.setCorpIdType("USCC");
        // The code is 91 plus the clock, so the echoed code can only have come from this request.
        corp.setCorpIdCode("91" + System.nanoTime());
        corp.setCorpName("corp");
        CustomerAccessibleInfoReqBO req = new CustomerAccessibleInfoReqBO();
        req.setCorpIdInfo(Collections.singletonList(corp));
        // The second argument is a token string passed alongside the request.
        CustomerAccessibleInfoRspBO rsp = customerAccessibleInfoService.queryAccessibleInfo(req, "token");
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // The single CorpIdInfo sent comes back flattened into the response's own code, name and
        // authorisation date.
        assertThat(rsp.getCorpIdCode()).isEqualTo(corp.getCorpIdCode());
        assertThat(rsp.getCorpName()).isEqualTo("corp");
        assertThat(rsp.getCorpAuthDate()).isNotNull();
    }

    @Test
    void cancelNoticeIsAnsweredForItsOrder() {
        NoticePayHcxCancelPayReqBO req = new NoticePayHcxCancelPayReqBO();
        req.setOutOrderId("PAY" + System.nanoTime());
        req.setCancelReason("revoked");
        NoticePayHcxCancelPayRspBO rsp = noticePayHcxCancelPayService.noticePayCenterCancelPay(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // The answer's data, in its string form, must mention the outOrderId.
        assertThat(rsp.getData().toString()).contains(req.getOutOrderId());
        // Without an outOrderId, the same request is refused with 8888.
        req.setOutOrderId(null);
        assertThat(noticePayHcxCancelPayService.noticePayCenterCancelPay(req).getRespCode()).isEqualTo("8888");
    }
}
