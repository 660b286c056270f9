package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.QryOutstockDetailByNoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 工作台发票登记关联出库单入账出库明细查询列表出参
 *
 */
@Data
public class BusiQryOutstockDetailListByOutstockNoRspBO extends PfscExtRspPageBaseBO<QryOutstockDetailByNoVO> {


	/**
	 * 出库单号
	 */
	private String outstockNo;
	/**
	 * 要货申请单号
	 */
	private String applyNo;
	/**
	 * 入账登记id
	 */
	private Long purchaseNo;
	/**
	 * 入账货主
	 */
	private String purchaseName;
	/**
	 * 出库时间
	 */
	private Date outstockDate;
	/**
	 * 入账时间
	 */
	private String outstockDateStr;
	/**
	 * 出库总金额未税（元）
	 */
	private BigDecimal untaxAmt;
	/**
	 * 出库总金额含税（元）
	 */
	private BigDecimal taxAmt;
	/**
	 * 出库总单价（元）
	 */
	private BigDecimal amount;
	/**
	 * 出库状态
	 */
	private String sourcStr;
	/**
	 * 出库状态编码
	 */
	private String source;
	/**
	 * 出库仓库
	 */
	private String outStore = "示例仓库";
	/**
	 * 合同编号
	 */
	private String contractCode;
	/**
	 * 采购总金额
	 */
	private BigDecimal totalPurchaseAmount;
	/**
	 * 工采框架协议编号
	 */
	private String entAgreementCode;
}
