/*
 * Input for a settlement mode per supplier and sales mode, scoped by subtype and by one contract
 * or a contract list, with an exception flag, creator and updater audit fields and a delete flag.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddSettlementModeFscReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -6011711571226553316L;

    private Long settlementModeId;

    /**
     * 子分类
     */
    private String subType;

    private Long supplierNo;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 销售模式
     */
    private String busiMode;

    private String contractCode;

    private Long contractId;

    /**
     * 合同ID list
     */
    private List<Long> contractIdList;

    /**
     * Boxed Integer flag that stays null when the caller does not set it, so unboxing without a
     * check throws NullPointerException.
     */
    private Integer isExcept;

    /**
     * 创建时间
     */
    private Date createTime;

    private Long createUserId;

    private String createUserName;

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
}
