/*
 * A response bean that adds no fields to PfscExtRspBaseBO. equals never calls super.equals, so any
 * state held by the base class is ignored: any two instances are equal and all hash to the
 * constant 1.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 发票删除响应BO
 */

public class BusiInvoiceDeleteRspBO extends PfscExtRspBaseBO {

	@Override
	public boolean equals(final Object o){
		if(o==this)		 {
			return true;
		}
		if(!(o instanceof BusiInvoiceDeleteRspBO)) {
			return false;
		}

		final BusiInvoiceDeleteRspBO other=(BusiInvoiceDeleteRspBO)o;
		if(!other.canEqual((Object)this)){
			return false;
		}
		return true;
	}

	@Override
	protected boolean canEqual(final Object other){
		return other instanceof BusiInvoiceDeleteRspBO;
	}

	@Override
	public int hashCode(){
		return 1;
	}

	@Override
	public String toString(){
		return"BusiInvoiceDeleteRspBO()";
	}

}
