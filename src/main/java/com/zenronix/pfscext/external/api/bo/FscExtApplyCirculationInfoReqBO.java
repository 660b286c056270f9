/*
 * Request for the circulation-info query, carrying only the payment application's primary key.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

import lombok.Data;

/**
* 功能描述: 查询付款申请流转信息接口 入参
**/
@Data
public class FscExtApplyCirculationInfoReqBO implements Serializable {

	private static final long serialVersionUID = -3345038401842415441L;
	/**
	 *付款申请主键
	 */
	private String pk_apply;
}
