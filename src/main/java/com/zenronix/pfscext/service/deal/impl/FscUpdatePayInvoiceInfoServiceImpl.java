/*
 * Forwards an invoice attachment upload to the remote UpdatePayInvoiceService. It checks the
 * request, copies matching properties into an InvoiceInfoBO, takes the notification number from
 * the request's nested data and calls updateInvoiceInfo. It returns an empty response object. Any
 * exception, including its own validation error, is logged and rethrown as ZTBusinessException.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.pfscext.api.busi.FscUpdatePayInvoiceInfoService;
import com.zenronix.pfscext.api.deal.UpdatePayInvoiceService;
import com.zenronix.pfscext.api.deal.bo.FscInvoiceUploadReqBO;
import com.zenronix.pfscext.api.deal.bo.FscPayableOrderCreateRspBO;
import com.zenronix.pfscext.api.deal.bo.InvoiceInfoBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * 开票通知单发票详情附件更新bu接口
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscUpdatePayInvoiceInfoService.class)
public class FscUpdatePayInvoiceInfoServiceImpl implements FscUpdatePayInvoiceInfoService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscUpdatePayInvoiceInfoServiceImpl.class);

    /**
     * Remote HSF proxy that actually stores the invoice information.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private UpdatePayInvoiceService updatePayInvoiceService;

    @Override
    public FscPayableOrderCreateRspBO uploadInvoiceAttch(FscInvoiceUploadReqBO reqBO) {
        LOGGER.error("\u4e0a\u4f20\u9644\u4ef6");
        FscPayableOrderCreateRspBO rspInfoBO = new FscPayableOrderCreateRspBO();
        try {
            InvoiceInfoBO invoiceInfoBO = new InvoiceInfoBO();
            // A null request or a null electronic invoice name is rejected with 18000, which the
            // catch below then turns into ZTBusinessException.
            if (reqBO == null ||
                    reqBO.getElectronicInvoiceName() == null ||
                    reqBO.getElectronicInvoiceName() == null) {
                throw new PfscExtBusinessException("18000", "\u5165\u53c2\u4ee5\u53ca\u9644\u4ef6\u540d\uff0c\u9644\u4ef6\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a");
            }
            BeanUtils.copyProperties(reqBO, invoiceInfoBO);
            // getData() must be non-null; otherwise this line fails and is reported as an upload
            // failure.
            invoiceInfoBO.setNotificationNo(reqBO.getData().getNotificationNo());
            updatePayInvoiceService.updateInvoiceInfo(invoiceInfoBO);
            // No response fields are set, so callers learn of success only because no exception is
            // thrown.
            return rspInfoBO;
        } catch (Exception e) {
            LOGGER.error("\u4e0a\u4f20\u9644\u4ef6\u5931\u8d25", e);
            // The cause is logged just above, since callers receive only this exception's message.
            throw new ZTBusinessException("\u4e0a\u4f20\u9644\u4ef6\u5931\u8d25");
        }
    }
}
