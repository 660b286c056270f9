/*
 * Response bean with no fields of its own. Everything it carries comes from PfscExtRspBaseBO, and
 * its toString only wraps the base text.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class DelAccessoryTemplateRspBO extends PfscExtRspBaseBO {

	private static final long serialVersionUID = -2403637627916833050L;

	@Override
	public String toString() {
		return "DelAccessoryTemplateRspBO [toString()=" + super.toString() + "]";
	}
	
}
