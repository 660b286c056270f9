/*
 * Spring-registered service bean for the balance manager account query; it holds an injected
 * RoleService and a class logger, and its query method answers every request, a null one included,
 * with null rather than a page result.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiQueryBalanceManagerAccountInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBalanceManagerAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBalanceManagerAccountInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.service.atom.RoleService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiQueryBalanceManagerAccountInfoServiceImpl implements BusiQueryBalanceManagerAccountInfoService{

    private static final Logger logger =  LoggerFactory.getLogger(BusiQueryBalanceManagerAccountInfoServiceImpl.class);


    /**
     * Field injection, so roleService is only set when the Spring container builds the bean, not
     * when the class is constructed directly.
     */
    @Autowired
    private RoleService roleService;

    @Override
    public PfscExtRspPageBaseBO<BusiQueryBalanceManagerAccountInfoRspBO> query(BusiQueryBalanceManagerAccountInfoReqBO reqBO) {
        return null;
    }
}
