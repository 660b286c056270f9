package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 申请付款-公共服务
 */
public class BusiApplyPayServiceRspBO extends PfscExtRspBaseBO {
	
	private static final long serialVersionUID = 7759904075525773412L;

	@Override
	public String toString() {
		return super.toString() + "BusiApplyPayServiceRspBO{} ";
	}

}
