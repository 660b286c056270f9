/*
 * Loads a single sub-account and its main account by sub-account number. An empty number or a
 * missing record throws code 18997; otherwise SubAccountRespInitService fills a new response
 * object.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiProSubAccountLoadService;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.SubAccountRespInitService;
import com.zenronix.pfscext.service.atom.SubAccountService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiProSubAccountLoadServiceImpl  implements BusiProSubAccountLoadService{
	
	@Autowired
	private SubAccountService subAcctService;
	
	@Autowired
	private SubAccountRespInitService initSerivce;

	
	@Override
	public BusiSubAccountInfoRspBO loadSubAccount(BusiSubAccountInfoReqBO subAcctInfoBO) {
        String subAcctNo = subAcctInfoBO.getSubAcctNo();
		if(subAcctNo == null || subAcctNo.length() == 0) {
			throw new PfscExtBusinessException("18997", "子账号必须输入");
		}
		
    	// Only the sub-account number is used for the lookup; the other request fields are
    	// ignored.
    	SubAcctInfoExt extInfo = subAcctService.getWithMainAccount(subAcctNo);
    	if(extInfo == null) {
			throw new PfscExtBusinessException("18997", "子账号不存在");
    	}
    	
    	BusiSubAccountInfoRspBO respBo = new BusiSubAccountInfoRspBO();
    	// The same initializer used by the list service fills the response, so both services
    	// return the same response fields.
    	initSerivce.initRespBo(extInfo, respBo);
    	
    	return respBo;
	}

}
