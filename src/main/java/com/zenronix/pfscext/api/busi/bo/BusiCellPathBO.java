package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description 超出部门预算明细
 */
@Data
public class BusiCellPathBO implements Serializable {

	//采购人
	private String purName;

	//超预算部门
	private String orrName;

	//超预算金额
	private String difPrice;

	//是否超预算
	private String isFlag;
}
