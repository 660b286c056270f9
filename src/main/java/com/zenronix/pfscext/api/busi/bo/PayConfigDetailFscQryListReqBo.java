/*
 * Paged request for payment configuration details. It can filter by single ids or by lists of ids,
 * and it also carries ratio, day count, quota, balance and audit values. Every field is a wrapper
 * type, so any of them may be null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayConfigDetailFscQryListReqBo extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -6905464614499323727L;

    private String payBusiType;

    private Long exceptId;

    private String memUserType;

    private String paySubClass;

    private String paySubType;

    private Long payConfigId;

    private Long payConfigDetailId;

    /**
     * isFlag is a free String, while the other flags in this class are Integer.
     */
    private String isFlag;

    /**
     * A list of detail ids kept alongside the single payConfigDetailId; either, both or neither
     * may be set.
     */
    private List<Long> payConfigDetailIds;

    private String exceptName;

    private Integer isExcept;

    private String payType;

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

    private BigDecimal usedQuota;

    private BigDecimal balance;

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

    private Integer isUsed;

    /**
     * List counterpart to the single payConfigId field; both are stored independently.
     */
    private List<Long> payConfigIdList;

    private String payConfigMode;

    private Integer isHaveExcept;

    /**
     * 创建时间
     */
    private Date createTime;

    private Long createUserId;

    private String createUserName;

    private Long supplierId;

    /**
     * overdueRate is a BigDecimal and, like every field here, is null when unset.
     */
    private BigDecimal overdueRate;
}
