/*
 * One row of a margin-deduction page query, with Lombok-generated accessors and value-based
 * equality.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class FscDeductionMarginQryPageListRspBo implements Serializable {

    private static final long serialVersionUID = -368142219251723698L;

    /**
     * 扣除保证金类型
     */
    private Integer deductionMarginType;

    /**
     * 供应商ID
     */
    private Long supplierId;

    /**
     * 扣除保证金ID
     */
    private String deductionMarginId;

    /**
     * 更新人ID
     */
    private Long updateUserId;

    /**
     * 更新人名称
     */
    private String updateUserName;

    /**
     * 是否扣除
     */
    private Integer isDeduction;

    /**
     * 逾期天数
     */
    private Integer overdueDays;
}
