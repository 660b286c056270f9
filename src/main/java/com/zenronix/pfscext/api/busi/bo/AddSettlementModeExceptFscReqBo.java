/*
 * Input for an exception entry under a settlement mode, naming the exception organization,
 * supplier, contract or contract list, subtype and sales mode, with updater audit fields and a
 * delete flag.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddSettlementModeExceptFscReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -2474488604857640053L;

    private Long settlementModeId;

    private Long exceptDetailId;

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
     * A single contract ID beside contractIdList; both are set independently and can hold
     * different contracts.
     */
    private Long contractId;

    /**
     * 销售模式
     */
    private String busiMode;
}
