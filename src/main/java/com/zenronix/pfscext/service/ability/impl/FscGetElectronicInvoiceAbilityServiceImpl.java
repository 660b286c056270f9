/*
 * Serves a POST endpoint that returns the electronic invoices issued for one billing notification.
 * It checks the notification number from the request and loads the notification record to find its
 * supplier. It then sends the supplier ID and notification number to the external ESB invoice
 * service. A failing response code from that service, or an answer with no invoices, is raised as
 * PfscExtBusinessException. Otherwise the invoices are converted to the response element type and
 * returned in a success response.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.zenronix.pfscext.api.ability.FscGetElectronicInvoiceAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscGetElectronicInvoiceAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscGetElectronicInvoiceAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscGetElectronicInvoiceInfoBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.esb.api.FscEsbGetElectronicInvoiceExternalService;
import com.zenronix.pfscext.external.esb.bo.FscEsbGetElectronicInvoiceExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscEsbGetElectronicInvoiceExternalRspBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscGetElectronicInvoiceAbilityService")
public class FscGetElectronicInvoiceAbilityServiceImpl implements FscGetElectronicInvoiceAbilityService {
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private FscEsbGetElectronicInvoiceExternalService fscEsbGetElectronicInvoiceExternalService;

    @PostMapping("getElectronicInvoice")
    @Override
    public FscGetElectronicInvoiceAbilityRspBO getElectronicInvoice(@RequestBody FscGetElectronicInvoiceAbilityReqBO reqBo) {
        // Rejects a blank notification number before any database or external call is made.
        ValUtil.isBlank(reqBo.getNotificationNo()).exception("入参开票通知单号为空");

        BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(reqBo.getNotificationNo());

        // Both checks must pass before the external request is built, because a missing record or
        // a null supplier number would otherwise fail with a NullPointerException at the toString
        // call below.
        ValUtil.isEmpty(billNotificationInfo).exception("根据开票通知单号[" + reqBo.getNotificationNo() + "]查询通知单为空");
        ValUtil.isEmpty(billNotificationInfo.getSupplierNo()).exception("根据通知单号查询的开票通知供应商ID为空");

        FscEsbGetElectronicInvoiceExternalReqBO externalReqBo = new FscEsbGetElectronicInvoiceExternalReqBO();
        externalReqBo.setSupplierId(billNotificationInfo.getSupplierNo().toString());
        externalReqBo.setNotificationNo(reqBo.getNotificationNo());

        FscEsbGetElectronicInvoiceExternalRspBO externalRspBo = fscEsbGetElectronicInvoiceExternalService.getElectronicInvoice(externalReqBo);

        // The external service's own code and description are passed on unchanged as the
        // exception's code and message.
        if (FscRu.isFailed(externalRspBo.getRespCode())) {
            throw new PfscExtBusinessException(externalRspBo.getRespCode(), externalRspBo.getRespDesc());
        }

        // A null or empty invoice list counts as an error with code 18000 rather than as an empty
        // successful result.
        if (CollectionUtils.isEmpty(externalRspBo.getInvoiceInfos())) {
            throw new PfscExtBusinessException("18000", "查询发票为空");
        }

        List<FscGetElectronicInvoiceInfoBO> invoiceInfoList = FscRu.jsl(externalRspBo.getInvoiceInfos(), FscGetElectronicInvoiceInfoBO.class);

        FscGetElectronicInvoiceAbilityRspBO rspBo = FscRu.success(FscGetElectronicInvoiceAbilityRspBO.class);
        rspBo.setInvoiceInfoList(invoiceInfoList);

        return rspBo;
    }
}
