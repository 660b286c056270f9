/*
 * Carries one row of a buyer's reconciliation detail query; Lombok's @Data generates getters,
 * setters, equals, hashCode and toString for every field.
 */
package com.zenronix.pfscext.api.zm.bo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 采购方对账明细查询responseBO
 */
@Data
public class RqeconciliationListRspBO implements Serializable {
	private static final long serialVersionUID = -1455223504295932865L;

	//对账单编号
	private String reconcilitionCode;

	//对账人
	private String userName;

	//对账完成时间
	private Date reconcilitionDate;

	//对账单位
	private String supName;
}
