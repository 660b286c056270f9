/*
 * Calls six order-centre order client beans in the booted application. Two are queries whose
 * answers must echo the asked order code or order id. The other four pass on a pay result, a
 * pay-confirm failure, a bill status or a payable apply date, and for these the only check is a
 * success code. Every request is built from a fresh System.nanoTime() value, and the checks read
 * the mapped response object, not stored rows.
 */
package com.zenronix.pfscext.external;

import com.zenronix.order.extend.bo.credit.ability.PebExtDealOrderPayConfirmFailAbilityReqBO;
import com.zenronix.order.extend.bo.credit.ability.UocOrderPayConfirmFailInfo;
import com.zenronix.order.extend.bo.order.PebExtPayResultReqBO;
import com.zenronix.order.extend.bo.order.PebExtQryIsAfsByOrderIdReqBO;
import com.zenronix.order.extend.bo.order.PebExtQryIsAfsByOrderIdRspBO;
import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusReqBO;
import com.zenronix.pfscext.external.uoc.api.FscPebExtDealOrderPayConfirmFailAbilityService;
import com.zenronix.pfscext.external.uoc.api.FscPebExtFscPayResultExternalService;
import com.zenronix.pfscext.external.uoc.api.FscPebExtUocOrderTypeQryExternalService;
import com.zenronix.pfscext.external.uoc.api.FscUocPebUpdateBillStatusExternalService;
import com.zenronix.pfscext.external.uoc.api.FscUocPushPayableApplyDateExternalService;
import com.zenronix.pfscext.external.uoc.api.FscUocQryIsAfsByOrderIdExternalService;
import com.zenronix.pfscext.external.uoc.bo.FscPebExtUocOrderTypeQryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscPebExtUocOrderTypeQryExternalRspBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocPushPayableApplyDateExternalInfoBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocPushPayableApplyDateExternalReqBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The 020 order-centre (uoc) order clients as the program wires them: each call reaches the order
 * centre's in-process stand-in (which holds no orders) and its answer comes back to the caller.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P020UocOrderClientsTest {

    @Autowired
    private FscPebExtUocOrderTypeQryExternalService orderTypeService;
    @Autowired
    private FscUocQryIsAfsByOrderIdExternalService isAfsService;
    @Autowired
    private FscPebExtFscPayResultExternalService payResultService;
    @Autowired
    private FscPebExtDealOrderPayConfirmFailAbilityService payConfirmFailService;
    @Autowired
    private FscUocPebUpdateBillStatusExternalService billStatusService;
    @Autowired
    private FscUocPushPayableApplyDateExternalService payApplyDateService;

    @Test
    void orderTypesAreQueriedByCodeWithStakeholders() {
        // The code is the "SO" prefix plus nanoTime, for example "SO123" for 123, and it must come
        // back unchanged as getSaleOrderCode.
        String code = "SO" + System.nanoTime();
        FscPebExtUocOrderTypeQryExternalReqBO req = new FscPebExtUocOrderTypeQryExternalReqBO();
        req.setOrderCodeList(List.of(code));
        // With the stakeholder flag "1", each info entry must carry a non-null stakeholder BO;
        // only its presence is checked, not its fields.
        req.setStakeholderFlag("1");
        FscPebExtUocOrderTypeQryExternalRspBO rsp = orderTypeService.qryOrderTypeByOrderCode(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getInfoList()).singleElement().satisfies(info -> {
            assertThat(info.getSaleOrderCode()).isEqualTo(code);
            assertThat(info.getStakeholderInfoBo()).isNotNull();
        });
    }

    @Test
    void afterSaleStateIsQueriedPerOrder() {
        Long orderId = System.nanoTime();
        PebExtQryIsAfsByOrderIdReqBO req = new PebExtQryIsAfsByOrderIdReqBO();
        req.setOrders(List.of(orderId));
        PebExtQryIsAfsByOrderIdRspBO rsp = isAfsService.isAfs(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // The answer maps each asked order id to an after-sale flag; containsExactly with
        // Map.entry requires one entry only, with false, for the single id asked.
        assertThat(rsp.getOrders()).containsExactly(Map.entry(orderId, false));
    }

    @Test
    void payResultIsTaken() {
        PebExtPayResultReqBO req = new PebExtPayResultReqBO();
        // Here the order id is a String, so the nanoTime value is converted.
        req.setOrderId(String.valueOf(System.nanoTime()));
        req.setPayMethod("1");
        // This service reports through getResultCode compared with "SUCCESS", unlike the "0000"
        // response code read from the others.
        assertThat(payResultService.dealPayResult(req).getResultCode()).isEqualTo("SUCCESS");
    }

    @Test
    void payConfirmFailureIsTaken() {
        UocOrderPayConfirmFailInfo info = new UocOrderPayConfirmFailInfo();
        // The failure info carries only an order id, wrapped in a one-element list below.
        info.setOrderId(System.nanoTime());
        PebExtDealOrderPayConfirmFailAbilityReqBO req = new PebExtDealOrderPayConfirmFailAbilityReqBO();
        req.setOrderPayConfirmFailInfoList(List.of(info));
        assertThat(payConfirmFailService.dealOrderPayConfirmFail(req).getRespCode()).isEqualTo("0000");
    }

    @Test
    void billStatusIsTaken() {
        UocPebUpdateBillStatusReqBO req = new UocPebUpdateBillStatusReqBO();
        req.setOrderIds(List.of(System.nanoTime()));
        // Bill state 1 is sent for a single fresh order id; only the response code is checked.
        req.setBillState(1);
        assertThat(billStatusService.updateBillStatus(req).getRespCode()).isEqualTo("0000");
    }

    @Test
    void payApplyDateIsPushed() {
        FscUocPushPayableApplyDateExternalInfoBO info = new FscUocPushPayableApplyDateExternalInfoBO();
        info.setOrderId(System.nanoTime());
        // The code is derived from the id just set, for example id 123 gives "SO123", so code and
        // id agree within the pushed info.
        info.setOrderCode("SO" + info.getOrderId());
        info.setPayApplyDate(new Date());
        info.setPayableType("1");
        FscUocPushPayableApplyDateExternalReqBO req = new FscUocPushPayableApplyDateExternalReqBO();
        req.setInfoBos(List.of(info));
        assertThat(payApplyDateService.dealPaymentVoucherCallBack(req).getRespCode()).isEqualTo("0000");
    }
}
