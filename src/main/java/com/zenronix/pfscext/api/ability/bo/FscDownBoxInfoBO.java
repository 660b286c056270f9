/*
 * Serializable holder for one dropdown option value; Lombok @Data generates its getters, setters,
 * equals and hashCode.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 接口出参信息
 */
@Data
public class FscDownBoxInfoBO implements Serializable {

	private static final long serialVersionUID = -4981801454336152412L;

	/**
	 * 下拉框参数值
	 */
	private String downBoxValue;

}
