/*
 * Serializable bean for a payment configuration: mode, business type and sub-types, ratios, days,
 * overdraft quota, exception details and create/update audit fields, via Lombok @Data.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class PayConfig implements Serializable {

    private static final long serialVersionUID = 602427479645773008L;

    /**
     * Boxed Integer flag like isHaveExcept, so it can be null as well as any int value.
     */
    private Integer isDelete;

    private Long payConfigId;

    private String payConfigMode;

    private String payBusiType;

    private String paySubClass;

    private String paySubType;

    private String payType;

    private Integer isHaveExcept;

    private BigDecimal dwnPaymentRatio;

    private BigDecimal checkPaymentRatio;

    private Integer days;

    private BigDecimal overdraftQuota;

    private Date createTime;

    private Long createUserId;

    private String createUserName;

    private Date updateTime;

    private Long updateUserId;

    private String updateUserName;

    private String remark;

    /**
     * Several ids beside the single payConfigId; serializing this bean needs the assigned list to
     * be a Serializable implementation such as ArrayList.
     */
    private List<Long> payConfigIdList;

    private Long supplierId;

    private BigDecimal balance;

    private BigDecimal usedQuota;

    private Long exceptId;

    private BigDecimal overdueRate;

    private String exceptName;
}
