/*
 * Spring-managed service bean behind the interface for querying orders before receipt; callers
 * pass a request object to queryOrders and get a response object back, while Spring fills its
 * fields with two data mappers and three atom-layer services.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiQryOrdersForPreReceiptService;
import com.zenronix.pfscext.api.busi.bo.BusiQryOrdersForPreReceiptReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryOrdersForPreReceiptRspBO;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.RecvAbleInfoMapper;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrderCenterApiService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiQryOrdersForPreReceiptServiceImpl implements BusiQryOrdersForPreReceiptService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQryOrdersForPreReceiptServiceImpl.class);

    /**
     * Spring sets these fields by injection after it builds the bean, so they are still null
     * inside a constructor and should only be used from methods.
     */
    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private RecvAbleInfoMapper recvAbleInfoMapper;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private OrderCenterApiService orderCenterApiService;

    @Autowired
    private EnumsService enumsService;

    @Override
    public BusiQryOrdersForPreReceiptRspBO queryOrders(BusiQryOrdersForPreReceiptReqBO reqBO) {
        return null;
    }
}
