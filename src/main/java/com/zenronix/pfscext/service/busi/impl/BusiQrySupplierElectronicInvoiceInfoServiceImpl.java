/*
 * Spring-managed service bean behind the supplier electronic invoice query interface; its one
 * query method takes a request object and returns a response object, and it has no injected
 * dependencies.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiQrySupplierElectronicInvoiceInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiQrySupplierElectronicInvoiceInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQrySupplierElectronicInvoiceInfoRspBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class BusiQrySupplierElectronicInvoiceInfoServiceImpl implements BusiQrySupplierElectronicInvoiceInfoService {

    /**
     * Static SLF4J logger, shared by every call on this bean.
     */
    private static final Logger logger = LoggerFactory.getLogger(BusiQrySupplierElectronicInvoiceInfoServiceImpl.class);

    @Override
    public BusiQrySupplierElectronicInvoiceInfoRspBO query(BusiQrySupplierElectronicInvoiceInfoReqBO reqBO) {
        return null;
    }
}
