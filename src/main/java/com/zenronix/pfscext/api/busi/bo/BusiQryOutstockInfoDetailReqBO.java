package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 供应链发票登记查询出库信息明细入参
 *
 */
@Data
public class BusiQryOutstockInfoDetailReqBO extends PfscExtReqPageBaseBO {

	/**
	 * 单品ID
	 */
	private Long skuId;
	/**
	 * 商品协议单价
	 */
	private BigDecimal saleUnitPrice;
	/**
	 * 行号
	 */
	private Long itemNo;
}
