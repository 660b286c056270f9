/*
 * Spring service bean implementing the bill-address add contract; its add method answers every
 * request with null and never reads the request.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAddBillAddressBusiService;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillAddressReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillAddressRspBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Component scanning registers this class, so callers get it injected through the
 * BusiAddBillAddressBusiService interface.
 */
@Service
public class BusiAddBillAddressBusiServiceImpl implements BusiAddBillAddressBusiService {

    private static final Logger logger = LoggerFactory.getLogger(BusiAddBillAddressBusiServiceImpl.class);

    @Override
    public BusiAddBillAddressRspBO add(BusiAddBillAddressReqBO reqBO) {
        // Callers receive null instead of a response object and must check for it before use.
        return null;
    }
}
