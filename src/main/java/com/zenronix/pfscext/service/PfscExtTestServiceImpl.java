/*
 * Publishes a test operation as an HSF service (version 1.0.0, group FSC_GROUP_DEV) that replies
 * with response code "0000" and a fixed success description.
 */
package com.zenronix.pfscext.service;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.PfscExtTestService;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

@HSFProvider(serviceInterface = PfscExtTestService.class, serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
public class PfscExtTestServiceImpl implements PfscExtTestService{
	@Override
	public PfscExtRspBaseBO test(PfscExtReqBaseBO reqBo) {
		PfscExtRspBaseBO rspBo = new PfscExtRspBaseBO();
		rspBo.setRespCode("0000");
		rspBo.setRespDesc("成功");
		return rspBo;
	}

}
