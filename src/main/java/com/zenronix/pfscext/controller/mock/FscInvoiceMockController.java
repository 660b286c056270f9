/*
 * Produces fake responses for an external invoicing interface. backInvoice fetches mock
 * return-invoice data over HSF for a bill number, converts it into a busi request and hands it to
 * the local FscBillApplyController, so the real back-invoice handling runs on generated data.
 * applyInvoice and invoiceSendStatus return fixed or partly random JSON strings. getInvoice fills
 * a JSON template with mock invoice data looked up by markId, and getInvoiceMailInfo queries the
 * waybill service with an empty request. The handlers are independent; they share only the
 * injected collaborators and FscMockUtils for reading the raw request.
 */
package com.zenronix.pfscext.controller.mock;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.common.util.DateUtils;
import com.zenronix.pfscext.api.busi.BusiInvoiceWayBillService;
import com.zenronix.pfscext.api.busi.bo.BusiBackInvoiceDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiBackInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceWayBillReqBO;
import com.zenronix.pfscext.controller.rest.FscBillApplyController;
import com.zenronix.pfscext.mock.FscMockBackInvoiceService;
import com.zenronix.pfscext.mock.FscMockGetInvoiceService;
import com.zenronix.pfscext.mock.bo.FscMockBackInvoiceBO;
import com.zenronix.pfscext.mock.bo.FscMockBackInvoiceDetailBO;
import com.zenronix.pfscext.mock.bo.FscMockGetInvoiceBO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/fsc/mock/invoice")
public class FscInvoiceMockController {

    /**
     * The bill-apply controller is injected as a Spring bean and invoked as an ordinary method
     * call, not through an HTTP request to its endpoint.
     */
    @Autowired
    private FscBillApplyController fscBillApplyController;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private FscMockBackInvoiceService fscMockBackInvoiceService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private FscMockGetInvoiceService fscMockGetInvoiceService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiInvoiceWayBillService busiInvoiceWayBillService;

    @PostMapping("/backInvoice")
    public Object backInvoice(HttpServletRequest request) {
        // The bill number comes from a JSON body when one has text, and otherwise from a request
        // parameter named billNo. For example, a body {"billNo":"B1"} yields "B1", while an empty
        // body with ?billNo=B2 yields "B2".
        String reqStr = FscMockUtils.getRequestParamsStr(request);
        String billNo = null;
        if (StringUtils.hasText(reqStr)) {
            JSONObject jsonObject = JSONObject.parseObject(reqStr);
            billNo = jsonObject.getString("billNo");
        } else {
            billNo = request.getParameter("billNo");
        }
        try {
            // BeanUtils copies only same-named, compatible properties at the top level. The detail
            // list is therefore rebuilt element by element into busi detail objects and set after
            // the top-level copy.
            FscMockBackInvoiceBO mockBackInvoiceBo = fscMockBackInvoiceService.mockBackData(billNo);
            BusiBackInvoiceReqBO reqBo = new BusiBackInvoiceReqBO();
            BeanUtils.copyProperties(mockBackInvoiceBo, reqBo);
            List<BusiBackInvoiceDetailReqBO> detailReqBoList = new ArrayList<>();
            for (FscMockBackInvoiceDetailBO mockBackInvoiceDetailBo : mockBackInvoiceBo.getDetail()) {
                BusiBackInvoiceDetailReqBO detailReqBo = new BusiBackInvoiceDetailReqBO();
                BeanUtils.copyProperties(mockBackInvoiceDetailBo, detailReqBo);
                detailReqBoList.add(detailReqBo);
            }
            reqBo.setDetail(detailReqBoList);
            return fscBillApplyController.backInvoice(reqBo);
        } catch (Exception e) {
            // Any failure, whether from the mock lookup, the property copying or the bill-apply
            // call, comes back as the exception message in the response body rather than as an
            // error status.
            return e.getMessage();
        }
    }

