/*
 * Serializable Lombok @Data bean carrying one notification record: its dates as strings, its
 * amount as BigDecimal, and a nested purchase invoice bean. Lombok generates getters, setters,
 * equals and hashCode.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class BillNotificationInfoBO implements Serializable {

	/** 通知单号 */
	private String notificationNo;

	/** 通知单类型 */
	private String invoiceType;

	/** 通知单申请日期 */
	private String applyDate;

	/** 通知单开具日期 */
	private String invoiceDate;

	/** 通知单签署日期 */
	private String signDate;

	/** 供应商id */
	private String supplierId;

	/** 通知单金额 */
	private BigDecimal notificationAmt;

	/** 采购发票信息 */
	private PurInvoiceInfoBO purInvoiceInfoBO;
}
