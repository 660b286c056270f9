/*
 * Carries the filter criteria for a paged balance-detail query: bill, order and external order
 * numbers, single or multiple item types, change type, counterparty, a public/private flag, a
 * creation-time window and an amount range. These sit on top of the paging fields inherited from
 * the base request.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates accessors, a builder and both constructors; equals and hashCode skip the
 * inherited paging fields because callSuper is false.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper=false)
public class FscBalanceManageQryPageListReqBo extends PfscExtReqPageBaseBO {


    /**
     * 账单号
     */
    private String billNo;

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * 外部订单号
     */
    private String outOrderCode;

    /**
     * 明细类型
     */
    private String itemType;

    /**
     * 变更类型
     */
    private String chngType;

    /**
     * 对方机构
     */
    private String countryparty;
    /**
     * 对公对私 1-对公 2-对私
     */
    private String isAccountMatch;
    /**
     * 所包含的部分明细类型
     */
    private List<String> itemTypes;
    /**
     * 开始时间
     */
    private Date createTimeStart;
    /**
     * 结束时间
     */
    private Date createTimeEnd;
    /**
     * 最小金额
     */
    private BigDecimal minItemAmt;
    /**
     * 最大金额
     */
    private BigDecimal maxItemAmt;
}
