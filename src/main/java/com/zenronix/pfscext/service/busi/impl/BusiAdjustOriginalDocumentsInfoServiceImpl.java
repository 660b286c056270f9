/*
 * Exposes an implementation of the adjust-original-documents service interface as an HSF remote
 * provider.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiAdjustOriginalDocumentsInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiAdjustOriginalDocumentsInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAdjustOriginalDocumentsInfoRspBO;

/**
 * HSF consumers reach this provider only when they ask for the same interface, service group and
 * version given here.
 */
@HSFProvider(serviceInterface = BusiAdjustOriginalDocumentsInfoService.class ,serviceGroup = "FSC_GROUP_DEV",serviceVersion = "1.0.0")
public class BusiAdjustOriginalDocumentsInfoServiceImpl implements BusiAdjustOriginalDocumentsInfoService {
    /**
     * The class keeps no fields, so each call depends only on its request object.
     */
    @Override
    public BusiAdjustOriginalDocumentsInfoRspBO adjustOriginalDocumentsInfo(BusiAdjustOriginalDocumentsInfoReqBO reqBO) {
        return null;
    }
}
