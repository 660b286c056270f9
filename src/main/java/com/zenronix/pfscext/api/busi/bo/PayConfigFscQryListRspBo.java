/*
 * Serializable payment configuration row that implements Serializable directly instead of
 * extending a base class. Equality therefore covers only its own raw codes, display strings,
 * ratios, quotas and audit fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class PayConfigFscQryListRspBo implements Serializable {

    private static final long serialVersionUID = -5737466079996860113L;

    /**
     * Display strings for the raw codes declared below, set independently of them.
     */
    private String payBusiTypeStr;

    private String paySubClassStr;

    private String paySubTypeStr;

    private String isHaveExceptStr;

    private String payTypeStr;

    private String payConfigModeStr;

    private Integer isDelete;

    private Long payConfigId;

    private String payConfigMode;

    private String payBusiType;

    private String paySubClass;

    private String paySubType;

    private String payType;

    private Integer isHaveExcept;

    /**
     * 首付款比例
     */
    private BigDecimal dwnPaymentRatio;

    private BigDecimal checkPaymentRatio;

    /**
     * 天数
     */
    private Integer days;

    private BigDecimal overdraftQuota;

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

    /**
     * A nested id list, stored by reference and compared element by element.
     */
    private List<Long> payConfigIdList;

    private Long supplierId;

    private BigDecimal balance;

    private BigDecimal usedQuota;

    private Long exceptId;

    private BigDecimal overdueRate;

    private String exceptName;
}
