/*
 * Request bean carrying filter criteria for a paged payable query. Paging fields come from the
 * base class, and Lombok generates accessors and constructors; its builder sets only the fields
 * declared here.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.List;

/**
 * @description: 查询应付款实体 入参
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class QueryPayableWithPayItemReqBo extends PfscExtReqPageBaseBO {
	private Long supplierId; //服务商Id

	/**
	 * Paired with payableEndDate to bound the application date range.
	 */
	private Date payableStartDate; // 申请日期

	private Date payableEndDate; // 申请结束日期

	private String payableStatus; //应付状态

	private String purchaseOrderCodeLike; //采购单号

	private String purchaseOrderCode; //采购订单编号

	private String outPurchaseOrderNo;//服务单号

	private String notificationNo; // 通知单号

	private String payableNo; //应付单号

	private String payno; //服务单号-支付单号

	/**
	 * Holds several business types at once, unlike the single-valued filters.
	 */
	private List<Integer> payableTypes; //业务类型

	private Long purchaseNo; //采购单编号

	private Long payOrgId; //付款单位

	private Long recOrgId; //收款单位
}
