package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.service.atom.bo.AccountantEngineReqBO;

import java.util.List;

/**
 * 会计引擎服务
 * 
 */
public interface AccountantEngineService {

	/**
	 * 会计引擎执行
	 */
	List<Long> executeAccountantEngine(AccountantEngineReqBO reqBO);

}