    @PostMapping("/applyInvoice")
    public String applyInvoice() {
        // The response is always the same success payload with code 3301, whatever the request
        // contains.
        return "{\"resultCode\": \"3301\"," +
                "\"resultMessage\": \"成功\"," +
                "\"success\":" + true + "}";
    }

    @PostMapping("/invoiceSendStatus")
    public String invoiceSendStatus() {
        String dateToStr = DateUtils.dateToStr(new Date(), "yyyy-MM-dd HH:mm:ss");
        // Takes the seven digits after "0." of a random double; for example, 0.8342156712 gives
        // "8342156". The same value fills both postId and deliveryId, and postTime is the current
        // server time.
        String rand = String.valueOf(new Random().nextDouble()).substring(2, 9);

        return "{\"resultCode\": \"3301\"," +
                "\"resultMessage\": \"成功\"," +
                "\"result\": [{" +
                "\"postId\": \"" + rand + "\"," +
                "\"deliveryId\": \"" + rand + "\"," +
                "\"postCompany\": \"" + "mock配送公司" + "\"," +
                "\"postTime\": \"" + dateToStr + "\"," +
                "\"state\": \"" + "mock配送状态" + "\"," +
                "\"resultMessage\": \"" + "" + "\"" +
                "}]}";
    }


    @PostMapping("/getInvoice")
    public String getInvoice(HttpServletRequest request) {
        String reqStr = FscMockUtils.getRequestParamsStr(request);
        // markId is read only from the JSON body. Unlike backInvoice, there is no fallback to a
        // request parameter.
        String markId = JSONObject.parseObject(reqStr).getString("markId");
        try {
            FscMockGetInvoiceBO invoiceData = fscMockGetInvoiceService.getInvoiceData(markId);
            // Success here uses code 0004, not the 3301 used by the other mocks. Any getter that
            // returns null is rendered as the text null inside quotes.
            return "{\"resultCode\": \"0004\"," +
                    "\"resultMessage\": \"成功\"," +
                    "\"result\": [{" +
                    "\"invoiceNo\": \"" + invoiceData.getInvoiceNo() + "\"," +
                    "\"invoiceId\": \"" + invoiceData.getInvoiceId() + "\"," +
                    "\"invoiceCode\": \"" + invoiceData.getInvoiceCode() + "\"," +
                    "\"invoiceDate\": \"" + invoiceData.getInvoiceDate() + "\"," +
                    "\"invoiceAmount\": \"" + invoiceData.getInvoiceAmount() + "\"," +
                    "\"invoiceNakedAmount\": \"" + invoiceData.getInvoiceNakedAmount() + "\"," +
                    "\"invoiceTaxAmount\": \"" + invoiceData.getInvoiceTaxAmount() + "\"," +
                    "\"title\": \"" + invoiceData.getTitle() + "\"," +
                    "\"enterpriseTaxpayer\": \"" + invoiceData.getEnterpriseTaxpayer() + "\"," +
                    "\"address\": \"" + invoiceData.getAddress() + "\"," +
                    "\"tel\": \"" + invoiceData.getTel() + "\"," +
                    "\"bank\": \"" + invoiceData.getBank() + "\"," +
                    "\"account\": \"" + invoiceData.getAccount() + "\"," +
                    "\"invoiceType\": \"" + invoiceData.getInvoiceType() + "\"" +
                    "}]}";
        } catch (Exception e) {
            // Failures inside the try block are reported as code 0001, with the exception message
            // placed into resultMessage.
            return "{\"resultCode\": \"0001\"," +
                    "\"resultMessage\": \"" + e.getMessage() + "\"}";
        }
    }

    @PostMapping("/getInvoiceMailInfo")
    public Object getInvoiceMailInfo() {
        // The waybill query receives an empty request, so none of its filter fields are set.
        return busiInvoiceWayBillService.qryInvoiceWayBill(new BusiInvoiceWayBillReqBO());
    }


}
