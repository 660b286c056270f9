/*
 * Describes one late-payment charge band for a business line: the rate type, the start and end day
 * of the overdue range, and the rate charged, held as a BigDecimal.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 新增/更新应付单的罚息信息
 */
@Data
public class BusiAddPayableRateInfoBO implements Serializable {

    /**
     * Changing this value breaks deserialization of instances stored earlier.
     */
    private static final long serialVersionUID = 849596034337610733L;

    /**
     * 业务线
     */
    private Long busiId;

    /**
     * 罚息类型
     */
    private Integer rateType;

    /**
     * 滞纳开始天数
     */
    private Integer startDay;
    /**
     * 滞纳结束天数
     */
    private Integer endDay;

    /**
     * 滞纳的收费利率
     */
    private BigDecimal rate;
}
