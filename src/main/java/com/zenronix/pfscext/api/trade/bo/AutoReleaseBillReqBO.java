/*
 * Request BO with no fields of its own, so it carries only what PfscExtReqBaseBO holds.
 */
package com.zenronix.pfscext.api.trade.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import lombok.Data;

/**
 * 电子账单接口入参bo
 */
@Data
public class AutoReleaseBillReqBO extends PfscExtReqBaseBO {
	/**
	 * Fixes the serialization version across builds.
	 */
	private static final long serialVersionUID = -2972417737404669334L;
}
