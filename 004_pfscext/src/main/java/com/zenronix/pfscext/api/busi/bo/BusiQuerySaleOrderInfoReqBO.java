/*
 * Carries the filter criteria for a paged sale order query. It adds order, supplier, purchase,
 * stock organization, department, payment and contact filters to the paging fields of its base
 * class, and Lombok generates the accessors.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * With callSuper false, the generated equals and hashCode compare only the fields declared here,
 * so two requests that differ only in inherited paging values count as equal. The generated
 * toString likewise lists only these fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BusiQuerySaleOrderInfoReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -4922567405516897773L;
    /**
     * 是否是产品运营单位
     */
    private String isOperUnit;
    /**
     * 销售单编号
     */
    private String saleOrderCode;
    /**
     * 单据日期 （起始时间）
     */
    private Date orderDateStart;
    /**
     * 单据日期（结束时间）
     */
    private Date orderDateEnd;
    /**
     * 供应商ID
     */
    private Long supplierNo;
    /**
     * 采购单号
     */
    private Long purchaseNo;
    /**
     * 来源业务小标项目 id
     */
    private Long purchaseProjectId;
    /**
     * 供应商
     */
    private String purchaserName;
    /**
     * 生成状态
     */
    private String erpOrder;
    /**
     * 生成状态--ERP 生成状态
     */
    private String erpOrderNo;
    /**
     * 库存组织id
     */
    private String stockOrgId;
    /**
     * 库存组织
     */
    private String stockOrgName;
    /**
     * 使用部门id
     */
    private String useDepartmentId;
    /**
     * 使用部门
     */
    private String useDepartmentName;

    /**
     * 支付方式
     */
    private String payType;
    /**
     * 采购订单编号
     */
    private String billNo;
    /**
     * 联系人
     */
    private String contactName;
}
