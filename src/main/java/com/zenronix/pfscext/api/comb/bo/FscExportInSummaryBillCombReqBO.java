/*
 * Holds filters for a paged summary-bill export: source, fuzzy purchase-order code and name, apply
 * number, buyer, archive scope and an entry-date window.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates accessors, equals, hashCode and toString from the fields declared here only,
 * since callSuper is left at false.
 */
@Data
public class FscExportInSummaryBillCombReqBO extends PfscExtReqPageBaseBO {

	private static final long serialVersionUID = 6990578867867287225L;

	/**
     * 结算单来源
     */
    private String source;

    /**
     * 采购订单编号(模糊查询)
     */
    private String purchaseOrderCodeLike;

    /**
     * 采购订单名称(模糊查询)
     */
    private String purchaseOrderNameLike;

    /**
     * 发票申请编号
     */
    private String applyNo;

    /**
     * 购买方id
     */
    private Long purchaseId;

    /**
     * 归档范围
     */
    private Long documentationId;

    /**
     * 入账时间
     */
    private Date beginEntryDate;

    /**
     * 入账时间
     */
    private Date finalEntryDate;
}
