/*
 * Paged request carrying the same configuration fields as the single-record request, but it
 * extends the paging base, so page settings join equality.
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
public class PayConfigFscQryListReqBo extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 7426405244566145495L;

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
     * An id list that lets a query match several configurations alongside the single payConfigId.
     */
    private List<Long> payConfigIdList;

    private Long supplierId;

    private BigDecimal balance;

    private BigDecimal usedQuota;

    private Long exceptId;

    /**
     * Exception id and name are stored independently; nothing here checks that they match.
     */
    private BigDecimal overdueRate;

    private String exceptName;
}
