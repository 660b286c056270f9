/*
 * Maps the bill endpoints to injected services: Spring deserializes each JSON body into its BO,
 * and whatever the service returns is serialized back unchanged. Only /changeOfReceipt reshapes
 * its input, wrapping the single posted record in a one-element list for a service that takes a
 * batch. /selectPurcharIdByBillDay takes no body at all. The controller keeps no state beyond its
 * service references.
 */
package com.zenronix.pfscext.controller.rest.zm;

import com.zenronix.pfscext.api.zm.BillConfirmedService;
import com.zenronix.pfscext.api.zm.ChangeOfReceiptService;
import com.zenronix.pfscext.api.zm.QueryBillDetailService;
import com.zenronix.pfscext.api.zm.QueryExcelZmBillInfoService;
import com.zenronix.pfscext.api.zm.QueryZmBillInfoService;
import com.zenronix.pfscext.api.zm.SelectPurcharIdByBillDayService;
import com.zenronix.pfscext.api.zm.SendMailService;
import com.zenronix.pfscext.api.zm.TestSendMailService;
import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoReqBO;
import com.zenronix.pfscext.api.zm.bo.ChangeOfReceiptBO;
import com.zenronix.pfscext.api.zm.bo.ChangeReceiptServiceReqBO;
import com.zenronix.pfscext.api.zm.bo.QueryBillDetailReqBO;
import com.zenronix.pfscext.api.zm.bo.SendMailBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Endpoints under /fsc/bill. Each method logs its request at debug level and hands it straight to
 * one service, with no checks of its own here.
 */
@RestController
@RequestMapping("/fsc/bill")
public class FscDownStreamBillController {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscDownStreamBillController.class);
    /**
     * Field injection; startup fails if no bean of the type exists.
     */
    @Autowired
    private QueryBillDetailService queryBillDetailService;
    @Autowired
    private QueryZmBillInfoService queryZmBillInfoService;
    @Autowired
    private BillConfirmedService billConfirmedService;
    @Autowired
    private SelectPurcharIdByBillDayService selectPurcharIdByBillDayService;
    @Autowired
    private SendMailService sendMailService;
    @Autowired
    private ChangeOfReceiptService changeOfReceiptService;//上下游异常订单
    @Autowired
    private QueryExcelZmBillInfoService queryExcelZmBillInfoService;
    @Autowired
    private TestSendMailService testSendMailService;

    @PostMapping("/queryZmBillInfo")
    public Object queryZmBillInfo(@RequestBody BillInfoAndOrderInfoReqBO reqBO) {
        // @RequestBody is required by default, so Spring rejects a request with no body before
        // this runs. reqBO is therefore never null here.
        LOGGER.debug("账单列表查询查询入参：{}", reqBO.toString());
        // The service's result is returned as is, with no code check or wrapping here.
        return queryZmBillInfoService.queryZmBillInfo(reqBO);
    }
    /**
     * Takes the same request type as /queryZmBillInfo but is routed to the export query service
     * instead.
     */
    @PostMapping("/noauth/queryZmBillInfo")
    public Object query(@RequestBody BillInfoAndOrderInfoReqBO reqBO) {
        LOGGER.debug("导出账单列表查询查询入参：{}", reqBO.toString());
        // Typed as Object, so whatever the export query service returns is serialized directly.
        return queryExcelZmBillInfoService.queryZmBillInfo(reqBO);
    }

    @PostMapping("/queryZmBillDetail")
    public Object queryZmBillDetail(@RequestBody QueryBillDetailReqBO reqBO) {
        // reqBO.toString() runs before the logger checks its level, so it is built even when debug
        // is off.
        LOGGER.debug("账单详情查询入参：{}", reqBO.toString());
        return queryBillDetailService.queryZmBillDetail(reqBO);
    }

    @PostMapping("/billConfirmed")
    public Object billConfirmed(@RequestBody QueryBillDetailReqBO reqBO) {
        LOGGER.debug("账单确认入参：{}", reqBO.toString());
        // Shares QueryBillDetailReqBO with /queryZmBillDetail; only the service differs.
        return billConfirmedService.billConfirmed(reqBO);
    }
    /**
     * Mapped to /sendMail. Despite the method name, it sends mail through sendMailService.
     */
    @PostMapping("/sendMail")
    public PfscExtRspBaseBO queryListZmPage(@RequestBody SendMailBO reqBO){
        LOGGER.debug("邮件入参：{}",reqBO.toString());
        // The return type is PfscExtRspBaseBO, so the response carries the base response fields.
        return sendMailService.sendMail(reqBO);
    }
    /**
     * 查询账单日发送邮件的订单信息
     */
    @PostMapping("/selectPurcharIdByBillDay")
    public PfscExtRspBaseBO selectPurcharIdByBillDay(){
        // Takes no request body and logs nothing; the service decides what to look up.
        return selectPurcharIdByBillDayService.selectPurcharIdByBillDay();
    }

    @PostMapping("/testEmail")
    public PfscExtRspBaseBO sendMail(@RequestBody SendMailBO reqBO){
        // Same body type as /sendMail, but handled by the test mail service and not logged.
        return testSendMailService.sendMail(reqBO);
    }
    /**
     * 上下游异常订单接口
     */
    @PostMapping("/changeOfReceipt")
    public Object changeOfReceipt(@RequestBody ChangeOfReceiptBO reqBO){
        LOGGER.debug("上下游异常订单：{}",reqBO.toString());
        ChangeReceiptServiceReqBO serviceReqBO = new ChangeReceiptServiceReqBO();
        // Collections.singletonList gives an immutable list of exactly one element, so the service
        // gets a batch of one and cannot add to it.
        serviceReqBO.setChangeOfReceiptBOS(Collections.singletonList(reqBO));
        return changeOfReceiptService.changeOfReceipt(serviceReqBO);
    }


}
