/*
 * Loads one main account, found either by account number or by organisation and source, and maps
 * it into a response. The request is checked first, the lookup is passed to the account service,
 * and a missing account raises a business error instead of returning an empty response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiLoadMainAcctService;
import com.zenronix.pfscext.api.busi.bo.BusiLoadMainAcctReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiLoadMainAcctRspBO;
import com.zenronix.pfscext.dao.po.MainAcctInfo;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.MainAccountService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiLoadMainAcctServiceImpl implements BusiLoadMainAcctService {

    private static final Logger logger = LoggerFactory.getLogger( BusiLoadMainAcctServiceImpl.class );
    
    @Autowired
    private MainAccountService mainAccountService;
    
    @Autowired
    private EnumsService enumsService;
    
	@Override
	public BusiLoadMainAcctRspBO loadMainAcct(BusiLoadMainAcctReqBO busiLoadMainAcctReqBO) {
		/**
		 * 需前置校验：发起加载主账号服务的请求参数（主账号为空时，机构号和来源都不能为空）
		 */
		if(logger.isDebugEnabled()){
            logger.debug(new StringBuilder("加载主账号信息业务服务入参：").append(busiLoadMainAcctReqBO.toString()).toString());
        }
		
		// Valid requests carry either an account number, or both an organisation and a source. For
		// example, no account number with an organisation but no source is rejected with code
		// 18000.
		if(busiLoadMainAcctReqBO.getMainAcctNo() == null 
				&& (busiLoadMainAcctReqBO.getCompanyId() == null 
				|| busiLoadMainAcctReqBO.getSource() == null)){
			throw new PfscExtBusinessException("18000", "主账号和机构号、来源其中一个不能同时为空，请输入主账号或机构号和来源！");
       }
		// All three criteria are copied even when null, and the account service decides which of
		// them it uses.
		MainAcctInfo mainAcctInfo = new MainAcctInfo();
		mainAcctInfo.setOrgId(busiLoadMainAcctReqBO.getCompanyId());
		mainAcctInfo.setSource(busiLoadMainAcctReqBO.getSource());
		mainAcctInfo.setMainAcctNo(busiLoadMainAcctReqBO.getMainAcctNo());
		MainAcctInfo loadMainAcct = mainAccountService.loadAccount(mainAcctInfo);
		BusiLoadMainAcctRspBO busiLoadMainAcctRspBO = new BusiLoadMainAcctRspBO();
		if(loadMainAcct != null){
			busiLoadMainAcctRspBO.setCompanyId(loadMainAcct.getOrgId());
			busiLoadMainAcctRspBO.setSource(loadMainAcct.getSource());
			busiLoadMainAcctRspBO.setMainAcctNo(loadMainAcct.getMainAcctNo());
			busiLoadMainAcctRspBO.setMainAcctName(loadMainAcct.getMainAcctName());
			busiLoadMainAcctRspBO.setOpenBank(loadMainAcct.getOpenBank());
			//设置主账号来源描述
			busiLoadMainAcctRspBO.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(loadMainAcct.getSource())));
		}else{
			logger.error("加载主账号信息业务服务-主账号不存在");
			throw new PfscExtBusinessException("18000", "主账号不存在");
		}
        // Runs without a debug-level check, so the response's toString is built even when debug
        // logging is off.
        logger.debug(busiLoadMainAcctRspBO.toString());
		return busiLoadMainAcctRspBO;
	}

}
