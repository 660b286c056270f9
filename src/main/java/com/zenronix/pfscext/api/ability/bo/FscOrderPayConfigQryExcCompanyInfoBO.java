/*
 * Serializable holder with no fields, so any two instances compare equal.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class FscOrderPayConfigQryExcCompanyInfoBO implements Serializable {

	private static final long serialVersionUID = -5810956994365238989L;
}
