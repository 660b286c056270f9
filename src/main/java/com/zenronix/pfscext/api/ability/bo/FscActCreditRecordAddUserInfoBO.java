/*
 * Holds one customer's ID, name and amounts before and after a credit execution; Lombok @Data
 * generates accessors and equality.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @Description: 新增（剩余收益）额度执行记录人员信息
 */
@Data
public class FscActCreditRecordAddUserInfoBO implements Serializable {

    /**
     * Fixed serialization version; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = 3987386661144555445L;

    /**
     * 客户ID
     */
    private Long actUserId;

    /**
     * 客户名称
     */
    private String actUserName;

    /**
     * 执行前金额
     */
    private BigDecimal beforeAmount;

    /**
         * 执行后金额
     */
    private BigDecimal afterAmount;
}
