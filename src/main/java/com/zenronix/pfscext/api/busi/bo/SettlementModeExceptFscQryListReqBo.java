/*
 * Paged request holding a list of SettlementModeExceptFscQryListBo rows beside top-level fields
 * with the same names, plus record, audit and contract fields. Because equals and hashCode include
 * the inherited page fields, requests that differ only in paging are not equal.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SettlementModeExceptFscQryListReqBo extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -1572344413615144025L;

    /**
     * Each row repeats supplierNo, contractId, subType and exceptOrgId, which also exist as
     * top-level fields here, and nothing reconciles the two.
     */
    private List<SettlementModeExceptFscQryListBo> settlementModeExceptFscQryListBoList;

    private Long exceptDetailId;

    private Long settlementModeId;

    private Long exceptOrgId;

    private String exceptOrgName;

    /**
     * 更新时间
     */
    private Date updateTime;

    private Long updateUserId;

    private String updateUserName;

    /**
     * 备注
     */
    private String remark;

    /**
     * Integer rather than Boolean, so null and any number can be stored.
     */
    private Integer isDelete;

    /**
     * 子分类
     */
    private String subType;

    private Long supplierNo;

    /**
     * 合同ID list
     */
    private List<Long> contractIdList;

    /**
     * 供应商名称
     */
    private String supplierName;

    private String contractCode;

    /**
     * Single id beside contractIdList above, with each set separately.
     */
    private Long contractId;

    /**
     * 销售模式
     */
    private String busiMode;
}
