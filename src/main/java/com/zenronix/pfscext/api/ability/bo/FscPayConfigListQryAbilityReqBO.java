/*
 * Query request for supplier pay-term configurations, carrying a single configuration ID and an ID
 * list as criteria, and extending the paged request base PfscExtReqPageBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * 供应商准许账期列表查询ReqBO
 */
@EqualsAndHashCode(callSuper = true)
@ToString
@Data
public class FscPayConfigListQryAbilityReqBO extends PfscExtReqPageBaseBO {
    /**
     * Fixed serialization version for this request type.
     */
    private static final long serialVersionUID = 6538467639796558254L;

    /**
     * 准入配置ID
     */
    private Long payConfigId;

    /**
     * 准入配置ID列表
     */
    private List<Long> payConfigIdList;
}
