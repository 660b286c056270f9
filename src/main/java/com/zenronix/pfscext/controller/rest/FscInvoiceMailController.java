/*
 * Exposes invoice-mailing operations as POST endpoints under /fsc/mailInvoice, each forwarding to
 * a remote Dubbo service. These cover listing invoices to mail, to send and already sent, making a
 * mailing, cancelling an express, remailing, tracing a shipment and an export query. Every handler
 * but the export returns the service result unchanged. The export wraps the paged result in an
 * ExportRetBO whose code is normalized. Paths often do not match the Java method names, so callers
 * must go by the paths.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.BusiApplyMailForInvoiceService;
import com.zenronix.pfscext.api.busi.BusiApplyMailRemailService;
import com.zenronix.pfscext.api.busi.BusiCancelExpressService;
import com.zenronix.pfscext.api.busi.BusiQryMailExportService;
import com.zenronix.pfscext.api.busi.QueryBillApplyForImportInvoiceService;
import com.zenronix.pfscext.api.busi.QueryBillApplyForMailService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyMailForInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyMailRemailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelExpressReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryExpressTraceReqBO;
import com.zenronix.pfscext.api.busi.vo.BusiExportBillApplyForMailVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.controller.rest.task.ExportRetBO;

import org.apache.dubbo.config.annotation.Reference;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description:
 * 开票邮单
 * <p>
 * 开票管理
 */
@RestController
@RequestMapping("/fsc/mailInvoice")
public class FscInvoiceMailController {

    /**
     * 查询待邮寄的发票
     */
    @Reference(interfaceClass = QueryBillApplyForMailService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private QueryBillApplyForMailService queryBillApplyForMailService;

    /**
     * 查询待寄发的发票
     */
    @Reference(interfaceClass = QueryBillApplyForImportInvoiceService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private QueryBillApplyForImportInvoiceService queryBillApplyForImportInvoiceService;

    /**
     * 邮寄功能/电子化单据
     */
    @Reference(interfaceClass = BusiApplyMailForInvoiceService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiApplyMailForInvoiceService busiApplyMailForInvoiceService;

    /**
     * 取消快递
     */
    @Reference(interfaceClass = BusiCancelExpressService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiCancelExpressService busiCancelExpressService;

    /**
     * 补寄
     */
    @Reference(interfaceClass = BusiApplyMailRemailService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiApplyMailRemailService busiApplyMailRemailService;

    /**
     * 导出查询
     */
    @Reference(interfaceClass = BusiQryMailExportService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiQryMailExportService busiQryMailExportService;

    /**
     * The path "/QueryBillApplyForMailService" reaches the Java method queryInvoiceForMail;
     * /queryInvoiceForMail is a different endpoint.
     */
    @PostMapping("/QueryBillApplyForMailService")
    @ResponseBody
    public Object queryInvoiceForMail(@RequestBody QueryBillApplyForMailReqBO reqBo) {
        return queryBillApplyForMailService.queryInvoiceForMail(reqBo);
    }

    @RequestMapping(value = "/QueryBillApplyForImportInvoiceService", method = RequestMethod.POST)
    @ResponseBody
    public Object queryToMail(@RequestBody QueryBillApplyForMailReqBO reqBo) {
        return queryBillApplyForImportInvoiceService.queryToMail(reqBo);
    }

    /**
     * Uses the same proxy as /QueryBillApplyForMailService but a different method; the four list
     * queries all take QueryBillApplyForMailReqBO.
     */
    @PostMapping("/queryInvoiceSent")
    @ResponseBody
    public Object queryInvoiceSent(@RequestBody QueryBillApplyForMailReqBO reqBo) {
        return queryBillApplyForMailService.queryInvoiceSent(reqBo);
    }

    /**
     * The path "/queryInvoiceForMail" reaches queryMailed on the import-invoice service, not the
     * queryInvoiceForMail handler above.
     */
    @PostMapping("/queryInvoiceForMail")
    @ResponseBody
    public Object queryMailed(@RequestBody QueryBillApplyForMailReqBO reqBo) {
        return queryBillApplyForImportInvoiceService.queryMailed(reqBo);
    }

    @PostMapping("/BusiApplyMailForInvoiceService")
    @ResponseBody
    public Object makeMailForInvoice(@RequestBody BusiApplyMailForInvoiceReqBO reqBo) {
        return busiApplyMailForInvoiceService.makeMailForInvoice(reqBo);
    }

    @PostMapping("/BusiCancelExpressService")
    @ResponseBody
    public Object cancelExpress(@RequestBody BusiCancelExpressReqBO reqBo) {
        // Passes the cancellation result back without checking its response code.
        return busiCancelExpressService.cancelExpress(reqBo);
    }

    @PostMapping("/BusiApplyMailRemailService")
    @ResponseBody
    public Object applyMailRemail(@RequestBody BusiApplyMailRemailReqBO reqBo) {
        // The remail service exposes a single process method.
        return busiApplyMailRemailService.process(reqBo);
    }

    @PostMapping("/queryExpressTrace")
    @ResponseBody
    public Object queryExpressTrace(@RequestBody QueryExpressTraceReqBO reqBo) {
        // Express tracing shares queryBillApplyForMailService with /QueryBillApplyForMailService
        // and /queryInvoiceSent.
        return queryBillApplyForMailService.queryExpressTrace(reqBo);
    }

    /**
     * The only handler that reshapes the service result instead of returning it directly; it takes
     * the same request BO as the list queries.
     */
    @PostMapping("/QryMailInvoiceExport")
    public Object QryMailInvoiceExport(@RequestBody QueryBillApplyForMailReqBO reqBO) {
        PfscExtRspPageBaseBO<BusiExportBillApplyForMailVO> rspPageBaseBO = busiQryMailExportService.qryExportInvoiceForMail(reqBO);
        ExportRetBO mailInvoiceExportRetBO = new ExportRetBO();
        // Sets the default code "0", so a response whose respCode is "0000" is reported as "0".
        mailInvoiceExportRetBO.setCode("0");
        // Since equals is called on the literal, a null respCode also counts as different. Any
        // code other than "0000" is copied as is: "0000" gives "0", and "8888" gives "8888".
        if (!"0000".equals(rspPageBaseBO.getRespCode())) {
            mailInvoiceExportRetBO.setCode(rspPageBaseBO.getRespCode());
        }
        // The message is always the service's respDesc, whichever code was chosen.
        mailInvoiceExportRetBO.setMessage(rspPageBaseBO.getRespDesc());
        // The whole paged BO, with its own respCode and respDesc, becomes data, so clients see
        // both the normalized code and the raw one.
        mailInvoiceExportRetBO.setData(rspPageBaseBO);
        return mailInvoiceExportRetBO;
    }
}
