/*
 * Handles a manual invoice by passing FscRu.js applied to the request to the business invoice
 * service, then pushing the request's apply number to ERP. If FscRu.isFailed reports the response
 * code as failed, an exception carrying that code and description is thrown before the push, so
 * ERP is pushed to only after the business step succeeds.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.zenronix.pfscext.api.busi.BusiSaleInvoiceInfoService;
import com.zenronix.pfscext.api.busi.BusiSyncPushErpService;
import com.zenronix.pfscext.api.busi.bo.BusiSaleInvoiceInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSaleInvoiceInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiSyncPushErpReqBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.comb.api.FscSaleInvoiceInfoCombService;
import com.zenronix.pfscext.utils.FscRu;

import java.util.Collections;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscSaleInvoiceInfoCombServiceImpl implements FscSaleInvoiceInfoCombService {

    @Autowired
    private BusiSaleInvoiceInfoService busiSaleInvoiceInfoService;

    @Autowired
    private BusiSyncPushErpService busiSyncPushErpService;

    @Override
    public BusiSaleInvoiceInfoRspBO dealManualInvoice(BusiSaleInvoiceInfoReqBO reqBo) {
        BusiSaleInvoiceInfoReqBO busiReqBo = FscRu.js(reqBo, BusiSaleInvoiceInfoReqBO.class);
        BusiSaleInvoiceInfoRspBO busiRspBo = busiSaleInvoiceInfoService.dealManualInvoice(busiReqBo);
        if(FscRu.isFailed(busiRspBo.getRespCode())) {
            throw new PfscExtBusinessException(busiRspBo.getRespCode(), busiRspBo.getRespDesc());
        }

        // 推送ERP
        BusiSyncPushErpReqBO pushErpReqBO = new BusiSyncPushErpReqBO();
        // The apply number comes from the caller's reqBo, not busiReqBo, and is wrapped as a
        // one-element list. The push result is not inspected, so busiRspBo is returned whatever
        // the push does.
        pushErpReqBO.setApplyNoList(Collections.singletonList(reqBo.getApplyNo()));
        busiSyncPushErpService.syncPushErp(pushErpReqBO);

        return busiRspBo;
    }
}
