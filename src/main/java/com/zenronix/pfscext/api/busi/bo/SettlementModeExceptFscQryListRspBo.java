/*
 * Serializable result row for settlement mode except entries, pairing codes such as subType and
 * busiMode with display strings, plus except org, supplier, contract, flag and audit fields. It
 * has no superclass, so equals compares only these fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.util.Date;
import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class SettlementModeExceptFscQryListRspBo implements Serializable {

    private static final long serialVersionUID = 5681197982690094364L;

    /**
     * Display text kept apart from subType below; this class does no mapping, so it stays null
     * unless whoever fills the object sets it.
     */
    private String subTypeStr;

    /**
     * Display text kept apart from busiMode and set independently of it.
     */
    private String busiModeStr;

    /**
     * 子分类
     */
    private String subType;

    /**
     * 销售模式
     */
    private String busiMode;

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

    private Integer isDelete;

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

    private Long contractId;

    /**
     * Integer rather than Boolean, so null and any number can be stored.
     */
    private Integer isExcept;

    /**
     * 创建时间
     */
    private Date createTime;

    private Long createUserId;

    private String createUserName;
}
