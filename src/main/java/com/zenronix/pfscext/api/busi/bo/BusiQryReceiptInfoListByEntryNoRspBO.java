package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 供应链发票登记入账单查询明细列表出参
 *
 */
@Data
public class BusiQryReceiptInfoListByEntryNoRspBO extends PfscExtRspPageBaseBO<ReceiptInfoBO> {

	/**
	 * 入账时间
	 */
	private Date entryDate;
	/**
	 * 入账单号
	 */
	private String entryNo;
	/**
	 * 入账单类型
	 */
	private int entryType = -1;
	/**
	 * 通知单号
	 */
	private String notificationNo;
	/**
	 * 申请id
	 */
	private Long purchaseId = -1L;
	/**
	 * 申请单位
	 */
	private String purchaseName;
	/**
	 * 总金额不含税（元）
	 */
	private BigDecimal notTaxAmt = null;
	/**
	 * 入账仓库
	 */
	private String entryStore = "示例仓库";
	/**
	 * 总税额
	 */
	private BigDecimal tax = null;
	/**
	 * 总金额
	 */
	private BigDecimal amt = null;
	/**
	 * 来源
	 */
	private String source;
	/**
	 * 合同号
	 */
	private String contractCode;
	/**
	 * 工采框架协议编号
	 */
	private String entAgreementCode;
}
