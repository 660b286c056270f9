/*
 * Carries the filters for a paged query of payment applications. The filters are the applying
 * organization, application number, applicant, process status, fund type, supplier, department,
 * handler, contract number and an application date range, all held as strings, on top of what the
 * parent request class holds.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates the accessors and toString, and callSuper = true makes equals and hashCode also
 * compare the parent's fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryPaymentApplyInfoListReqBO extends PfscExtReqPageBaseBO {
    private static final long serialVersionUID = -8836597936797047921L;
    /**
     * 申请机构
     */
    private String paymentApplyOrgCode;
    /**
     * 付款申请号
     */
    private String paymentApplyNo;
    /**
     * 申请人
     */
    private String createId;
    /**
     * 流程状态
     */
    private String businessProcessCode;
    /**
     * 资金分类ID
     */
    private String fundTypeId;
    /**
     * 供应商ID
     */
    private String supplierId;
    /**
     * 申请单位ID
     */
    private String handlingDepartmentId;
    /**
     * 经办人ID
     */
    private String handlingPersonId;
    /**
     * 合同号
     */
    private String contractNo;
    /**
     * 申请开始时间
     */
    private String applyDateStart;
    /**
     * 申请结束时间
     */
    private String applyDateEnd;
}
