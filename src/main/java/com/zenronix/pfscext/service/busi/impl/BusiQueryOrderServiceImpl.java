/*
 * Registers a Spring service bean that answers paged order queries through the
 * BusiQueryOrderService interface, with field injection supplying enum, role, sale order,
 * receivable and payable collaborators.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiQueryOrderService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOrderRspBO;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.RecvAbleInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.RoleService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiQueryOrderServiceImpl implements BusiQueryOrderService {

    /**
     * One static logger, named after this class, is shared by every instance.
     */
    private static final Logger logger = LoggerFactory.getLogger(BusiQueryOrderServiceImpl.class);


    /**
     * Spring sets these fields after the constructor runs, so they are null inside a constructor
     * and usable only once the bean is wired.
     */
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private RoleService roleService;
    @Autowired
    private RecvAbleInfoMapper recvAbleInfoMapper;
    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Override
    public BusiQueryOrderRspBO queryListPage(BusiQueryOrderReqBO reqBO) {
        return null;
    }

}
