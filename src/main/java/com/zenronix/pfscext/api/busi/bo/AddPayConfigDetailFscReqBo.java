/*
 * Input describing payment-configuration detail rows: quotas, ratios, days, exception target,
 * delete and used flags for one detail, plus the ID lists payConfigDetailIds and payConfigIdList.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddPayConfigDetailFscReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -5690451487810127728L;

    private BigDecimal overdraftQuota;

    /**
     * Nests the same type, so one request can carry several detail rows; Lombok equals, hashCode
     * and toString walk this list, so a request placed inside its own list recurses until the
     * stack overflows.
     */
    private List<AddPayConfigDetailFscReqBo> addPayConfigDetailFscReqBoList;

    private Long exceptId;

    private String exceptName;

    private Long payConfigDetailId;

    private List<Long> payConfigDetailIds;

    private Long payConfigId;

    private String payBusiType;

    private String paySubClass;

    private String paySubType;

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

    /**
     * usedQuota, balance and overdraftQuota are independent BigDecimal fields; nothing in this
     * class derives one from the others.
     */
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

    private List<Long> payConfigIdList;
}
