/*
 * Spring service bean that answers the platform usage fee invoice-info update request by returning
 * a newly built base response; nothing from the request is read on this path.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PlatfUseFeeUpdateInvoiceInfoService;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeUpdateInvoiceInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillPrechooseMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PlatfUseFeeUpdateInvoiceInfoServiceImpl implements PlatfUseFeeUpdateInvoiceInfoService {
    private static final Logger logger = LoggerFactory.getLogger(PlatfUseFeeUpdateInvoiceInfoServiceImpl.class);
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;
    @Autowired
    private BillPrechooseMapper billPrechooseMapper;

    @Override
    public PfscExtRspBaseBO update(PlatfUseFeeUpdateInvoiceInfoReqBO reqBO) {
        // Every call, including one with a null request, gets a fresh response carrying only the
        // defaults its constructor sets, since no response code or description is filled in here.
        return new PfscExtRspBaseBO();
    }
}
