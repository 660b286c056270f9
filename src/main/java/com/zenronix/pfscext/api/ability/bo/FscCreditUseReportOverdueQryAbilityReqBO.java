/*
 * Request for an overdue credit-usage report query, adding only a creation-time window to the
 * fields inherited from the page-request base.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * callSuper = true keeps the inherited fields in equality checks.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditUseReportOverdueQryAbilityReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 710601856049017353L;

    /**
     * 开始日期
     */
    private Date createTimeStart;
    /**
     * 结束日期
     */
    private Date createTimeEnd;
}
