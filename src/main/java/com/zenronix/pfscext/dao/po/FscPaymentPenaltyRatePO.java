package com.zenronix.pfscext.dao.po;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 付款单罚息计息规则实体
 */
@Data
public class FscPaymentPenaltyRatePO implements Serializable {

    /**
     * 序列化
     */
    private static final long serialVersionUID = -9083953701442276284L;
    /**
     * 计息id
     */
    private Long rateId;
    /**
     *  区间逾期天数-起，单位：天
     */
    private Integer startDay;
    /**
     *   区间逾期天数-止，单位：天
     */
    private Integer endDay;
    /**
     * 区间利率
     */
    private BigDecimal rate;
    /**
     * 区间利率下标
     */
    private Integer sortNo;

    /**
     * 利率类型
     */
    private Integer rateType;
    /**
     * 对应规则项
     */
    private String busiName;
    /**
     * 对应规则项值
     */
    private String busiNo;
    /**
     *   规则对应id
     */
    private Long busiId;
    /**
     * 付款单单号
     */
    private String payableNo;
    /**
     * 排序
     */
    private String orderBy;
}
