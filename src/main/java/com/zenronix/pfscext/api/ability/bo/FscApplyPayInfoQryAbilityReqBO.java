/*
 * Carries the filters for a paged query of payment-application records: single values, lists, date
 * ranges and amount bounds. All of them are plain properties with Lombok-generated accessors and
 * no logic of their own.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscApplyPayInfoQryAbilityReqBO extends PfscExtReqPageBaseBO{

	private static final long serialVersionUID = 1871135976547201211L;

	private String payno;

	
	
    /**
     * List form of payno; both can be set at once, and nothing here makes them exclusive.
     */
    private List<String> payNoList;
    
	private Date applyDateStart;//申请开始时间

	private Date applyDateEnd;//申请结束时间
	
	private Date startDate;//登记开始时间

	private Date endDate;//登记结束时间

	private Long supplierId;//供应商ID

	private String source;//来源
	
	private String payStatus;//付款状态

	private String billNo;//供应商单号

	private String purchaseOrderCode;//采购单号

    private String purchaseOrderCodeLike;//采购单号

    private String purchaseOrderNameLike;//采购项目名称
	
	private BigDecimal minPayAmt;//最小付款金额

	private BigDecimal maxPayAmt;//最大付款金额

	private Long branchCompany;//经营单元
	
	private Integer isShop;//商城标识

	private String recAcctName;//供应商名称
	
	private Integer payableType;//搜索类型

    private Long purchaseId;//采购单位ID

    private Long purchaseNo;//采购单位编码

	private Long companyId;

	private String companyNameNew;

    private String payableNo;//应付单号

    private String purchaseOrSupplier;//采购单位或供应商名称

	private String applyNo;//申请单号

	private String notificationNo;//付款通知单号

	private String isSelect;//是否选中查询

	private String isExport;//是否导出

	private String tabId;
	/**
	 * List form of tabId, settable alongside it.
	 */
	private List<String> tabIdList;

}
