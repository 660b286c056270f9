/*
 * Paged request naming which dropdown configuration to query and the search-box text, plus tenant
 * and payment-config ids; Lombok builds its accessors.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 接口入参信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscDownBoxQryAbilityReqBO extends PfscExtReqPageBaseBO {

	private static final long serialVersionUID = 6350943335911089302L;

	/**
	 * 下拉框code说明
	 */
	private String downBoxConfigKey;

	/**
	 * 查询条件,前端输入的检索框内容
	 */
	private String queryCriteria;

	/**
	 * 二级租户id
	 */
	private Long createSecondaryCompanyId;

	/**
	 * 支付方式配置表ID
	 */
	private Long payConfigId;

}
