/*
 * Holds one special-case entry that names an organization unit and links to a settlement record
 * through settlementModeId. Lombok's @Data generates accessors, equals and hashCode over all
 * fields.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
*@description: 结算信息特殊信息表
*/
@Data
public class SettlementModeExcept implements Serializable {

    /**
    * 结算信息特殊明细ID
    */
    private Long exceptDetailId;

    /**
    * 结算信息ID
    */
    private Long settlementModeId;

    /**
    * 特殊机构级别：单位ID
    */
    private Long exceptOrgId;

    /**
    * 特殊机构级别：单位名称
    */
    private String exceptOrgName;

    /**
    * 操作时间
    */
    private Date updateTime;

    /**
    * 操作人id
    */
    private Long updateUserId;

    /**
    * 操作人
    */
    private String updateUserName;

    /**
    * 操作说明
    */
    private String remark;

    /**
    * 是否可用：1：可用；0：不可用
    */
    private Integer isDelete;

    /**
     * The fields from here down have the same names and types as fields in SettlementMode.
     */
    private String subType;//子分类

    private Long supplierNo;// 供应商编码

    /**
     * The generated equals and hashCode include this list's contents.
     */
    private List<Long> contractIdList;// 合同ID list

    private String supplierName;// 供应商名字

    private String contractCode;//合同编码

    private Long contractId;//合同ID

    private String busiMode;//销售模式

    /**
     * Pinned so serialized forms stay compatible.
     */
    private static final long serialVersionUID = 1L;
}
