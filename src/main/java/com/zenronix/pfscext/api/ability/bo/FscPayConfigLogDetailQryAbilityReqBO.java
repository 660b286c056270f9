/*
 * Request for a paged query of log details. It adds a log id and an exception type to the paging
 * fields inherited from PfscExtReqPageBaseBO, and its equals and hashCode include those inherited
 * fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付配置日志明细分页查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigLogDetailQryAbilityReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 1857205201973629032L;

    /**
     * 支付配置日志id
     */
    private Long payLogId;

    /**
     * 例外配置类型
     */
    private String exceptionType;
}
