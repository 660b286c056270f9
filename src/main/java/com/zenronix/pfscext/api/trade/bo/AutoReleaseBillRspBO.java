/*
 * Response BO that adds nothing to PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.trade.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.Data;

/**
 * 电子账单接口出参bo
 */
@Data
public class AutoReleaseBillRspBO extends PfscExtRspBaseBO {
	/**
	 * Fixes the serialization version across builds.
	 */
	private static final long serialVersionUID = 8504429706973469986L;

}
